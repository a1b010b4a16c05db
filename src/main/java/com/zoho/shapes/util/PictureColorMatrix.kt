/*
 * Builds an Android ColorMatrix for a picture from its protobuf properties: luminance contrast and
 * brightness first, then at most one colour mode (grayscale, sepia, duotone or bilevel). Only
 * getColorMatrixColorFilter is public. It starts from the identity matrix and post-concatenates
 * each builder's matrix, so each later step acts on the output of the earlier ones. Every matrix
 * is 4x5 row-major, with a fifth column that adds an offset in 0-255 units, and Android clamps
 * each resulting channel to 0-255.
 */
package com.zoho.shapes.util

import android.graphics.ColorMatrix
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.PicturePropertiesProtos.PictureProperties.ColorMode
import com.zoho.shapes.PictureProtos
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

object PictureColorMatrix {

    /**
     * Clamps value into [-limit, limit]; with limit 180, an input of 360 becomes 180.
     */
    private fun cleanValue(value: Float, limit: Float): Float {
        return min(limit, max(-limit, value))
    }

    /**
     * With percent fixed at 360, hue is clamped to 180 and becomes pi, so the null branch is not
     * reached. Each output channel is 85 * (R + G + B) - 29325. After clamping, a channel sum of
     * 345 or less turns black, 348 or more turns white, and mid-grey 128 on all channels (sum 384)
     * gives 3315, which clamps to white.
     */
    private fun getBilevelColorMatrix(): ColorMatrix? {
        val hueLimit = 180.0f
        val percent = 360.0f
        val hue = cleanValue(percent, hueLimit) / hueLimit * PI.toFloat()
        if (hue == 0.0f) {
            return null
        }
        val cosVal = cos(hue.toDouble())
        val sinVal = sin(hue.toDouble())

        val matrix = ColorMatrix()
        val hueMatrix = ColorMatrix(
            floatArrayOf(
                85.0f, 85.0f, 85.0f, 0.0f, -255.0f * 115,
                85.0f, 85.0f, 85.0f, 0.0f, -255.0f * 115,
                85.0f, 85.0f, 85.0f, 0.0f, -255.0f * 115,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            )
        )
        matrix.postConcat(hueMatrix)
        return matrix
    }

    /**
     * Adds brightness * 255 to red, green and blue and leaves alpha alone; a brightness of 0.2
     * lifts each channel by 51, and a negative value darkens.
     */
    private fun getBrightnessColorMatrix(brightness: Float): ColorMatrix {
        val channelOffset = brightness * 255
        val matrix = ColorMatrix(
            floatArrayOf(
                1f, 0f, 0f, 0f, channelOffset, 0f, 1f, 0f, 0f, channelOffset, 0f, 0f, 1f,
                0f, channelOffset, 0f, 0f, 0f, 1f, 0f
            )
        )
        return matrix
    }

    /**
     * First turns the pixel grey, with each channel set to 0.33 * (R + G + B). The add branch then
     * scales that grey by color / 255, so black stays black and white becomes the color. The other
     * branch maps grey g to g * (1 - c / 255) + c, so black becomes the color c and white, 255,
     * stays 255.
     */
    private fun getColorMatrix(red: Int, green: Int, blue: Int, isAddToGreyScale: Boolean): ColorMatrix {
        val constant = 0.33f
        val matrix = ColorMatrix(
            floatArrayOf(
                constant,
                constant,
                constant,
                0f,
                0f,
                constant,
                constant,
                constant,
                0f,
                0f,
                constant,
                constant,
                constant,
                0f,
                0f,
                0f,
                0f,
                0f,
                1f,
                0f
            )
        )

        if (isAddToGreyScale) {
            val addColorMatrix = ColorMatrix(
                floatArrayOf(
                    red / 255.0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    green / 255.0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    blue / 255.0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )

            matrix.postConcat(addColorMatrix)

        } else {
            val invertedColorMatrix = ColorMatrix(
                floatArrayOf(
                    1 - red / 255.0f,
                    0f,
                    0f,
                    0f,
                    red.toFloat(),
                    0f,
                    1 - green / 255.0f,
                    0f,
                    0f,
                    green.toFloat(),
                    0f,
                    0f,
                    1 - blue / 255.0f,
                    0f,
                    blue.toFloat(),
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )
            matrix.postConcat(invertedColorMatrix)
        }

        return matrix
    }


    /**
     * Scales each channel by contrast + 1 around the midpoint 127.5. With contrast 0.5 the factor
     * is 1.5 and the offset is -63.75, so 200 maps to 236.25 while 127.5 stays at 127.5.
     */
    private fun getContrastColorMatrix(contrast: Float): ColorMatrix {
        val contrast = contrast + 1
        val transformValue = (contrast * -0.5f + 0.5f) * 255f
        val matrix = ColorMatrix(
            floatArrayOf(
                contrast, 0f, 0f, 0f, transformValue,
                0f, contrast, 0f, 0f, transformValue,
                0f, 0f, contrast, 0f, transformValue,
                0f, 0f, 0f, 1f, 0f
            )
        )
        return matrix
    }


    /**
     * Expects at least two colours, each with at least three RGB entries. The secondary colour, at
     * index 1, has its tweaks applied. If it is near white (every channel 254 or above), the
     * primary colour is used instead, untweaked, with the invert mode of getColorMatrix.
     */
    private fun getDuoToneColorMatrix(duotoneList: List<ColorProtos.Color>): ColorMatrix {
        val secondaryColor   = duotoneList[1]
        var  rgbList :List<Int> = secondaryColor.rgbList
        if (secondaryColor.hasTweaks()){
            rgbList = ColorUtil.applyTweaks(rgbList,secondaryColor.tweaks)
        }
        var addColorToGrayscaleImage = true
        var red = rgbList[0]
        var green = rgbList[1]
        var blue = rgbList[2]

        if ((red >= 254 && green >= 254 && blue >= 254)) {
            val primaryColor= duotoneList[0]
            val rgbList = primaryColor.rgbList
            addColorToGrayscaleImage = false
            red = rgbList[0]
            green = rgbList[1]
            blue = rgbList[2]
        }
        return getColorMatrix(red, green, blue, addColorToGrayscaleImage)
    }

    /**
     * Each output channel becomes 0.33 * (R + G + B), so 100, 150, 200 all become 148.5; alpha
     * passes through unchanged.
     */
    private fun getGrayScaleColorMatrix(): ColorMatrix {
        val outputRedValue = "0.33"
        val outputGreenValue = "0.33"
        val outputBlueValue = "0.33"


        val matrix = ColorMatrix(
            floatArrayOf(
                outputRedValue.toFloat(), outputRedValue.toFloat(), outputRedValue.toFloat(), 0f,
                0f, outputGreenValue.toFloat(), outputGreenValue.toFloat(), outputGreenValue.toFloat(), 0f,
                0f, outputBlueValue.toFloat(), outputBlueValue.toFloat(), outputBlueValue.toFloat(), 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        return matrix
    }

    /**
     * Builds the same grayscale as getGrayScaleColorMatrix, then scales red, green and blue by
     * 0.97, 0.9 and 0.82, so a grey of 200 becomes 194, 180 and 164.
     */
    private fun getSepiaColorMatrix(): ColorMatrix {

        val outputRedValue = "0.33"
        val outputGreenValue = "0.33"
        val outputBlueValue = "0.33"


        val redMap = "0.97"
        val greenMap = "0.9"
        val blueMap = "0.82"

        val grayScaleMatrix = ColorMatrix(
            floatArrayOf(
                outputRedValue.toFloat(),
                outputRedValue.toFloat(),
                outputRedValue.toFloat(),
                0f,
                0f,
                outputGreenValue.toFloat(),
                outputGreenValue.toFloat(),
                outputGreenValue.toFloat(),
                0f,
                0f,
                outputBlueValue.toFloat(),
                outputBlueValue.toFloat(),
                outputBlueValue.toFloat(),
                0f,
                0f,
                0f,
                0f,
                0f,
                1f,
                0f
            )
        )
        val tintMatrix = ColorMatrix(
            floatArrayOf(
                redMap.toFloat(), 0f, 0f, 0f, 0f,
                0f, greenMap.toFloat(), 0f, 0f, 0f,
                0f, 0f, blueMap.toFloat(), 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        // postConcat makes the tint act on the grey output; in the other order, the tint would be
        // averaged away by the grayscale.
        grayScaleMatrix.postConcat(tintMatrix)
        return grayScaleMatrix
    }

    /**
     * The result is the identity matrix when the picture has no properties. The order of steps is
     * contrast, then brightness, then colour mode, and it matters because each step is
     * post-concatenated onto the ones before it.
     */
    fun getColorMatrixColorFilter(picture: PictureProtos.Picture): ColorMatrix {

        var colorMatrix = ColorMatrix()

        if (picture.hasPictureProps()) {
            val pictureProps = picture.pictureProps

            if (pictureProps.hasLuminance()) {
                val luminance = pictureProps.luminance

                if (luminance.hasContrast()) {
                    val contrastColorMatrix = ColorMatrix()
                    // A fresh identity replaces the starting matrix, which is still the identity
                    // at this point, so the result is the contrast matrix alone.
                    colorMatrix = contrastColorMatrix
                    colorMatrix.postConcat(getContrastColorMatrix(luminance.contrast))
                }
                // A brightness of zero would add an offset of 0, so that matrix is skipped.
                if (luminance.hasBrightness() && luminance.brightness != 0.0f) {
                    val brightnessColorMatrix = getBrightnessColorMatrix(luminance.brightness)
                    colorMatrix.postConcat(brightnessColorMatrix)
                }
            }

            if (pictureProps.hasColorMode()) {
                val colorMode = pictureProps.colorMode
                if (colorMode.hasMode()) {
                    val mode = colorMode.mode
                    // Modes other than the four listed, and a colorMode without a mode set, leave
                    // the luminance result unchanged.
                    when (mode) {
                        ColorMode.Mode.GRAYSCALE -> {
                            val grayScaleColorMatrix = getGrayScaleColorMatrix()
                            colorMatrix.postConcat(grayScaleColorMatrix)
                        }
                        ColorMode.Mode.SEPIA -> {
                            val sepiaColorMatrix = getSepiaColorMatrix()
                            colorMatrix.postConcat(sepiaColorMatrix)
                        }
                        ColorMode.Mode.DUOTONE -> {
                            val duotoneList = colorMode.duotoneList
                            val duotoneColorMatrix = getDuoToneColorMatrix(duotoneList)
                            colorMatrix.postConcat(duotoneColorMatrix)
                        }
                        ColorMode.Mode.BILEVEL -> {
                            val addBiLevelFilter = getBilevelColorMatrix()
                            colorMatrix.postConcat(addBiLevelFilter)
                        }
                        else -> {}
                    }
                }
            }
        }

        return colorMatrix
    }
}
