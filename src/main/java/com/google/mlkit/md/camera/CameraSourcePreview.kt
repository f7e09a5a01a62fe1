/*
 * Holds a SurfaceView and starts a camera source on its holder only when both conditions hold:
 * start has been called and the surface exists. start records the request. surfaceCreated marks
 * the surface ready, retries the start, and logs an open failure rather than throwing it. stop
 * stops the source and drops the request.
 */
package com.google.mlkit.md.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import java.io.IOException

/**
 * The camera preview: a surface that the camera source draws on. A requested start waits until
 * the surface exists.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val surfaceView = SurfaceView(context)
    private var cameraSource: CameraSource? = null
    private var startRequested = false
    private var surfaceAvailable = false

    init {
        surfaceView.holder.addCallback(SurfaceCallback())
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
        cameraSource = null
        startRequested = false
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            // This is reached only if the camera source started; if start throws, the request
            // stays set and the next surfaceCreated tries again. After a success, a recreated
            // surface starts nothing until start is called again.
            startRequested = false
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Until the surface is created again, start calls only record the request.
            surfaceAvailable = false
        }
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
