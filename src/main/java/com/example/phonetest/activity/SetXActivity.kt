/*
 * Lets the user pick one of three calling modes for the current account (the cardMode values 1, 2
 * and 3) and edit that mode's settings, saving them to the server and to MMKV. initData reads the
 * stored mode and renders it through two steps: checkCallMode slides the tab thumb and may open an
 * info dialog, and initDataByCardMode fills the form from MMKV or user info, or loads callback
 * plans for mode 3. setPhone validates the form, posts it on the IO dispatcher and, on success,
 * writes the values under keys built as current account + "_" + constant, then re-initialises
 * CallCardManager. The fields cardMode, selectId, callPosition and urlInfo are shared by these
 * steps, and the click listeners change them before saving. The top-level callPhone extension
 * dials through ACTION_CALL on a chosen SIM slot, with getPhoneAccountHandle matching that slot to
 * a telecom phone account.
 */
package com.example.phonetest.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.example.phonetest.Constacts
import com.example.phonetest.R
import com.example.phonetest.adapter.CallBackPlanAdapter
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.CallCardData
import com.example.phonetest.bean.CheckMobileReq
import com.example.phonetest.bean.GetConfigByKeyReq
import com.example.phonetest.bean.ModeInfoUrl
import com.example.phonetest.bean.RecallCardsDetailReq
import com.example.phonetest.bean.Resp
import com.example.phonetest.bean.UpdateCardCallSignSettingReq
import com.example.phonetest.bean.UserInfo
import com.example.phonetest.databinding.ActivitySetXBinding
import com.example.phonetest.dialog.ChangeModeInfoDialog
import com.example.phonetest.ext.onClick
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.PhoneNumUtils
import com.example.phonetest.util.PreferenceUtil
import com.example.phonetest.util.RecordManager
import com.example.phonetest.util.hide
import com.example.phonetest.util.logE
import com.example.phonetest.util.show
import com.example.phonetest.util.toast
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SetXActivity : BaseAppActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use works on
     * the same view tree.
     */
    private val viewDataBinding by lazy {
        ActivitySetXBinding.inflate(layoutInflater)
    }

    /**
     * Injected through Koin. Almost every key used with it is prefixed by the current account and
     * "_", so each account keeps its own settings; BASE_URL_INFO is the one key written without
     * that prefix.
     */
    private val kv: MMKV by inject()

    // 卡位模式 1：普通  2：白名单  3：电信回拨
    private var cardMode = 1

    companion object {
        const val REQUEST_CALL_PERMISSION = 10111
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewDataBinding.root)
        // The URL config is fetched on IO and any exception is only printed, so urlInfo can stay
        // null; the dialog buttons then start WebViewActivity with a null "URL" extra.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                ApiService.get().getConfigByKey(GetConfigByKeyReq("app_url_config")).let {
                    if (it.isSuccess()) {
                        val configByKeyReturnInfo = it.data
                        // The config value is a JSON string parsed into ModeInfoUrl; when it is
                        // null or empty, urlInfo keeps its previous value.
                        if (!configByKeyReturnInfo?.value.isNullOrEmpty()) {
                            val gson = Gson()
                            val modeInfoUrl = gson.fromJson(
                                configByKeyReturnInfo?.value, ModeInfoUrl::class.java
                            )
                            // Written from the IO coroutine and read later in the dialog click
                            // callbacks on the main thread.
                            urlInfo = modeInfoUrl
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        setImmersionBarBlack()
    }

    override fun initData() {
        // The stored mode drives the first render. initDataByCardMode fills the form and
        // checkCallMode moves the thumb, so both take the same value.
        cardMode =
            CallCardManager.getCardMode()
        initDataByCardMode(cardMode)
        checkCallMode(cardMode)
        // The tabs only switch what is shown and may open the info dialog. Nothing is saved until
        // setPhone runs (modes 1 and 2) or saveBackCallTV is tapped (mode 3).
        viewDataBinding.normalCallModeTV.onClick {
            checkCallMode(1)
            initDataByCardMode(1)
        }
        viewDataBinding.bindCallModeTV.onClick {
            checkCallMode(2)
            initDataByCardMode(2)
        }
        viewDataBinding.backCallModeTV.onClick {
            checkCallMode(3)
            initDataByCardMode(3)
        }
        viewDataBinding.saveBackCallTV.onClick {   // 保存电信回拨设置
            // 判断是否开通了电信回拨
            if (PreferenceUtil.getUserInfo()?.bindCallbackShowMobile.isNullOrEmpty()) {
                ToastUtils.make().setGravity(
                    Gravity.CENTER, 0, 0
                ).show("暂未开通回拨功能")
            } else {
                // Saving mode 3 writes only the account's CARD_MODE key. It is reached only when
                // the user info has a non-empty bindCallbackShowMobile.
                kv.putInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.CARD_MODE,
                    3
                )
                ToastUtils.make().setGravity(
                    Gravity.CENTER, 0, 0
                ).show("设置成功")
                // Called after the KV write, matching the order setPhone uses after a successful
                // save, and followed by closing the screen.
                CallCardManager.init()
                finish()
            }
        }
    }

    /**
     * Kept so showModeInfoDialog can skip creating a second dialog while one is still attached.
     */
    private var modeInfoDialog: ChangeModeInfoDialog? = null

    /**
     * Moves the thumb under the chosen tab by clearing its START and END constraints and tying
     * both to the same edges of that tab, so it is centred on it. The chosen tab gets white text
     * and the others text_666. For example, type 2 ties the thumb to bindCallModeTV. A type
     * outside 1 to 3 applies the cloned constraints unchanged but still reaches
     * showModeInfoDialog.
     */
    private fun checkCallMode(type: Int) {
        val set = ConstraintSet()
        val callModeLayout = viewDataBinding.callModeLayout
        // Cloning copies the layout's current constraints, so only the thumb's horizontal anchors
        // differ when the set is applied.
        set.clone(callModeLayout)
        when (type) {
            1 -> {
                set.clear(R.id.callModeThumbIV, ConstraintSet.START)
                set.clear(R.id.callModeThumbIV, ConstraintSet.END)
                set.connect(
                    R.id.callModeThumbIV,
                    ConstraintSet.START,
                    viewDataBinding.normalCallModeTV.id,
                    ConstraintSet.START
                )
                set.connect(
                    R.id.callModeThumbIV,
                    ConstraintSet.END,
                    viewDataBinding.normalCallModeTV.id,
                    ConstraintSet.END
                )
                viewDataBinding.normalCallModeTV.setTextColor(resources.getColor(R.color.white))
                viewDataBinding.bindCallModeTV.setTextColor(resources.getColor(R.color.text_666))
                viewDataBinding.backCallModeTV.setTextColor(resources.getColor(R.color.text_666))
            }

            2 -> {
                set.clear(R.id.callModeThumbIV, ConstraintSet.START)
                set.clear(R.id.callModeThumbIV, ConstraintSet.END)
                set.connect(
                    R.id.callModeThumbIV,
                    ConstraintSet.START,
                    viewDataBinding.bindCallModeTV.id,
                    ConstraintSet.START
                )
                set.connect(
                    R.id.callModeThumbIV,
                    ConstraintSet.END,
                    viewDataBinding.bindCallModeTV.id,
                    ConstraintSet.END
                )
                viewDataBinding.normalCallModeTV.setTextColor(resources.getColor(R.color.text_666))
                viewDataBinding.bindCallModeTV.setTextColor(resources.getColor(R.color.white))
                viewDataBinding.backCallModeTV.setTextColor(resources.getColor(R.color.text_666))
            }
            3 -> {
                set.clear(R.id.callModeThumbIV, ConstraintSet.START)
                set.clear(R.id.callModeThumbIV, ConstraintSet.END)
                set.connect(
                    R.id.callModeThumbIV,
                    ConstraintSet.START,
                    viewDataBinding.backCallModeTV.id,
                    ConstraintSet.START
                )
                set.connect(
                    R.id.callModeThumbIV,
                    ConstraintSet.END,
                    viewDataBinding.backCallModeTV.id,
                    ConstraintSet.END
                )
                viewDataBinding.normalCallModeTV.setTextColor(resources.getColor(R.color.text_666))
                viewDataBinding.bindCallModeTV.setTextColor(resources.getColor(R.color.text_666))
                viewDataBinding.backCallModeTV.setTextColor(resources.getColor(R.color.white))
            }
        }
        // Must come before applyTo so the constraint change is animated rather than jumping.
        TransitionManager.beginDelayedTransition(callModeLayout)
        set.applyTo(callModeLayout)

        // Every tab switch, including the initial render from initData, may open the info dialog.
        showModeInfoDialog(type)
    }

    /**
     * Opens the mode info dialog only when the chosen mode is not yet set up for this account.
     * Mode 1 returns early if either stored phone is non-empty, mode 2 if either bindMobile1 or
     * bindMobile2 is set, and mode 3 if bindCallbackShowMobile is set. Any other type falls
     * through and always reaches the dialog.
     */
    private fun showModeInfoDialog(type: Int) {
        when (type) {
            1 -> {
                if (!TextUtils.isEmpty(
                        kv.getString(
                            RecordManager.getCurrentAccount() + "_" + Constacts.PHONE1, null
                        )
                    ) || !TextUtils.isEmpty(
                        kv.getString(
                            RecordManager.getCurrentAccount() + "_" + Constacts.PHONE2, null
                        )
                    )
                ) {
                    return
                }
            }

            2 -> {
                if (!PreferenceUtil.getUserInfo()?.bindMobile1.isNullOrEmpty()) {
                    return
                }
                if (!PreferenceUtil.getUserInfo()?.bindMobile2.isNullOrEmpty()) {
                    return
                }
            }

            3 -> {
                if (!PreferenceUtil.getUserInfo()?.bindCallbackShowMobile.isNullOrEmpty()) {
                    return
                }
            }

        }
        // A new dialog is built when there is no reference or the old one is no longer added, so
        // repeated tab taps do not stack dialogs.
        if (modeInfoDialog == null || modeInfoDialog?.isAdded != true) {
            modeInfoDialog = ChangeModeInfoDialog().newInstance(type)
            // The left button always opens the lxwm page, read when tapped, so it can be null if
            // the config request has not completed or failed.
            modeInfoDialog?.onLeftClickCallBack = {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("URL", urlInfo?.lxwm)
                intent.putExtra("Title", "联系我们")
                startActivity(intent)
            }
            // The right button picks hjzy, bmdk or dxhb from the type captured when the dialog was
            // created, not from the current cardMode.
            modeInfoDialog?.onRightClickCallBack = {
                val intent = Intent(this, WebViewActivity::class.java)
                when (type) {
                    1 -> {
                        intent.putExtra("URL", urlInfo?.hjzy)
                        intent.putExtra("Title", "呼叫转移模式")
                    }

                    2 -> {
                        intent.putExtra("URL", urlInfo?.bmdk)
                        intent.putExtra("Title", "白名单电销卡模式")
                    }

                    3 -> {
                        intent.putExtra("URL", urlInfo?.dxhb)
                        intent.putExtra("Title", "电信回拨模式")
                    }
                }
                startActivity(intent)
            }
            modeInfoDialog?.show(supportFragmentManager, "MODE_INFO")
        }
    }

    /**
     * Moves selectThumbIV to the parent's start when isChecked is true (single-card option) or to
     * its end when false (double-card option). Only the opposite edge is cleared before
     * connecting, then the colours follow: white for the chosen label, text_666 for the other.
     */
    private fun setIsAutoChange(isChecked: Boolean) {
        val set = ConstraintSet()
        val selectLayout = viewDataBinding.selectLayout
        set.clone(selectLayout)
        if (isChecked) {
            set.clear(R.id.selectThumbIV, ConstraintSet.END)
            set.connect(
                R.id.selectThumbIV,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        } else {
            set.clear(R.id.selectThumbIV, ConstraintSet.START)
            set.connect(
                R.id.selectThumbIV,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
        // Animated the same way as checkCallMode: the transition is started before the new
        // constraints are applied.
        TransitionManager.beginDelayedTransition(selectLayout)
        set.applyTo(selectLayout)

        if (isChecked) {
            viewDataBinding.selectSingleCardTV.setTextColor(resources.getColor(R.color.white))
            viewDataBinding.selectDoubleCardTV.setTextColor(resources.getColor(R.color.text_666))
        } else {
            viewDataBinding.selectSingleCardTV.setTextColor(resources.getColor(R.color.text_666))
            viewDataBinding.selectDoubleCardTV.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Same thumb pattern as setIsAutoChange, for the card choice: true pins cardThumbIV to the
     * start under card 1, false pins it to the end under card 2. Callers pass callPosition == 0.
     */
    private fun selectCard(isChecked: Boolean) {
        val set = ConstraintSet()
        val cardLayout = viewDataBinding.cardLayout
        set.clone(cardLayout)
        if (isChecked) {
            set.clear(R.id.cardThumbIV, ConstraintSet.END)
            set.connect(
                R.id.cardThumbIV,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START
            )
        } else {
            set.clear(R.id.cardThumbIV, ConstraintSet.START)
            set.connect(
                R.id.cardThumbIV,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
        TransitionManager.beginDelayedTransition(cardLayout)
        set.applyTo(cardLayout)

        if (isChecked) {
            viewDataBinding.firstCardTV.setTextColor(resources.getColor(R.color.white))
            viewDataBinding.secondCardTV.setTextColor(resources.getColor(R.color.text_666))
        } else {
            viewDataBinding.firstCardTV.setTextColor(resources.getColor(R.color.text_666))
            viewDataBinding.secondCardTV.setTextColor(resources.getColor(R.color.white))
        }
    }

    /**
     * Filled by the config request in onCreate and read only by the info dialog callbacks.
     */
    private var urlInfo: ModeInfoUrl? = null

    /**
     * 切换卡模式
     */
    fun initDataByCardMode(type: Int) {
        // Set first so a later setPhone saves to the keys of the mode now shown. callPosition is
        // read from the normal-mode key here; branches 1 and 2 reread it, while mode 3 keeps this
        // value.
        cardMode = type
        callPosition = kv.getInt(
            RecordManager.getCurrentAccount() + "_" + Constacts.CALL_POSITION, -1
        )

        // All four inputs are emptied first because initCallSettingUI sets a phone only when it is
        // non-empty, so values from the previous mode would otherwise stay.
        viewDataBinding.editPhone.setText(null)
        viewDataBinding.editPhone2.setText(null)
        viewDataBinding.editHuanka.setText(null)
        viewDataBinding.editYanshi.setText(null)
        val userInfo = PreferenceUtil.getUserInfo()

        // 普通模式或白名单模式显示呼叫设置布局，其余显示回拨布局
        when (type) {
            // Mode 1: both phone fields are editable and filled from KV. Missing keys default to
            // "" for phones, 5 for yanshi and 10 for huanka.
            1 -> {
                viewDataBinding.callSettingLayout.show()
                viewDataBinding.callbackLayout.hide()
                viewDataBinding.tipTV1.show()
                viewDataBinding.imgDel1.show()
                viewDataBinding.imgDel2.show()
                viewDataBinding.editPhone.hint = "卡1手机号"
                viewDataBinding.editPhone.isEnabled = true
                viewDataBinding.editPhone2.hint = "卡2手机号"
                viewDataBinding.editPhone2.isEnabled = true
                val phone1 = kv.getString(
                    RecordManager.getCurrentAccount() + "_" + Constacts.PHONE1, ""
                )
                val phone2 = kv.getString(
                    RecordManager.getCurrentAccount() + "_" + Constacts.PHONE2, ""
                )
                val yanshi = kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.YANSHI, 5
                )
                val huanka = kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.HUANKA, 10
                )
                callPosition = kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.CALL_POSITION, -1
                )

                initCallSettingUI(type, huanka, phone1, phone2, yanshi)
            }

            // Mode 2: the numbers come from the server user info and the fields are disabled. The
            // tip and delete icons use INVISIBLE, which keeps their space in the layout, and the
            // settings are read from the BIND_ keys with the same 5 and 10 defaults.
            2 -> {
                viewDataBinding.callSettingLayout.show()
                viewDataBinding.callbackLayout.hide()
                viewDataBinding.tipTV1.visibility = View.INVISIBLE
                viewDataBinding.imgDel1.visibility = View.INVISIBLE
                viewDataBinding.imgDel2.visibility = View.INVISIBLE
                viewDataBinding.editPhone.hint = "未绑定 白名单卡1"
                viewDataBinding.editPhone.isEnabled = false
                viewDataBinding.editPhone2.hint = "未绑定 白名单卡2"
                viewDataBinding.editPhone2.isEnabled = false
                // An unbound bindMobile1 or bindMobile2 stays null, so initCallSettingUI leaves the
                // field empty and its hint shows.
                val phone1 = userInfo?.bindMobile1
                val phone2 = userInfo?.bindMobile2
                val yanshi = kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.BIND_YANSHI, 5
                )
                val huanka = kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.BIND_HUANKA, 10
                )
                callPosition = kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.BIND_CALL_POSITION, -1
                )
                // Resets both underlines to grey, which also clears the red colour setPhone sets
                // when validation fails.
                viewDataBinding.vLine1.background = resources.getDrawable(R.color.color_E6E6E6)
                viewDataBinding.vLine2.background = resources.getDrawable(R.color.color_E6E6E6)
                initCallSettingUI(type, huanka, phone1, phone2, yanshi)
            }

            else -> {
                // Covers mode 3 and any other value. The callback numbers and clean time are shown
                // straight from the cached user info.
                viewDataBinding.callBackPhoneTV.text = userInfo?.bindCallbackMobile
                viewDataBinding.callBackShowPhoneTV.text = userInfo?.bindCallbackShowMobile
                viewDataBinding.clearCallBackPhoneTimeTV.text = userInfo?.callbackCleanTime

                // The callback plans are fetched on IO. The adapter and the empty-state layout are
                // set inside runOnUiThread.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        // Plans are requested for the account's bindCallbackShowMobile, which may
                        // be null when no callback is set up.
                        ApiService.get().recallCardsDetail(RecallCardsDetailReq(
                        ).apply {
                            this.bindCallbackMobile = userInfo?.bindCallbackShowMobile
                        }).let {
                            if (it.isSuccess()) {
                                val recallCardsDetailReturnInfo = it.data
                                // The empty-state layout is shown when the plan list is null or
                                // empty, when the response is not a success, and when the request
                                // throws; the adapter is still replaced, with an empty list, in
                                // the first case.
                                if (recallCardsDetailReturnInfo?.plans.isNullOrEmpty()) {
                                    runOnUiThread { viewDataBinding.planEmptyLayout.root.show() }
                                } else {
                                    runOnUiThread { viewDataBinding.planEmptyLayout.root.hide() }
                                }

                                // Each plan becomes a CallCardData built from its time and phone
                                // ranges, with the response-level bindCallbackYsMobile copied into
                                // every item.
                                val callCardDataList = ArrayList<CallCardData>()
                                recallCardsDetailReturnInfo?.plans?.forEach {
                                    val callCardData = CallCardData(
                                        it.rangeStartTime, it.rangeEndTime, it.rangeStartPhone, it.rangeEndPhone
                                    )
                                    callCardData.callbackYsMobile = recallCardsDetailReturnInfo.bindCallbackYsMobile
                                    callCardData.ysRangeStartTime = it.ysRangeStartTime
                                    callCardData.ysRangeEndTime = it.ysRangeEndTime
                                    callCardDataList.add(callCardData)
                                }

                                runOnUiThread {
                                    viewDataBinding.planRV.adapter =
                                        CallBackPlanAdapter(callCardDataList)
                                }
                            } else {
                                runOnUiThread { viewDataBinding.planEmptyLayout.root.show() }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        runOnUiThread { viewDataBinding.planEmptyLayout.root.show() }
                    }
                }

                // The layouts are swapped right away, before the plan request finishes, so the
                // callback layout first shows whatever the list held before.
                viewDataBinding.callSettingLayout.hide()
                viewDataBinding.callbackLayout.show()
            }
        }
    }

    /**
     * Normalises the stored values and pushes them into the form. A callPosition of -1 becomes 0
     * (card 1). selectId is read from SELECTID for mode 1 or BIND_SELECTID otherwise, and -1 or 0
     * become 0 with the huanka row hidden, while any other value becomes 1 with the row shown. For
     * example, a stored selectId of 1 with huanka -1 shows an empty huanka field. A yanshi of -1
     * also shows as empty.
     */
    private fun initCallSettingUI(
        type: Int,
        huanka: Int,
        phone1: String?,
        phone2: String?,
        yanshi: Int,
    ) {
        if (callPosition == -1) {
            callPosition = 0
        }
        // Read through CallCardManager.kv, while every other key in this class goes through the
        // injected kv.
        selectId = if (type == 1) {
            CallCardManager.kv.getInt(
                RecordManager.getCurrentAccount() + "_" + Constacts.SELECTID, -1
            )
        } else {
            CallCardManager.kv.getInt(
                RecordManager.getCurrentAccount() + "_" + Constacts.BIND_SELECTID,
                -1
            )
        }
        if (selectId == -1 || selectId == 0) {
            selectId = 0
            setIsAutoChange(true)
            viewDataBinding.llHuanka.visibility = View.GONE
        } else {
            selectId = 1
            setIsAutoChange(false)
            viewDataBinding.llHuanka.visibility = View.VISIBLE
            if (huanka == -1) viewDataBinding.editHuanka.setText("")
            else viewDataBinding.editHuanka.setText("" + huanka)
        }
        if (!phone1.isNullOrEmpty()) {
            viewDataBinding.editPhone.setText(phone1)
        }
        if (!phone2.isNullOrEmpty()) {
            viewDataBinding.editPhone2.setText(phone2)
        }
        if (yanshi == -1) viewDataBinding.editYanshi.setText("") else viewDataBinding.editYanshi.setText(
            "" + yanshi
        )

        // Runs last so the card thumb matches the callPosition settled above.
        selectCard(callPosition == 0)
    }

    override fun initListener() {

        viewDataBinding.btnCall.setOnClickListener {
            setPhone()
        }
        viewDataBinding.btnCancle1.setOnClickListener {
            // Both cancel buttons dial the same fixed code through callPhone; only the SIM slot
            // differs, 0 for card 1 and 1 for card 2.
            callPhone("%23%23 67 %23", 0)
        }
        viewDataBinding.btnCancle2.setOnClickListener {
            callPhone("%23%23 67 %23", 1)
        }
        viewDataBinding.llFanhui.setOnClickListener {
            finish()
        }
        viewDataBinding.imgDel1.setOnClickListener {
            viewDataBinding.editPhone.setText("")
        }
        viewDataBinding.imgDel2.setOnClickListener {
            viewDataBinding.editPhone2.setText("")
        }
        viewDataBinding.imgDel3.setOnClickListener {
            viewDataBinding.editYanshi.setText("")
        }

        // Clears the tv1 error label once the trimmed text is empty or exactly 11 characters long.
        // The label is only made visible by setPhone.
        viewDataBinding.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val str = viewDataBinding.editPhone.text.toString().trim { it <= ' ' }
                if (str.isEmpty() || str.length == 11) {
                    viewDataBinding.tv1.visibility = View.GONE
                }
            }
        })

        viewDataBinding.editPhone2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val str = viewDataBinding.editPhone2.text.toString().trim { it <= ' ' }
                if (str.isEmpty() || str.length == 11) {
                    viewDataBinding.tv2.visibility = View.GONE
                }
            }
        })

        // The underline turns blue while its field has focus and grey when focus leaves. This also
        // replaces a red error colour once the user refocuses the field.
        viewDataBinding.editPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewDataBinding.vLine1.background = resources.getDrawable(R.color.color_335BFF)
            } else {
                viewDataBinding.vLine1.background = resources.getDrawable(R.color.color_E6E6E6)
            }
        }
        viewDataBinding.editPhone2.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewDataBinding.vLine2.background = resources.getDrawable(R.color.color_335BFF)
            } else {
                viewDataBinding.vLine2.background = resources.getDrawable(R.color.color_E6E6E6)
            }
        }
        viewDataBinding.editYanshi.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewDataBinding.vLine3.background = resources.getDrawable(R.color.color_335BFF)
            } else {
                viewDataBinding.vLine3.background = resources.getDrawable(R.color.color_E6E6E6)
            }
        }

        viewDataBinding.selectSingleCardTV.onClick {
            selectId = 0
            viewDataBinding.llHuanka.visibility = View.GONE
            setIsAutoChange(true)
        }
        // Switching to double-card mode pre-fills the huanka count from the current mode's key,
        // with 10 when the key is missing. A stored -1 also shows as "10": setPhone saves -1
        // whenever selectId was 0.
        viewDataBinding.selectDoubleCardTV.onClick {
            selectId = 1
            viewDataBinding.llHuanka.visibility = View.VISIBLE
            val huanka: Int = if (cardMode == 1) {
                kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.HUANKA, 10
                )
            } else {
                kv.getInt(
                    RecordManager.getCurrentAccount() + "_" + Constacts.BIND_HUANKA, 10
                )
            }
            if (huanka == -1) viewDataBinding.editHuanka.setText("10")
            else viewDataBinding.editHuanka.setText("" + huanka)
            setIsAutoChange(false)
        }
        // callPosition is changed before selectCard, so the next save sends the card now shown.
        viewDataBinding.firstCardTV.onClick {
            callPosition = 0
            selectCard(true)
        }
        viewDataBinding.secondCardTV.onClick {
            callPosition = 1
            selectCard(false)
        }
    }

    /**
     * 0 matches the selectSingleCardTV choice (huanka row hidden, changeCardTimes sent as -1) and
     * 1 matches selectDoubleCardTV (a positive huanka count required).
     */
    private var selectId = 0
    /**
     * -1 means not loaded yet; initCallSettingUI turns it into 0. Otherwise 0 is card 1 and 1 is
     * card 2.
     */
    private var callPosition = -1
    /**
     * Validates the form, then saves it. At least one field must hold a mobile number. With
     * selectId 0, only the card at callPosition must be valid and huankaInt stays -1. With
     * selectId 1, both numbers must be valid and huanka must be above 0; for example "3" gives
     * huankaInt 3. The request and persistence then run on IO.
     */
    private fun setPhone() {
        val phone1 = viewDataBinding.editPhone.text.toString().trim { it <= ' ' }
        val phone2 = viewDataBinding.editPhone2.text.toString().trim { it <= ' ' }
        val yanshi = viewDataBinding.editYanshi.text.toString().trim { it <= ' ' }
        val huanka = viewDataBinding.editHuanka.text.toString().trim { it <= ' ' }
        var huankaInt = -1
        // If neither number passes PhoneNumUtils.isMobileNumber, the else branch at the end shows
        // a mode-specific message and returns.
        if (PhoneNumUtils.isMobileNumber(phone1) || PhoneNumUtils.isMobileNumber(phone2)) {
            if (selectId == 0) {
                huankaInt = -1
                if (callPosition == 0) {
                    if (!PhoneNumUtils.isMobileNumber(phone1)) {
                        if (cardMode == 1) {
                            showErrorDialog("请输入正确的卡1的手机号")
                        } else {
                            showErrorDialog("尚未绑定白名单卡1，请联系管理员绑定后使用。")
                        }
                        return
                    }
                }
                if (callPosition == 1) {
                    if (!PhoneNumUtils.isMobileNumber(phone2)) {
                        if (cardMode == 1) {
                            showErrorDialog("请输入正确的卡2的手机号")
                        } else {
                            showErrorDialog("尚未绑定白名单卡2，请联系管理员绑定后使用。")
                        }
                        return
                    }
                }
            } else {
                // In double-card mode both numbers are required. Each failure turns that underline
                // red, fills and shows tv1 or tv2, and returns before any request. The
                // TextWatchers hide the label again later.
                if (!PhoneNumUtils.isMobileNumber(phone1)) {
                    viewDataBinding.vLine1.background = resources.getDrawable(R.color.color_FF3333)
                    if (cardMode == 1) {
                        showErrorDialog("请输入卡1的手机号")
                        viewDataBinding.tv1.text = "请输入正确手机号"
                    } else {
                        viewDataBinding.tv1.text = "尚未绑定白名单卡1"
                        showErrorDialog("尚未绑定白名单卡1，请联系管理员绑定后使用。")
                    }
                    viewDataBinding.tv1.visibility = View.VISIBLE
                    return
                }
                if (!PhoneNumUtils.isMobileNumber(phone2)) {
                    viewDataBinding.vLine2.background = resources.getDrawable(R.color.color_FF3333)
                    if (cardMode == 1) {
                        showErrorDialog("请输入卡2的手机号")
                        viewDataBinding.tv2.text = "请输入正确手机号"
                    } else {
                        showErrorDialog("尚未绑定白名单卡2，请联系管理员绑定后使用。")
                        viewDataBinding.tv2.text = "尚未绑定白名单卡2"
                    }
                    viewDataBinding.tv2.visibility = View.VISIBLE
                    return
                }
                if (TextUtils.isEmpty(huanka)) {
                    showErrorDialog("请填写自动换卡次数")
                    return
                }
                if (huanka.toInt() <= 0) {
                    showErrorDialog("自动换卡次数必须大于0")
                    return
                }
                huankaInt = huanka.toInt()
            }
        } else {
            // In mode 2 both fields hold the bound numbers, so reaching this branch means neither
            // card is bound; the message points the user to mode 1.
            if (cardMode == 2)
                showErrorDialog("您尚未开通白名单卡功能，请切换至“呼叫转移”模式")
            else
                showErrorDialog("请输入正确的手机号")
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 呼叫转移模式的卡号先经服务端校验，未通过时不提交
                if (cardMode == 1 && !checkPhones(phone1, phone2)) return@launch
                ApiService.get().updateCardCallSignSetting(UpdateCardCallSignSettingReq(this@SetXActivity).apply {
                    this.callCard = phone1
                    this.callCard2 = phone2
                    // An empty yanshi is sent as keepTime -1 and stored as -1, which
                    // initCallSettingUI later shows as an empty field.
                    this.keepTime = if (TextUtils.isEmpty(yanshi)) -1 else yanshi.toInt()
                    this.changeCardTimes = huankaInt
                    this.callPosition = this@SetXActivity.callPosition
                }).let {
                    if (it.isSuccess()) {
                        val updateCardCallSignReturnInfo = it.data
                        // Mode 1 stores the phones along with the settings. Mode 2 stores only the
                        // BIND_ settings, because its numbers come from user info.
                        if (cardMode == 1) {
                            kv.putString(
                                RecordManager.getCurrentAccount() + "_" + Constacts.PHONE1, phone1
                            )
                            kv.putString(
                                RecordManager.getCurrentAccount() + "_" + Constacts.PHONE2, phone2
                            )
                            if (TextUtils.isEmpty(yanshi)) kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.YANSHI, -1
                            )
                            else kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.YANSHI,
                                yanshi.toInt()
                            )
                            kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.HUANKA,
                                huankaInt
                            )
                            kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.SELECTID,
                                selectId
                            )
                            kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.CALL_POSITION,
                                callPosition
                            )
                            // The callback URL is stored under the global BASE_URL_INFO key only
                            // when it differs from Constacts.LOCALHOST_URL.
                            if (!Constacts.LOCALHOST_URL.equals(updateCardCallSignReturnInfo?.callbackUrl)) {
                                kv.putString(
                                    Constacts.BASE_URL_INFO, updateCardCallSignReturnInfo?.callbackUrl
                                )
                            }
                        } else {
                            kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.BIND_YANSHI,
                                if (TextUtils.isEmpty(yanshi)) -1 else yanshi.toInt()
                            )
                            kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.BIND_SELECTID,
                                selectId
                            )
                            kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.BIND_HUANKA,
                                huankaInt
                            )
                            kv.putInt(
                                RecordManager.getCurrentAccount() + "_" + Constacts.BIND_CALL_POSITION,
                                callPosition
                            )
                        }
                        // The saved mode becomes the account's card mode, as saveBackCallTV does for
                        // mode 3.
                        kv.putInt(RecordManager.getCurrentAccount() + "_" + Constacts.CARD_MODE, cardMode)

                        // Runs after CARD_MODE and the settings are written. The user info is then
                        // replaced by the response's user and getCardStatus is called.
                        CallCardManager.init()
                        PreferenceUtil.updateUserInfo(it.data?.user)
                        CallCardManager.getCardStatus()
                        // Dialogs are shown on the main thread, as the number check does.
                        withContext(Dispatchers.Main) { showErrorDialog("设置成功") }
                    } else {
                        // A failed response shows the server's errorContent and writes nothing to
                        // KV.
                        withContext(Dispatchers.Main) { showErrorDialog(it.errorContent) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including one thrown inside checkPhones, ends with the same
                // generic network message and nothing saved.
                withContext(Dispatchers.Main) { showErrorDialog("网络异常,稍后请重试") }
            }
        }
    }

    /**
     * Returns true only when both the given permission and READ_PHONE_STATE are granted. Otherwise
     * it requests both with request_code and returns false at once; the user's answer arrives
     * later through the permission result callback.
     */
    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        var flag = true
        if (ContextCompat.checkSelfPermission(
                mActivity, string_permission
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            flag = false
            ActivityCompat.requestPermissions(
                mActivity, arrayOf(
                    string_permission, Manifest.permission.READ_PHONE_STATE
                ), request_code
            )
        }
        return flag
    }

/**
 * 校验手机号并保存到 KV
 */
suspend fun checkAndSavePhones(
        strPhone1: String,
        strPhone2: String,
        strYanshi: String,
        intHuanka: Int
) {
    // 校验卡号（仅在 cardMode == 1 时）
    if (cardMode == 1 && !checkPhones(strPhone1, strPhone2)) return

    // strYanshi 解析（空或负数时默认 5）
    val yanshiInt =
            if (TextUtils.isEmpty(strYanshi)) 5
            else {
                // A negative or empty yanshi is stored as 5, unlike setPhone, which stores -1 for
                // an empty value.
                val v = strYanshi.toInt()
                if (v < 0) 5 else v
            }

    // An unset callPosition is saved as card 1, the same default initCallSettingUI applies when
    // displaying.
    if (callPosition == -1) callPosition = 0

    if (cardMode == 1) {
        kv.putString(RecordManager.currentAccount + "_" + Constacts.PHONE1, strPhone1)
        kv.putString(RecordManager.currentAccount + "_" + Constacts.PHONE2, strPhone2)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.HUANKA, intHuanka)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.SELECTID, selectId)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.YANSHI, yanshiInt)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.CALL_POSITION, callPosition)
    } else {
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.BIND_HUANKA, intHuanka)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.BIND_SELECTID, selectId)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.BIND_YANSHI, yanshiInt)
        kv.putInt(
                RecordManager.currentAccount + "_" + Constacts.BIND_CALL_POSITION,
                callPosition
        )
    }
    // The mode is stored after its settings, under the same account-prefixed CARD_MODE key that
    // setPhone and saveBackCallTV use.
    kv.putInt(RecordManager.currentAccount + "_" + Constacts.CARD_MODE, cardMode)

    // Switched to Main because onPhoneSettingsSaved shows a toast and finishes the activity.
    withContext(Dispatchers.Main) { onPhoneSettingsSaved() }
}

/**
 * 经服务端校验卡1、卡2号码；未通过时提示并返回 false
 */
private suspend fun checkPhones(strPhone1: String, strPhone2: String): Boolean {
        // Blank numbers are not sent, and their null response counts as passing. Both requests
        // finish before either result is checked, so a card-2 request is made even when card 1 is
        // then rejected.
        val resp1 =
            if (strPhone1.isNotBlank()) {
                ApiService.get().checkMobile(CheckMobileReq(strPhone1))
            } else null
        val resp2 =
            if (strPhone2.isNotBlank()) {
                ApiService.get().checkMobile(CheckMobileReq(strPhone2))
            } else null

        if (resp1 != null) {
            if (!resp1.isSuccess) {
                // 卡1请求失败时仅提示，不中断后续校验与保存
                withContext(Dispatchers.Main) { onPhone1Failed(resp1) }
            } else if (resp1.data != true) {
                withContext(Dispatchers.Main) { onPhone1Unconfirmed(resp1) }
                return false
            }
        }
        // Card 2 is stricter than card 1: a failed request also returns false. For example, a
        // failed card-1 request with a confirmed card 2 shows the card-1 message and still returns
        // true.
        if (resp2 != null) {
            if (!resp2.isSuccess) {
                withContext(Dispatchers.Main) { onPhone2Failed(resp2) }
                return false
            }
            if (resp2.data != true) {
                withContext(Dispatchers.Main) { onPhone2Unconfirmed(resp2) }
                return false
            }
        }
    return true
}

/**
 * Shows the server's msg. It is called inside withContext(Dispatchers.Main) from checkPhones.
 */
private fun onPhone1Failed(resp: Resp<Boolean?>) {
    showErrorDialog(resp.msg)
}

private fun onPhone1Unconfirmed(resp: Resp<Boolean?>) {
    showErrorDialog("卡1号码为专属卡，无法自己配置")
}

private fun onPhone2Failed(resp: Resp<Boolean?>) {
    showErrorDialog(resp.msg)
}

/**
 * Switches to Main itself, although its only caller already wraps it in a Main context, so the
 * dialog runs on Main either way.
 */
private suspend fun onPhone2Unconfirmed(resp: Resp<Boolean?>) = withContext(
    Dispatchers.Main) {
    showErrorDialog("卡2号码为专属卡，无法自己配置")
}

/**
 * Shows the success toast, re-initialises CallCardManager and closes the screen, in that order.
 */
private fun onPhoneSettingsSaved() {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("设置成功")
    CallCardManager.init()
    finish()
}

/**
 * Reloads the user info from the server and stores it, carrying the token from the given userInfo,
 * then shows callbackMinutesRemaining on the main thread. A failed response only shows its msg.
 */
private suspend fun refreshUserInfoByCardMode(userInfo: UserInfo?) {
    val resp = ApiService.get().getUserInfo()
    if (resp.isSuccess) {
        val data = resp.data
        // The fresh user info does not carry the token, keep the current one
        data?.token = userInfo?.token
        PreferenceUtil.setUserInfo(data)
        withContext(Dispatchers.Main) {
            viewDataBinding.callTimeTV.text = data?.callbackMinutesRemaining
        }
    } else {
        toast(resp.msg)
    }
}

}

    /**
     * 点击拨打
     */
    fun Activity.callPhone(phoneNumber: String, slotId: Int) {
        // All four permissions must be granted before dialing.
        val permissions = arrayOf(
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.READ_CALL_LOG,
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.READ_PHONE_STATE
        )
        val string_permission = arrayListOf<String>()
        // The range 0..3 matches the four entries of permissions; any missing one is collected.
        for (i in 0..3) {
            val crrentPermission = permissions[i]
            val result = ActivityCompat.checkSelfPermission(this, crrentPermission)
            if (result != PackageManager.PERMISSION_GRANTED) string_permission.add(crrentPermission)
        }
        // With everything granted the call is placed. Otherwise all four permissions are requested
        // again with code 4641 and no call is made, so the user has to tap again after granting.
        if (string_permission.isEmpty()) {
            //已经全部授权
            val extraDualSim = arrayOf(
                "extra_asus_dial_use_dualsim",
                "com.android.phone.extra.slot",
                "slot",
                "simslot",
                "sim_slot",
                "subscription",
                "Subscription",
                "phone",
                "com.android.phone.DialingMode",
                "simSlot",
                "slot_id",
                "simId",
                "simnum",
                "phone_type",
                "slotId",
                "slotIdx"
            )
            // May be null when no account matches the slot; the null is still put as the
            // EXTRA_PHONE_ACCOUNT_HANDLE extra.
            val phoneAccountHandle = getPhoneAccountHandle(slotId)
            logE(phoneNumber + " ----" + slotId, "callPhone")
            logE(phoneAccountHandle, "callPhone")
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
            intent.putExtra(
                TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle
            )
            // Every key in extraDualSim gets the same slot index (0 or 1), in addition to the
            // standard phone account handle extra.
            for (value in extraDualSim) {
                intent.putExtra(value, slotId) //卡1or卡2
            }
            // NEW_TASK is added to the call intent before it is started from this Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            //申请授权
            ActivityCompat.requestPermissions(
                this, permissions, 4641
            )
        }
    }

    /**
     * Finds the call-capable phone account for a SIM slot. On API 23 and up it compares the slot's
     * subscription iccId with the handle id; on API 22 it compares the subscription id as a
     * string. It returns null below API 22, when the slot has no active subscription, when nothing
     * matches, or when any exception is caught.
     */
    private fun Activity.getPhoneAccountHandle(slotId: Int): PhoneAccountHandle? {
        try {
            val telecomManager =
                getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                val phoneAccountHandleList =
                    telecomManager.callCapablePhoneAccounts
                val subscriptionManager =
                    SubscriptionManager.from(this)
                if (phoneAccountHandleList != null) for (phoneAccountHandle in phoneAccountHandleList) {
                    // Looked up again on each pass of the loop. The result depends only on slotId,
                    // so an empty slot gives null every time and the method falls through to null.
                    val subscriptionInfo =
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotId)
                    if (subscriptionInfo != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (TextUtils.equals(
                                    subscriptionInfo.iccId, phoneAccountHandle.id
                                )
                            ) return phoneAccountHandle
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            if (TextUtils.equals(
                                    "" + subscriptionInfo.subscriptionId, phoneAccountHandle.id
                                )
                            ) return phoneAccountHandle
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
