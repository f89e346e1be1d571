package com.syletro.android.accupasspartner.page.qrcode.staffauthorized

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import android.app.Application
import com.syletro.android.accupasspartner.base.BaseVM
import app.domain.usecase.FetchResponseUseCase

/**
 * Exposes the use case as repository and draws the staff-authorization QR code.
 */
class AuthorizedStaffVM(
    application: Application,
    val repository: FetchResponseUseCase
) : BaseVM(application) {
    /** Draws [content] as a square QR code bitmap [size] pixels wide, its text in UTF-8. */
    fun createQrCode(content: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
