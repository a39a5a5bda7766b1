/*
 * Sends a password change request: initView wires the submit button to check three text fields and
 * then call updatePwd off the main thread. The reply is handled back on the main thread, where
 * success passes control to SpClearAndGoLoginUtils.goLogin and failure shows the server message.
 * When initView runs relative to onCreate is decided by BaseAppActivity.
 */
package com.example.phonetest.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.ModifyPwdReq
import com.example.phonetest.databinding.ActivityModifyPwdBinding
import com.example.phonetest.ext.onClick
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.SpClearAndGoLoginUtils
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModifyPwdActivity : BaseAppActivity() {
    /**
     * Lazy, so layoutInflater is read only on first use; onCreate and initView share this one
     * binding instance.
     */
    private val view by lazy {
        ActivityModifyPwdBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    override fun initView() {
        view.modifyTV.onClick {
            val oldPwd = view.oldPwdEV.text.toString()
            val newPwd = view.newPwdEV.text.toString()
            val newPwdAgain = view.newPwdAgainEV.text.toString()

            // Checks run top to bottom and only the first failure shows a toast, e.g. an empty old
            // password hides a new-password mismatch.
            when {
                oldPwd.isEmpty() -> toast("请输入旧密码")
                newPwd.isEmpty() -> toast("请输入新密码")
                newPwdAgain.isEmpty() -> toast("请输入重复新密码")
                newPwd != newPwdAgain -> toast("两次新密码输入不一致，请确认后提交")
                else -> {
                    // The request runs on the IO dispatcher inside lifecycleScope, so it is
                    // cancelled when the activity's lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // Argument order is new password first, then old.
                            val resp = ApiService.get().updatePwd(ModifyPwdReq(newPwd, oldPwd))
                            // Toasts and navigation touch the UI, so they switch back to the main
                            // dispatcher.
                            withContext(Dispatchers.Main) {
                                if (resp.isSuccess()){
                                    SpClearAndGoLoginUtils.goLogin(mActivity)
                                } else{
                                    toast(resp.msg)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any exception, not only network ones, ends here and shows the same
                            // generic message.
                            withContext(Dispatchers.Main) { toast("网络异常,稍后请重试") }
                        }
                    }
                }
            }
        }

        view.llFanhui.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }
}
