package com.google.mlkit.md.camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The scanner screen's state: where the scan workflow is, the barcode last detected and whether
 * the camera preview is live.
 */
class WorkflowModel : ViewModel() {
    val workflowState = MutableLiveData<WorkflowState>()
    val detectedBarcode = MutableLiveData<Barcode?>()

    /** Set when the preview is asked to run, cleared when it is stopped. */
    var isCameraLive = false
        private set

    enum class WorkflowState {
        NOT_STARTED,
        DETECTING,
        CONFIRMING,
        DETECTED,
        SEARCHING,
        SEARCHED
    }

    fun setWorkflowState(workflowState: WorkflowState) {
        this.workflowState.value = workflowState
    }

    fun markCameraLive() {
        isCameraLive = true
    }

    fun markCameraFrozen() {
        isCameraLive = false
    }
}
