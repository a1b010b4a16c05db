/*
 * Defines the closed set of actions the canvas editor can emit: toolbar actions and shape actions,
 * with shape actions split into nested families (selection, clipboard, fake updates, flow-chart
 * insertion, text updates, crop) plus standalone shape updates. The types carry only data and
 * define no behaviour. Every grouping level is a sealed class, so a `when` over EditorAction or
 * any subfamily can be exhaustive without an else branch, and adding a subclass makes each such
 * `when` stop compiling until it handles the new case. Cases without parameters are singletons;
 * cases with parameters are data classes compared field by field.
 */
package app.canvas.event

import inject.Injectable
import app.insert.TextAlignOperation
import app.insert.TextStyleOperation
import app.shape.selection.WhiteBoardShapeUtil
import com.zoho.shapes.PresetProtos.Preset
import com.zoho.shapes.ShapeGeometryProtos.ShapeGeometry
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.TextAction
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbledData
import com.zoho.shapes.editor.renderer.PictureViewType.CropData
import Show.Fields
import Show.Fields.FillField.FillType
import Show.Fields.GeometryField.PresetShapeGeometry
import Show.Fields.StrokeField.StrokeType

/**
 * Sealed root, so every action is one of the nested subclasses declared here.
 */
sealed class EditorAction {
    /**
     * Holds twelve cases, and only the two scribble-mode cases carry data. Delete, Cut and Copy
     * here are different types from ShapeAction's DeleteShapes, CopyAndDeleteShapes and
     * ClipboardAction.CopyAction, so a branch matching one never matches the other.
     */
    sealed class ToolbarAction : EditorAction() {
        data object InsertShapeButtonClicked : ToolbarAction()

        data object FormatButtonClicked : ToolbarAction()

        data object DismissPopup : ToolbarAction()

        data object DismissBottomSheet : ToolbarAction()

        data object Undo : ToolbarAction()

        data object Redo : ToolbarAction()

        data object SwitchToSelectionMode : ToolbarAction()

        /**
         * The size is not range-checked. Two instances with the same size are equal, so an equal
         * pen and marker size still yields different types.
         */
        data class SwitchToPenScribbleMode(val size: Float) : ToolbarAction()

        data class SwitchToMarkerScribbleMode(val size: Float) : ToolbarAction()

        data object Delete : ToolbarAction()

        data object Cut : ToolbarAction()

        data object Copy : ToolbarAction()
    }

    sealed class ShapeAction : EditorAction() {
        sealed class SelectionAction : ShapeAction() {
            data object ResetShapeActionMode : SelectionAction()

            data object SelectAllShapes : SelectionAction()

            data object DeSelectAllShapes : SelectionAction()

            data object CopyAndDeleteShapes : SelectionAction()

            data object DeleteShapes : SelectionAction()
        }

        sealed class ClipboardAction : ShapeAction() {
            /**
             * Declared as plain object rather than data object, so toString is the default
             * class-name form, but equality still works because each is a single instance.
             */
            object CopyAction : ClipboardAction()

            object PasteAction : ClipboardAction()

            /**
             * Nullable. Data-class equality delegates to the runtime CharSequence's own equals,
             * which compares content for String but can be identity for other implementations.
             */
            data class PasteStringFromClipboard(val copiedString: CharSequence?) : ClipboardAction()

            data class PasteShapes(val wbClips: LabeledItems) : ClipboardAction()

            /**
             * Nothing checks that startIndex is at most endIndex or within the text, so any pair
             * of Ints can be constructed.
             */
            data class PasteTextInShapes(
                val textClip: TextFormatState,
                val startIndex: Int,
                val endIndex: Int
            ) : ClipboardAction()

            data class CutText(val textAction: TextAction?) : ClipboardAction()
        }

        /**
         * These cases carry colors and sizes as a single Int, whereas UpdateFillColor,
         * UpdateStrokeColor and UpdateCustomFontColor carry color as List<Float>. Code switching
         * between the two forms must convert between them.
         */
        sealed class FakeUpdateAction : ShapeAction() {

            data class ShapeFillFakeUpdate(val color: Int) : FakeUpdateAction()

            data class StrokeColorFakeUpdate(val color: Int) : FakeUpdateAction()

            data class TextColorFakeUpdate(val color: Int) : FakeUpdateAction()

            data class TextFontSizeFakeUpdate(val textSize: Int) : FakeUpdateAction()

            data class StorkeWidthFakeOpType(val size: Int) : FakeUpdateAction()

            /**
             * modifiersList is a mutable ArrayList that is part of equals and hashCode, so
             * mutating it after the action is stored in a hash-based collection changes its hash.
             */
            data class Modifiers(val shapeID: String, val modifiersList: ArrayList<Float>) :
                FakeUpdateAction()


            /**
             * Flattens position, size, flips, rotation and preset into separate fields, whereas
             * ConnectorModified bundles them into a Transform and adds start and end connection
             * info.
             */
            data class Connector(val shapeID: String, val left: Float,
                                 val top: Float, val width: Float,
                                 val height: Float, val flipH: Boolean,
                                 val flipV: Boolean, val rotation: Float,
                                 val presetType: String, val modifiersList: ArrayList<Float>) :
                FakeUpdateAction()

            data class PictureTransparency(val alpha: Float) : FakeUpdateAction()

            /**
             * The crop insets default to 0, and geom defaults to a rectangle preset geometry.
             * Default expressions are evaluated on each construction that omits them, so every
             * such instance builds its own RECT ShapeGeometry.
             */
            data class PictureCropFakeUpdate(
                val shapeId: String,
                val left: Float,
                val top: Float,
                val width: Float,
                val height: Float,
                val flipH: Boolean,
                val flipV: Boolean,
                val cropLeft: Float = 0f,
                val cropTop: Float = 0f,
                val cropRight: Float = 0f,
                val cropBottom: Float = 0f,
                val geom: ShapeGeometry = ShapeGeometry.newBuilder()
                    .setType(Fields.GeometryField.ShapeGeometryType.PRESET)
                    .setPreset(
                        Preset.newBuilder()
                            .setType(Fields.GeometryField.PresetShapeGeometry.RECT)
                            .build()
                    ).build(),
            ) : FakeUpdateAction()
        }

        /**
         * All three cases share the connector transform, preset type, modifiers and start
         * connection. The first two add a new shape or text box at left/top, while the third links
         * to an existing shape through an end connection instead.
         */
        sealed class InsertFlowChartAction : ShapeAction() {
            data class InsertFlowChartShapeObject(
                val connectorTransform: Transform, val connectorPresetType: String,
                val connectorModifiersList: List<Float>,
                val startConnectedConnectorInfo: ConnectedConnectorInfo, val left: Float, val top: Float,
                val presetShapeGeometry: PresetShapeGeometry, val color: Int,
                val angleOfAttachment: Float
            ) : InsertFlowChartAction()

            data class InsertFlowChartTextBox(
                val connectorTransform: Transform, val connectorPresetType: String,
                val connectorModifiersList: List<Float>,
                val startConnectedConnectorInfo: ConnectedConnectorInfo, val left: Float, val top: Float,
                val textType: WhiteBoardShapeUtil.TextType, val color: Int,
                val angleOfAttachment: Float
            ) : InsertFlowChartAction()

            data class InsertFlowChartConnectorToExistingShape(
                val connectorTransform: Transform, val connectorPresetType: String,
                val connectorModifiersList: List<Float>,
                val startConnectedConnectorInfo: ConnectedConnectorInfo,
                val endConnectedConnectorInfo: ConnectedConnectorInfo,
            ) : InsertFlowChartAction()
        }

        sealed class TextUpdateAction : ShapeAction() {

            /**
             * Holds four String-keyed maps beside the size. Nothing requires their key sets to
             * match, so consumers must cope with a key present in one map and absent in another.
             */
            data class UpdateTextFontSize(
                val size: Int,
                val newHeightList: HashMap<String, Float>,
                val scaleMap: HashMap<String, Pair<Float, Float>>,
                val newShapeObjects: HashMap<String, ShapeObject>,
                val heightDiff: HashMap<String, Float>
            ) : TextUpdateAction()

            /**
             * Carries the same height, shape-object and scale maps as UpdateTextFontSize, but has
             * no size or heightDiff.
             */
            data class ApplyAutoFit(
                val newHeightList: HashMap<String, Float>,
                val newShapeObjects: HashMap<String, ShapeObject>,
                val scaleMap: HashMap<String, Pair<Float, Float>>
            ) : TextUpdateAction()

            data class UpdateCustomFontColor(val color: List<Float>) : TextUpdateAction()

            data class UpdateTextHalign(val textOpType: TextAlignOperation.TextOpType) : TextUpdateAction()

            data class UpdateTextFontWeight @Injectable constructor(
                val textOpType: TextStyleOperation.TextOpType,
                val fontVal: String
            ) : TextUpdateAction()

            /**
             * Both offsets are unchecked Ints, so a reversed or empty selection (selStart equal to
             * selEnd) can be represented.
             */
            data class TextSelectionChanged(
                val selStart: Int,
                val selEnd: Int
            ) : TextUpdateAction()

            /**
             * Holds a list, so one action can carry several text changes, and an empty list is
             * allowed.
             */
            data class TextModified(val textAction: List<TextAction>) : TextUpdateAction()
        }

        data class UpdateStrokeFillType(val strokeFillType: FillType) : ShapeAction()

        data class UpdateFillColor(val color: List<Float>) : ShapeAction()

        data class UpdateStrokeColor(val color: List<Float>) : ShapeAction()

        data class UpdateStrokeWidth(val strokeWidth: Int) : ShapeAction()

        data class UpdateStrokeType(val strokeType: StrokeType) : ShapeAction()

        data class InsertShape(
            val presetType: PresetShapeGeometry,
            val connectorType: WhiteBoardShapeUtil.ConnectorTailType
        ) : ShapeAction()

        data class InsertTextShapeObject(val textType: WhiteBoardShapeUtil.TextType) : ShapeAction()

        /**
         * shouldAddedToLibrary is a String, not a Boolean. Width, height and ratio are independent
         * fields with nothing keeping them consistent, so for example 400 by 200 with ratio 1.5
         * can be constructed.
         */
        data class InsertImage(
            val picId: String, val clientKey: String,
            val fileName: String, val width: Int,
            val height: Int, val ratio: Float,
            val filePath: String, val shouldAddedToLibrary: String,
            val clientParams: String
        ) : ShapeAction()

        /**
         * Identified by a Long library id instead of the picId, clientKey and filePath strings
         * that InsertImage uses.
         */
        data class InsertLibraryImage(
            val fileName: String, val width: Int,
            val height: Int, val ratio: Float,
            val libraryImageId: Long
        ) : ShapeAction()

        data class InsertScribble(val ScribbleData: ScribbledData) : ShapeAction()

        /**
         * Both maps are mutable HashMaps compared by content in equals, and either one may be
         * empty.
         */
        data class ShapeModified(val updatedTransform: HashMap<String, Transform>,
                                 val updatedConnectorData: HashMap<String, ConnectorData>) : ShapeAction()

        /**
         * Carries the same shapeID and modifiers list as FakeUpdateAction.Modifiers, plus a map of
         * connector data.
         */
        data class UpdateModifiers(val shapeID: String, val modifiersList: ArrayList<Float>,
                                   val updatedConnectorData: HashMap<String, ConnectorData>) : ShapeAction()

        data class ConnectorModified(
            val shapeId: String, val transform: Transform,
            val presetType: String,
            val modifiersList: ArrayList<Float>,
            val startConnectedConnectorInfo: ConnectedConnectorInfo,
            val endConnectedConnectorInfo: ConnectedConnectorInfo
        ) : ShapeAction()

        data class UpdatePictureTransparency(val alpha: Float) : ShapeAction()

        /**
         * CropToShape and CropBboxDragEnd carry data, while reset and cancel are plain singletons
         * matched by identity.
         */
        sealed class CropAction : ShapeAction() {
            data class CropToShape(
                val presetShapeGeometry: PresetShapeGeometry
            ) : CropAction()

            data class CropBboxDragEnd(val cropData: CropData) : CropAction()

            object CropResetAction : CropAction()

            object CropCancelAction : CropAction()
        }

    }
}
