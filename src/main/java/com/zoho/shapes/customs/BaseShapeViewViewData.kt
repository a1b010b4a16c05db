/*
 * Groups a shape view with a list of paths and a list of paints.
 */
package com.zoho.shapes.customs

import android.graphics.Paint
import android.graphics.Path
import com.zoho.shapes.view.BaseShapeView

data class BaseShapeViewViewData(
        val baseShapeView: BaseShapeView,
        val basePathList: List<Path>,
        val basePaintList: List<Paint>)
