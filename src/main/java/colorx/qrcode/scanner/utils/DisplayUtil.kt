package colorx.qrcode.scanner.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to whole pixels on this context's display, rounded so that a
 * fraction of a dp such as a 0.7dp divider still draws at least one pixel on a low-density screen.
 */
fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        .roundToInt()
