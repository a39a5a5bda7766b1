/*
 * Base bottom-sheet fragment that builds its view from a binding supplied by the subclass and
 * keeps that binding only while the view exists. Each time the sheet starts, it sizes the window,
 * clears its background and applies the subclass's cancel rule. Subclasses supply the size, the
 * binding and the cancel flag.
 */
package com.example.phonetest.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Null before onCreateView and after onDestroyView; reading viewBinding in that span throws a
     * NullPointerException from the !! assertion.
     */
    private var _viewBinding: T? = null
    val viewBinding get() = _viewBinding!!

    abstract fun getSize(): Size

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun cancelable(): Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = createViewBinding(inflater, container)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    /**
     * Runs on every start, so a new getSize() result takes effect the next time the sheet is
     * shown. If any step throws, the steps after it are skipped and the error is only printed.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            try {
                val size = getSize()
                window?.setLayout(size.width, size.height)
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setCancelable(cancelable())
                setCanceledOnTouchOutside(cancelable())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
