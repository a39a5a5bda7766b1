/*
 * Lists self-check items, of which the only one is the permission check. Tapping it recomputes
 * which of the fixed permissions are not granted and shows them in a ConfirmPermissionDialog. The
 * dialog's button requests exactly those permissions with REQUEST_PERMISSION and closes the
 * dialog.
 */
package com.example.phonetest.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.phonetest.adapter.FunctionTestAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.TestInfo
import com.example.phonetest.databinding.ActivityFunctionTestBinding
import com.example.phonetest.dialog.ConfirmPermissionDialog
import com.example.phonetest.ext.onClick

/**
 * 功能测试：应用的自检项，点击一行执行该项检测
 */
class FunctionTestActivity : BaseAppActivity() {
    private val view by lazy { ActivityFunctionTestBinding.inflate(layoutInflater) }
    private val adapter = FunctionTestAdapter()

    // 应用拨号时申请的权限（同 SetXActivity.callPhone）
    private val permissions = arrayOf(
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE
    )

    companion object {
        // Item type matched in the adapter's click callback.
        const val TYPE_PERMISSION = 1
        // Request code passed to requestPermissions.
        const val REQUEST_PERMISSION = 4642
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    override fun initView() {
        setImmersionBarBlack()
        view.testRV.adapter = adapter
        // Items of any other type do nothing when tapped.
        adapter.onItemClickCallback = {
            when (it.type) {
                TYPE_PERMISSION -> checkPermission()
            }
        }
    }

    override fun initData() {
        adapter.setData(arrayListOf(TestInfo(TYPE_PERMISSION, "权限检测")))
    }

    override fun initListener() {
        view.llFanhui.onClick { finish() }
    }

    /**
     * 列出未授予的权限，按钮申请它们；全部已授予时只显示提示
     */
    private fun checkPermission() {
        // Checked on every tap, so the list reflects grants made since the last check.
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }
        val title = if (denied.isEmpty()) "所需权限已全部开启" else "以下权限未开启"
        // The last argument is true only when something is missing.
        val dialog = ConfirmPermissionDialog().newInstance(title, ArrayList(denied), denied.isNotEmpty())
        dialog.onItemClickCallBack = {
            ActivityCompat.requestPermissions(this, denied.toTypedArray(), REQUEST_PERMISSION)
            dialog.dismiss()
        }
        dialog.show(supportFragmentManager, "PERMISSION")
    }
}
