/*
 * Stand-in for the Android system that hosts the app, written for this project: under Robolectric
 * nothing launches the activities an app starts, so this host does it. It starts the app by its
 * manifest's launcher intent, launches each activity the app starts (stopping the one a full-screen
 * activity covers, and restarting it when it is in front again), finishes what the app finishes,
 * runs the services it starts, and lets background work and the main looper settle. It keeps what
 * would end the app on a phone (an uncaught exception, [crashes]), and sends it to the background
 * and back as the user does ([background], [foreground]). It also plays the phone: its SIMs, the
 * calls the app dials (kept in [dialed]), call states and the call log.
 * The start command and the tests run the app through it, against the stand-in server (stubs/server).
 */
package com.example.phonetest.host

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.provider.CallLog
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.example.phonetest.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSubscriptionManager
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

class AppHost {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private var resumed: ActivityController<out Activity>? = null
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0
    val app get() = RuntimeEnvironment.getApplication()

    /** What ended the app: exceptions no code caught, on any of its threads (a phone closes the app on one). */
    val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    /** The calls the app placed: ACTION_CALL intents, which the phone's dialer takes (no activity here). */
    val dialed = mutableListOf<Intent>()
    private val callLog by lazy { Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY) }

    /** Starts the app as Android does: the launcher intent of the manifest. */
    fun start(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        return open(intent)
    }

    /** Launches the activity an intent names, pausing the one that was in front (and stopping it, as a full-screen one covers it). */
    fun open(intent: Intent): Activity {
        val covered = resumed?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Every intent builds a new activity here, whatever its launch mode or flags, unlike
        // Android, which honours both.
        val controller = Robolectric.buildActivity(type, intent).setup()
        val translucent = controller.get().obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        if (covered != null && !translucent.getBoolean(0, false)) stopped += covered.stop()
        translucent.recycle()
        controllers += controller
        resumed = controller
        return controller.get()
    }

    /** Ends the app as its process ends: every activity still up is taken down (and so leaves the event bus). */
    fun stop() {
        // Every activity gets onDestroy here, while a process killed on a phone runs none.
        for (c in controllers.filter { !it.get().isDestroyed }.asReversed()) takeDown(c)
        resumed = null
    }

    /** The user leaves the app (home key): the screen in front is paused, stopped and its state saved. */
    fun background() {
        resumed?.let { stopped += it.pause().stop().saveInstanceState(Bundle()) }
    }

    /** The user comes back to the app: the screen in front is started and resumed again. */
    fun foreground() {
        resumed?.let { if (stopped.remove(it)) it.restart().resume() }
    }

    /** Takes an activity down: paused if in front, stopped if not yet, destroyed. */
    private fun takeDown(c: ActivityController<out Activity>) {
        if (c === resumed) c.pause()
        if (!stopped.remove(c)) c.stop()
        c.destroy()
    }

    /** Starts a service as Android does: created once while it runs, each start reaches onStartCommand. */
    private fun startService(intent: Intent) {
        val name = intent.component!!.className
        @Suppress("UNCHECKED_CAST")
        val controller = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
        controller.withIntent(intent).startCommand(0, ++startId)
    }

    /** The activity in front: the last launched one that has not finished. */
    fun current(): Activity? = controllers.lastOrNull { !it.get().isFinishing }?.get()

    /**
     * Lets the app run for [millis]: background threads get real time, the main looper's clock
     * moves along with it, started activities are launched and finished ones are taken down.
     */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.action == Intent.ACTION_CALL) dialed += next else open(next)
                continue
            }
            val service = shadowOf(app).nextStartedService
            if (service != null) {
                startService(service)
                continue
            }
            // Only services that stopped themselves are destroyed here; one stopped by
            // stopService() keeps running, unlike on Android.
            for ((name, c) in services.filter { shadowOf(it.value.get()).isStoppedBySelf }) {
                c.destroy()
                services.remove(name)
            }
            for (c in controllers.filter { it.get().isFinishing && !it.get().isDestroyed }) {
                takeDown(c)
                if (c === resumed) {
                    resumed = current()?.let { top ->
                        controllers.first { it.get() === top }.apply { if (stopped.remove(this)) restart() }.resume()
                    }
                }
            }
            if (System.currentTimeMillis() >= end) break
            Thread.sleep(20)
        }
    }

    /** Puts SIMs in the phone, one per ICC id from slot 0 on, each with its call-capable phone account. */
    fun insertSims(vararg iccIds: String) {
        val telecom = app.getSystemService(TelecomManager::class.java)!!
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(*iccIds.mapIndexed { slot, iccId ->
            val handle = PhoneAccountHandle(ComponentName("com.android.phone", "TelephonyConnectionService"), iccId)
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM${slot + 1}").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build())
            ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(slot + 1).setSimSlotIndex(slot).setIccId(iccId).buildSubscriptionInfo()
        }.toTypedArray())
    }

    /**
     * Plays a call through the phone: it rings in first when [ringsIn] (a carrier callback), goes
     * off-hook, is talked [seconds] (0: not answered), leaves its row in the call log and hangs up.
     */
    fun phoneCall(number: String, seconds: Int, ringsIn: Boolean = false) {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        if (ringsIn) telephony.setCallState(TelephonyManager.CALL_STATE_RINGING, number)
        settle(100)
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        // No time passes for the talk here; the seconds only go into the row.
        callLog.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, number)
            put(CallLog.Calls.DATE, System.currentTimeMillis())
            put(CallLog.Calls.DURATION, seconds)
            put(CallLog.Calls.TYPE, if (ringsIn) CallLog.Calls.INCOMING_TYPE else CallLog.Calls.OUTGOING_TYPE)
        })
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE)
        settle(300)
    }

    /** The dialogs showing over the activity in front. */
    fun dialogs(): List<Any> {
        val top = current() as? FragmentActivity ?: return emptyList()
        val fragments = top.supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
        val own = fragments.map { it.dialog }
        val plain = ShadowDialog.getShownDialogs().filter { it.isShowing && it !in own }
        return fragments + plain
    }

    /** Writes a PNG of the screen: the activity in front with its dialogs over it. */
    fun screenshot(file: File) {
        val root = current()?.window?.decorView ?: error("no activity shows")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (d in dialogs()) {
            val view = ((d as? DialogFragment)?.dialog ?: d as Dialog).window!!.decorView
            if (view.width == 0) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            canvas.drawColor(Color.argb(0x80, 0, 0, 0))
            canvas.save()
            // Each dialog is drawn centred, whatever its window gravity, unlike Android.
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** The stand-in server on the port the test config (project.properties) names. */
        val server: StubServer by lazy { StubServer.start(18091) }
    }
}
