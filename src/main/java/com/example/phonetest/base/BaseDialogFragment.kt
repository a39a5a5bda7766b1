/*
 * Plain-dialog counterpart of the bottom-sheet base. A subclass gives a view binding, a window
 * size and whether dismissal is allowed, and this class applies them in the fragment's view and
 * dialog lifecycle.
 */
package com.example.phonetest.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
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
        // Clearing the binding keeps it from outliving the view, which can be destroyed while the
        // fragment instance stays alive.
        _viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            try {
                val size = getSize()
                window?.setLayout(size.width, size.height)
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // A single flag drives both back-press cancelling and touch-outside dismissal, so
                // the two can never differ.
                setCancelable(cancelable())
                setCanceledOnTouchOutside(cancelable())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
