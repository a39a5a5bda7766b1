/*
 * Shows a bottom sheet with a single list of choices and reports the picked item. newInstance
 * stores the type under "ChooseType", and onCreate reads it back, so the two keys must stay equal.
 * onViewCreated then builds the items for that type with initDataByType and hands them to
 * ChooseAdapter. A tap in the adapter is passed on to onItemClickCallBack, and then the sheet
 * closes.
 */
package com.example.phonetest.dialog

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.phonetest.adapter.ChooseAdapter
import com.example.phonetest.base.BaseBottomSheetDialogFragment
import com.example.phonetest.bean.ChooseItemVo
import com.example.phonetest.databinding.LayoutChooseDialogBinding

class ChooseItemDialog : BaseBottomSheetDialogFragment<LayoutChooseDialogBinding>() {
    var onItemClickCallBack:((ChooseItemVo)->Unit)? = null
    private var chooseType = 1 //1-运行内存相关  2-日期筛选相关
    private var chooseAdapter = ChooseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, chooseType keeps its default of 1. If arguments exist but lack the
        // key, getInt gives 0, which takes the else branch of initDataByType.
        arguments?.let {
            chooseType = it.getInt("ChooseType")
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutChooseDialogBinding {
        return LayoutChooseDialogBinding.inflate(layoutInflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.chooseRV.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        // The outer callback is invoked first and dismiss comes after, so the receiver gets the
        // item while the dialog is still attached.
        chooseAdapter.onItemClickCallBack = {
            onItemClickCallBack?.invoke(it)
            dismiss()
        }
        viewBinding.chooseRV.adapter = chooseAdapter
        val list = initDataByType()
        chooseAdapter.setData(list)
    }

    override fun cancelable(): Boolean {
        return true
    }

    /**
     * A chooseType of 1 yields six "GB" items: 1 to 5, then -1. Any other value, 0 included,
     * yields five "天" items: 30, 60, 90 and 120, then -1. Each item also carries chooseType as its
     * third field.
     */
    private fun initDataByType(): List<ChooseItemVo> {
        val list: ArrayList<ChooseItemVo> = arrayListOf()
        if(chooseType == 1){
            list.add(ChooseItemVo(1,"GB",chooseType))
            list.add(ChooseItemVo(2,"GB",chooseType))
            list.add(ChooseItemVo(3,"GB",chooseType))
            list.add(ChooseItemVo(4,"GB",chooseType))
            list.add(ChooseItemVo(5,"GB",chooseType))
            list.add(ChooseItemVo(-1,"GB",chooseType))
        }else{
            list.add(ChooseItemVo(30,"天",chooseType))
            list.add(ChooseItemVo(60,"天",chooseType))
            list.add(ChooseItemVo(90,"天",chooseType))
            list.add(ChooseItemVo(120,"天",chooseType))
            list.add(ChooseItemVo(-1,"天",chooseType))
        }
        return list
    }

    /**
     * Builds and returns a separate dialog and leaves this instance unchanged.
     */
    fun newInstance(type:Int): ChooseItemDialog {
        val bundle =Bundle().apply {
            putInt("ChooseType",type)
        }
        return ChooseItemDialog().apply {
            arguments = bundle
        }
    }

    /**
     * The sheet fills the width and wraps its content in height.
     */
    override fun getSize(): Size {
        return Size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
