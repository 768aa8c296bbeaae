/*
 * Starts the launcher activity and checks its linked text. It then clicks the exit button under a
 * security manager that turns the process exit into an exception, so the test can check the finish
 * and the exit status.
 */
package com.fenvovex.fpay.android.presentation

import android.content.Intent
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import com.fenvovex.fpay.android.R
import com.fenvovex.fpay.android.dependency.FpayApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Stands between the exit button's exitProcess(0) and the test JVM. */
    private class NoExit : SecurityManager() {
        var status: Int? = null
        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit")
        }
        /**
         * Every other permission is allowed, so only the exit is stopped.
         */
        override fun checkPermission(perm: java.security.Permission?) {}
    }

    @Test
    fun launcherStartShowsLinkedTextAndExitButtonEndsTheApp() {
        val app = RuntimeEnvironment.getApplication() as FpayApplication
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()
        val text = activity.findViewById<TextView>(R.id.loginVersionDescription)
        // The text is expected to hold at least one URLSpan, and LinkMovementMethod is what makes
        // those spans clickable.
        val links = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java)
        assertTrue(links.isNotEmpty())
        assertTrue(text.movementMethod is LinkMovementMethod)

        val noExit = NoExit()
        System.setSecurityManager(noExit)
        // The SecurityException from checkExit ends the click and is caught below. finally removes
        // the security manager either way.
        try {
            activity.findViewById<TextView>(R.id.exitButton).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // The test expects both that the activity is finishing and that the recorded exit status
        // is 0.
        assertTrue(activity.isFinishing)
        assertEquals(0, noExit.status)
    }
}
