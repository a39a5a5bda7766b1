/*
 * Sends a verification code and submits a registration, both on the IO dispatcher, exposing
 * results through read-only LiveData backed by private mutable ones. Both requests carry the app's
 * version name, the device brand and model joined by a space, and the SDK level as text. A server
 * failure posts its message to errorMessage; an exception is only printed and posts nothing.
 */
package com.example.phonetest.vm

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.BuildConfig
import com.example.phonetest.bean.RegisterReq
import com.example.phonetest.bean.SendCodeReq
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.PreferenceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 注册：发送验证码和提交注册
 */
class RegisterViewModel : ViewModel() {

    private val _successFlag = MutableLiveData<Boolean>()

    /**
     * Any emission means the registration succeeded and the user is stored.
     */
    val successFlag: LiveData<Boolean> = _successFlag

    private val _errorMessage = MutableLiveData<String?>()

    /**
     * The server message of a failed request.
     */
    val errorMessage: LiveData<String?> = _errorMessage

    fun sendCode(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().sendCode(
                    SendCodeReq(BuildConfig.VERSION_NAME, phone, Build.BRAND + " " + Build.MODEL, Build.VERSION.SDK_INT.toString())
                )
                // A successful send posts nothing; the screen hears only of failures.
                if (!resp.isSuccess()) {
                    _errorMessage.postValue(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun register(phone: String, code: String, pwd: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().register(
                    RegisterReq(BuildConfig.VERSION_NAME, code, phone, Build.BRAND + " " + Build.MODEL, Build.VERSION.SDK_INT.toString(), pwd)
                )
                if (resp.isSuccess()) {
                    // Stored first, then the client is rebuilt with the new token, as after login.
                    PreferenceUtil.userInfo = resp.data
                    ApiService.resetRetrofit()
                    // Posted last, so an observer that moves on already finds the stored user and
                    // a client built with the new token.
                    _successFlag.postValue(true)
                } else {
                    _errorMessage.postValue(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
