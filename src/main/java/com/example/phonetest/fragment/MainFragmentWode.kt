package com.example.phonetest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.databinding.FragmentMainWodeBinding

/**
 * 首页 我的
 */
class MainFragmentWode : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMainWodeBinding.inflate(inflater, container, false).root
    }
}
