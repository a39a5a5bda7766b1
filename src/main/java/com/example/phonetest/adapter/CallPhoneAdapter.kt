/*
 * Binds one call-record row per CallPhoneBean: convert picks the label from the name or the
 * number, and the time text from the bean's day field.
 */
package com.example.phonetest.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.phonetest.R
import com.example.phonetest.bean.CallPhoneBean
import com.example.phonetest.ext.hidePhone

class CallPhoneAdapter : BaseQuickAdapter<CallPhoneBean, BaseViewHolder>(R.layout.adapter_call_phone) {
    override fun convert(helper: BaseViewHolder, item: CallPhoneBean) {
        // When the name equals the unnamed-contact literal, the number, passed through hidePhone,
        // is shown instead. Any other name, even an empty one, is shown as is.
        if (item.name == "未备注联系人") {
            helper.getView<TextView>(R.id.tv_phone).text = item.number.hidePhone()
        } else {
            helper.getView<TextView>(R.id.tv_phone).text = item.name
        }
        helper.getView<TextView>(R.id.tv_duration).text = item.duration

        //日期表示还是时间表示
        when (item.day) {
            "今天" -> {
                helper.getView<TextView>(R.id.tv_time).text = item.time
            }

            "昨天" -> {
                helper.getView<TextView>(R.id.tv_time).text = "昨天${item.time}"
            }

            "前天" -> {
                helper.getView<TextView>(R.id.tv_time).text = "前天${item.time}"
            }

            else -> {
                // Any day value other than the three matched literals falls back to the date
                // field, so an older call shows its date instead of a time.
                helper.getView<TextView>(R.id.tv_time).text = item.date
            }
        }
    }
}
