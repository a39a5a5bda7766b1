/*
 * Dial pad tab. Each of the 12 keys plays its tone and appends its first character to the number.
 * Delete drops the last character, and call hands the number to CallCardManager.call. The card
 * label is read once each time the view is created.
 */
package com.example.phonetest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.phonetest.databinding.FragmentMainBodaBinding
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.PlayMusic
import com.example.phonetest.util.toast

/**
 * 首页 拨打
 */
class MainFragmentBoda : Fragment() {

    private lateinit var binding: FragmentMainBodaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBodaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here, so a card change made elsewhere shows only after the view is recreated.
        binding.tvPhoneSelect.text = CallCardManager.getCallCardText()
        val keys = arrayOf(
            binding.tv0, binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5,
            binding.tv6, binding.tv7, binding.tv8, binding.tv9, binding.tvXing, binding.tvJing
        )
        // 按键：播放按键音，号码末尾加上该键
        for (key in keys) {
            key.onClick {
                // The key's first character is what is dialed, so each label must begin with its
                // digit, star or hash.
                val char = key.text[0]
                PlayMusic.play(char)
                binding.tvPhone.append(char.toString())
            }
        }
        binding.imgDelete.onClick {
            val phone = binding.tvPhone.text
            // Deleting from an empty number does nothing.
            if (phone.isNotEmpty()) binding.tvPhone.text = phone.subSequence(0, phone.length - 1)
        }
        binding.imgCall.onClick {
            val phone = binding.tvPhone.text.toString()
            // An empty number shows a toast and places no call.
            if (phone.isEmpty()) {
                "请输入号码".toast()
                return@onClick
            }
            CallCardManager.call(requireActivity(), phone)
        }
    }
}
