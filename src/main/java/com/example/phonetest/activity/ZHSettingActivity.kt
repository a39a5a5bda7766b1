/*
 * Account settings screen showing the saved account name, an expiration value and the app version,
 * with entries for agreements, password change, account cancellation and logout. initView fills
 * the saved user fields and sets handlers that copy fixed text to the clipboard or open other
 * screens. initData writes the version label, and initListener handles back, logout and password
 * change. The details entry is the one handler here that calls the server: it fetches a config
 * value on the IO dispatcher, parses it as JSON, and switches to the main thread before opening
 * WebViewActivity or showing a toast.
 */
package com.example.phonetest.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivityZhSettingBinding
import com.example.phonetest.bean.GetConfigByKeyReq
import com.example.phonetest.bean.ModeInfoUrl
import com.example.phonetest.ext.calculateRemainedDay
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.PreferenceUtil
import com.example.phonetest.util.SpClearAndGoLoginUtils
import com.example.phonetest.util.toast
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZHSettingActivity : BaseAppActivity() {
    private val viewDataBinding by lazy { ActivityZhSettingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewDataBinding.root)
    }
    override fun initView() {
        setImmersionBarBlack()
        // When getUserInfo returns null, both labels keep whatever text the layout gave them.
        val userInfo = PreferenceUtil.getUserInfo()
        if(userInfo != null) {
            userInfo.account?.let {
                viewDataBinding.accountTV.text = it
            }
        }
        if(userInfo != null) {
            userInfo.expirationTime?.let {
                // calculateRemainedDay only acts as a gate here. If it returns null, the label is
                // left unchanged; otherwise the raw expirationTime is shown, not the computed
                // result.
                if(calculateRemainedDay(it) != null){
                    viewDataBinding.expirationTimeTV.text = "$it"
                }
            }
        }

        // 复制
        viewDataBinding.webTV.setOnClickListener {
            val cmb =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("Label", "www.sample-site.example"))
            toast( "复制成功")
        }
        // 详情
        viewDataBinding.seeDetailTV.setOnClickListener {
            // The request and Gson parsing run on IO. Every UI action (startActivity, toast) is
            // wrapped in withContext(Main) because views and toasts must be touched on the main
            // thread. The job belongs to lifecycleScope, so it is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiService.get().getConfigByKey(GetConfigByKeyReq("app_url_config"))
                    if(response.isSuccess()){
                        // A successful response whose value is null or empty does nothing: no page
                        // opens and no toast appears.
                        if( !response.data?.value.isNullOrEmpty() ){
                            val info = Gson().fromJson(response.data?.value, ModeInfoUrl::class.java)
                            withContext(Dispatchers.Main) {
                                val intent = Intent(this@ZHSettingActivity, WebViewActivity::class.java)
                                // If the parsed object or its lxwm field is null, WebViewActivity
                                // receives no URL and stays blank.
                                intent.putExtra("URL", info?.lxwm)
                                intent.putExtra("Title", "联系我们")
                                startActivity(intent)
                            }

                        }
                    }else{
                        withContext(Dispatchers.Main) {
                            toast(response.msg)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        toast(if (e is JsonParseException) "数据解析异常" else "网络异常,稍后请重试")
                    }
                }
            }
        }
        viewDataBinding.phoneTV.setOnClickListener {
            val cmb =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("Label", "000-00000000"))
            toast( "复制成功")
        }

        viewDataBinding.userAgreementTV.setOnClickListener {
            val intent = Intent(mActivity, AgreementActivity::class.java)
            // The Type extra is the only difference between this button and the next one;
            // AgreementActivity receives 1 here and 2 below.
            intent.putExtra("Type", 1)
            startActivity(intent)
        }
        viewDataBinding.secretProtocolTV.setOnClickListener {
            val intent = Intent(mActivity, AgreementActivity::class.java)
            intent.putExtra("Type", 2)
            startActivity(intent)
        }
        viewDataBinding.unBindTV.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("URL", "https://docs.qq.com/doc/DVXVXQmFSZ1FrYnBJ")
            intent.putExtra("Title", "注销账号")
            startActivity(intent)
        }

    }

    override fun initData() {
        // getVersionName returns an empty string when the lookup fails, so the label then reads
        // just "V".
        val version = getVersionName()
        viewDataBinding.tvVersionName.text = "V$version"
    }

    override fun initListener() {
        viewDataBinding.llFanhui.setOnClickListener { finish() }
        viewDataBinding.tvLogout.setOnClickListener{
            SpClearAndGoLoginUtils.goLogin(mActivity)
        }
        viewDataBinding.modifyPwdTV.setOnClickListener {
            startActivity(Intent(this,ModifyPwdActivity::class.java))
        }
    }


    /**
     * Looks up this app's own PackageInfo with flags 0. A null versionName and a
     * NameNotFoundException both yield an empty string rather than an exception.
     */
    fun getVersionName(): String {
        var versionName = "";
        try {
            val packageManager = mActivity.getPackageManager();
            val packageInfo = packageManager.getPackageInfo(
                mActivity.getApplication().getPackageName(), 0
            );
            versionName = packageInfo.versionName ?: ""
        } catch ( e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName;
    }
}
