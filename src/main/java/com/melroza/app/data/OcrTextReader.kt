/*
 * Runs ML Kit Latin text recognition on the image at a Uri and returns either the trimmed text or
 * a user-facing error message through callbacks. An image that cannot be opened fails at once.
 * Otherwise recognition runs asynchronously, so read returns before either callback runs.
 */
package com.melroza.app.data

import android.content.Context
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object OcrTextReader {
  fun read(
    context: Context,
    uri: Uri,
    onSuccess: (String) -> Unit,
    onFailure: (String) -> Unit
  ) {
    val image = try {
      InputImage.fromFilePath(context, uri)
    } catch (e: Throwable) {
      onFailure("Melroza could not open that image for OCR.")
      return
    }

    // A new client is created for each call, and the complete listener closes it after either
    // success or failure.
    val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    recognizer
      .process(image)
      .addOnSuccessListener { result ->
        val text = result.text.trim()
        if (text.isBlank()) {
          onFailure("Melroza could not find readable text in that screenshot.")
        } else {
          onSuccess(text)
        }
      }
      .addOnFailureListener {
        onFailure("Melroza could not read text from that screenshot.")
      }
      .addOnCompleteListener { recognizer.close() }
  }
}
