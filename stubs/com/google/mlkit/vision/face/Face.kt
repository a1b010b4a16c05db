package com.google.mlkit.vision.face

import android.graphics.Rect

/**
 * Plain stand-in for ML Kit's detected face (a Play services module that is not served here): the
 * bounds the image annotator masks.
 */
class Face(val boundingBox: Rect)
