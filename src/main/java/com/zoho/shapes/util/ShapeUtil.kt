/*
 * Helpers for drawing a shape: flip flags become ±1 scale factors, path and paint lists are
 * copied, and a shape's properties become a PathInfo scaled by inchScale. getPathInfo sends preset
 * geometry through getModifiersList and PathGenerator, and custom geometry to
 * ShapeUtil.getPathInfo. For a clock-needle preset set to real time, it replaces the modifiers
 * with hand angles from the current clock.
 */
package com.zoho.shapes.util

import Show.Fields

import android.graphics.Paint
import android.graphics.Path

import com.zoho.common.DateTimeModifierValueProtos
import com.zoho.shapes.PresetProtos
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.view.data.PathInfo

import java.util.Calendar

// Top-level functions: Java calls them on the file class ShapeUtilKt.

    fun getScalePairBasedOnFlip(flipH: Boolean, flipV: Boolean): Pair<Int, Int> {
        // Example: flipH true and flipV false give (-1, 1), a horizontal mirror when used as scale
        // factors.
        val scaleX = if (flipH) -1 else 1
        val scaleY = if (flipV) -1 else 1
        return Pair(scaleX, scaleY)
    }

    fun getScalePairBasedOnFlip(transform: TransformProtos.Transform): Pair<Int, Int> {
        return getScalePairBasedOnFlip(transform.fliph, transform.flipv)
    }

    fun getCopyOfPathList(source: List<Path>): ArrayList<Path> {

        val newPathList = ArrayList<Path>()

        // The source is wrapped in a new ArrayList before ShapeUtil.copy fills the fresh list, so
        // the caller's list object is not handed over.
        ShapeUtil.copy(ArrayList(source), newPathList)

        return newPathList
    }


    /**
     * Throws UnsupportedOperationException for a custom geometry that has no paths.
     */
    fun getPathInfo(props: PropertiesProtos.Properties, inchScale: Float): PathInfo? {

        /* First check the geometry type of the Shape, whether it is PRESET or Custom. */
        val geom = props.geom
        val type = geom.type
        val dim = props.transform.dim

        if (type == Fields.GeometryField.ShapeGeometryType.PRESET) {
            val preset = geom.preset
            val modifiersList = getModifiersList(preset)

            val presetType = geom.preset.type
            if (presetType == Fields.GeometryField.PresetShapeGeometry.CLOCK_NEEDLE) {

                // Only the first smart modifier is read, so it must exist or the indexing throws.
                val modif = preset.smartModifiersList[0].value
                val constant = modif.datetime.constant
                if (constant == DateTimeModifierValueProtos.DateTimeModifierValue.DateTimeModifierValueConstant.REAL) {
                    val calendar: Calendar = Calendar.getInstance()
                    val second: Int = calendar.get(Calendar.SECOND)
                    val minute: Int = calendar.get(Calendar.MINUTE)
                    // Calendar.HOUR is the 12-hour field, 0 to 11, so noon and midnight both read
                    // 0.
                    val hour: Int = calendar.get(Calendar.HOUR)

                    // The hour angle adds the share of the hour already passed: 3:30 gives
                    // 3/12*360 + 30/60*360/12 = 90 + 15 = 105 degrees.
                    val hours = hour/12f * 360f + (minute/60f)*360f/12

                    // A zero angle becomes 360 here, and after the shift below it ends at 270.
                    var hourDegrees: Float =  if (hours == 0f) 360f else hours

                    val minutes = (minute/60f) * 360f

                    var minuteDegrees: Float = if (minutes == 0f) 360f else minutes

                    val secondDegrees = (second/60f) * 360

                    var secondDegrees1 =  if (secondDegrees == 0f) 360f else secondDegrees

                    // Subtracting 90 and wrapping negatives by 360 keeps each angle within 0 to
                    // 360: the 3:00 hour angle of 90 becomes 0, and 12:00 becomes 270.
                    hourDegrees -= 90f
                    minuteDegrees -= 90f
                    secondDegrees1 -= 90f



                    if (hourDegrees < 0) {
                        hourDegrees += 360
                    }
                    if (minuteDegrees < 0) {
                        minuteDegrees += 360
                    }
                    if (secondDegrees1 < 0) {
                        secondDegrees1 += 360
                    }

                    // The stored modifiers are replaced in the order minute, hour, second, and
                    // PathGenerator receives them in that order.
                    modifiersList.clear()

                    modifiersList.add(minuteDegrees)
                    modifiersList.add(hourDegrees)
                    modifiersList.add(secondDegrees1)

                }
            }


            // The path is generated from the origin (0, 0), with the transform's width and height
            // multiplied by inchScale.
            val preDefinedPathInfo = PathGenerator.getPathInfo(
                preset.type,
                0f,
                0f,
                dim.width * inchScale,
                dim.height * inchScale,
                modifiersList,
                0
            )

            // The modifiers actually used, including any clock angles, are kept on the result.
            preDefinedPathInfo.modifiers = modifiersList
            return preDefinedPathInfo
        } else {
            //Custom type of ShapeGeometry
            val customGeom = geom.custom
            if (customGeom.pathListCount == 0) {
                throw UnsupportedOperationException()
            } else {
                //Normal custom shape

                return ShapeUtil.getPathInfo(customGeom, dim.width * inchScale, dim.height * inchScale)
            }
        }
    }


    /**
     * Each Paint is rebuilt with the copy constructor, so later changes to a copy leave the source
     * paint as it was.
     */
    fun getCopyOfPaintList(source: List<Paint>): ArrayList<Paint> {

        val newPaintList = ArrayList<Paint>()
        for (i in source.indices) {
            newPaintList.add(Paint(source[i]))
        }
        return newPaintList
    }

    fun getModifiersList(preset: PresetProtos.Preset): ArrayList<Float> {

        // The ArrayList copy is mutable, which the clock-needle branch needs for clear and add.
        var modifiersList = ArrayList(preset.modifiersList)

        /* If the modifiers are empty, then take the default value from Preset Factory. */
        if (modifiersList.isEmpty()) {
            // Defaults are looked up by the preset type's enum name; an unknown type leaves the
            // list empty.
            val presetShape = PresetShapeCreator.getPresetShapesMap()[preset.type.toString()]
            if (presetShape != null) {
                modifiersList = ArrayList(presetShape.modifiersList)
            }
        }
        return modifiersList
    }
