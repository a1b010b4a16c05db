/*
 * Immutable whiteboard screen snapshot combining loaded project data, the slide state that picks
 * the current document, and editing, menu and undo or redo flags. Lookups of the current document
 * go through indexOfCurrentDocument, which matches slideState.currentSlideID against document ids.
 * buildElementMap turns that document's OBJECT elements into a map keyed by shape id. findElement
 * rebuilds this map on every call, so the selection checks rebuild it once per selected id.
 * Methods that unwrap project data expect it to be loaded and a matching document to exist.
 */
package app.canvas.event

import app.element.ElementInfo
import app.shape.selection.ServerUrls
import app.shape.selection.UiState
import app.shape.selection.WhiteBoardShapeUtil
import com.zoho.shapes.GraphicFrameProtos
import com.zoho.shapes.PictureValueProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos
import com.zoho.whiteboard.build.DocumentDataProtos
import com.zoho.whiteboard.build.ProjectDataProtos

data class WhiteboardState(
    val projectId:String,
    val projectData: UiState<ProjectDataProtos.ProjectData>,
    val slideState: SlideState,
    val shapeInsertPosition: Float = 150f,
    val currentEditState: ScribbleModes = ScribbleModes.ScribbleModeNone,
    val shapeSelectionType: SingletonModes = SingletonModes.SingletonModeB,
    val visibleBottomMenu: BottomMenu = DefaultOutline,
    val isUndoEnabled: Boolean = false,
    val isRedoEnabled: Boolean = false
){
    companion object {
        /**
         * Starts with an empty project id, UiState.Empty data and an empty current slide id,
         * leaving every other field at its declared default.
         */
        fun createDefault(): WhiteboardState {
            return WhiteboardState(
                projectId = "",
                projectData = UiState.Empty,
                slideState = SlideState(currentSlideID = "")
            )
        }
    }

    /**
     * Returns true at the first selected id that resolves to a SingleShapeElement of the given
     * type; ids that resolve to nothing or to other element kinds are skipped, and an empty set
     * gives false.
     */
    fun containsShapeOfType(specifiedShapeType:ShapeNodeTypeProtos.ShapeNodeType, seletedShapesList: Set<String>): Boolean {
        if (seletedShapesList.isNotEmpty()) {
            seletedShapesList.forEach {
                val shape = findElement(it)
                if (shape is ElementInfo.SingleShapeElement) {
                    if (shape.shapeObject.type == specifiedShapeType) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Requires currentSlideID to match a loaded document; otherwise the index is -1 and the list
     * lookup throws.
     */
    fun getCurrentDocumentData(): DocumentDataProtos.DocumentData {
        val idx=  indexOfCurrentDocument()
       return  projectData.unwrapProjectData().docDatasList[idx]
    }
     /**
      * The !! throws if currentSlideID is null; the lookup uses a freshly built map without the
      * deepCopy rewriting.
      */
     fun findElement(elementId: String): ElementInfo? {
        val docElementsMap = buildElementMap()

        return WhiteBoardShapeUtil.findElement(docElementsMap, elementId, slideState.currentSlideID!!)
    }

     /**
      * Gives an empty map unless project data is Content. Only OBJECT elements are mapped, and
      * each keeps its position in the full elements list, so [OBJECT a, other, OBJECT b] yields a
      * at 0 and b at 2; a repeated shape id keeps the later element.
      */
     fun buildElementMap(deepCopy: Boolean = false): Map<String, ElementInfo> {

        if (projectData !is UiState.Content) return HashMap()

        projectData.unwrapProjectData()

        val data = getCurrentDocumentData()

        val mHashMap = mutableMapOf<String, ElementInfo>()

        data.document.elementsList.forEachIndexed { index, element ->
            when (element.type) {
                DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT -> {

                    // With deepCopy, table graphic frames are rebuilt through their builder and
                    // user-defined pictures get a server image URL; every other shape is used as
                    // stored.
                    val shapeObject: ShapeObjectProtos.ShapeObject = if (deepCopy) {
                        when (element.shapeObject.type) {
                            ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME -> {
                                if (element.shapeObject.graphicframe.obj.type == GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType.TABLE) {
                                    element.shapeObject.toBuilder().build()
                                } else {
                                    element.shapeObject
                                }
                            }

                            ShapeNodeTypeProtos.ShapeNodeType.PICTURE -> {
                                if (element.shapeObject.picture.value.type == PictureValueProtos.PictureValue.PictureType.USERDEFINED) {
                                    val imageId = element.shapeObject.picture.value.id
                                    val imageAssociationList =
                                        data.document.pictureAssociationList
                                    // The client key comes from the last picture association whose
                                    // ids include this image, and stays empty if none match.
                                    var clientKey = ""
                                    for (obj in imageAssociationList) {
                                        if (obj.idsList.contains(imageId)) {
                                            clientKey = obj.clientKey
                                        }
                                    }
                                    val newShapeObject = element.shapeObject.toBuilder()
                                    val builder =
                                        newShapeObject.pictureBuilder.valueBuilder
                                    // For client key k1 and project p9 this gives baseUrl followed
                                    // by /image/view?imageid=k1&projectid=p9.
                                    builder.setUrl(ServerUrls.baseUrl + "/image/view?imageid=" + clientKey + "&projectid=" + projectId)
                                    newShapeObject.build()
                                } else {
                                    element.shapeObject
                                }
                            }


                            else -> {
                                element.shapeObject
                            }
                        }
                    } else {
                        element.shapeObject
                    }

                    val shapeId = ShapeObjectUtil.getShapeId(shapeObject)
                    mHashMap[shapeId] = ElementInfo.SingleShapeElement(shapeObject, index)
                }
                else -> {}
            }
        }

        return mHashMap
    }

     /**
      * Reads the first document regardless of the current slide, so at least one document must
      * exist; OBJECT shapes are returned in stored order.
      */
     fun getShapeObjects(): List<ShapeObjectProtos.ShapeObject> {
        val docs = projectData.unwrapProjectData().docDatasList
        val shapeObjects = mutableListOf<ShapeObjectProtos.ShapeObject>()
        docs[0].document.elementsList.filter {
            it.type ==
                    DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
        }.forEach { element -> shapeObjects.add(element.shapeObject) }
        return shapeObjects
    }
    /**
     * Linear search returning the first document whose id equals the current slide id, or -1 when
     * data is not loaded or nothing matches.
     */
    fun indexOfCurrentDocument(): Int {
         if (projectData is UiState.Content) {
             val documentDataList = projectData.data.docDatasList
             for ((index, docData) in documentDataList.withIndex()) {
                 if (docData.document.id == slideState.currentSlideID) {
                     return index
                 }
             }
         }
        return -1
    }
     /**
      * Returns false at the first resolved single shape that is not a picture; unresolved ids are
      * ignored, so an empty set or one with only unknown ids gives true.
      */
     fun allShapesArePictures(seletedShapesList: Set<String>): Boolean {
        if (seletedShapesList.isNotEmpty()) {
            seletedShapesList.forEach {
                val shape = findElement(it)
                if (shape is ElementInfo.SingleShapeElement) {
                    if (shape.shapeObject.type != ShapeNodeTypeProtos.ShapeNodeType.PICTURE) {
                        return false
                    }
                }
            }
        }
        return true
    }
}
