package com.google.mlkit.md.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The transparent view laid over the camera preview. The scanner draws nothing on it; the barcode
 * processor takes its context.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
