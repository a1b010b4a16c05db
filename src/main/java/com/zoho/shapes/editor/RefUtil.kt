package com.zoho.shapes.editor

import androidx.lifecycle.MutableLiveData

/**
 * The editor menu's state for the current selection, set by the editor area's updateMenuState and
 * observed by the host's menu: which actions are enabled, and the selected shape's link.
 */
class RefUtil {
    val isTextEditor = MutableLiveData<Boolean>()
    val isFormatPainterEnable = MutableLiveData<Boolean>()
    val isShapeLocked = MutableLiveData<Boolean>()
    val isDeleteEnabled = MutableLiveData<Boolean>()
    val isShapeEditor = MutableLiveData<Boolean>()
    val isInsertEnabled = MutableLiveData<Boolean>()

    /** The last bold state the menu showed, kept for a selection whose bold state is unknown. */
    val isBold = MutableLiveData<Boolean>()

    /** The selected shape's hyperlink url, or null. */
    val shapeData = MutableLiveData<String?>()
}
