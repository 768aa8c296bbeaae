/*
 * Maps the one binding layout, activity_main, to ActivityMainBinding. Every other layout, tag or
 * id gives null or 0, which a merged mapper reads as no match.
 */
package com.fenvovex.fpay.android

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenvovex.fpay.android.databinding.ActivityMainBinding

/**
 * The app's data binding mapper, as the data binding compiler would generate it: the binding class
 * of each binding layout. Written by hand, since that compiler runs only under Android's Gradle
 * plugin.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_main -> ActivityMainBinding(component, view)
            else -> null
        }

    /**
     * Bindings that span several root views are not supported here, so the array form always
     * returns null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * Only this exact tag string maps to the layout. Anything else, null included, returns 0.
     */
    override fun getLayoutId(tag: String?): Int =
        if (tag == "layout/activity_main_0") R.layout.activity_main else 0

    /**
     * Id 0 is the data binding library's catch-all BR id, named "_all", and no other BR id exists
     * here.
     */
    override fun convertBrIdToString(localId: Int): String? = if (localId == 0) "_all" else null
}
