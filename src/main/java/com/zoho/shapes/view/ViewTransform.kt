/*
 * Holds a view's position and size as float pairs, both zero by default.
 */
package com.zoho.shapes.view

import android.util.Pair

data class ViewTransform(val viewPosition: Pair<Float, Float> = Pair(0f, 0f), val viewDimension: Pair<Float, Float> = Pair(0f, 0f))
