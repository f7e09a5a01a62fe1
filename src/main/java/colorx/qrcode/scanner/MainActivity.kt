/*
 * Runs a live barcode scanner screen in which camera frames go through a BarcodeProcessor that
 * reports progress to the shared WorkflowModel. Two observers react to the model: workflowState
 * starts or stops the preview and opens the result sheet, and detectedBarcode handles each result
 * through beep, vibration, conversion, storage, analytics, clipboard and link opening. A gallery
 * image takes a side path: the preview is stopped, the picked image goes through its own
 * BarcodeProcessor, and any failure or empty result falls back to restartFrameProcessing.
 * workflowModel.isCameraLive is the single flag that start and stop check, so repeated calls do
 * nothing. openDialogCount and isProcessingLocalImage keep onResume and onCloseDialog from
 * restarting the camera while a sheet or a gallery scan is still in progress.
 */
package colorx.qrcode.scanner

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import colorx.qrcode.scanner.databinding.ActivityMainBarcodeScannerBinding
import colorx.qrcode.scanner.model.toLocalModel
import colorx.qrcode.scanner.model.typeString
import colorx.qrcode.scanner.ui.QRResultBottomSheetDialog
import colorx.qrcode.scanner.ui.RecentsActivity
import colorx.qrcode.scanner.ui.SettingsActivity
import colorx.qrcode.scanner.ui.interfaces.DialogOpenCloseListener
import com.google.android.gms.common.internal.Objects
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.md.barcodedetection.BarcodeProcessor
import com.google.mlkit.md.camera.CameraSource
import com.google.mlkit.md.camera.CameraSourcePreview
import com.google.mlkit.md.camera.GraphicOverlay
import com.google.mlkit.md.camera.WorkflowModel
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements DialogOpenCloseListener so open dialogs can freeze the preview, with a counter that
 * handles nested sheets.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DialogOpenCloseListener {
    private var _binding: ActivityMainBarcodeScannerBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding
        get() = _binding!!

    /**
     * Set to null when the preview fails to start, after which startCameraPreview returns early
     * and the camera stays off.
     */
    private var cameraSource: CameraSource? = null
    private var preview: CameraSourcePreview? = null
    private var graphicOverlay: GraphicOverlay? = null
    /**
     * Replaced on every restart and gallery scan, so each scan gets a processor with fresh state.
     */
    private var barcodeProcessor: BarcodeProcessor? = null
    private var flashButton: View? = null

    private val workflowModel: WorkflowModel by viewModels()
    /**
     * Holds the last state the observer acted on, so repeated emissions of that state are ignored;
     * resetting it to NOT_STARTED makes the next DETECTING take effect again.
     */
    private var currentWorkflowState: WorkflowModel.WorkflowState? = null

    // vibrator and clipboard manger
    private var vibrator: Vibrator? = null
    private var clipboardManager: ClipboardManager? = null

    // ViewModel
    val viewModel: MainViewModel by viewModels()
    val sharedViewModel: SharedViewModel by viewModels()

    // bottom sheet count
    private var openDialogCount = 0

    // if the scan is from gallery
    var isTakenFromGallery = false

    /**
     * Starts as true and only becomes false in onCreate or on denial; onResume and onBackPressed
     * read it.
     */
    private var hasCameraPermission = true
    private val cameraPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) { // permission granted, recreate the activity
                    hasCameraPermission = true
                    // Relaunches with the same intent so onCreate and initCamera run again now
                    // that access is granted.
                    finish()
                    startActivity(intent)
                } else { // permission denied
                    hasCameraPermission = false
                    // Swaps the scan frame for the no-permission panel, whose button asks for
                    // permission again.
                    binding.cameraCenterOverlay.visibility = View.GONE
                    binding.noCamPermission.visibility = View.VISIBLE
                    // tell the user that camera permission is required and offer to request it again
                    Snackbar.make(
                                    binding.root,
                                    "Camera permission is required for scanner to work.",
                                    Snackbar.LENGTH_LONG
                            )
                            .setAction("ALLOW") { requestCameraPermission() }
                            .show()
                }
            }

    // launcher to observe requests for images from gallery
    private val pickImageResult =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    Log.d(TAG, "uri received")
                    // Decoding the picked file can fail; that case is reported and the camera
                    // restarts, as in the other failure branches.
                    val image = try {
                        InputImage.fromFilePath(this, uri)
                    } catch (e: IOException) {
                        // An unreadable picture is reported like a failed scan.
                        Toast.makeText(this, "Failed to detect QR Code.", Toast.LENGTH_SHORT).show()
                        isProcessingLocalImage = false
                        restartFrameProcessing()
                        return@registerForActivityResult
                    }
                    Log.d(TAG, "bp not null")
                    // Uses a new processor for this still image. cameraSource is not pointed at
                    // it, because the preview stays stopped during the gallery scan.
                    barcodeProcessor =
                            BarcodeProcessor(graphicOverlay!!, workflowModel, binding.cameraCenterOverlay)
                    val bp = barcodeProcessor!!
                    val start = SystemClock.elapsedRealtime()
                    bp
                            .detectInImage(image)
                            .addOnCompleteListener(bp.executor) { scanTask ->
                                if (scanTask.isSuccessful) {
                                    val latency = SystemClock.elapsedRealtime() - start
                                    Log.d(TAG, "Latency is: $latency")
                                    // Set before the result is handed over so the detectedBarcode
                                    // observer logs the source as "gallery".
                                    isTakenFromGallery = true
                                    bp.onSuccessLocalImage(scanTask.result)
                                    isProcessingLocalImage = false
                                    // A non-empty result continues through onSuccessLocalImage and
                                    // the workflow observers. With no codes found, nothing else
                                    // would restart scanning, so it is restarted here.
                                    if (scanTask.result.isEmpty()) {
                                        Toast.makeText(
                                                        this,
                                                        "No QR Code detected.",
                                                        Toast.LENGTH_SHORT
                                                )
                                                .show()
                                        restartFrameProcessing()
                                    }
                                } else {
                                    Toast.makeText(
                                                    this,
                                                    "Failed to detect QR Code.",
                                                    Toast.LENGTH_SHORT
                                            )
                                            .show()
                                    isProcessingLocalImage = false
                                    restartFrameProcessing()
                                }
                            }
                    Log.d(TAG, "Selected URI: $uri")
                } else {
                    Log.d(TAG, "No media selected")
                    // A cancelled picker is treated like a failed scan: the flag is cleared and
                    // the camera resumes.
                    isProcessingLocalImage = false
                    restartFrameProcessing()
                }
            }

    /**
     * True from launchImagePicker until the picked image has been handled. Because onResume also
     * runs when the picker closes, it must not restart frames mid-scan.
     */
    private var isProcessingLocalImage = false
    /**
     * Created once per activity at full volume.
     */
    private val toneGen = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bindings
        _binding = ActivityMainBarcodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The camera is set up before the permission check. Without permission the flash is hidden
        // and the camera is marked frozen, so isCameraLive does not claim a running preview.
        initCamera()

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED
        ) {
            hasCameraPermission = false
            binding.btnFlash.visibility = View.GONE
            workflowModel.markCameraFrozen()
            requestCameraPermission()
        }

        binding.btnMore.setOnClickListener {
            startActivity(Intent(this, RecentsActivity::class.java))
        }

        binding.btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        binding.btnGallery.setOnClickListener { launchImagePicker() }

        // The vibrator is cast as non-null, and the clipboard manager as nullable, which its later
        // use with ?. tolerates.
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        binding.btnAllowCamPermission.setOnClickListener { requestCameraPermission() }
    }

    private fun initCamera() {
        preview = binding.cameraPreview
        graphicOverlay = binding.cameraPreviewGraphicOverlay
        cameraSource = CameraSource(graphicOverlay!!)
        binding.btnFlash.setOnClickListener { toggleFlash() }
        binding.btnFlash.visibility = View.VISIBLE
        flashButton = binding.btnFlash
        observeResults()
        startCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so the first frames start here. Any open sheet,
        // missing permission or gallery scan in progress skips the restart.
        if (openDialogCount == 0 && hasCameraPermission && !isProcessingLocalImage) {
            restartFrameProcessing()
        }
    }

    /**
     * Freezes first, then resets the remembered state and sets DETECTING. The observer therefore
     * sees a new state and calls startCameraPreview, which starts because isCameraLive is false.
     * Without the freeze, the start would be skipped.
     */
    private fun restartFrameProcessing() {
        workflowModel.markCameraFrozen()
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        barcodeProcessor = BarcodeProcessor(graphicOverlay!!, workflowModel, binding.cameraCenterOverlay)
        cameraSource?.setFrameProcessor(barcodeProcessor!!)
        workflowModel.setWorkflowState(WorkflowModel.WorkflowState.DETECTING)
    }

    override fun onPause() {
        super.onPause()
        // Resetting here makes the DETECTING set on resume count as new instead of a duplicate.
        currentWorkflowState = WorkflowModel.WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    /**
     * Does nothing when access is already granted, so the Snackbar and panel buttons are harmless
     * to repeat.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun observeResults() {
        workflowModel.workflowState.observe(this) { workflowState ->
            if (workflowState == null || Objects.equal(currentWorkflowState, workflowState)) {
                return@observe
            }
            currentWorkflowState = workflowState
            when (workflowState) {
                // DETECTING and CONFIRMING both need live frames; startCameraPreview ignores the
                // call if the preview is already live.
                WorkflowModel.WorkflowState.DETECTING -> {
                    startCameraPreview()
                }
                WorkflowModel.WorkflowState.CONFIRMING -> {
                    startCameraPreview()
                }
                WorkflowModel.WorkflowState.SEARCHING -> {
                    stopCameraPreview()
                }
                // Both final states show the result sheet and freeze the preview behind it, so no
                // further frames are scanned.
                WorkflowModel.WorkflowState.DETECTED, WorkflowModel.WorkflowState.SEARCHED -> {
                    // open result bsd
                    QRResultBottomSheetDialog().show(supportFragmentManager, null)
                    stopCameraPreview()
                }
                else -> Unit
            }
        }
        // A null barcode means no result is pending, so the preview is resumed.
        workflowModel.detectedBarcode.observe(this) { barcode ->
            if (barcode != null) {
                if (viewModel.prefsUtil.beep) {
                    playBeep()
                }
                if (viewModel.prefsUtil.vibrate) {
                    vibrateOnce()
                }

                // Conversion, storage and logging run off the main thread, which is why postValue
                // is used. The gallery flag is cleared afterwards so the next scan counts as
                // camera.
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = barcode.toLocalModel()
                    sharedViewModel.resultLive.postValue(result)
                    if (viewModel.prefsUtil.addToRecents) {
                        sharedViewModel.pushIntoDb(result)
                    }
                    sharedViewModel.analytics.logQrScan(
                        result.typeString(),
                        if (isTakenFromGallery) "gallery" else "camera"
                    )
                    isTakenFromGallery = false
                }

                // auto copy to clipboard
                if (viewModel.prefsUtil.autoCopyToClipboard) {
                    // A barcode without a raw value copies an empty string.
                    copyToClipboard("QR Raw", barcode.rawValue ?: "")
                }

                // auto open links
                if (viewModel.prefsUtil.autoOpenLinks && barcode.valueType == Barcode.TYPE_URL) {
                    try {
                        val i = Intent()
                        i.action = Intent.ACTION_VIEW
                        i.data = Uri.parse(barcode.url?.url ?: "")
                        startActivity(i)
                    } catch (e: Exception) {
                        // failed to open url
                        Snackbar.make(binding.root, "Something went wrong.", Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            } else {
                startCameraPreview()
            }
        }

    }

    private fun playBeep() {
        // Plays a 150 ms beep on the shared generator.
        toneGen.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    private fun vibrateOnce() {
        // API 26 and later use VibrationEffect, while older devices use the millisecond overload;
        // both vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(100)
        }
    }

    // launch image picker for picking up images from user gallery
    private fun launchImagePicker() {
        // The flag is set before the preview stops and the picker opens, so the onResume that
        // follows the picker does not restart frames.
        isProcessingLocalImage = true
        stopCameraPreview()
        pickImageResult.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun toggleFlash() {
        // The torch is toggled only while the preview runs. The button's selected state stands for
        // torch on.
        if (!workflowModel.isCameraLive) {
            return
        }
        flashButton?.let {
            if (it.isSelected) {
                it.isSelected = false
                cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            } else {
                it.isSelected = true
                cameraSource?.updateFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
            }
        }
    }

    private fun startCameraPreview() {
        // Does nothing when the camera was released after a failed start or is already live. The
        // live flag is set before starting.
        val cameraSource = this.cameraSource ?: return
        if (!workflowModel.isCameraLive) {
            try {
                workflowModel.markCameraLive()
                preview?.start(cameraSource)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to start camera preview!", e)
                // The camera is released and cleared after a failed start, so later calls return
                // early instead of retrying.
                cameraSource.release()
                this.cameraSource = null
            }
        }
    }

    private fun stopCameraPreview() {
        if (workflowModel.isCameraLive) {
            workflowModel.markCameraFrozen()
            // Clears the flash selection so that the next toggle after a restart turns the torch
            // on.
            flashButton?.isSelected = false
            preview?.stop()
        }
    }

    // copy data to clipboard
    private fun copyToClipboard(label: String, text: String) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager?.setPrimaryClip(clip)
    }

    override fun onBackPressed() {
        // Back exits while scanning or without permission; when the preview is frozen, such as
        // behind a result, it resumes scanning instead.
        if (workflowModel.isCameraLive || !hasCameraPermission) {
            super.onBackPressed()
        } else {
            startCameraPreview()
        }
    }

    override fun onDestroy() {
        // Releases the camera and tone generator, then removes observers and clears the binding
        // before super.onDestroy.
        cameraSource?.release()
        cameraSource = null
        toneGen.release()

        // remove observers
        workflowModel.workflowState.removeObservers(this)
        workflowModel.detectedBarcode.removeObservers(this)

        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "MainActivity"
    }

    override fun onOpenDialog() {
        stopCameraPreview()
        // Counts nested open sheets; each open also freezes the preview.
        openDialogCount += 1
    }

    override fun onCloseDialog() {
        openDialogCount -= 1
        // The preview restarts only when the last open sheet closes, for example after two opens
        // and two closes.
        if (openDialogCount == 0) {
            startCameraPreview()
        }
    }
}
