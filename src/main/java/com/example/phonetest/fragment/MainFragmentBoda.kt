package com.example.phonetest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.databinding.FragmentMainBodaBinding

/**
 * 首页 拨打
 */
class MainFragmentBoda : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMainBodaBinding.inflate(inflater, container, false).root
    }
}
