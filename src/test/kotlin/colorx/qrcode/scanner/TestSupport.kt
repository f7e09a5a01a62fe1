package colorx.qrcode.scanner

import android.app.Application
import android.os.Looper
import colorx.qrcode.scanner.db.AppDatabase
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

val app: Application get() = RuntimeEnvironment.getApplication()

/** Runs the main looper until the condition holds, while the decoder, Room and the camera work on their threads. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(10)
    }
}

/** An NV21 frame whose luminance shows the QR code of the text in its top-left square, or a blank frame for null. */
fun qrFrame(text: String?, width: Int, height: Int): ByteArray {
    val side = minOf(width, height)
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, side, side) }
    val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
    for (y in 0 until height) for (x in 0 until width) {
        frame[y * width + x] = if (x < side && y < side && matrix?.get(x, y) == true) 0 else 255.toByte()
    }
    return frame
}

/** A PNG of the QR code of the text, or a blank picture for null. */
fun qrPng(text: String?): ByteArray {
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 200, 200) }
    val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until 200) for (x in 0 until 200) {
        image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

fun analyticsEvents(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

/** The stored records' barcode JSON, newest id first, read through a second handle on the app's database file. */
fun storedBarcodes(): List<String> {
    val db = AppDatabase.createInstance(app)
    return db.openHelper.readableDatabase.query("SELECT qr_code_object FROM qr_record ORDER BY id DESC").use { c ->
        List(c.count) { c.moveToNext(); c.getString(0) }
    }.also { db.close() }
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.privateField(name: String): T =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
