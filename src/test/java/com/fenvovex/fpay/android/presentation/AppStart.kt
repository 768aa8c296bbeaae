/*
 * Starts whatever activity the manifest names for the launcher, prints the visible texts of its
 * window and saves a PNG of it. This shows the app running without a device.
 */
package com.fenvovex.fpay.android.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, which stands for Android here (README: start command): the
 * launcher's intent starts the manifest's LAUNCHER activity in the manifest's application; what the
 * screen shows is printed and drawn to target/main-activity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is loaded by name so the test follows the manifest instead of naming the
        // activity.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        // setup() takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        println("${app.javaClass.simpleName} started ${activity.javaClass.simpleName}; the screen shows:")
        printTexts(activity.window.decorView)

        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        // The NATIVE graphics mode set on the class makes this draw real pixels into the bitmap.
        decor.draw(Canvas(bitmap))
        val png = File("target/main-activity.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }

    /**
     * Walks the view tree depth-first in child order and prints only text views that are shown, so
     * hidden ones are skipped.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.isShown) println("  [${view.javaClass.simpleName}] ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
