/*
 * Shows call statistics for today, this week and this month. The activity fetches them once from
 * ApiService in initData and copies each count and talk time into its own bound view; initListener
 * wires the back control. All three override methods and onCreate use the same lazily inflated
 * binding, so every view update lands in the layout set as content.
 */
package com.example.phonetest.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.databinding.ActivityCallMessageBinding
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.changeCallTimeToString
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallMessageActivity : BaseAppActivity()  {
    /**
     * Inflated on first access and then reused, so the views filled in initData are the same ones
     * passed to setContentView.
     */
    private val viewDataBinding by lazy { ActivityCallMessageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewDataBinding.root)
    }


    override fun initData() {

        // The request runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val callMessage = ApiService.get().getCallStatistics()
                // Views may only be changed on the main thread, so the result is handled there.
                withContext(Dispatchers.Main) {
                    if (callMessage.isSuccess) {
                        // A successful response with null data leaves every view at its layout
                        // default, with no message.
                        callMessage.data?.let { message ->

                            viewDataBinding.apply {
                                tvDayAll.text = message.todayTotal.toString()
                                tvDayCall.text = message.todayCount.toString()
                                todayConnectCountTV.text = message.todayConnectCount.toString()
                                todayTalkTimeTV.text = message.todayTalkTime.changeCallTimeToString()
                                dayCallBackCountTV.text = message.todayCallbackConnectCount.toString()
                                dayCallBackTimeTV.text = message.todayCallbackTalkTime.toString() + "分"

                                tvWeekAll.text = message.weekTotal.toString()
                                tvWeekCall.text = message.weekCount.toString()
                                weekConnectCountTV.text = message.weekConnectCount.toString()
                                weekTalkTimeTV.text = message.weekTalkTime.changeCallTimeToString()
                                weekCallBackCountTV.text = message.weekCallbackConnectCount.toString()
                                weekCallBackTimeTV.text = message.weekCallbackTalkTime.toString() + "分"

                                tvMonthAll.text = message.monthTotal.toString()
                                tvMonthCall.text = message.monthCount.toString()
                                monthConnectCountTV.text = message.monthConnectCount.toString()
                                monthTalkTimeTV.text = message.monthTalkTime.changeCallTimeToString()
                                monthCallBackCountTV.text = message.monthCallbackConnectCount.toString()
                                monthCallBackTimeTV.text = message.monthCallbackTalkTime.toString() + "分"


                            }

                        }

                    } else {
                        // On failure, the server's own message is shown as a toast.
                        callMessage.msg.toast()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any thrown exception produces the same generic retry toast, posted on the main
                // thread.
                withContext(Dispatchers.Main) { "网络异常,稍后请重试".toast() }
            }
        }
    }

    override fun initView() {
    }

    override fun initListener() {
        viewDataBinding.apply {
            // Closes this screen and returns to the previous one.
            llFanhui.setOnClickListener {
                finish()
            }
        }


    }


}
