/*
 * Runs the scanner's main screen under Robolectric from launch to result. launch grants the camera
 * permission, builds the activity and fires surfaceCreated on the preview's fake holder so the
 * camera opens. scanFrame then pushes a frame sized to the open camera's preview through the
 * shadow camera's preview callback. Decoding runs on the camera source's worker thread and results
 * arrive on the main thread, so each test waits with idleUntil before asserting. Preferences are
 * written before launch. The tests cover a denied permission, camera and gallery scans with
 * settings on and off, the flash, and a camera that cannot be opened.
 */
package colorx.qrcode.scanner

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.ToneGenerator
import android.net.Uri
import android.os.Vibrator
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import colorx.qrcode.scanner.ui.QRResultBottomSheetDialog
import com.google.mlkit.md.camera.CameraSource
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun launch(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The host never creates the preview's surface by itself.
        val surface = activity.requireViewById<ViewGroup>(R.id.camera_preview).getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        // Every registered callback gets surfaceCreated, the preview's included; the start the
        // activity asked for during setup runs now and opens the camera.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        return activity
    }

    /**
     * Null whenever the camera source has been stopped, because stop clears this field; tests poll
     * it to see the preview come back.
     */
    private fun camera(activity: MainActivity): Camera? =
        activity.privateField<CameraSource>("cameraSource").privateField("camera")

    private fun scanFrame(activity: MainActivity, text: String?) {
        // The !! fails the test outright if the camera is not open when a frame is sent.
        val camera = camera(activity)!!
        // The frame is built at the preview size because the camera source passes that same size
        // to the processor with each buffer.
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(qrFrame(text, size.width, size.height))
    }

    private fun resultSheetShown(activity: MainActivity) =
        activity.supportFragmentManager.fragments.any { it is QRResultBottomSheetDialog }

    private fun setPrefs(vararg prefs: Pair<String, Boolean>) {
        val editor = PreferenceManager.getDefaultSharedPreferences(app).edit()
        prefs.forEach { (key, value) -> editor.putBoolean(key, value) }
        // commit writes synchronously, so the values are in place before launch reads them.
        editor.commit()
    }

    @Test
    fun startsFromTheManifestAndRunsTheCameraPreview() {
        val activity = launch()
        assertTrue(activity.application is QRScannerApplication)
        // Hilt made both view models, with their injected members.
        assertTrue(activity.viewModel.prefsUtil.vibrate)
        assertNotNull(activity.sharedViewModel.analytics)
        assertTrue(shadowOf(camera(activity)).isPreviewing)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.no_cam_permission).visibility)
    }

    @Test
    fun withoutCameraPermissionAsksAndOffersToAskAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Replies to the pending permission request with one result for CAMERA, as the system
        // dialog would.
        val answer = { granted: Int ->
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.CAMERA))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(granted)))
        }
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.no_cam_permission).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.camera_center_overlay).visibility)
        idleUntil { activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        assertEquals("ALLOW", activity.window.decorView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)!!.text)

        activity.requireViewById<View>(R.id.btn_allow_cam_permission).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answer(PackageManager.PERMISSION_GRANTED)
        // Once permission is granted, the screen finishes and starts a fresh MainActivity, which
        // then runs with the permission.
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFrameWithACodeOpensTheResultStoresItAndFollowsTheSettings() {
        setPrefs("beep" to true, "auto_copy" to true, "auto_link_open" to true)
        val activity = launch()
        scanFrame(activity, "https://example.com/page")
        // The sheet, the stored row and the analytics event arrive separately, so the wait covers
        // all three.
        idleUntil { resultSheetShown(activity) && storedBarcodes().isNotEmpty() && analyticsEvents().isNotEmpty() }

        assertTrue(storedBarcodes().single().contains("https://example.com/page"))
        val event = analyticsEvents().single()
        assertTrue(event, event.startsWith("qr_scan") && "img_src=camera" in event && "qr_type=url" in event)
        // Exactly one beep is played for one scan.
        assertEquals(listOf(ToneGenerator.TONE_PROP_BEEP), ShadowToneGenerator.getPlayedTones().map { it.type() })
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://example.com/page", clipboard.primaryClip!!.getItemAt(0).text)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/page", opened.dataString)

        // Cancelled as Back cancels it, the result gives the preview back; the next code opens its own result.
        (activity.supportFragmentManager.fragments.single { it is QRResultBottomSheetDialog } as QRResultBottomSheetDialog)
            .requireDialog().cancel()
        idleUntil { camera(activity) != null }
        // A frame with no code moves the workflow back to DETECTING, so the email code that
        // follows counts as a new detection.
        scanFrame(activity, null)
        scanFrame(activity, "MATMSG:TO:ann@example.org;SUB:Lunch;BODY:At noon;;")
        // Matching the Email title tells the second result apart from the first.
        idleUntil {
            activity.supportFragmentManager.fragments.any {
                it is QRResultBottomSheetDialog && it.view?.findViewById<TextView>(R.id.title)?.text == "Email"
            }
        }
    }

    @Test
    fun withTheSettingsOffAScanOnlyOpensTheResult() {
        // beep, auto_copy and auto_link_open are left unset; the assertions below show each is off
        // by default.
        setPrefs("vibrate" to false, "add_to_recents" to false)
        val activity = launch()
        scanFrame(activity, "plain words")
        // Analytics is logged even with add_to_recents off, so only the stored list stays empty.
        idleUntil { resultSheetShown(activity) && analyticsEvents().isNotEmpty() }

        assertTrue(storedBarcodes().isEmpty())
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
        assertFalse(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        assertNull((app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun pickFromGallery(activity: MainActivity, png: ByteArray) {
        val uri = Uri.parse("content://media/picked/1")
        // The shadow resolver serves these bytes for the URI that the picker result below returns.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        activity.requireViewById<View>(R.id.btn_gallery).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun aPickedPictureWithACodeOpensTheResultAsAGalleryScan() {
        val activity = launch()
        pickFromGallery(activity, qrPng("WIFI:S:Home;T:WPA;P:secret;;"))
        idleUntil { resultSheetShown(activity) && analyticsEvents().isNotEmpty() }
        val event = analyticsEvents().single()
        assertTrue(event, "img_src=gallery" in event && "qr_type=wifi" in event)
    }

    @Test
    fun aPickedPictureWithoutACodeOrUnreadableToastsAndScanningResumes() {
        val activity = launch()
        // A valid picture that holds no code.
        pickFromGallery(activity, qrPng(null))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No QR Code detected.", ShadowToast.getTextOfLatestToast())
        assertFalse(resultSheetShown(activity))
        // After the toast, the preview is still running, so scanning goes on.
        assertTrue(shadowOf(camera(activity)).isPreviewing)
        // As on a device, bytes that are no picture decode to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        pickFromGallery(activity, "not a picture".toByteArray())
        idleUntil { ShadowToast.getTextOfLatestToast() == "Failed to detect QR Code." }
        assertTrue(shadowOf(camera(activity)).isPreviewing)
    }

    @Test
    fun flashTogglesTheTorchWhileTheCameraIsLive() {
        val activity = launch()
        val flash = activity.requireViewById<View>(R.id.btn_flash)
        flash.performClick()
        assertTrue(flash.isSelected)
        // The torch mode is read back from the open camera's parameters.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(activity)!!.parameters.flashMode)
        flash.performClick()
        assertFalse(flash.isSelected)
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(activity)!!.parameters.flashMode)
    }

    /** The back camera as another app holds it: opening it fails. */
    @Implements(Camera::class)
    class CameraInUse {
        companion object {
            @JvmStatic
            @Implementation
            fun open(): Camera = throw RuntimeException("Fail to connect to camera service")
        }
    }

    @Test
    @Config(shadows = [CameraInUse::class])
    fun theFlashDoesNothingWhenTheCameraCannotStart() {
        // Launch still succeeds, because the preview logs the IOException raised in surfaceCreated
        // instead of rethrowing it.
        val activity = launch()
        // Coming back from the picker without a picture restarts the preview, which fails.
        activity.requireViewById<View>(R.id.btn_gallery).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // A cancelled pick returns no data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        // With no camera open, CameraSource's flash update returns at once, so the click must
        // change nothing and not crash.
        activity.requireViewById<View>(R.id.btn_flash).performClick()
        // Back still leaves the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
