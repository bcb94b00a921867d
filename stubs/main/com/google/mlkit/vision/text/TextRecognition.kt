// Stand-in for ML Kit's text recognition (com.google.mlkit:text-recognition): its on-device
// recognizer is native Android code that cannot load on this JVM host, so the image goes to
// Debian's tesseract instead. Only the members OcrTextReader calls.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.util.concurrent.Executors

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions) = TextRecognizer()
}

class TextRecognizer {
    fun process(image: InputImage): Task<Text> = Tasks.call(executor) {
        val file = File.createTempFile("ocr", ".img")
        try {
            file.writeBytes(image.bytes)
            val tesseract = ProcessBuilder("tesseract", file.path, "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val text = tesseract.inputStream.bufferedReader().use { it.readText() }
            check(tesseract.waitFor() == 0) { "tesseract could not read the image" }
            Text(text)
        } finally {
            file.delete()
        }
    }

    // Each call runs its own tesseract process, so a client holds nothing to release.
    fun close() {}

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}

/**
 * Holds only the whole text, while ML Kit's Text also gives its text blocks.
 */
class Text(val text: String)
