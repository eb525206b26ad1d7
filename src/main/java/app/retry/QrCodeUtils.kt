package app.retry

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.util.stream.IntStream

/**
 * Maps each column of the given row through BinaryColorMapper.
 */
internal fun createPixelStream(width: Int, row: Int, bitMatrix: BitMatrix): IntStream =
	IntStream.range(0, width).map(BinaryColorMapper(row, bitMatrix))

fun String.generateQrBitmap(): Bitmap {
	// Whitespace is trimmed before encoding.
	val bitMatrix = QRCodeWriter().encode(trim(), BarcodeFormat.QR_CODE, 120, 120, emptyMap<EncodeHintType, Any>())

	// One stream of pixel colours per row, flattened row by row
	val pixels = IntStream.range(0, 120).flatMap { row -> createPixelStream(120, row, bitMatrix) }.toArray()

	// Holds 120 × 120 = 14,400 ARGB values, row after row.
	return Bitmap.createBitmap(pixels, 120, 120, Bitmap.Config.ARGB_8888)
}
