/*
 * Sends app events to Firebase Analytics through one instance taken from the application context.
 * Event and parameter names are kept in the nested constant objects, and each log method pairs one
 * event with its parameters.
 */
package colorx.qrcode.scanner.utils

import android.content.Context

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Singleton
class Analytics(@ApplicationContext context: Context) {

    /**
     * FirebaseAnalytics.getInstance returns the shared per-process instance.
     */
    private val firAnalytics = FirebaseAnalytics.getInstance(context)

    object Events {
        const val QR_SCAN = "qr_scan"
        const val MULTI_ITEM_OP = "multi_item_op"
        const val OPEN_RECORD_FROM_HISTORY = "open_record_from_history"
        const val SETTINGS_ITEM_CLICK = "settings_item_click"
        const val RESULT_ACTION = "result_action"
    }

    object Params {
        const val QR_TYPE = "qr_type"
        const val IMG_SRC = "img_src"
        const val ACTION = "action"
    }

    /**
     * Both values go into the bundle as strings under the img_src and qr_type keys.
     */
    fun logQrScan(qrType: String, imgSrc: String) {
        firAnalytics.logEvent(Events.QR_SCAN, bundleOf(
            Params.IMG_SRC to imgSrc,
            Params.QR_TYPE to qrType,
        ))
    }

    fun logMultiItemOp(action: String) {
        firAnalytics.logEvent(Events.MULTI_ITEM_OP, bundleOf(
            Params.ACTION to action,
        ))
    }

    fun logOpenRecordFromHistory() {
        // Passes no parameters, so only the event name is recorded.
        firAnalytics.logEvent(Events.OPEN_RECORD_FROM_HISTORY, null)
    }


    fun logActionOnResult(action: String) {
        firAnalytics.logEvent(Events.RESULT_ACTION, bundleOf(
            Params.ACTION to action,
        ))
    }

    /**
     * Uses a literal item_name key, not a Params constant; settings setters pass strings such as
     * "beep = true".
     */
    fun logSettingsItemClick(itemName: String) {
        firAnalytics.logEvent(Events.SETTINGS_ITEM_CLICK, bundleOf(
            "item_name" to itemName,
        ))
    }
}
