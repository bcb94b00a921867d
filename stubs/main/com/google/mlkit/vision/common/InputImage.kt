// Stand-in for ML Kit's InputImage (com.google.mlkit:text-recognition): its on-device recognizer is
// native Android code that cannot load on this JVM host. Only the member OcrTextReader calls.
package com.google.mlkit.vision.common

import android.content.Context
import android.net.Uri
import java.io.IOException

class InputImage private constructor(val bytes: ByteArray) {
    companion object {
        /**
         * Keeps the raw bytes. ML Kit decodes a bitmap here instead.
         */
        @JvmStatic
        fun fromFilePath(context: Context, uri: Uri): InputImage =
            InputImage(context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot open $uri"))
    }
}
