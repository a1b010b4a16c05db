/*
 * Holds the shape views of one slide and wires each added shape, and each shape nested inside it,
 * to a ShapeTouchListener and the zoom-view callback. Wiring recurses: groups pass a group id down
 * to their capsule children, and frames wire themselves before wiring their children.
 * getShapeInformation walks the same tree, descending into frames, groups and tables when asked,
 * and returns the match with its enclosing frame as parent. Further helpers collect the leaf ids
 * in a group, find the table that holds a cell, clear focus and reset embed state on chosen shape
 * views.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.ShapeTouchListener
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

class EditorContainer(
        context: Context,
        private val shapeEventListener: ShapeEventListener,
        private val iTalkToZoomView: ITalkToZoomView,
        val currentSlideID: String
) : FrameLayout(context) {

    /**
     * Child indexes of the tables whose inner views must be built again; the editor area's
     * setDelegate empties them and clears the list.
     */
    val tableHasToRecreated = mutableListOf<Int>()

    /**
     * Any child added through this overload must be a BaseShapeView, or the cast throws, and its
     * listeners are wired before it is attached.
     */
    override fun addView(child: View, index: Int) {
        addShapeTouchListener(child as BaseShapeView)
        super.addView(child, index)
    }

    init {
        // Lets shape views draw beyond the container's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    internal fun addNewShapeTouchListener(groupShapeView: GroupShapeView) {
        addShapeTouchListener(groupShapeView)
    }

    /**
     * groupId is null for top-level shapes. Because an existing groupId is kept, every leaf in
     * nested groups receives the outermost group's id: group G holding group H holding shape S
     * gives S a listener with groupId G. The groups themselves get no listener here, only their
     * leaves.
     */
    private fun addShapeTouchListener(editorShapeView: BaseShapeView, groupId: String? = null) {
        when (editorShapeView) {
            is GroupShapeView -> {

                val capsuleView: ViewGroup = editorShapeView.capsuleView

                val groupShapeId = groupId ?: editorShapeView.shapeId

                for (index in 0 until capsuleView.childCount) {
                    addShapeTouchListener(capsuleView.getChildAt(index) as BaseShapeView, groupShapeId)
                }
            }
            is FrameView -> {
                editorShapeView.shapeTouchListener = ShapeTouchListener(editorShapeView, groupId,
                        shapeEventListener, currentSlideID)
                editorShapeView.setITalkToZoomViewListener(iTalkToZoomView)

                // Frame children are wired without a groupId, so shapes inside a frame report null
                // even when the frame sits in a group.
                for (index in 0 until editorShapeView.childCount) {
                    val shapeView = editorShapeView.getChildAt(index) as BaseShapeView
                    addShapeTouchListener(shapeView)
                }
            }
            else -> {
                editorShapeView.shapeTouchListener = ShapeTouchListener(editorShapeView, groupId,
                        shapeEventListener, currentSlideID)
                editorShapeView.setITalkToZoomViewListener(iTalkToZoomView)
            }
        }
    }

    /**
     * Inserts only into frames: for a group parent, or any other parent type, nothing happens. The
     * touch listener is attached before the shape is inserted at the given index.
     */
    internal fun addInnerView(innerShapeView: BaseShapeView, index: Int, parentShapeView: BaseShapeView) {
        if (parentShapeView is GroupShapeView) {
            // Inner shapes are not added to group shapes
        } else if (parentShapeView is FrameView) {
            addShapeTouchListener(innerShapeView)
            innerShapeView.setITalkToZoomViewListener(iTalkToZoomView)
            parentShapeView.insertInnerShape(innerShapeView, index)
        }
    }

    internal fun getShapeInformation(shapeID: String, isInnerShapeSearch: Boolean): ShapeInformation {

        val list = arrayListOf<View>()

        for (index in 0 until childCount) {
            list.add(getChildAt(index))
        }

        return getShapesByID(list, shapeID, isInnerShapeSearch)
    }

    /**
     * Searches depth first in child order, and the first match wins. The parent is the outermost
     * frame on the path, because `parent ?: shape` keeps the first frame met, while groups and
     * tables pass the current parent on unchanged. A top-level match gets a null parent, and with
     * isInnerShapeSearch false only the given list is compared. When nothing is found the result
     * holds two nulls, which callers detect through shapeView.
     */
    private fun getShapesByID(list: ArrayList<View>, shapeIDToSearch: String?, isInnerShapeSearch: Boolean, parent: BaseShapeView? = null): ShapeInformation {
        for (shape in list) {

            if (shape is BaseShapeView) {
                if (shape.shapeId == shapeIDToSearch) {
                    return ShapeInformation(shape, parent)
                } else if (isInnerShapeSearch) {
                    if (shape is FrameView) {
                        val innerList = arrayListOf<View>()

                        for (index in 0 until shape.childCount) {
                            innerList.add(shape.getChildAt(index))
                        }

                        // For frame F holding frame F2 holding shape S, the result is S with
                        // parent F.
                        val information = getShapesByID(innerList, shapeIDToSearch, isInnerShapeSearch, parent ?: shape)

                        if (information.shapeView != null) {
                            return information
                        }

                    } else if (shape is GroupShapeView) {

                        val innerList = arrayListOf<View>()
                        val capsuleView: ViewGroup = shape.capsuleView

                        for (index in 0 until capsuleView.childCount) {
                            innerList.add(capsuleView.getChildAt(index))
                        }

                        val information = getShapesByID(innerList, shapeIDToSearch, isInnerShapeSearch, parent)

                        if (information.shapeView != null) {
                            return information
                        }

                    } else if (shape is TableView) {

                        val innerList = arrayListOf<View>()

                        //Excluding child 0
                        for (index in 1 until shape.childCount) {
                            innerList.add(shape.getChildAt(index))
                        }

                        // A cell match reports the enclosing frame, if there is one, as parent,
                        // not the table.
                        val information = getShapesByID(innerList, shapeIDToSearch, isInnerShapeSearch, parent)
                        if (information.shapeView != null) {
                            return information
                        }

                    }
                }

            }
        }

        return ShapeInformation(null, null)
    }


    /**
     * Checks only the direct children of top-level tables, from index 1 on, so a cell of a table
     * nested in a frame or group yields null. Each of those children must be a BaseShapeView, or
     * the cast throws.
     */
    fun getParentShapeId(selectedShapeID: String): String? {
        val children = arrayListOf<View>()

        for (index in 0 until childCount) {
            children.add(getChildAt(index))
        }

        for (child in children) {

            if (child is TableView) {
                //Excluding child 0
                for(index in 1 until child.childCount){
                    val eachChild = child.getChildAt(index)

                    if((eachChild as BaseShapeView).shapeId == selectedShapeID) {
                        return child.shapeId
                    }

                }

            }
        }

        return null

    }

    /**
     * Treats the group's child 0 as the holder of its members and recurses into nested groups, so
     * the set holds leaf shape ids only, never group ids.
     */
    internal fun getSetOfShapeIdInGroupShape(groupShapeView: GroupShapeView): MutableSet<String> {
        val groupShapeId = mutableSetOf<String>()
        val linearLayout: ViewGroup = groupShapeView.getChildAt(0) as ViewGroup
        for (index in 0 until linearLayout.childCount) {
            val view = linearLayout.getChildAt(index) as BaseShapeView
            if(view is GroupShapeView) {
                groupShapeId.addAll(getSetOfShapeIdInGroupShape(view))
            } else {
                groupShapeId.add(view.shapeId)
            }
        }
        return groupShapeId
    }

    /**
     * The zoom view is told first, then each top-level shape view clears its own focus.
     */
    fun removeFocus() {
        iTalkToZoomView.onShapeRemoveTextFocus()

        (0 until childCount).map { getChildAt(it) }.filter { it is BaseShapeView }.map { it as BaseShapeView }.forEach { it.removeFocus() }
    }

    /**
     * Two nulls mean the shape was not found, and a null parent with a found shape means no frame
     * encloses it.
     */
    class ShapeInformation(internal val shapeView: BaseShapeView?, internal val parentShapeView: BaseShapeView?)

    /**
     * Gathers top-level views and the inner shapes of frames, keeps the ShapeViews whose ids are
     * in shapeIds, and resets their embed state. Children of groups and tables are not visited,
     * and ids with no matching view are ignored.
     */
    fun resetEmbedVariables(shapeIds: Set<String>) {
        val list = arrayListOf<View>()
        (0 until childCount).mapTo(list) { getChildAt(it) }

        val innerList = arrayListOf<View>()

        list.forEach {
            // FrameView is tested before BaseShapeView, so a frame adds its inner shapes instead
            // of itself.
            when (it) {
                is FrameView -> {
                    it.getAllInnerShapes().forEach { innerShape ->
                        innerList.add(innerShape)
                    }
                }
                is BaseShapeView -> {
                    innerList.add(it)
                }
            }
        }

        val updatedList: List<View> = innerList.filterIsInstance<ShapeView>().filter { shapeIds.contains((it as ShapeView).shapeId) }

        updatedList.forEach {
            (it as ShapeView).resetEmbedVariables()
        }
    }
}
