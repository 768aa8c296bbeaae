/*
 * Displays a circular avatar that the user can replace with a JPEG or PNG from a picker. Each tap
 * adds ImageFragment to the host activity and launches the picker from it. The fragment passes the
 * returned URI back to setImageUri, which shows it, adds a border and stores it for
 * getCurrentImageUri. The fragment then removes itself so the next tap can add it again.
 */
package com.fenvovex.fpay.android.ui.imageviews

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenvovex.fpay.android.ui.R
import de.hdodenhof.circleimageview.CircleImageView

class CustomAvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until a pick returns a URI and is never cleared afterwards.
     */
    private var imageUri: Uri? = null

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.custom_avatar_layout, this)
        setupPicker()
    }

    private fun setupPicker() {
        // setType clears the data URI given here, and the action is then replaced, so the picker
        // receives a GET_CONTENT request for images limited to JPEG and PNG.
        val getAction = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        getAction.type = "image/*"
        getAction.action = Intent.ACTION_GET_CONTENT
        getAction.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf("image/jpeg", "image/png")
        )

        // The view must be created with a FragmentActivity context, or this cast throws during
        // construction.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        // The same fragment instance serves every tap, since it removes itself after each result.
        val fragment = ImageFragment(this, fragmentManager)
        findViewById<ConstraintLayout>(R.id.avatarPhotoButton).setOnClickListener {
            launchImagePicker(fragmentManager, fragment, getAction, it)
        }
    }

    private fun launchImagePicker(
        fragmentManager: FragmentManager,
        imageFragment: ImageFragment,
        intent: Intent,
        view: View
    ) {
        // A headless fragment is attached so it can receive the picker's result
        fragmentManager.beginTransaction().add(imageFragment, "ImageFragment").commit()
        // Runs the add immediately so the fragment is attached before startActivityForResult is
        // called on it.
        fragmentManager.executePendingTransactions()
        imageFragment.startActivityForResult(intent, IMAGE_REQUEST_CODE)
    }

    /**
     * A null URI is ignored, so a cancelled pick keeps the previous photo.
     */
    private fun setImageUri(uri: Uri?) {
        if (uri != null) {
            findViewById<CircleImageView>(R.id.avatarPhoto).setImageURI(uri)
            findViewById<CircleImageView>(R.id.avatarPhoto)
                .setBorderWidth(resources.getDimensionPixelSize(R.dimen.avatar_photo_border_width))
            imageUri = uri
        }
    }

    /**
     * The defaults give the no-argument constructor that the fragment manager uses when it
     * restores the fragment after the activity is recreated; that instance has no view to update.
     */
    class ImageFragment(
        private val currentView: CustomAvatarImageView? = null,
        private val viewFragmentManager: FragmentManager? = null,
    ) : Fragment() {

        /**
         * Only the presence of a data URI decides whether the photo changes, because resultCode is
         * not checked. The fragment is removed either way. A restored instance has no view to
         * update and falls back to parentFragmentManager.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                IMAGE_REQUEST_CODE -> {
                    val uri: Uri? = data?.data
                    if (uri != null) {
                        currentView?.setImageUri(uri)
                    }
                    val fragmentManager = viewFragmentManager ?: parentFragmentManager
                    fragmentManager.beginTransaction().remove(this).commit()
                    fragmentManager.executePendingTransactions()
                }
            }
        }
    }

    fun getCurrentImageUri(): Uri? = imageUri

    companion object {
        const val IMAGE_REQUEST_CODE = 0x01
    }
}
