/*
 * Stands in for ML Kit's text recognition (com.google.mlkit:text-recognition and its common part) in
 * the JVM run: compiled with the tests, these classes come before the served AARs'. The served
 * recogniser is native code that no JVM runs. This one reads no pixels and recognises no text: a
 * frame of the device's camera stand-in (PageFrame, beside the start command) holds the lines of the
 * page before the camera, and the recogniser hands those on; any other image holds no text.
 */
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.ralretia.app.dashboard_feature.main.PageFrame

object TextRecognition {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        override fun process(image: InputImage): Task<Text> =
            Tasks.forResult(Text((image.mediaImage as? PageFrame)?.lines.orEmpty().joinToString("\n")))
    }
}

interface TextRecognizer {
    fun process(image: InputImage): Task<Text>
}

class Text(val text: String)
