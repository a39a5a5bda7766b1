package com.example.phonetest.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.Size
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.example.phonetest.base.BaseDialogFragment
import com.example.phonetest.databinding.LayoutChangeModeInfoBinding
import com.example.phonetest.ext.onClick

class ChangeModeInfoDialog : BaseDialogFragment<LayoutChangeModeInfoBinding>() {
    var type = 1

    override fun cancelable(): Boolean = false

    var onLeftClickCallBack: ((Int) -> Unit)? = null
    var onRightClickCallBack: ((Int) -> Unit)? = null

    override fun getSize(): Size {
        val windowService = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
           val display: Display = windowService.defaultDisplay
           val outPoint = Point()
           display.getSize(outPoint)
        return Size((outPoint.x * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.type = it.getInt("ModeType")
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LayoutChangeModeInfoBinding {
        return LayoutChangeModeInfoBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cancelIV.setOnClickListener {
            dismiss()
        }

        when (type) {
            1 -> {
                viewBinding.titleTV.text = "呼叫转移模式"
                viewBinding.contentTV.text =
                    "1、通过呼叫转移转接外呼，躲过运营商高频监管系统（运营商通话记录显示全打给给同一人）。\n\n" +
                            "2、非万能防封模式，不同地区、不同运营商、不同套餐、不同人办的卡，效果都会不同。\n\n" +
                            "3、三四线城市可适用该防封模式。一二线严管城市请慎用，建议联系客户经理开通其他模式。"
            }
            2 -> {
                viewBinding.titleTV.text = "白名单电销卡模式"
                viewBinding.contentTV.text =
                    "1、专卡专用申请报备运营商白名单，彻底告别高频封卡风险。实名开卡开户APP账号绑定。\n\n" + "2、白名单卡不得脱离软件外呼，不能群发短信，不得有工信部投诉。否则一律封卡处理。\n\n" + "3、白名单时间：周一到周五 8：00-20：00,周末及节假日请降低外呼频率。"
            }
            3 -> {
                viewBinding.titleTV.text = "电信回拨模式"
                viewBinding.contentTV.text =
                    "1、电信官方合作，主叫变被叫，全程卡片只接听电话，彻底告别高频外呼封卡风险。\n\n" +
                            "2、仅支持中国电信卡。仅限公司客户申请，需提供营业执照。个人客户暂不支持申请。\n\n" +
                            "3、禁用行业：金融、货款、催收、POS机、酒水、游戏、保健品、收藏品、中奖送礼等行业禁用，冒充客服或工作人员等不正当营销手段禁用。"
            }
        }
        viewBinding.requestOpenTV.onClick {
            onLeftClickCallBack?.invoke(type)
        }

        viewBinding.seeDetailTV.onClick {
            onRightClickCallBack?.invoke(type)
        }
    }

    fun newInstance(type: Int) =
        ChangeModeInfoDialog().apply {
            arguments = Bundle().apply {
                putInt("ModeType", type)
            }
        }


}
