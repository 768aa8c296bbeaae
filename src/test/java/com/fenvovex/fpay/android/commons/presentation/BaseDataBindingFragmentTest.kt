/*
 * Adds a fragment whose binding comes from activity_main to a real activity. It then checks the
 * binding's root, its lifecycle owner and one of its views.
 */
package com.fenvovex.fpay.android.commons.presentation

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvovex.fpay.android.R
import com.fenvovex.fpay.android.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseDataBindingFragmentTest {

    /**
     * The binding is inflated from the layout id passed to the base class.
     */
    class MainLayoutFragment : BaseDataBindingFragment<ActivityMainBinding>(R.layout.activity_main)

    @Test
    fun bindingIsInflatedFromTheLayoutWithTheFragmentsViewAsOwner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MainLayoutFragment()
        /**
         * commitNow runs the transaction at once, so the view exists before the assertions.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals(fragment.viewLifecycleOwner, fragment.binding.lifecycleOwner)
        assertEquals(fragment.view, fragment.binding.root)
        assertTrue(fragment.binding.root.findViewById<TextView>(R.id.exitButton) != null)
    }
}
