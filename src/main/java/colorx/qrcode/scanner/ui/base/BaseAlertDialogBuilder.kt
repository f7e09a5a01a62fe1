package colorx.qrcode.scanner.ui.base

import android.content.Context

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Custom wrapper over Material Alert Dialog Builder
 */
class BaseAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
