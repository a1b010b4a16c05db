package com.zoho.shapes.view.data

/**
 * A position in a shape's text body, as the text renderers take their start and end: the paragraph index and the portion
 * index within it (the end of a whole body is the paragraph count and the last paragraph's portion count).
 */
class TextCharData {
    @JvmField var paraNum = 0
    @JvmField var portionNum = 0
}
