package com.example.phonetest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.databinding.FragmentCustomerBinding

/**
 * 首页 客户
 */
class CustomerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentCustomerBinding.inflate(inflater, container, false).root
    }
}
