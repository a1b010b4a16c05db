package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * Plain stand-in for ML Kit's face detector (a Play services module that is not served here): only
 * the type the image annotator names. No FaceDetection class stands beside it, so the annotator's
 * check finds face detection unavailable and never asks for a detector.
 */
interface FaceDetector : java.io.Closeable {
    fun process(image: InputImage): Task<List<Face>>
}
