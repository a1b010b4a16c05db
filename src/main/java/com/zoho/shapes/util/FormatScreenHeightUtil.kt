/*
 * Sizes a panel from the device's physical size: the screen diagonal in inches picks a fraction of
 * the pixel width, and the navigation bar and status bar heights are added to that. Those heights
 * come from framework dimension resources and fall back to 0 when the resource is absent.
 */
package com.zoho.shapes.util

import android.content.res.Resources

class FormatScreenHeightUtil {
    companion object{
        /**
         * Despite the name, returns the diagonal in inches. For example, 720x1280 px at 320 dpi
         * gives 2.25 and 4.0 inches, and sqrt(5.06 + 16) is about 4.59.
         */
        internal fun getDeviceWidthInInches(resources: Resources): Double {
            val widthInPixels = resources.displayMetrics.widthPixels
            val heightInPixels = resources.displayMetrics.heightPixels

            val horizontalDpi = resources.displayMetrics.xdpi
            val verticalDpi = resources.displayMetrics.ydpi

            val widthInInches = widthInPixels / horizontalDpi
            val heightInInches = heightInPixels / verticalDpi

            val diagonalInches =
                Math.sqrt(Math.pow(widthInInches.toDouble(), 2.0) + Math.pow(heightInInches.toDouble(), 2.0))

            return diagonalInches
        }

        /**
         * The result is in pixels. On a 720 px wide phone with a 48 px navigation bar and a 24 px
         * status bar, it is 720 * 0.4 + 48 + 24 = 360.
         */
        fun getPercentageWidth(resources: Resources): Int {
            val width: Int
            //Width computation
            val deviceWidthInt = resources.displayMetrics.widthPixels
            var navigationBarHeight = 0

            // getIdentifier returns 0 when the framework has no such dimension, so the navigation
            // bar term then stays 0.
            val id: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (id > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(id)
            }
            val statusBarHeight = getStatusBarHeight(resources)

            val deviceWidth = getDeviceWidthInInches(resources)

            // The bands compare the diagonal, not the width, so a 4.59-inch phone takes the 0.4
            // fraction and a 10-inch tablet takes 0.3.
            when {
                deviceWidth in 0.0..5.86 -> { //Phone devices
                    width = (deviceWidthInt * 0.4 + navigationBarHeight + statusBarHeight).toInt()
                }
                deviceWidth in 5.87..7.0 -> {//tablets up to 7.0
                    width = (deviceWidthInt *0.35 + navigationBarHeight + statusBarHeight).toInt()
                }
                else -> {//Greater tablets
                    width = (deviceWidthInt *0.3 + navigationBarHeight + statusBarHeight).toInt()
                }
            }
            return width
        }

        /**
         * Uses the same lookup as the navigation bar height and gives 0 when the resource is
         * missing.
         */
        internal fun getStatusBarHeight(resources: Resources): Int {
            var result = 0
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    }
}
