package com.google.mlkit.md.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The transparent view laid over the camera preview. The scanner draws nothing on it; the camera
 * source and the barcode processor take it for its context.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
