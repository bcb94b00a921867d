// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit:text-recognition); see TextRecognition.kt.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
