/*
 * Builds an AlertDialog around the custom_alert_dialog layout through a chainable builder. Each
 * setter either writes text into a view of that layout or puts a click listener on one of its
 * buttons, then returns the same object. The layout and dialog are created once, at construction,
 * and build only returns that dialog. Setters called after build therefore still change the dialog
 * already handed out.
 */
package com.fenvovex.fpay.android.ui.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvovex.fpay.android.ui.R

class AlertDialogCustomLayout(
  context: Context
) : AlertDialog(context), IAlertDialogCustomLayoutBuilder {
  private val layout: View = layoutInflater.inflate(R.layout.custom_alert_dialog, null)
  /**
   * The layout becomes the dialog's view before any setter runs, so the setters change views
   * inside the live dialog.
   */
  private val dialog = AlertDialog.Builder(context).setView(layout).create()

  override fun build(): AlertDialog {
    return dialog
  }

  override fun setMessage(message: String): IAlertDialogCustomLayoutBuilder {
    layout.findViewById<TextView>(R.id.message).text = message
    return this
  }

  override fun setNegativeButtonCallback(
    negativeButtonCallback: () -> Unit
  ): IAlertDialogCustomLayoutBuilder {
    // This replaces any earlier listener, including the default from init, so only the last
    // callback given is used.
    layout.findViewById<TextView>(R.id.negativeButton).setOnClickListener { view ->
      onNegativeButtonClicked(negativeButtonCallback, this, view)
    }
    return this
  }

  override fun setNegativeButtonText(
    negativeButtonText: String
  ): IAlertDialogCustomLayoutBuilder {
    layout.findViewById<TextView>(R.id.negativeButton).text = negativeButtonText
    return this
  }

  override fun setPositiveButtonCallback(
    positiveButtonCallback: () -> Unit
  ): IAlertDialogCustomLayoutBuilder {
    layout.findViewById<TextView>(R.id.positiveButton).setOnClickListener { view ->
      onPositiveButtonClicked(positiveButtonCallback, this, view)
    }
    return this
  }

  override fun setPositiveButtonText(
    positiveButtonText: String
  ): IAlertDialogCustomLayoutBuilder {
    layout.findViewById<TextView>(R.id.positiveButton).text = positiveButtonText
    return this
  }

  override fun setTitle(title: String): IAlertDialogCustomLayoutBuilder {
    layout.findViewById<TextView>(R.id.title).text = title
    return this
  }

  /**
   * This runs after layout and dialog are initialized, because it is declared below them. Both
   * buttons dismiss the dialog even if the caller never sets a callback.
   */
  init {
    setNegativeButtonCallback {
      dialog.dismiss()
    }
    setPositiveButtonCallback {
      dialog.dismiss()
    }
  }

  /**
   * The callback runs while the dialog is still showing; the dismissal comes after it returns.
   */
  private fun onNegativeButtonClicked(
    negativeButtonCallback: () -> Unit,
    dialogLayout: AlertDialogCustomLayout,
    view: View
  ) {
    negativeButtonCallback()
    dialogLayout.dialog.dismiss()
  }

  private fun onPositiveButtonClicked(
    positiveButtonCallback: () -> Unit,
    dialogLayout: AlertDialogCustomLayout,
    view: View
  ) {
    positiveButtonCallback()
    dialogLayout.dialog.dismiss()
  }
}
