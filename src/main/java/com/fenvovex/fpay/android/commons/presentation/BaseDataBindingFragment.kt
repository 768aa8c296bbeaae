/*
 * A base fragment that inflates its layout through data binding, keeps the binding for subclasses,
 * and gives it the fragment's view lifecycle owner.
 */
package com.fenvovex.fpay.android.commons.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseDataBindingFragment <T : ViewDataBinding>(@LayoutRes val layout: Int) : BaseFragment() {
    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Layout observers then stop when the fragment's view is destroyed, not when the fragment
        // is.
        binding.lifecycleOwner = viewLifecycleOwner
        return  binding.root
    }
}
