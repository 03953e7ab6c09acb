package com.melvevel.ui.activity

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.IOException

/**
 * Reads the QR code in a picked image and searches its text, as a camera scan does. An image
 * without a readable code, or one that cannot be opened, only shows a toast.
 */
fun SearchActivity.detectQRCodes(context: Context, uri: Uri) {
    val image = try {
        InputImage.fromFilePath(context, uri)
    } catch (e: IOException) {
        Toast.makeText(context, "Could not open the image", Toast.LENGTH_SHORT).show()
        return
    }
    val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )
    scanner.process(image)
        .addOnSuccessListener { barcodes ->
            val value = barcodes.firstNotNullOfOrNull { it.rawValue }
            if (value != null) {
                searchFor(value)
            } else {
                Toast.makeText(context, "No QR code found in the image", Toast.LENGTH_SHORT).show()
            }
        }
        .addOnFailureListener { e ->
            Toast.makeText(context, e.message ?: "No QR code found in the image", Toast.LENGTH_SHORT).show()
        }
        .addOnCompleteListener { scanner.close() }
}
