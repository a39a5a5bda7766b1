/*
 * Robolectric tests of the account flows: start-up routing, login, registration, expiry reminders,
 * forced offline, account settings and password change, run against AppTest's test server. The
 * helpers drive the UI through host, click, type and text, then call host.settle with a time in
 * milliseconds before asserting on the current screen, the stored user, toasts and dialogs.
 * server.answer(false) makes the server give no answer so that the network-error toast can be
 * checked; it is always switched back afterwards.
 */
package com.example.phonetest

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.webkit.WebView
import com.example.phonetest.activity.*
import com.example.phonetest.ext.CommonExt
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.PreferenceUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.tencent.bugly.crashreport.CrashReport
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {
    /**
     * Pages sit beside the API base, so a base ending in v1/ becomes the same base ending in
     * pages/.
     */
    private val pages get() = server.baseUrl().removeSuffix("v1/") + "pages/"

    private fun loginScreen(): LoginActivity = startAgain() as LoginActivity

    private fun loadedUrl() = shadowOf(host.current()!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** Taps a button and checks the toast it shows. */
    private fun tapToasts(button: Int, toast: String) {
        val shown = ShadowToast.shownToastCount()
        click(button)
        // The count is checked as well as the text, so an earlier toast with the same text cannot
        // make this pass.
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    /** Taps a link, checks the title and page of the screen it opens, and goes back. */
    private fun opensPage(link: Int, titleView: Int, title: String, page: String) {
        click(link)
        host.settle(800)
        assertEquals(title, text(titleView))
        assertEquals(pages + page, loadedUrl())
        // Finishing the opened screen returns to the one that opened it.
        host.current()!!.finish()
        host.settle(200)
    }

    /** Taps a button while the server gives no answer: the app says so and carries on. */
    private fun tapWithoutAnswer(button: Int) {
        server.answer(false)
        click(button)
        host.settle(800)
        assertEquals("网络异常,稍后请重试", ShadowToast.getTextOfLatestToast())
        server.answer(true)
    }

    @Test
    fun laterStartWithAStoredUserLoadsConfigRefreshesUserAndOpensMain() {
        val user = storeUser("13800000001")
        // The stored copy carries a stale bindMobile1, so the test can see start-up replace it
        // with the server's value while keeping the token.
        PreferenceUtil.setUserInfo(user.copy(bindMobile1 = "stale"))
        // Cleared first, so the later true value must come from the start-up config load.
        CommonExt.hiddenMobile = false
        assertTrue(startAgain() is MainActivity)
        host.settle(500)
        assertTrue(CommonExt.hiddenMobile)
        val refreshed = PreferenceUtil.getUserInfo()!!
        assertEquals("13900000001", refreshed.bindMobile1)
        assertEquals(user.token, refreshed.token)
        // The crash report user id is set to the account.
        assertEquals("13800000001", CrashReport.getUserId())
    }

    @Test
    fun laterStartWithoutAUserOpensLogin() {
        assertTrue(startAgain() is LoginActivity)
    }

    @Test
    fun loginButtonTurnsActiveAndNeedsTheAgreementTick() {
        loginScreen()
        fun loginColor() = (host.current()!!.findViewById<android.view.View>(R.id.tv_login)!!.background as GradientDrawable).color!!.defaultColor
        type(R.id.edit_phone, "13800000001")
        type(R.id.edit_mm, "123")
        // A three-digit password leaves the button in its inactive colour; four digits make it
        // active, and clearing the phone makes it inactive again.
        val inactive = loginColor()
        type(R.id.edit_mm, "1234")
        assertNotEquals(inactive, loginColor())
        type(R.id.edit_phone, "")
        assertEquals(inactive, loginColor())

        type(R.id.edit_phone, "13800000001")
        type(R.id.edit_mm, "123456")
        // Without the agreement tick, login only toasts and the screen stays.
        tapToasts(R.id.tv_login, "请先同意用户协议")
        host.settle(500)
        assertTrue(host.current() is LoginActivity)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        loginScreen()
        type(R.id.edit_phone, "13800000001")
        type(R.id.edit_mm, "654321")
        click(R.id.checkUserAgreement)
        click(R.id.tv_login)
        host.settle(800)
        // A wrong password shows the server's message in an error dialog, and no user is stored.
        assertEquals("账号或密码错误", errorDialogs().single().content())
        assertNull(PreferenceUtil.getUserInfo())
    }

    @Test
    fun goodLoginStoresTheUserAndOpensMain() {
        loginScreen()
        // A client built before the login, so the successful getUserInfo below shows that login
        // rebuilt it with the new token.
        runBlocking { ApiService.get().getCompanyConfig() } // a client built before the login
        CommonExt.hiddenMobile = false
        type(R.id.edit_phone, "13800000001")
        type(R.id.edit_mm, "123456")
        click(R.id.checkUserAgreement)
        click(R.id.tv_login)
        host.settle(1000)
        assertTrue(host.current() is MainActivity)
        assertEquals(server.token("13800000001"), PreferenceUtil.userInfo!!.token)
        assertTrue(CommonExt.hiddenMobile)
        assertTrue(runBlocking { ApiService.get().getUserInfo() }.isSuccess())
    }

    @Test
    fun loginLinksOpenAgreementPrivacyContactAndRegister() {
        loginScreen()
        opensPage(R.id.userAgreement, R.id.tv_title, "用户协议", "agreement.html")
        opensPage(R.id.secretProtocolTV, R.id.tv_title, "隐私协议", "privacy.html")
        opensPage(R.id.lxwmTV, R.id.titleTV, "联系我们", "lxwm.html")
        // With no answer, the contact link leaves the app on login, while the agreement link still
        // opens its screen.
        tapWithoutAnswer(R.id.lxwmTV)
        assertTrue(host.current() is LoginActivity)
        tapWithoutAnswer(R.id.userAgreement)
        assertTrue(host.current() is AgreementActivity)
        host.current()!!.finish()
        host.settle(200)
        click(R.id.registerTV)
        host.settle(300)
        assertTrue(host.current() is RegisterActivity)
    }

    @Test
    fun registerNeedsEachFieldAndTheSentCode() {
        loginScreen()
        click(R.id.registerTV)
        host.settle(300)
        tapToasts(R.id.registerTV, "请先同意用户协议")
        click(R.id.checkUserAgreement)
        tapToasts(R.id.registerTV, "请输入正确的手机号")
        // Ten digits are refused, and the send button stays enabled.
        type(R.id.edit_phone, "1390000009")
        tapToasts(R.id.sendCodeTV, "请输入正确的手机号")
        assertTrue(host.current()!!.findViewById<android.view.View>(R.id.sendCodeTV)!!.isEnabled)

        type(R.id.edit_phone, "13900000099")
        click(R.id.sendCodeTV)
        host.settle(600)
        // After a send, the button is disabled and shows a countdown ending in "s".
        assertFalse(host.current()!!.findViewById<android.view.View>(R.id.sendCodeTV)!!.isEnabled)
        assertTrue(text(R.id.sendCodeTV).endsWith("s"))
        val code = server.lastCode("13900000099")!!
        tapToasts(R.id.registerTV, "请输入正确的验证码")
        // A six-digit code that surely differs from the one sent.
        type(R.id.edit_code, if (code == "000000") "111111" else "000000")
        tapToasts(R.id.registerTV, "请输入正确的密码")
        type(R.id.edit_mm, "secret1")
        click(R.id.registerTV)
        host.settle(800)
        // The server refuses the wrong code and registration stays on its screen.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(host.current() is RegisterActivity)

        type(R.id.edit_code, code)
        click(R.id.registerTV)
        host.settle(1000)
        assertTrue(host.current() is MainActivity)
        assertEquals("13900000099", PreferenceUtil.getUserInfo()!!.account)
    }

    @Test
    fun noExpiryReminderWithMoreThanFiveDaysLeft() {
        storeUser("13800000001")
        assertTrue(startAgain() is MainActivity)
        host.settle(500)
        // This account gets no reminder dialog on start.
        assertTrue(errorDialogs().isEmpty())
    }

    @Test
    fun expiryReminderShowsTheServersDueDaysOnceADay() {
        storeUser("13800000002")
        startAgain()
        host.settle(500)
        assertEquals("您的账号有效期剩余3天，请及时联系管理员续费", errorDialogs().single().content())
        host.current()!!.finish()
        // A second start on the same day shows no reminder.
        startAgain()
        host.settle(500)
        assertTrue(host.current() is MainActivity)
        assertTrue(errorDialogs().isEmpty())
    }

    @Test
    fun aStartWithoutTheServersAnswerOpensMainAndUsesUpTheDaysReminder() {
        storeUser("13800000002")
        // A start with no answer still opens main and still uses up the day's reminder, so the
        // next start shows none.
        server.answer(false)
        assertTrue(startAgain() is MainActivity)
        host.settle(500)
        server.answer(true)
        host.current()!!.finish()
        startAgain()
        host.settle(500)
        assertTrue(errorDialogs().isEmpty())
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesMain() {
        storeUser("13800000001")
        val main = startAgain() as MainActivity
        main.onBackPressed()
        // Waiting past two seconds makes the next press a first press again; only the third press,
        // right after it, finishes main.
        host.settle(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** Main shows; the server then ends the session (a later login elsewhere) and a call meets it. */
    private fun forcedOffline(): com.example.phonetest.dialog.ErrorDialog {
        storeUser("13800000001")
        startAgain()
        host.settle(500)
        runBlocking { ApiService.get().login(com.example.phonetest.bean.LoginReq("13800000001", "123456")) }
        // The old session's call must fail, which raises the FORCE_OFFLINE dialog.
        assertFalse(runBlocking { ApiService.get().getUserInfo() }.isSuccess)
        host.settle(300)
        return errorDialogs().single { it.tag == "FORCE_OFFLINE" }
    }

    @Test
    fun forcedOfflineReloginClearsTheSessionAndOpensLogin() {
        val dialog = forcedOffline()
        assertEquals("您的账号已在其他设备登录，请重新登录", dialog.content())
        // Confirm clears the user and opens login.
        click(dialog.requireView(), R.id.confirmTV)
        host.settle(500)
        assertTrue(host.current() is LoginActivity)
        assertNull(PreferenceUtil.getUserInfo())
    }

    @Test
    fun forcedOfflineExitClearsTheUserAndClosesEveryScreen() {
        val dialog = forcedOffline()
        click(dialog.requireView(), R.id.cancelTV)
        host.settle(500)
        // Exit closes every screen, so none is current.
        assertNull(host.current())
        assertNull(PreferenceUtil.getUserInfo())
    }

    private fun accountSettings() {
        storeUser("13800000001")
        startAgain()
        // The mine tab's entry comes with that tab; the screen is opened directly until then.
        host.open(Intent(app, ZHSettingActivity::class.java))
        host.settle(300)
    }

    @Test
    fun accountSettingsShowsTheAccountAndCopiesAndLinks() {
        accountSettings()
        assertEquals("13800000001", text(R.id.accountTV))
        assertEquals("2099-12-31 23:59:59", text(R.id.expirationTimeTV))
        assertEquals("V2.69", text(R.id.tv_version_name))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        click(R.id.webTV)
        // Tapping the site and the phone number copies each to the clipboard and toasts.
        assertEquals("www.sample-site.example", clipboard.primaryClip!!.getItemAt(0).text)
        click(R.id.phoneTV)
        assertEquals("000-00000000", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        opensPage(R.id.userAgreementTV, R.id.tv_title, "用户协议", "agreement.html")
        opensPage(R.id.secretProtocolTV, R.id.tv_title, "隐私协议", "privacy.html")
        opensPage(R.id.seeDetailTV, R.id.titleTV, "联系我们", "lxwm.html")
        tapWithoutAnswer(R.id.seeDetailTV)
        assertTrue(host.current() is ZHSettingActivity)

        // Logging out clears the user and opens login.
        click(R.id.tv_logout)
        host.settle(500)
        assertTrue(host.current() is LoginActivity)
        assertNull(PreferenceUtil.getUserInfo())
    }

    @Test
    fun modifyPasswordRefusesBadInputAndLogsOutAfterAChange() {
        accountSettings()
        click(R.id.modifyPwdTV)
        host.settle(300)
        // Empty fields are reported one at a time in order: old, new, repeated new, and then a
        // mismatch of the two new ones.
        tapToasts(R.id.modifyTV, "请输入旧密码")
        type(R.id.oldPwdEV, "123456")
        tapToasts(R.id.modifyTV, "请输入新密码")
        type(R.id.newPwdEV, "abcdef")
        tapToasts(R.id.modifyTV, "请输入重复新密码")
        type(R.id.newPwdAgainEV, "abcdeg")
        tapToasts(R.id.modifyTV, "两次新密码输入不一致，请确认后提交")
        type(R.id.oldPwdEV, "111111")
        type(R.id.newPwdAgainEV, "abcdef")
        click(R.id.modifyTV)
        host.settle(800)
        // The server refuses a wrong old password.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())

        type(R.id.oldPwdEV, "123456")
        tapWithoutAnswer(R.id.modifyTV)
        // With no answer, the server's password stays unchanged.
        assertEquals("123456", server.password("13800000001"))
        click(R.id.modifyTV)
        host.settle(800)
        // A successful change logs out to the login screen.
        assertTrue(host.current() is LoginActivity)
        assertEquals("abcdef", server.password("13800000001"))
    }
}
