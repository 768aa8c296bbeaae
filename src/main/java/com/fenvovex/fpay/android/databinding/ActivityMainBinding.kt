/*
 * Wraps an already inflated activity_main root that has no variables and no observed fields, so
 * every binding hook does nothing and reports no change.
 */
package com.fenvovex.fpay.android.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of `activity_main`, as the data binding compiler would generate it for a layout with no
 * variables. Written by hand, since that compiler runs only under Android's Gradle plugin.
 */
class ActivityMainBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    init {
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view later.
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
