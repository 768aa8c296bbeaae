/*
 * Contract for a chainable dialog builder. Every setter returns the builder so calls can be
 * chained, and build returns the finished AlertDialog; the shown implementation applies each
 * setter directly to the dialog's views.
 */
package com.fenvovex.fpay.android.ui.dialogs

import android.app.AlertDialog

interface IAlertDialogCustomLayoutBuilder {
  fun build(): AlertDialog
  fun setMessage(message: String): IAlertDialogCustomLayoutBuilder
  fun setNegativeButtonCallback(
    negativeButtonCallback: () -> Unit
  ): IAlertDialogCustomLayoutBuilder
  fun setNegativeButtonText(negativeButtonText: String): IAlertDialogCustomLayoutBuilder
  fun setPositiveButtonCallback(
    positiveButtonCallback: () -> Unit
  ): IAlertDialogCustomLayoutBuilder
  fun setPositiveButtonText(positiveButtonText: String): IAlertDialogCustomLayoutBuilder
  fun setTitle(title: String): IAlertDialogCustomLayoutBuilder
}
