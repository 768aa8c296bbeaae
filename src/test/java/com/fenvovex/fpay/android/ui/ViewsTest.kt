/*
 * Robolectric smoke tests of the custom views in one shared activity. They cover the toolbar's
 * icon and how it passes clicks, the progress bar's visibility, the avatar's image-pick round
 * trip, and the colours and box mode that the button and the text input layout take from their
 * styles.
 */
package com.fenvovex.fpay.android.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenvovex.fpay.android.ui.buttons.CustomButton
import com.fenvovex.fpay.android.ui.imageviews.CustomAvatarImageView
import com.fenvovex.fpay.android.ui.progressbar.CustomProgressBar
import com.fenvovex.fpay.android.ui.textviews.CustomTextInputLayout
import com.fenvovex.fpay.android.ui.toolbars.CustomToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    /**
     * The controller is kept, not just the activity, so that the avatar test can recreate the
     * activity.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun toolbarShowsItsIconAndPassesClicks() {
        val toolbar = CustomToolbar(activity)
        var clicks = 0
        toolbar.setImage(CustomToolbar.ICON_CROSS)
        toolbar.setOnclickListener { clicks++ }
        val icon = toolbar.findViewById<ImageView>(R.id.imageView)
        // The shadow drawable records the resource it was made from, which is how the cross icon
        // is checked.
        assertEquals(R.drawable.ic_close_24, shadowOf(icon.drawable).createdFromResId)
        icon.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun progressBarHidesAndShows() {
        val progress = CustomProgressBar(activity)
        progress.hide()
        assertEquals(View.GONE, progress.visibility)
        progress.show()
        assertEquals(View.VISIBLE, progress.visibility)
    }

    @Test
    fun avatarPicksAnImageAndKeepsItsUri() {
        val avatar = CustomAvatarImageView(activity)
        activity.setContentView(avatar)
        avatar.findViewById<View>(R.id.avatarPhotoButton).performClick()
        // Tapping the photo button must start an activity for result, and the shadow records it so
        // that its intent can be answered.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)

        // The URI points at a drawable packaged in this module, so the avatar can really load it
        // and set a drawable.
        val uri = Uri.parse("android.resource://${activity.packageName}/${R.drawable.ic_close_24}")
        // receiveResult hands the picker's result back through the activity, as a real pick would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(uri, avatar.getCurrentImageUri())
        assertTrue(avatar.findViewById<ImageView>(R.id.avatarPhoto).drawable != null)

        avatar.findViewById<View>(R.id.avatarPhotoButton).performClick()
        // A second pick is left pending while the activity is recreated. Nothing is asserted, so
        // this part fails only if recreation throws.
        controller.recreate()
    }

    @Test
    fun buttonAndTextInputLayoutTakeTheirStyles() {
        val button = CustomButton(activity)
        assertEquals(ContextCompat.getColor(activity, R.color.extra_white), button.currentTextColor)
        val layout = CustomTextInputLayout(activity)
        assertEquals(ContextCompat.getColor(activity, R.color.color_dark_green), layout.boxStrokeColor)
        assertTrue(layout.boxBackgroundMode == com.google.android.material.textfield.TextInputLayout.BOX_BACKGROUND_OUTLINE)
    }
}
