/*
 * Runs a phone-number registration screen. It reads the phone, verification-code and password
 * fields, asks RegisterViewModel to send a code or register, and opens MainActivity when the model
 * reports success. Three boolean flags, updated by text watchers, only switch the register button
 * between an active and a greyed background. The click handler checks the fields again by itself.
 * initView wires all listeners, initData observes the model's two LiveData-style streams, and a
 * 60-second CountDownTimer locks the send-code button after each request until it finishes or
 * onDestroy cancels it.
 */
package com.example.phonetest.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.example.phonetest.MainActivity
import com.example.phonetest.R
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivityRegisterBinding
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.toast
import com.example.phonetest.vm.RegisterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseAppActivity() {
    /**
     * The binding is inflated lazily on first access, which is the setContentView call in
     * onCreate, so every later handler uses that same view tree.
     */
    private val view by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    private val vm: RegisterViewModel by viewModel()
    /**
     * All three flags start false, so the button keeps its layout background until each watcher
     * has seen valid input.
     */
    private var isCodeRight = false//验证码输入框
    private var isPhoneRight = false//手机号输入框
    private var isPwdRight = false//密码输入框
    private var countDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)

    }

    override fun initView() {
        view.llFanhui.setOnClickListener {
            startActivity(Intent(this@RegisterActivity, LoginActivity::class.java))
            finish()
        }
        //获取验证码
        view.sendCodeTV.onClick {
            val phone = view.editPhone.text?.toString()?.trim()
            // Only the trimmed length is checked, so any 11-character entry passes. The countdown
            // starts before sendCode is called, so the button locks whatever the request's
            // outcome.
            if (phone?.length == 11) {
                //开始倒计时
                setCountDownTimer()
                vm.sendCode(phone)
            } else {
                "请输入正确的手机号".toast()
            }
        }

        //注册按钮
        view.registerTV.onClick {
            // Agreement consent is held in the view's selected state, which the checkUserAgreement
            // click listener flips, rather than in a checked state.
            if (!view.checkUserAgreement.isSelected) {
                "请先同意用户协议".toast()
                return@onClick
            }
            val phone = view.editPhone.text?.toString()?.trim()
            val code = view.editCode.text?.toString()?.trim()
            val pwd = view.editMm.text?.toString()?.trim()
            // Phone, code and password are checked in that order, and the first failure toasts and
            // returns, so one tap shows at most one message. Unlike the watchers, code and
            // password here only need to be non-empty.
            when {
                !(phone?.isNotEmpty() == true && phone.length == 11) -> {
                    "请输入正确的手机号".toast()
                    return@onClick
                }
                code.isNullOrEmpty() -> {
                    "请输入正确的验证码".toast()
                    return@onClick
                }
                pwd.isNullOrEmpty() -> {
                    "请输入正确的密码".toast()
                    return@onClick
                }
                else -> {}
            }
            // The when branches smart-cast phone, code and pwd to non-null, so they can be passed
            // directly.
            vm.register(phone,code,pwd)
        }
        view.userAgreement.setOnClickListener {
            //服务协议
            val intent = Intent(mActivity, AgreementActivity::class.java)
            // AgreementActivity receives "Type" 1 from this link and 2 from the privacy link
            // below, and uses it to pick which text to show.
            intent.putExtra("Type",1)//注册界面，默认是协议1，即：服务协议
            startActivity(intent)
        }
        view.secretProtocolTV.setOnClickListener {
            //隐私政策
            val intent = Intent(mActivity, AgreementActivity::class.java)
            intent.putExtra("Type",2)
            startActivity(intent)
        }
        view.checkUserAgreement.setOnClickListener {
            // Each tap inverts the clicked view's current selection, so a second tap withdraws
            // consent.
            view.checkUserAgreement.isSelected = !it.isSelected
        }

        //输入监听
        view.editPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                var phoneInfo = view.editPhone.text.toString().trim()
                if (phoneInfo.isNotEmpty()) {
                    isPhoneRight = true
                    // The active background appears only when this edit completes all three flags.
                    // Any field turning invalid resets the button to grey, so it always reflects
                    // the most recent edit across all fields.
                    if (isPhoneRight && isPwdRight && isCodeRight) {
                        view.registerTV.background = resources.getDrawable(R.drawable.login_tv_bg)
                    }
                } else {
                    isPhoneRight = false
                    view.registerTV.background = resources.getDrawable(R.drawable.r10_dddddd)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
        view.editMm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                var PwdInfo = view.editMm.text.toString().trim()
                // A password counts as valid at four or more trimmed characters. For example,
                // "abc" leaves isPwdRight false and greys the button.
                if (PwdInfo.isNotEmpty() && PwdInfo.length > 3) {
                    isPwdRight = true
                    if (isPhoneRight && isPwdRight && isCodeRight) {
                        view.registerTV.background = resources.getDrawable(R.drawable.login_tv_bg)
                    }
                } else {
                    isPwdRight = false
                    view.registerTV.background = resources.getDrawable(R.drawable.r10_dddddd)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        view.editCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                var CodeInfo = view.editCode.text.toString().trim()
                // The code uses the same four-character threshold as the password.
                if (CodeInfo.isNotEmpty() && CodeInfo.length > 3) {
                    isCodeRight = true
                    if (isPhoneRight && isPwdRight && isCodeRight) {
                        view.registerTV.background = resources.getDrawable(R.drawable.login_tv_bg)
                    }
                } else {
                    isCodeRight = false
                    view.registerTV.background = resources.getDrawable(R.drawable.r10_dddddd)
                }
            }
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    override fun initData() {
        // Any emission from successFlag, whatever its value, opens MainActivity and closes this
        // screen.
        vm.successFlag.observe(this) {
            startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
            finish()
        }
        vm.errorMessage.observe(this) {
            it.toast()
        }
    }

    override fun initListener() {}
    // 设置倒计时监听器
    private fun setCountDownTimer() {
        // The timer runs 60 000 ms in 1 000 ms ticks, and integer division truncates, so the label
        // shows whole seconds such as "59s". onFinish restores the label and re-enables the
        // button.
        countDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                with(view)
                {
                    sendCodeTV.isEnabled = false
                    sendCodeTV.text = (millisUntilFinished / 1000).toString() + "s"
                }
            }

            override fun onFinish() {
                with(view)
                {
                    sendCodeTV.text = "获取验证码"
                    sendCodeTV.isEnabled = true
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any pending tick or finish callback from touching the binding
        // after the activity is gone.
        countDownTimer?.cancel()
    }
}
