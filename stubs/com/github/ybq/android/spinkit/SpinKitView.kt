/*
 * Stand-in for Android-SpinKit's SpinKitView (a library no registry here serves): the bindings only hold it
 * as their loading spinner, so this is the platform's indeterminate progress spinner under that name.
 */
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr)
