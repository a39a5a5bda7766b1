/*
 * Login screen: the login button sends a request only when the agreement toggle is selected, the
 * phone field is non-empty and the password is longer than three characters, all after trimming.
 * Two text watchers keep the isPhoneRight and isPwdRight flags and the button background in step
 * with the fields, and the click handler reads those flags. After a successful login the user info
 * is stored, ApiService.resetRetrofit runs, company config and fresh user info are fetched in
 * GlobalScope coroutines, the sync service starts and MainActivity replaces this screen. A
 * separate link fetches a server config and opens its lxwm URL in a WebView.
 */
package com.example.phonetest.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.phonetest.BuildConfig
import com.example.phonetest.MainActivity
import com.example.phonetest.R
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.GetConfigByKeyReq
import com.example.phonetest.bean.LoginReq
import com.example.phonetest.bean.ModeInfoUrl
import com.example.phonetest.callback.OnClickDeleteConfirmListenter
import com.example.phonetest.databinding.ActivityLoginBinding
import com.example.phonetest.ext.CommonExt
import com.example.phonetest.http.ApiService
import com.example.phonetest.service.SyncRecordService
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.PreferenceUtil
import com.example.phonetest.util.SpClearAndGoLoginUtils
import com.example.phonetest.util.toast
import com.example.phonetest.view.CallDialog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseAppActivity() {
    /**
     * Set only by the phone watcher: true whenever the trimmed phone text is non-empty. The login
     * click needs both flags to be true.
     */
    private var isPhoneRight = false
    /**
     * Set only by the password watcher: true when the trimmed password has more than three
     * characters. For example, "abcd" (4) gives true and "abc" (3) gives false.
     */
    private var isPwdRight = false

    private val viewDataBinding: ActivityLoginBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewDataBinding.root)
    }

    override fun initView() {
        setImmersionBarBlack()
    }

    override fun initData() {
        // Resets the shared hasLogout flag each time this screen's data is initialised.
        SpClearAndGoLoginUtils.hasLogout = false
        viewDataBinding.userAgreement.setOnClickListener {
            val intent = Intent(mActivity, AgreementActivity::class.java)
            // The Type extra is 1 for the userAgreement view and 2 for secretProtocolTV. Both open
            // the same AgreementActivity.
            intent.putExtra("Type", 1)
            startActivity(intent)
        }
        viewDataBinding.secretProtocolTV.setOnClickListener {
            val intent = Intent(mActivity, AgreementActivity::class.java)
            intent.putExtra("Type", 2)
            startActivity(intent)
        }

        viewDataBinding.registerTV.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
            // Finishing here means RegisterActivity replaces this screen rather than stacking on
            // top of it.
            finish()
        }

        viewDataBinding.lxwmTV.setOnClickListener {
            // Fetches the "app_url_config" entry, parses its string value as ModeInfoUrl JSON and
            // passes its lxwm field as the URL extra. A null or empty value falls through
            // silently, with no toast and no navigation.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val resp = ApiService.get()
                        .getConfigByKey(GetConfigByKeyReq("app_url_config"))
                    if (resp.isSuccess()) {
                        val configInfo = resp.data?.value
                        if (!configInfo.isNullOrEmpty()) {
                            val tempInfo = Gson().fromJson(configInfo, ModeInfoUrl::class.java)
                            // The network call and parse run on IO, but starting the activity is
                            // switched back to Main.
                            withContext(Dispatchers.Main) {
                                val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                                intent.putExtra("URL", tempInfo?.lxwm)
                                intent.putExtra("Title", "联系我们")
                                startActivity(intent)
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            resp.msg.toast()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        (if (e is JsonParseException) "数据解析异常" else "网络异常,稍后请重试").toast()
                    }
                }
            }
        }
    }

    /**
     * Runs in GlobalScope, so it keeps going after this activity finishes. CallCardManager.init
     * runs both before and after the config call. getUserInfo only launches its own coroutine, so
     * the second init does not wait for the user info response.
     */
    private fun loadCompanyConfig() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                CallCardManager.init()
                val resp = ApiService.get().getCompanyConfig()
                if (resp.isSuccess()) {
                    // Mobile numbers stay hidden unless the server explicitly says otherwise
                    CommonExt.hiddenMobile = resp.data?.hiddenMobile ?: true
                }
                getUserInfo()
                CallCardManager.init()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initListener() {
        viewDataBinding.checkUserAgreement.setOnClickListener {
            // The toggle's selected state serves as the agreement checkbox state that the login
            // click reads.
            viewDataBinding.checkUserAgreement.isSelected = !it.isSelected
        }
        viewDataBinding.tvLogin.setOnClickListener {
            // The agreement is checked before the field flags. With the agreement selected but
            // invalid fields, a tap does nothing and shows no message.
            if (!viewDataBinding.checkUserAgreement.isSelected) {
                "请先同意用户协议".toast()
                return@setOnClickListener
            }
            if (isPhoneRight && isPwdRight) {
                val strPhone: String = viewDataBinding.editPhone.text.toString().trim()
                val strMm: String = viewDataBinding.editMm.text.toString().trim()
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val req = LoginReq(strPhone, strMm)
                        // App version, device brand plus model, and SDK level are attached to
                        // every login request.
                        req.appVersion = BuildConfig.VERSION_NAME
                        req.mobileType = Build.BRAND + " " + Build.MODEL
                        req.mobileVersion = Build.VERSION.SDK_INT.toString()
                        val resp = ApiService.get().login(req)
                        if (resp.isSuccess()) {
                            // The user info must be stored before loadCompanyConfig, because
                            // getUserInfo later copies the token from this stored value.
                            PreferenceUtil.userInfo = resp.data
                            ApiService.resetRetrofit()
                            // Returns at once after launching. Navigation below does not wait for
                            // the config or user info requests.
                            loadCompanyConfig()
                            withContext(Dispatchers.Main) {
                                SyncRecordService.start(this@LoginActivity)
                                val intent = Intent(mActivity, MainActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // Shows the server's msg for a rejected login. Exceptions instead
                                // show a fixed network message.
                                showErrorDialog(resp.msg)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) { showErrorDialog("网络异常,稍后请重试") }
                    }
                }
            }
        }

        viewDataBinding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Reads the field's text again and trims it. For example, "  " trims to empty, which
            // clears the flag and restores the r10_dddddd background.
            override fun afterTextChanged(editable: Editable) {
                val s = viewDataBinding.editPhone.text.toString().trim()
                if (s.isNotEmpty()) {
                    if (s.length > 0) {
                        isPhoneRight = true
                        // The active background is applied only once both flags are true. Setting
                        // this flag while the password flag is false leaves the background
                        // unchanged.
                        if (isPhoneRight && isPwdRight) {
                            viewDataBinding.tvLogin.background =
                                resources.getDrawable(R.drawable.login_tv_bg)
                        }
                    }
                } else {
                    isPhoneRight = false
                    viewDataBinding.tvLogin.background =
                        resources.getDrawable(R.drawable.r10_dddddd)
                }
            }

        })
        viewDataBinding.editMm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val s = viewDataBinding.editMm.text.toString().trim()
                // The isNotEmpty check is implied by length > 3. Any failing input clears the flag
                // and greys the button, even when the phone is valid.
                if (s.isNotEmpty() && s.length > 3) {
                    isPwdRight = true
                    if (isPhoneRight && isPwdRight) {
                        viewDataBinding.tvLogin.background =
                            resources.getDrawable(R.drawable.login_tv_bg)
                    }
                } else {
                    isPwdRight = false
                    viewDataBinding.tvLogin.background =
                        resources.getDrawable(R.drawable.r10_dddddd)
                }
            }

        })
    }

    /**
     * Replaces the stored user info with the server's copy. First it writes the currently stored
     * token onto that copy, so the login token survives the refresh.
     */
    private fun getUserInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().getUserInfo()
                if (resp.isSuccess()) {
                    val token = PreferenceUtil.userInfo?.token
                    resp.data?.token = token
                    PreferenceUtil.userInfo = resp.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showCallDialog() {
        // Builds a dialog with left and right button labels and a title. It is shown only if the
        // activity is not finishing, and its listener is attached after show().
        val callDialog = CallDialog(mActivity, "旧版", "新版", "检测到新版本")
        if (!mActivity.isFinishing) {
            callDialog.show()
        }
        callDialog.setOnClickDeleteConfirmListenter(object : OnClickDeleteConfirmListenter {
            // The left button dismisses the dialog and continues to MainActivity, finishing this
            // screen.
            override fun onLeftClick() {
                callDialog.dismiss()
                val intent = Intent(mActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }

            override fun onRightClick() {
                callDialog.dismiss()
                // The right button only shows a centred toast and keeps the user on this screen.
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("请联系获取新版下载链接")
            }

            override fun onCloseClick() {
                callDialog.dismiss()
            }
        })
    }
}
