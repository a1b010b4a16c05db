/*
 * Builds a picture shape from the given pixel size times scale, centred on a 960x540 canvas. It
 * then emits one delta with two inserts: the shape element, and a picture association that ties
 * picId to clientKey. Both inserts target the current slide's document location. The returned
 * DeltaState pairs these ops with the selection before the insert (whatever was selected) and
 * after it (only the new shape).
 */
package app.insert

import Show.Fields

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.transform.DeltaState
import app.transform.UiState

import com.zoho.common.PictureAssociationProtos
import com.zoho.shapes.PictureValueProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.whiteboard.DocumentProtos

import java.util.UUID

import inject.Injectable

@Injectable
class InsertPictureUseCase(private val picId: String, val clientKey: String, private val fileName: String,
                           private val width : Int, private val height :Int, val scale : Float) : DocumentOperation
{

    override fun execute(stateProvider: StateProvider): DeltaState {
        val oldSelections = stateProvider.selectedShapeIds()
        // Takes the first doc data entry; the index-0 lookup throws if the list is empty.
        val document = stateProvider.projectData().docDatasList[0].document
        // A fresh random ID on each call, used both as the shape's ID and as the new selection.
        val shapeId = UUID.randomUUID().toString()

        val ops : MutableList<ComponentOperation.InsertComponent> = mutableListOf()
        val shapeBuilder = ShapeObjectProtos.ShapeObject.newBuilder().also {
            it.type = ShapeNodeTypeProtos.ShapeNodeType.PICTURE

            val pic = it.pictureBuilder
            val nvOProps = pic.nvOPropsBuilder
            val nvdProps = nvOProps.nvDPropsBuilder
            val nvodProps = nvOProps.nvODPropsBuilder
            // Locks the aspect ratio, then writes the lock builder back into the non-visual
            // properties.
            nvodProps.locksBuilder.also { locks -> locks.noAspectChange = true }
            nvodProps.setLocks(nvodProps.locksBuilder)

            nvdProps.id = shapeId

            val pictureValue = pic.valueBuilder
            pictureValue.id = picId
            pictureValue.type = PictureValueProtos.PictureValue.PictureType.USERDEFINED
            pictureValue.pictureName = fileName

            val props = pic.propsBuilder
            val transform = props.transformBuilder
            val pos = transform.posBuilder
            val geom = props.geomBuilder
            val preset = geom.presetBuilder

            val dim = transform.dimBuilder
            // Worked example: width 400, height 300 and scale 1.5 give 600x450, so centring gives
            // left (960-600)/2 = 180 and top (540-450)/2 = 45. A scaled size larger than the
            // canvas makes left or top negative.
            dim.height = height * scale
            dim.width = width * scale
            // centre the picture on a 960x540 canvas
            pos.left = (960 - dim.width).div(2f)
            pos.top = (540 - dim.height).div(2f)
            transform.setDim(dim)
            transform.setPos(pos)
            transform.fliph = false
            transform.flipv = false
            preset.type = Fields.GeometryField.PresetShapeGeometry.RECT
            geom.type = Fields.GeometryField.ShapeGeometryType.PRESET

        }
        val currentSpaceId = stateProvider.currentSlideId()
        val deltaLoc = DeltaLocation.DocumentLocation(currentSpaceId)
        val element = DocumentProtos.Document.ScreenOrShapeElement.newBuilder().also {
            it.type = DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
            it.shapeObject = shapeBuilder.build()
        }.build()
        // The array index is the current element count, one past the last existing element; with 5
        // elements the path ends in arr:5.
        ops.add(ComponentOperation.InsertComponent("2,3,arr:${document.elementsCount}", element))

        val pictureAssociation = PictureAssociationProtos.PictureAssociation.newBuilder().also {
            it.addIds(picId)
            it.clientKey = clientKey
        }
        // Same scheme for the association list, indexed by its own count rather than by the
        // element count.
        ops.add(ComponentOperation.InsertComponent("2,4,arr:${document.pictureAssociationCount}", pictureAssociation.build()))

        val collabOps = DocumentOperationsUtil.toDocumentOperations(ops, deltaLoc)
        val newSelections = mutableSetOf(shapeId)
        val newUiState = UiState(newSelections, stateProvider.currentSlideId())
        val oldUiState = UiState(oldSelections, stateProvider.currentSlideId())
        return DeltaState(collabOps, oldUiState, newUiState)
    }
}
