/*
 * Builds a four-field PincodeTextInput from attributes in a Robolectric activity and types into
 * whichever field holds focus. It checks that focus moves on, that the listener gets the whole
 * code, that clear() resets the fields, and how setError and setPincodeText behave.
 */
package com.fenvovex.fpay.android.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvovex.fpay.android.ui.textviews.PincodeListener
import com.fenvovex.fpay.android.ui.textviews.PincodeTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class PincodeTextInputTest {

    @Test
    fun digitsFillTheFieldsInOrderAndTheLastOneGivesTheCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.fieldCount, "4")
            .addAttribute(R.attr.errorEnabled, "true")
            .addAttribute(R.attr.textSize, "20sp")
            .build()
        val pincode = PincodeTextInput(activity, attrs)
        activity.setContentView(pincode)
        val codes = ArrayList<String?>()
        pincode.setPincodeListener(object : PincodeListener {
            override fun onPincodeEntered(pincodeText: String?) { codes.add(pincodeText) }
        })
        val fields = (0 until 4).map { pincode.findViewWithTag<EditText>("EditText:$it") }
        // The xhdpi qualifier gives a density of 2, so the 20sp attribute comes out as 40 pixels
        // at the default font scale.
        assertEquals(40f, fields[0].textSize)
        // Typing goes through findFocus, so each step relies on where the view last moved focus,
        // and a wrong focus shift fails the checks that follow.
        fun typeIntoFocused(text: String) = (pincode.findFocus() as EditText).setText(text)

        pincode.setPincodeFocus()
        typeIntoFocused("1")
        assertEquals(listOf("1", "", "", ""), fields.map { it.text.toString() })
        assertEquals(fields[1], pincode.findFocus())
        "234".forEach { typeIntoFocused(it.toString()) }
        // No partial code reaches the listener: after 1, 2 and 3 the list stays empty, and only
        // the fourth digit adds 1234.
        assertEquals(listOf("1234"), codes)

        pincode.clear()
        assertEquals("", pincode.pincodeText)
        assertEquals(fields[0], pincode.findFocus())
        // The whole of 5678 goes into the first field, yet each field ends up with one digit.
        typeIntoFocused("5678")
        assertEquals(listOf("5", "6", "7", "8"), fields.map { it.text.toString() })

        val error = pincode.findViewById<TextView>(R.id.pincodetextinput_error)
        pincode.setError("PIN incorrecto")
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("PIN incorrecto", error.text.toString())
        // An empty message hides the view as INVISIBLE, not GONE, so it keeps its room in the
        // layout.
        pincode.setError("")
        assertEquals(View.INVISIBLE, error.visibility)

        pincode.setPincodeText("4321")
        // Setting the code programmatically fires the listener too, which gives the third entry.
        assertEquals(listOf("1234", "5678", "4321"), codes)
    }
}
