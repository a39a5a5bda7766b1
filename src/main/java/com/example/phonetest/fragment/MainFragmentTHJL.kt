package com.example.phonetest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.databinding.FragmentMainThjlBinding

/**
 * 首页 通话记录
 */
class MainFragmentTHJL : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMainThjlBinding.inflate(inflater, container, false).root
    }
}
