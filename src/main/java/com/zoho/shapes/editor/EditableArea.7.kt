package com.zoho.shapes.editor

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.ClipBoardUtil
import com.zoho.shapes.util.Constants
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import library.R

public class EditableArea : FrameLayout, ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {
    private val isLayout: Boolean
    private var popupActionMode: ActionMode? = null
    private lateinit var editorEventListener: EditorEventListener
    private lateinit var iTalkToZoomView: ITalkToZoomView
    private lateinit var currentSlideState: SlideState

    /**
     * Builds and shows the floating context menu for the current selection. The menu entries
     * depend on menuStyle and on flags gathered from the selected shapes before the callback is
     * created. Nothing is shown when the view has focus.
     */
    private fun showPopUp(
        rawX: Float, rawY: Float, menuStyle: PopUpMenuStyle, tableRow: Int,
        colMaxInRowList: Map<String, Int>,
    ) {
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // These flags are read later inside onCreateActionMode. They must be settled here, before
        // the action mode starts, because the menu is built only once.
        var isShapeLocked = false
        var shouldVisibleFormatPainter = true
        var shouldVisibleLock = true
        var shouldShowFormat = false
        if (currentSlideState.selectedShapesList.isNotEmpty()) {
            var isTextAllowed = true
            for (id in currentSlideState.selectedShapesList) {
                val shapeView: BaseShapeView? = getShapeByID(id, false)
                val colMax = colMaxInRowList[id]
                val lastRowIndex = tableRow - 1
                val rowColMax = colMaxInRowList[id]
                // A connector anywhere in the selection hides lock and unlock. The break also
                // stops the scan, so shapes after the connector never update isShapeLocked,
                // shouldShowFormat or isTextAllowed, and canShowGoToParent is not called for them.
                if (shapeView is ConnectorView) {
                    shouldVisibleLock = false
                    break
                }
                if (shapeView != null) {
                    // This is overwritten on each pass, so the last non-null shape visited decides
                    // whether the locked variant of the menu is used.
                    isShapeLocked = shapeView.isShapeLocked
                }
                if (shapeView is ShapeView) {
                    // This is also overwritten on each pass. The last ShapeView in the selection
                    // decides whether Format is offered: it is offered only when that shape has a
                    // textbox in its nvOProps.nvODProps.
                    shouldShowFormat = shapeView.shape.hasNvOProps() && shapeView.shape.nvOProps.hasNvODProps() &&
                        shapeView.shape.nvOProps.nvODProps.hasTextbox()
                }
                if (shouldVisibleFormatPainter) {
                    // This is sticky. Once a group shape is met, the format painter stays hidden
                    // for the whole selection.
                    shouldVisibleFormatPainter = shapeView?.shapeType != ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                }
                if (isTextAllowed) {
                    isTextAllowed = shapeView?.shapeType != ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                    if (shapeView is ShapeView) {
                        val isTextBox = shapeView.shape.hasNvOProps() && shapeView.shape.nvOProps.hasNvODProps() &&
                            shapeView.shape.nvOProps.nvODProps.hasTextbox()
                        // Text is allowed only for a shape that is not a textbox and carries
                        // neither an embedded object nor a media object.
                        isTextAllowed = !isTextBox && (!shapeView.shape.hasNvOProps() ||
                            !shapeView.shape.nvOProps.nvProps.hasEmbed() ||
                            !shapeView.shape.nvOProps.nvProps.embed.hasEmbedObject() &&
                            !shapeView.shape.nvOProps.nvProps.embed.hasMediaObject())
                    } else if (shapeView is PictureView) {
                        // For pictures, only an embedded media object blocks text.
                        isTextAllowed = !shapeView.picture.hasNvOProps() ||
                            !shapeView.picture.nvOProps.nvProps.hasEmbed() ||
                            !shapeView.picture.nvOProps.nvProps.embed.hasMediaObject()
                    }
                }
                editorEventListener.canShowGoToParent(id)
            }
        }

        val callback = object : ActionMode.Callback2() {
            override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
                val length = ViewConfiguration.get(context).scaledTouchSlop
                val x = rawX
                val y = rawY

                // Slide-level popups are anchored around the touch point
                if (menuStyle == PopUpMenuStyle.SlidePopUp || menuStyle == PopUpMenuStyle.RbBoardPopUp || menuStyle == PopUpMenuStyle.WbSlidePopUp){
                    // The anchor is a square twice the touch slop wide, centred on the raw touch
                    // point. For example, with a slop of 8 and a touch at (100, 50), the rect is
                    // (92, 42, 108, 58).
                    outRect[(x - length).toInt(), (y - length).toInt(), (x + length).toInt()] = (y + length).toInt()
                } else {
                    // Shape popups fall back to the default rect, which covers the whole anchoring
                    // view.
                    super.onGetContentRect(mode, view, outRect)
                }
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.context_menu, menu)
                // Layout slides never show the non-layout entry, whatever the style.
                if (isLayout) {
                    menu.removeItem(R.id.non_layout_item)
                }
                if (menuStyle == PopUpMenuStyle.SlidePopUp) {
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.format_pointer)
                } else if (menuStyle == PopUpMenuStyle.ShapePopUp) {
                    // Format is kept only when the textbox check above passed.
                    if(shouldShowFormat){
                        (menu.findItem(R.id.format) as MenuItem).isVisible = true
                    } else {
                        menu.removeItem(R.id.format)
                    }
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    // A locked shape loses every editing entry, including Format even when
                    // shouldShowFormat is true, and offers only Unlock in their place.
                    if(isShapeLocked) {
                        menu.removeItem(R.id.lock)
                        menu.removeItem(R.id.format)
                        menu.removeItem(R.id.add_column_right)
                        menu.removeItem(R.id.paste_theme)
                        menu.removeItem(R.id.delete)
                        menu.removeItem(R.id.format_pointer)
                        (menu.findItem(R.id.unlock) as MenuItem).isVisible = true
                    } else  {
                        menu.removeItem(R.id.unlock)
                        (menu.findItem(R.id.lock) as MenuItem).isVisible = true
                    }
                    // These overrides run after the lock branch, so a group or a connector still
                    // removes entries that the lock branch made visible.
                    if(!shouldVisibleFormatPainter) {
                        menu.removeItem(R.id.format_pointer)
                    }
                    if(!shouldVisibleLock){
                        menu.removeItem(R.id.unlock)
                        menu.removeItem(R.id.lock)
                    }
                } else if (menuStyle == PopUpMenuStyle.InnerShapePopUp) {
                    // Here the entry is hidden rather than removed, and only on non-layout slides.
                    // On layout slides it was already removed above.
                    if (isLayout.not()) {
                        (menu.findItem(R.id.non_layout_item) as MenuItem).isVisible = false
                    }
                    (menu.findItem(R.id.format) as MenuItem).isVisible = true
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = false
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.paste_theme)
                    menu.removeItem(R.id.format_pointer)
                } else if (menuStyle == PopUpMenuStyle.ImagePopUp) {
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    if(isShapeLocked) {
                        menu.removeItem(R.id.lock)
                        menu.removeItem(R.id.add_column_right)
                        menu.removeItem(R.id.paste_theme)
                        menu.removeItem(R.id.delete)
                        menu.removeItem(R.id.format_pointer)
                        (menu.findItem(R.id.unlock) as MenuItem).isVisible = true
                    } else  {
                        menu.removeItem(R.id.unlock)
                        (menu.findItem(R.id.lock) as MenuItem).isVisible = true
                    }
                } else if (menuStyle == PopUpMenuStyle.ChartPopUp) {
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    (menu.findItem(R.id.edit_chart) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.RbShapePopUp) {
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.RbBoardPopUp) {
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.delete)
                    (menu.findItem(R.id.reset_layout) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.WbShapePopUp) {
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.non_layout_item)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.WbSlidePopUp) {
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.delete)
                    (menu.findItem(R.id.paste_theme) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TableCellPopUp) {
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.paste_theme)
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.delete)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.insert_col_left) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_col_right) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_above) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_below) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TablePopUp) {
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.delete_table) as MenuItem).isVisible = true
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TableCellPopUp) {
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.paste_theme)
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.delete)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.insert_col_left) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_col_right) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_above) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_below) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TablePopUp) {
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.delete_table) as MenuItem).isVisible = true
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.MediaPopUp) {
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    if(isShapeLocked) {
                        menu.removeItem(R.id.lock)
                        menu.removeItem(R.id.add_column_right)
                        menu.removeItem(R.id.paste_theme)
                        menu.removeItem(R.id.delete)
                        menu.removeItem(R.id.format_pointer)
                        (menu.findItem(R.id.unlock) as MenuItem).isVisible = true
                    } else  {
                        menu.removeItem(R.id.unlock)
                        (menu.findItem(R.id.lock) as MenuItem).isVisible = true
                    }
                }
                // This runs after every style branch. An empty clipboard therefore removes Paste
                // even where a branch made it visible, as WbSlidePopUp does.
                if (ClipBoardUtil.isClipBoardEmpty(context)) {
                    menu.removeItem(R.id.paste_theme)
                }
                return true
            }

            override fun onPrepareActionMode(
                actionMode: ActionMode,
                menu: Menu,
            ): Boolean {
                // Returning false means the menu is never refreshed after creation. Any change to
                // the selection needs a new action mode.
                return false
            }

            override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
                // These stay 0 unless a table with a selected cell is in the selection. In that
                // case the insert actions below act on position 0.
                var colCount = 0
                var colPosition = 0
                var rowCount = 0
                var rowPosition = 0

                for (id in currentSlideState.selectedShapesList) {
                    val view = getShapeByID(id, false)
                    if (view is TableView && currentSlideState.isCellSelected) {
                        // Only the first selected cell is used as the reference for inserts. The
                        // true flag asks the lookup to search inner shapes.
                        val cellView = getShapeByID(currentSlideState.cellSelectedList.first().toString(), true)
                        colCount = view.graphicFrame.obj.table.grid.colCount
                        rowCount = view.graphicFrame.obj.table.rowCount
                        // Grid position of the selected cell
                        val cellCount = view.indexOfChild(cellView) - 1
                        // The cell's child index, minus the leading non-cell child, is split into
                        // row-major grid coordinates. For example, with 4 columns, child index 7
                        // gives cellCount 6, which is row 1 and column 2.
                        rowPosition = cellCount / colCount
                        colPosition = cellCount % colCount
                    }
                }

                if (menuItem.itemId == R.id.paste_theme) {
                    editorEventListener.pasteFromClipboard()
                    return true
                } else if (menuItem.itemId == R.id.insert_col_left) {
                    // Columns are added only while the table has fewer than 10. At the limit the
                    // click is still consumed with true, and nothing happens.
                    if (colCount < 10) {
                        onTableEditActions(colPosition, Constants.TableEditActions.ADD_COLUMN_LEFT)
                    }
                    return true
                } else if (menuItem.itemId == R.id.insert_col_right) {
                    if (colCount < 10) {
                        onTableEditActions(colPosition, Constants.TableEditActions.ADD_COLUMN_RIGHT)
                    }
                    return true
                } else if (menuItem.itemId == R.id.insert_row_above) {
                    // Rows follow the same limit of 10 as columns.
                    if (rowCount < 10) {
                        onTableEditActions(rowPosition, Constants.TableEditActions.ADD_ROW_ABOVE)
                    }
                    return true
                } else if (menuItem.itemId == R.id.insert_row_below) {
                    if (rowCount < 10) {
                        onTableEditActions(rowPosition, Constants.TableEditActions.ADD_ROW_BELOW)
                    }
                    return true
                }
                // Every other entry is handled by the shared item handler, which decides whether
                // the click is consumed.
                return onItemSelected(menuItem)
            }

            override fun onDestroyActionMode(mode: ActionMode) {
            }
        }

        // The popup is started only when this view does not hold focus. Otherwise the call does
        // nothing, and popupActionMode keeps its previous value.
        if (!hasFocus()) {
            // Slide-level styles are started through the zoom view, so they anchor to the touch
            // rect computed in onGetContentRect.
            if (menuStyle == PopUpMenuStyle.SlidePopUp || menuStyle == PopUpMenuStyle.RbBoardPopUp || menuStyle == PopUpMenuStyle.WbSlidePopUp){
                if (iTalkToZoomView.startZoomViewActionMode(callback) != null) {
                    popupActionMode = iTalkToZoomView.startZoomViewActionMode(callback)
                }
            } else if ((menuStyle == PopUpMenuStyle.ShapePopUp || menuStyle == PopUpMenuStyle.InnerShapePopUp ||
                menuStyle == PopUpMenuStyle.ChartPopUp || menuStyle == PopUpMenuStyle.TableCellPopUp
                || menuStyle == PopUpMenuStyle.TablePopUp || menuStyle == PopUpMenuStyle.ImagePopUp || menuStyle == PopUpMenuStyle.RbShapePopUp || menuStyle == PopUpMenuStyle.WbShapePopUp)
                && currentSlideState.selectedShapesList.isEmpty().not()) {
                // Shape-level popups anchor to a selection bbox. When an inner shape is selected,
                // its bbox takes precedence over the first selected shape.
                var shape: BBoxView? = bboxContainer.getBboxByID(currentSlideState.selectedShapesList.first())
                val selectedInnerShapeID = currentSlideState.selectedInnerShapeID
                if (selectedInnerShapeID != null) {
                    shape = bboxContainer.getBboxByID(selectedInnerShapeID)
                }
                // When no bbox is found, or no action mode is started, popupActionMode is left
                // unchanged.
                if (shape != null) {
                    val mode = getActionMode(shape, callback)
                    if (mode != null) {
                        popupActionMode = mode
                    }
                }
            }
        }
    }
}
