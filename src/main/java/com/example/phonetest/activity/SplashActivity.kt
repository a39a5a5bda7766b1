/*
 * Decides where the app goes after launch. After a half-second pause it returns to the main thread
 * and reads a first-run flag from the injected MMKV store. On the first run it shows an agreement
 * dialog: accepting starts crash reporting, clears the flag and opens the guide screen, and
 * declining only closes. On later runs it starts crash reporting and checks for a stored user.
 * With a user it starts a background refresh of company config and user info plus the record sync
 * service, then opens the main screen; otherwise it opens login.
 */
package com.example.phonetest.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.example.phonetest.MainActivity
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivitySplashBinding
import com.example.phonetest.dialog.AgreementDialog
import com.example.phonetest.ext.CommonExt
import com.example.phonetest.http.ApiService
import com.example.phonetest.service.SyncRecordService
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.PreferenceUtil
import com.example.phonetest.util.SpClearAndGoLoginUtils
import com.example.phonetest.util.logE
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SplashActivity : BaseAppActivity() {


    private val view: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    private val kv: MMKV by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(view.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Read before the delay, so the value from onCreate is used; an empty store defaults to
        // true and counts as a first run.
        val isFirst = kv.getBoolean("IS_FIRST", true)
        // Launched in lifecycleScope, so destroying the activity during the 500 ms delay cancels
        // it before any navigation.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)

            withContext(Dispatchers.Main) {
                if (isFirst) {
                    val dialog = AgreementDialog()
                    // Only this callback clears IS_FIRST, so declining leaves the flag true and
                    // the dialog appears again on the next launch.
                    dialog.onLeftClickCallBack = {
                        Bugly.init(this@SplashActivity, "YOUR_BUGLY_APP_ID", false)
                        kv.putBoolean("IS_FIRST", false)
                        val intent = Intent(this@SplashActivity, GuideActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                    dialog.onRightClickCallBack = {
                        finish()
                    }
                    // Shown once the screen is started: after the app went to the background its
                    // state is saved and the dialog waits until the user comes back.
                    lifecycleScope.launchWhenStarted { dialog.show(supportFragmentManager, "AGD") }
                } else {
                    Bugly.init(this@SplashActivity, "YOUR_BUGLY_APP_ID", false)
                    val userInfo = PreferenceUtil.getUserInfo()
                    userInfo.logE()
                    // App sets the crash-report user id before Bugly is initialised, which Bugly
                    // ignores, so it is set again here once Bugly runs.
                    userInfo?.let { CrashReport.setUserId(it.account) }
                    SpClearAndGoLoginUtils.hasLogout = false

                    if (userInfo != null) {
                        // Returns at once because the work runs in its own coroutine, so the main
                        // screen opens without waiting for the config.
                        loadCompanyConfig()

                        SyncRecordService.start(this@SplashActivity)
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                        startActivity(intent)

                    }
                    // Finishing here takes the splash screen off the back stack in both later-run
                    // outcomes.
                    finish()
                }
            }

        }


    }

    /**
     * Runs in GlobalScope so it keeps going after this activity finishes. If the response fails,
     * hiddenMobile keeps its value; if it succeeds with no data, it becomes true. An exception
     * from any step is printed and skips the steps after it, so a throwing getCompanyConfig skips
     * the user-info refresh and the second CallCardManager.init.
     */
    private fun loadCompanyConfig() {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                CallCardManager.init()
                val service = ApiService.get()
                val resp = service.getCompanyConfig()
                if (resp.isSuccess()) {
                    CommonExt.hiddenMobile = resp.data?.hiddenMobile ?: true
                }
                // Starts a separate coroutine, so the refresh runs alongside the second init
                // rather than finishing before it.
                getUserInfo()
                CallCardManager.init()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cancel()
            }
        }

    }

    /**
     * The stored user record is replaced only on a successful response; a failure or exception
     * leaves it as it was.
     */
    private fun getUserInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val service = ApiService.get()
                val resp = service.getUserInfo()
                if (resp.isSuccess()) {
                    // keep the locally stored token on the refreshed user info
                    val userInfo = PreferenceUtil.getUserInfo()
                    resp.data?.token = userInfo?.token
                    PreferenceUtil.setUserInfo(resp.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cancel()
            }

        }

    }

    /**
     * These base-class hooks stay empty because all the work happens in onCreate.
     */
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
