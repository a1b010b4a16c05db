/*
 * Groups four text animation data sets, one each for paragraphs, bullets, words and characters.
 */
package com.zoho.shapes.dataclasses

class EditTextAnimations {
    val paraAnimationData: EditTextAnimationDataClass
    val bulletAnimationData: EditTextAnimationDataClass
    val wordAnimationData: EditTextAnimationDataClass
    val charAnimationData: EditTextAnimationDataClass

    /**
     * All four are required and non-null, and they are set only here because the properties are
     * read-only vals.
     */
    constructor(
        paraAnimationData: EditTextAnimationDataClass,
        bulletAnimationData: EditTextAnimationDataClass,
        wordAnimationData: EditTextAnimationDataClass,
        charAnimationData: EditTextAnimationDataClass
    ) {
        this.paraAnimationData = paraAnimationData
        this.bulletAnimationData = bulletAnimationData
        this.wordAnimationData = wordAnimationData
        this.charAnimationData = charAnimationData
    }
}
