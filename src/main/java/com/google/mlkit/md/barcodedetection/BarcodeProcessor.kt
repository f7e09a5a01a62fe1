package com.google.mlkit.md.barcodedetection

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.md.camera.GraphicOverlay
import com.google.mlkit.md.camera.WorkflowModel
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * The camera source's frame processor: decodes each frame and, on a barcode, moves the workflow to
 * DETECTED and posts the barcode; a frame without one moves it back to DETECTING, so the next
 * barcode is a new DETECTED. The whole frame is decoded, so the center overlay (the reticle the
 * user aims with) takes no part.
 */
class BarcodeProcessor(
    graphicOverlay: GraphicOverlay,
    private val workflowModel: WorkflowModel,
    centerOverlay: View,
) {
    private val scanner = BarcodeScanning.getClient()

    /** Runs listeners on the main thread. */
    val executor: Executor = ContextCompat.getMainExecutor(graphicOverlay.context)

    fun detectInImage(image: InputImage): Task<List<Barcode>> = scanner.process(image)

    /** Decodes one NV21 frame; called on the camera source's worker thread. */
    fun process(data: ByteArray, width: Int, height: Int) {
        val image = InputImage.fromByteArray(data, width, height, 0, InputImage.IMAGE_FORMAT_NV21)
        val results = try {
            Tasks.await(detectInImage(image))
        } catch (e: ExecutionException) {
            return
        }
        executor.execute {
            // A frame decoded after the preview stopped, such as behind an open result, is dropped.
            if (!workflowModel.isCameraLive) return@execute
            if (results.isNotEmpty()) onSuccessLocalImage(results)
            else workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
        }
    }

    /** Shows the first barcode found; an empty list changes nothing. */
    fun onSuccessLocalImage(results: List<Barcode>) {
        val barcode = results.firstOrNull() ?: return
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTED)
        workflowModel.detectedBarcode.value = barcode
    }
}
