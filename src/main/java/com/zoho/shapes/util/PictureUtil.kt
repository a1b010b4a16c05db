/*
 * Decides whether a shape's view should be swapped for a flat image in a PDF container, and builds
 * that image. addBitmapToPdfContainer checks the shape's protobuf data for a picture, a picture
 * fill, a group holding either, or a table with a picture-filled cell, and only then calls
 * createBitmapImage. That method renders the view through convertViewToBitmap and copies the
 * view's size, id, tag, position and padding onto a new ImageView. A null result means no image
 * was made, either because no picture was found or because rendering threw.
 */
package com.zoho.shapes.util

import Show.Fields
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.zoho.shapes.GraphicFrameProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.TableProtos
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.CapsuleView

object PictureUtil {

    /**
     * The view is hosted in a CapsuleView inside a throwaway FrameLayout so it can be measured,
     * laid out and drawn without being on screen. It must not already have a parent, since addView
     * would throw.
     */
    private fun convertViewToBitmap(view: BaseShapeView): Bitmap {
        val tempLayout = FrameLayout(view.context)
        val childContainer = CapsuleView(view.context)
        childContainer.addView(view)
        // Children are moved to (0,0) so the view's on-screen offset does not push its pixels
        // outside the bitmap.
        for (childList in childContainer.children) {
            childList.x = 0f
            childList.y = 0f
        }
        tempLayout.addView(childContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Nothing has been measured yet, so both arguments are 0. As a MeasureSpec this means
        // UNSPECIFIED, which lets the layout take its content's own size.
        tempLayout.measure(tempLayout.measuredWidth, tempLayout.measuredHeight)
        // A zero measured size makes createBitmap throw, and createBitmapImage catches that and
        // returns null.
        val bitmap = Bitmap.createBitmap(tempLayout.measuredWidth, tempLayout.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        tempLayout.layout(
            0,
            0,
            tempLayout.measuredWidth,
            tempLayout.measuredHeight
        )
        tempLayout.draw(canvas)
        return bitmap
    }

    private fun createBitmapImage(view: BaseShapeView): ImageView? {
        return try {
            val bitmap = convertViewToBitmap(view)
            val imageView = ImageView(view.context)
            imageView.setImageBitmap(bitmap)
            // When the view's params lack a positive size, the shape's size is written into those
            // same params, which the ImageView then shares with the view.
            if(view.layoutParams.width > 0 && view.layoutParams.height > 0) {
                imageView.layoutParams = view.layoutParams
            } else {
                view.layoutParams.width = view.shapeWidth.toInt()
                view.layoutParams.height = view.shapeHeight.toInt()
                imageView.layoutParams = view.layoutParams
            }
            imageView.id = view.id
            imageView.tag = view.tag
            // The rotated left and top place the image where the rotated shape's bounds sit.
            imageView.x = view.rotatedLeft
            imageView.y = view.rotatedTop
            imageView.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            imageView
        } catch (e: Exception) {
            null
        }
    }

    fun addBitmapToPdfContainer(shapeObject: ShapeObjectProtos.ShapeObject, shapeView: BaseShapeView, context: Context): ImageView? {
        when(shapeObject.type) {
            ShapeNodeTypeProtos.ShapeNodeType.SHAPE -> {
                if (shapeObject.shape.props.fill.type == Fields.FillField.FillType.PICT) {
                    return createBitmapImage(shapeView)
                }
            }
            ShapeNodeTypeProtos.ShapeNodeType.PICTURE -> {
                return createBitmapImage(shapeView)
            }
            ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE -> {
                // Only the first child that is a picture, a picture-filled shape or a nested group
                // holding one decides the result, and later children are not checked. A nested
                // group with no picture is skipped.
                for (childShape in shapeObject.groupshape.shapesList) {
                    if(childShape.type == ShapeNodeTypeProtos.ShapeNodeType.PICTURE || (childShape.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE && childShape.shape.props.fill.type == Fields.FillField.FillType.PICT)) {
                        return createBitmapImage(shapeView)
                    } else if (childShape.type == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                        // The nested call receives the same shapeView, so a picture found at any
                        // depth renders the whole outer group view.
                        val nestedImage = addBitmapToPdfContainer(childShape, shapeView, context)
                        if (nestedImage != null) {
                            return nestedImage
                        }
                    }
                }
            }
            ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME -> {
                if (shapeObject.graphicframe.obj.type == GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.TABLE) {
                    val table: TableProtos.Table = shapeObject.graphicframe.obj.table
                    for(eachRow in table.rowList) {
                        for (eachCell in eachRow.cellList) {
                            // The first picture-filled cell found renders the whole table view.
                            // The has checks skip cells with no props, style or fill.
                            if(eachCell.hasProps() && eachCell.props.hasStyle() && eachCell.props.style.hasFill() && eachCell.props.style.fill.type == Fields.FillField.FillType.PICT) {
                                return createBitmapImage(shapeView)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
        return null
    }

}
