/*
 * Produces themed dialogs from an AlertDialog.Builder wrapped in the CustomAlertDialog style.
 * createDialog gives a fixed dialog built from default string resources, and its buttons only
 * write a log line. setBasicProperties takes caller text and optional buttons. Each call builds a
 * new dialog instead of configuring this instance, so callers must show the dialog that is
 * returned.
 */
package com.fenvovex.fpay.android.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.ContextThemeWrapper
import com.fenvovex.fpay.android.ui.R

class CustomAlertDialog(
  private val context: Context,
  private val activity: Activity
) : AlertDialog(context) {

  fun createDialog(): AlertDialog {
    // setting up the builder
    val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppFpayTheme_CustomAlertDialog)
    val alertDialogBuilder = AlertDialog.Builder(contextThemeWrapper)
    // Title, message and button labels are resource ids. Both button lambdas forward to private
    // handlers that only log, and the dialog's own button handling then closes it.
    alertDialogBuilder.setTitle(R.string.default_alert_dialog_title)
      .setMessage(R.string.default_alert_dialog_message)
      .setPositiveButton(R.string.default_alert_dialog_positive) { dialog, which ->
        onPositiveClicked(dialog, which)
      }
      .setNegativeButton(R.string.default_alert_dialog_negative) { dialog, which ->
        onNegativeClicked(dialog, which)
      }

    return alertDialogBuilder.create()
  }

  fun setBasicProperties(
    title: String,
    message: String,
    positive: Int?,
    positiveListener: DialogInterface.OnClickListener?,
    negative: Int?,
    negativeListener: DialogInterface.OnClickListener?,
    neutral: Int?,
    neutralListener: DialogInterface.OnClickListener?
  ): AlertDialog {
    val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppFpayTheme_CustomAlertDialog)
    val alertDialogBuilder = AlertDialog.Builder(contextThemeWrapper)
    alertDialogBuilder.setTitle(title)
      .setMessage(message)

    // A null label id leaves that button out. For example, passing null for all three ids gives a
    // dialog with only a title and message. A label with a null listener still shows its button.
    if (positive != null) {
      alertDialogBuilder.setPositiveButton(positive, positiveListener)
    }
    if (negative != null) {
      alertDialogBuilder.setNegativeButton(negative, negativeListener)
    }
    if (neutral != null) {
      alertDialogBuilder.setNeutralButton(neutral, neutralListener)
    }

    return alertDialogBuilder.create()
  }


  private fun onPositiveClicked(dialog: DialogInterface, which: Int) {
    // Do if user pressed OK button
    Log.d("AlertDialogLog", "User accepted the dialog")
  }

  private fun onNegativeClicked(dialog: DialogInterface, which: Int) {
    // Do if user pressed cancel button
    Log.d("AlertDialogLog", "User cancelled the dialog")
  }
}
