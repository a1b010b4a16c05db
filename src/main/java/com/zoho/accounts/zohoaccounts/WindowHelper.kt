package com.zoho.accounts.zohoaccounts

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Window helpers for the SDK's dialogs and screens. */
object WindowHelper {
    /** Paints the window's background in color; 0 makes it transparent. A null window is left alone. */
    @JvmStatic
    fun setBackgroundColor(color: Int, window: Window?) {
        window?.setBackgroundDrawable(ColorDrawable(color))
    }
}
