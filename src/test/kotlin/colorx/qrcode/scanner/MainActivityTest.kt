package colorx.qrcode.scanner

import android.Manifest
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsFromTheManifestAndRunsTheCameraPreview() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val preview = activity.requireViewById<ViewGroup>(R.id.camera_preview)
        val surface = preview.getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.no_cam_permission).visibility)
        assertTrue(activity.viewModel.prefsUtil.vibrate)
    }
}
