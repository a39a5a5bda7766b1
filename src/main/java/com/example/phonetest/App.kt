/*
 * Sets up process-wide services when the app starts. It stores itself in a global instance,
 * initializes MMKV storage, configures the Bugly upgrade checker and its dialog, and then starts
 * Koin with one module of shared singletons and view models. After that it tags crash reports with
 * the stored user's account and switches XXPermissions to scoped storage.
 */
package com.example.phonetest

import android.app.Application
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.example.phonetest.db.CrmDatabase
import com.example.phonetest.util.PreferenceUtil
import com.example.phonetest.vm.CustomerByLabelViewModel
import com.example.phonetest.vm.CustomerDetailViewModel
import com.example.phonetest.vm.CustomerViewModel
import com.example.phonetest.vm.GroupListViewModel
import com.example.phonetest.vm.LabelListViewModel
import com.example.phonetest.vm.ModifyCustomerViewModel
import com.example.phonetest.vm.RegisterViewModel
import com.example.phonetest.vm.SellProcessViewModel
import com.example.phonetest.vm.THJLViewModel
import com.example.phonetest.vm.ZiyuanViewModel
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.ui.UILifecycleListener
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {
    /**
     * Each single is created once and then shared for the life of the process.
     */
    private val module = module {
        single { EventBus.getDefault() }
        // get() resolves the Context that androidContext registers in startKoin below.
        single { CrmDatabase.build(get()) }
        // The DAO comes from the shared CrmDatabase single, so every consumer of the DAO uses that
        // same database instance.
        single { get<CrmDatabase>().recordingUploadRecordDao() }
        single { MMKV.defaultMMKV() }
        single { Gson() }

        //viewModel
        viewModel { ZiyuanViewModel() }
        // The view models are built with no-argument constructors, so Koin passes nothing from the
        // graph into them.
        viewModel { THJLViewModel() }
        viewModel { CustomerViewModel() }
        viewModel { ModifyCustomerViewModel() }
        viewModel { LabelListViewModel() }
        viewModel { CustomerDetailViewModel() }
        viewModel { SellProcessViewModel() }
        viewModel { CustomerByLabelViewModel() }
        viewModel { GroupListViewModel() }
        viewModel { RegisterViewModel() }
    }

    override fun onCreate() {
        super.onCreate()
        // The lateinit instance is only set here, and reading App.instance before onCreate runs
        // throws.
        instance = this
        // This must run before anything calls MMKV.defaultMMKV(), including the MMKV single in the
        // module.
        MMKV.initialize(this)
        Beta.autoInit = true
        Beta.autoCheckAppUpgrade = true
        Beta.showInterruptedStrategy = true
        // The first upgrade check is delayed by 1000 ms after start.
        Beta.initDelay = 1000L
        Beta.upgradeCheckPeriod = 0L
        Beta.upgradeDialogLayoutId = R.layout.item_upgrade_dialog
        //扩大可滚动内容的范围
        Beta.upgradeDialogLifecycleListener = object : UILifecycleListener<UpgradeInfo> {
            override fun onResume(
                p0: Context?,
                view: View?,
                p2: UpgradeInfo?
            ) {
                // The custom layout item_upgrade_dialog must contain a TextView with id
                // beta_upgrade_feature, because this cast does not accept null.
                val textIntro = view?.findViewById<View>(R.id.beta_upgrade_feature) as TextView
                textIntro.movementMethod = ScrollingMovementMethod.getInstance()
            }
            // Only onResume does any work; the other lifecycle callbacks are left empty.
            override fun onCreate(
                p0: Context?,
                p1: View?,
                p2: UpgradeInfo?
            ) {
            }

            override fun onStart(
                p0: Context?,
                p1: View?,
                p2: UpgradeInfo?
            ) {

            }

            override fun onPause(
                p0: Context?,
                p1: View?,
                p2: UpgradeInfo?
            ) {

            }

            override fun onStop(
                p0: Context?,
                p1: View?,
                p2: UpgradeInfo?
            ) {

            }

            override fun onDestroy(
                p0: Context?,
                p1: View?,
                p2: UpgradeInfo?
            ) {

            }

        }
        // Koin starts after MMKV is initialized and the upgrade settings are applied.
        startKoin {
            androidContext(this@App)
            androidLogger()
            modules(module)
        }
        // If no user info is stored, no crash-report user id is set.
        PreferenceUtil.userInfo?.let { CrashReport.setUserId(it.account) }

        // 设置分区存储模式
        XXPermissions.setScopedStorage(true)
    }


    companion object {
        lateinit var instance: App
    }

}
