/*
 * Shows label statistics from SellProcessViewModel in a two-column grid and opens a customer list
 * for the tapped label. initView sets up the grid and back button and requests the labels.
 * initData handles each emitted label list: it adds a width-based decoration, wires the click
 * callback, may insert a placeholder and installs the adapter.
 */
package com.example.phonetest.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.example.phonetest.adapter.SellProcessAdapter
import com.example.phonetest.adapter.SellProcessDecoration
import com.example.phonetest.base.BaseAppActivity
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.databinding.ActivitySellProcessBinding
import com.example.phonetest.ext.onClick
import com.example.phonetest.vm.SellProcessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description: 销售进程
 */
class SellProcessActivity : BaseAppActivity() {
    /**
     * Inflated on first access; setContentView in onCreate uses it, and later uses share that same
     * binding.
     */
    internal val view by lazy {
        ActivitySellProcessBinding.inflate(layoutInflater)
    }

    internal val vm by viewModel<SellProcessViewModel>()
    val adapter = SellProcessAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view.root)
    }

    override fun initView() {
        view.labelRV.layoutManager = GridLayoutManager(this, 2)
        view.llFanhui.onClick {
            finish()
        }

        // Only requests the load; the results arrive through vm.labels, which initData observes.
        vm.getLabelList()
    }

    override fun initData() {
        vm.labels.observe(this) {
            val screenSize = Point()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(screenSize)
            // The decoration receives the screen width in pixels and the full label list from this
            // emission.
            view.labelRV.addItemDecoration(SellProcessDecoration(this, screenSize.x, it))
            // Inside this callback, it is the clicked item rather than the emitted list, and it is
            // sent as the LabelInfo extra.
            adapter.onItemClickCallBack = {
                startActivity(
                    Intent(this, CustomerByLabelActivity::class.java).putExtra(
                        "LabelInfo",
                        it
                    )
                )
            }

            val size = it.size
            val arrayList = ArrayList<LabelStatisticInfo>()
            // Copying lets the placeholder be inserted without changing the list the view model
            // emitted.
            arrayList.addAll(it)
            // Insert a blank placeholder cell before the last item to even out the grid
            if (size > 1) {
                if (vm.isThreeNumber(size)) {
                    // The placeholder sits at index size - 1, so the real last label moves one
                    // cell later; for three labels the list becomes two labels, the blank, then
                    // the third.
                    arrayList.add(size - 1, LabelStatisticInfo(-11, "", 0))
                }
            }
            // The adapter gets the padded copy, so its positions include the placeholder.
            adapter.setData(arrayList)
            view.labelRV.adapter = adapter
        }
    }

    override fun initListener() {
    }
}
