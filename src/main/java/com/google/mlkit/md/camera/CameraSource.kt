package com.google.mlkit.md.camera

import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import com.google.mlkit.md.barcodedetection.BarcodeProcessor
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Opens the back camera, shows its preview on the given surface and hands each NV21 preview frame
 * to the frame processor on a worker thread. One callback buffer is in use, so a frame arrives only
 * after the previous one has been processed. It is built for the overlay laid over its preview,
 * on which nothing is drawn.
 */
@Suppress("DEPRECATION")
class CameraSource(graphicOverlay: GraphicOverlay) {
    private var camera: Camera? = null

    @Volatile
    private var frameProcessor: BarcodeProcessor? = null
    private val processingExecutor = Executors.newSingleThreadExecutor()

    fun setFrameProcessor(processor: BarcodeProcessor) {
        frameProcessor = processor
    }

    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        if (camera != null) return
        val camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        } ?: throw IOException("Could not open the back camera.")
        val parameters = camera.parameters
        parameters.previewFormat = ImageFormat.NV21
        camera.parameters = parameters
        val size = camera.parameters.previewSize
        camera.setPreviewCallbackWithBuffer { data, _ ->
            processingExecutor.execute {
                frameProcessor?.process(data, size.width, size.height)
                synchronized(this) {
                    if (this.camera === camera) camera.addCallbackBuffer(data)
                }
            }
        }
        camera.addCallbackBuffer(ByteArray(size.width * size.height * 3 / 2))
        camera.setPreviewDisplay(surfaceHolder)
        camera.startPreview()
        this.camera = camera
    }

    /** Stops the preview and frees the camera; start opens it again. */
    @Synchronized
    fun stop() {
        camera?.run {
            stopPreview()
            setPreviewCallbackWithBuffer(null)
            release()
        }
        camera = null
    }

    /** Sets one of Camera.Parameters' FLASH_MODE_ values while the camera is open. */
    @Synchronized
    fun updateFlashMode(flashMode: String) {
        val camera = camera ?: return
        val parameters = camera.parameters
        parameters.flashMode = flashMode
        camera.parameters = parameters
    }

    fun release() {
        stop()
        processingExecutor.shutdown()
    }
}
