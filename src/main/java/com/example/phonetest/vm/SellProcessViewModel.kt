/*
 * Loads labels and reorders them so that, laid out in a two-column grid where every second row
 * runs right to left, the list order follows the arrows. isThreeNumber tells the screen when the
 * last label sits alone in such a row.
 */
package com.example.phonetest.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 销售进程：标签按蛇形排在两列网格中
 */
class SellProcessViewModel : ViewModel() {

    val labels = MutableLiveData<List<LabelStatisticInfo>>()

    /**
     * 网格奇数行（第 2、4…行）从右向左走，所以这些行中成对的两个标签交换位置，
     * 列表顺序就是箭头的顺序；末尾单独一个的不交换（由界面补空位）
     */
    fun getLabelList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().getLabelList()
                if (resp.isSuccess()) {
                    val list = ArrayList(resp.data ?: arrayListOf())
                    // Swaps indices 2-3, 6-7, 10-11 and so on. For a,b,c,d,e,f: i=2 swaps c and d,
                    // then i=6 stops, giving a,b,d,c,e,f. For seven labels the seventh (index 6)
                    // has no partner and is left as is.
                    var i = 2
                    while (i + 1 < list.size) {
                        Collections.swap(list, i, i + 1)
                        i += 4
                    }
                    labels.postValue(list)
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 最后一个标签是否单独落在从右向左的行：个数为 3、7、11…（除以 4 余 3）
     */
    fun isThreeNumber(size: Int): Boolean = size % 4 == 3
}
