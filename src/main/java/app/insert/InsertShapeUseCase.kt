/*
 * Inserts one or more element objects into the current slide as a single delta and selects exactly
 * the inserted shapes. The elements either come ready-made through the first constructor or,
 * through the second, are one preset shape built with the palette's last colour. execute gives
 * each element a consecutive array index, starting at the document's current element count.
 */
package app.insert

import Show.Fields

import android.graphics.Color

import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import app.colors.ColorPalette
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.shape.selection.WhiteBoardShapeUtil
import app.shape.selection.WhiteBoardShapeUtil.ConnectorTailType
import app.transform.DeltaState
import app.transform.UiState

import inject.Injectable

/**
 * InsertShapeUseCase creates an insert of ShapeObject.
 */
@Injectable
class InsertShapeUseCase : DocumentOperation {

    /**
     * Set by either constructor and only read in execute.
     */
    private var elements: List<DocumentProtos.Document.ScreenOrShapeElement>

    /**
     * @param screenOrShapeElement the list of screen or shape element
     */
    constructor(screenOrShapeElement: List<DocumentProtos.Document.ScreenOrShapeElement>) {
        this.elements = screenOrShapeElement
    }

    /**
     * @param presetType the preset type
     */
    constructor(presetType: Fields.GeometryField.PresetShapeGeometry, connectorType:
    ConnectorTailType, scribbleSize: Float ) {
        // The first three rgbList entries are taken as red, green and blue for Color.rgb.
        val shapeRgb = ColorPalette.colors().last().rgbList
        val r = shapeRgb[0]
        val g = shapeRgb[1]
        val b = shapeRgb[2]
        val rgb = Color.rgb(r, g, b)
        // scribbleSize is passed for both size arguments.
        val shapeBuilder = WhiteBoardShapeUtil.buildPresetObject(presetType, scribbleSize, scribbleSize,
            connectorType, rgb)
        val element = DocumentProtos.Document.ScreenOrShapeElement.newBuilder().also {
            it.type = DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
            it.shapeObject = shapeBuilder.build()
        }
        elements = listOf(element.build())
    }

    override fun execute(stateProvider: StateProvider): DeltaState {
        val oldSelections = stateProvider.selectedShapeIds()
        val document = stateProvider.projectData().docDatasList[0].document

        val ops = mutableListOf<ComponentOperation>()

        val spaceId = stateProvider.currentSlideId()
        val location = DeltaLocation.DocumentLocation(spaceId)

        val shapeIds = mutableSetOf<String>()
        // Incremented after each use: with 5 existing elements and 3 new ones, the paths end in
        // arr:5, arr:6 and arr:7.
        var count = document.elementsCount
        for (element in elements) {
            // UIState mapping with Shape Object
            val shapeId = ShapeObjectUtil.getShapeId(element.shapeObject)
            // Because this is a set, elements that share a shape ID give one selection entry,
            // though each is still inserted.
            shapeIds.add(shapeId)

            // InsertShape Delta Operations
            val eleIndex = "2,3,arr:${count++}"
            ops.add(ComponentOperation.InsertComponent(eleIndex, element))
        }

        val collabOps = DocumentOperationsUtil.toDocumentOperations(ops, location)
        val newUiState = UiState(shapeIds, stateProvider.currentSlideId())
        return DeltaState(collabOps, oldUiState = UiState(oldSelections, stateProvider.currentSlideId()),
            newUiState = newUiState)
    }
}
