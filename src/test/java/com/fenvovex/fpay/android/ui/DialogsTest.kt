/*
 * Shows both custom dialog kinds in a real activity. For the builder dialog it checks the texts
 * and that each of its two buttons runs its own callback and closes. For the alert dialog it
 * checks the default resource texts and that a button given no text is hidden.
 */
package com.fenvovex.fpay.android.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenvovex.fpay.android.ui.dialogs.AlertDialogCustomLayout
import com.fenvovex.fpay.android.ui.dialogs.CustomAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun customLayoutDialogShowsItsTextsAndEachButtonRunsItsCallbackThenDismisses() {
        val calls = ArrayList<String>()
        // A local builder function, so each call gives a fresh dialog with the same texts and
        // callbacks.
        fun show(): AlertDialog = AlertDialogCustomLayout(activity)
            .setTitle("Título").setMessage("Mensaje")
            .setPositiveButtonText("Sí").setNegativeButtonText("No")
            .setPositiveButtonCallback { calls.add("positive") }
            .setNegativeButtonCallback { calls.add("negative") }
            .build().apply { this.show() }

        val dialog = show()
        assertEquals("Título", dialog.text(R.id.title))
        assertEquals("Mensaje", dialog.text(R.id.message))
        assertEquals("Sí", dialog.text(R.id.positiveButton))
        dialog.findViewById<View>(R.id.positiveButton).performClick()
        assertFalse(dialog.isShowing)

        val other = show()
        other.findViewById<View>(R.id.negativeButton).performClick()
        assertFalse(other.isShowing)
        // One entry per click, in click order, shows that each button ran its own callback exactly
        // once.
        assertEquals(listOf("positive", "negative"), calls)
    }

    @Test
    fun customAlertDialogShowsDefaultsAndLeavesOutButtonsWithoutText() {
        val custom = CustomAlertDialog(activity, activity)
        val dialog = custom.createDialog().apply { show() }
        // With nothing set, the message and the button texts come from the default string
        // resources.
        assertEquals(activity.getString(R.string.default_alert_dialog_message), dialog.text(android.R.id.message))
        assertEquals(activity.getString(R.string.default_alert_dialog_positive), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(activity.getString(R.string.default_alert_dialog_negative), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())

        // Only the positive text is given, and the nulls leave the negative button without text.
        val basic = custom.setBasicProperties("T", "M", R.string.default_alert_dialog_positive, null, null, null, null, null)
        basic.show()
        assertEquals("M", basic.text(android.R.id.message))
        assertEquals(View.VISIBLE, basic.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
        // A button with no text is expected to be GONE rather than blank.
        assertEquals(View.GONE, basic.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }
}
