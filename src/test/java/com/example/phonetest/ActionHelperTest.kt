/*
 * Checks each ActionHelper request end to end against the server that AppTest resets before every
 * test. It does so by turning the TextCallback outcome into a (code, text) pair. call starts a
 * request and keeps idling Robolectric's main looper until one callback has fired or five seconds
 * have passed. ok builds on call to assert the success code and parse the body, and logphone
 * builds on ok to store a call and return its new Id. Tests compare ids, totals and the server's
 * own messages, so they depend on the server's seeded accounts and records.
 */
package com.example.phonetest

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.example.phonetest.bean.GetListoneBean
import com.example.phonetest.http.ActionHelper
import com.example.phonetest.http.TextCallback
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

class ActionHelperTest : AppTest() {
    /**
     * LocalDate.toString gives the yyyy-MM-dd form that getListFromData takes, so a call logged
     * during the test falls in the range from today to today.
     */
    private val today = LocalDate.now().toString()

    /** Makes a call through ActionHelper and waits for what TextCallback hands on: (status or error code, json or message). */
    private fun call(send: (TextCallback) -> Unit): Pair<String, String> {
        // Stays null until the first callback runs. Success is tagged "y" and the route back to
        // login "n5", while errors keep whatever code the callback passes.
        var result: Pair<String, String>? = null
        send(object : TextCallback(app) {
            override fun onSuccessed(json: String) { result = "y" to json }
            override fun onErrored(errCode: String, errMsg: String) { result = errCode to errMsg }
            override fun onErroredToLogin(infomsg: String) { result = "n5" to infomsg }
        })
        // Idling the main looper lets anything queued on it, such as a callback, run. The loop
        // repeats every 10 ms until a result exists or the 5000 ms deadline passes.
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After a timeout the result is still null, so the !! throws and the test fails.
        return result!!
    }

    /** A call that must succeed: the answer's object. */
    private fun ok(send: (TextCallback) -> Unit): JSONObject {
        val (status, json) = call(send)
        // The body or error text is the assertion message, so a failed call shows what came back.
        assertEquals(json, "y", status)
        return JSONObject(json)
    }

    /**
     * Collects the Id of every object in the answer's "list" array, in order. A list of objects
     * with Ids 901 and 902 gives [901, 902].
     */
    private fun JSONObject.ids() = getJSONArray("list").let { l -> (0 until l.length()).map { l.getJSONObject(it).getInt("Id") } }

    private fun logphone(phone: String, account: String = "13800000001") =
        ok { ActionHelper.logphone(app, "13900000001", phone, account, it) }.getInt("Id")

    @Test
    fun loginAndChecklogin() {
        assertEquals("13800000001", ok { ActionHelper.login(app, "13800000001", "123456", it) }.getString("hmLoginName"))
        ok { ActionHelper.checklogin(app, "13800000001", "2.69", "13900000001", it) }
        // Version 2.69 passes while 2.5 is refused with code "n" and the server's message.
        assertEquals("n" to "当前版本过低，请更新到最新版本", call { ActionHelper.checklogin(app, "13800000001", "2.5", "13900000001", it) })
    }

    @Test
    fun getListFromDataGivesTheCallsBetweenTwoDays() {
        assertEquals(listOf(901, 902, 903), ok { ActionHelper.getListFromData(app, "13800000002", "2026-10-12", "2026-10-14", it) }.ids())
    }

    @Test
    fun getListoneGivesARecordingsCallWithTheFiguresOfItsDayWeekAndMonth() {
        val json = ok { ActionHelper.getListone(app, "20261012090000_13500000001.mp3", "13800000002", it) }
        val bean = Gson().fromJson(json.toString(), GetListoneBean::class.java)
        assertEquals("2026-10-12 09:00:00", bean.startDate)
        assertEquals(listOf("1", "2", "2", "3", "2", "4"),
            listOf(bean.jinriziyuan, bean.jinritotal, bean.benzhouziyuan, bean.benzhoutotal, bean.benyueziyuan, bean.benyuetotal))
        assertEquals("n" to "录音文件不存在", call { ActionHelper.getListone(app, "20261012090000_13500000001.mp3", "13800000001", it) })
    }

    @Test
    fun getPhonelistPagesByTenNewestFirst() {
        // The four-digit suffix keeps every number under the 1360000 prefix that getPhonelist
        // searches: 0 gives 13600000000 and 10 gives 13600000010.
        val ids = (0..10).map { logphone("1360000%04d".format(it)) }
        // Eleven calls fill page 1 with ten, so page 2 holds only the oldest one, the first
        // stored, while the total still counts all eleven.
        val page2 = ok { ActionHelper.getPhonelist(app, "1360000", "13800000001", "2", it) }
        assertEquals(11, page2.getInt("total"))
        assertEquals(listOf(ids.first()), page2.ids())
        // Page 1 is newest first, which is the last ten ids in reverse order.
        assertEquals(ids.reversed().take(10), ok { ActionHelper.getPhonelist(app, "1360000", "13800000001", "1", it) }.ids())
    }

    @Test
    fun gettwentyfourGivesANumbersCallsOfTheLastDay() {
        val id = logphone("13500000001", "13800000002")
        val json = ok { ActionHelper.gettwentyfour(app, "13900000003", "13500000001", "13800000002", it) }
        assertEquals(1, json.getInt("count"))
        assertEquals(listOf(id), json.ids())
    }

    @Test
    fun logphoneStoresTheCallThatGetlistThenSees() {
        val id = logphone("13700000009")
        val record = server.callRecords("13800000001").last()
        assertEquals(id, record.get("Id").asInt)
        assertEquals("13700000009", record.get("Mobile").asString)
        assertEquals("13900000001", record.get("OutMobile").asString)
        assertEquals(listOf(id), ok { ActionHelper.getListFromData(app, "13800000001", today, today, it) }.ids())
    }

    @Test
    fun wrongPasswordOrUnknownAccountGivesTheServersInfo() {
        assertEquals("n" to "账号或密码错误", call { ActionHelper.login(app, "13800000001", "654321", it) })
        assertEquals("n" to "账号不存在", call { ActionHelper.logphone(app, "13900000001", "13700000009", "13899999999", it) })
    }

    @Test
    fun anExpiredAccountIsSentBackToLogin() {
        // An expired account comes through onErroredToLogin, so it reads as "n5" rather than as an
        // ordinary error code.
        assertEquals("n5" to "账号已过期，请联系管理员续费", call { ActionHelper.checklogin(app, "13800000003", "2.69", "13900000004", it) })
    }

    @Test
    fun noNetworkOrNoAnswerGivesItsMessage() {
        // With the server not answering, login ends in code "0" and the timeout message.
        server.answer(false)
        assertEquals("0" to "网络请求超时", call { ActionHelper.login(app, "13800000001", "123456", it) })
        // With no active network the code is still "0" but the message differs, so the test tells
        // the two failures apart by text.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals("0" to "网络异常,稍后请重试", call { ActionHelper.login(app, "13800000001", "123456", it) })
    }
}
