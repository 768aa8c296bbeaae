/*
 * A Toolbar subclass that inflates custom_toolbar_layout into itself when it is built: the one-
 * and two-argument constructors pass null and 0 on to the three-argument one, which does the
 * inflation. Click handling and the shown drawable both go to the ImageView with id imageView in
 * that inflated layout. The companion exposes two drawable resource ids meant for setImage.
 */
package com.fenvovex.fpay.android.ui.toolbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.fenvovex.fpay.android.ui.R

class CustomToolbar : Toolbar {
    constructor(context: Context): this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        inflateLayout()
    }

    fun setOnclickListener(onClickListener: View.OnClickListener){
        findViewById<ImageView>(R.id.imageView).apply {
            setOnClickListener(onClickListener)
        }
    }


    /**
     * The Kotlin lambda overload wraps the function in a listener that ignores the clicked view.
     */
    fun setOnclickListener(onClickListener: () -> Unit){
        findViewById<ImageView>(R.id.imageView).apply {
            setOnClickListener{ onClickListener.invoke() }
        }
    }

    private fun inflateLayout(){
        // Passing this as root attaches the inflated views as children of the toolbar, so
        // findViewById below can reach imageView.
        LayoutInflater
            .from(context)
            .inflate(R.layout.custom_toolbar_layout, this)
    }

    companion object{
        val ICON_BACK: Int
            get() = ICON_BACK_RES
        private val ICON_BACK_RES = R.drawable.ic_arrow_back_24

        val ICON_CROSS: Int
            get() = ICON_CROSS_RES
        private val ICON_CROSS_RES = R.drawable.ic_close_24
    }

    fun setImage(image: Int){
        findViewById<ImageView>(R.id.imageView).apply {
            setImageResource(image)
        }
    }
}
