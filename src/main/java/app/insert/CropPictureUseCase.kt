/*
 * Turns a finished crop gesture into document updates for the first selected picture. execute
 * finds the shape and its index in the slide's element list, passes them to buildCropChanges, and
 * wraps the resulting leaf updates as document operations at the current slide. buildCropChanges
 * starts from the fake picture position, shifts it by a rotation offset from the companion
 * helpers, and measures the cropped margins as fractions of that frame. It emits an update only
 * for each crop, transform and picture flip field whose stored value differs. Both UiStates carry
 * the same selection and slide, so the crop leaves the selection unchanged.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.shape.selection.WhiteBoardShapeUtil
import whiteboard.editor.viewmodel.EditorState
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.editor.renderer.PictureViewType
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CropPictureUseCase(private val cropData: PictureViewType.CropData) : DocumentOperation {

    /**
     * Only the first selected id is used. An empty selection makes first() throw, and a missing
     * elements list or shape makes the !! checks throw.
     */
    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val operations = mutableListOf<ComponentOperation>()
        // Reads the document of the first doc data entry, so an empty list throws here.
        val document = stateProvider.projectData().getDocDatasList()[0].document
        val selectedShapeIds = stateProvider.selectedShapeIds()

        val selectedElement = document.elementsList!!
        // findShapeWithIndex gives the element's position in the list as first and the shape as
        // second, and that position fills the arr: segment of every path built below.
        val shape = WhiteBoardShapeUtil.findShapeWithIndex(selectedElement, selectedShapeIds.first())
        operations.addAll(buildCropChanges(cropData, shape.second!!, shape.first))

        val componentOperation = mutableListOf<CollaborationProtos.DocumentOperation>()
        componentOperation.addAll(
            DocumentOperationsUtil.toDocumentOperations(
                operations,
                DocumentOperationsUtil.DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
            )
        )
        // Old and new UiState are built from the same selection and slide, so the delta carries no
        // selection change.
        val uiState = UiState(stateProvider.selectedShapeIds(),stateProvider.currentSlideId())
        val oldUiState = UiState(stateProvider.selectedShapeIds(),stateProvider.currentSlideId())
        return DeltaState(componentOperation, oldUiState,uiState)

    }

    /**
     * Returns leaf updates, each holding a path, the new value and the current value as strings. A
     * field whose stored value already equals the computed one produces nothing.
     */
    fun buildCropChanges(
        currentCropData: PictureViewType.CropData,
        picture: ShapeObjectProtos.ShapeObject,
        shapeIndex: Int,
    ): Collection<ComponentOperation> {

        val operations = ArrayList<ComponentOperation>()
        val parentPath = "2,3,arr:${shapeIndex}," + "3,3,"
        val cropPath = parentPath + "3,"


        // The crop frame's values become the shape's new transform position and size below.
        val newCroplefts = currentCropData.cropPicturePosition.left!!
        val newCroptops = currentCropData.cropPicturePosition.top!!
        val newCropwidths = currentCropData.cropPicturePosition.width!!
        val newCropheights = currentCropData.cropPicturePosition.height!!


        // fakePicturePosition supplies the full frame that the crop margins are measured against,
        // and its width and height are the divisors of every crop fraction.
        val Left = currentCropData.fakePicturePosition.left!!
        val Top = currentCropData.fakePicturePosition.top!!
        val Width = currentCropData.fakePicturePosition.width!!
        val Height = currentCropData.fakePicturePosition.height!!



        val transform = picture.picture.props.transform
        val offsetX: Float
        val offsetY: Float
        // Both branches compute the same center-to-center vector. They differ only in the angle
        // source: rotAngle, truncated to whole degrees by toInt, when it is set, and rotate
        // otherwise.
        if (transform.hasRotAngle()) {
            // x and y run from the crop frame's center to the full frame's center. Example: full
            // frame left 0 width 200 and crop left 50 width 100 give x = 100 + 0 - (50 + 50) = 0.
            val x = Width / 2 + Left - (newCropwidths / 2 + newCroplefts)
            val y = Height / 2 + Top - (newCropheights / 2 + newCroptops)
            // Rotating by the negated angle gives the displacement of that center vector, which is
            // added to the full frame's corner below.
            offsetX = rotateX(x, y, -transform.rotAngle.toInt())
            offsetY = rotateY(x, y, -transform.rotAngle.toInt())
        } else {
            val x = Width / 2 + Left - (newCropwidths / 2 + newCroplefts)
            val y = Height / 2 + Top - (newCropheights / 2 + newCroptops)
            offsetX = rotateX(x, y, -transform.rotate)
            offsetY = rotateY(x, y, -transform.rotate)
        }


        // With no rotation, cos - 1 and sin are both 0, so the offset is zero and the full frame
        // is used as given.
        val oldLeft = Left + offsetX
        val oldTop = Top + offsetY
        val oldWidth = Width
        val oldHeight = Height


        val croppedImageProps = picture.picture.crop


        // These are the margins between the full frame and the crop frame on each side. Example:
        // oldLeft 0, oldWidth 200, crop left 50 and width 100 give croppedLeft 50 and croppedRight
        // 200 - 150 = 50, so both fractions become 0.25.
        val croppedLeft = newCroplefts - oldLeft
        val croppedTop = newCroptops - oldTop
        val croppedRight = oldLeft + oldWidth - (newCroplefts + newCropwidths)
        val croppedBottom = oldTop + oldHeight - (newCroptops + newCropheights)


        val string5: Float
        val string6: Float
        val string7: Float
        val string8: Float

        // Without a horizontal flip, the left margin fraction goes to string6 and the right one to
        // string5. A flip swaps them, and the vertical block does the same with top and bottom. A
        // zero oldWidth or oldHeight yields infinite or NaN fractions, which never equal the
        // stored values.
        if (currentCropData.cropPicturePosition.flipH!!) {
            string5 = croppedLeft / oldWidth
            string6 = croppedRight / oldWidth
        } else {
            string5 = croppedRight / oldWidth
            string6 = croppedLeft / oldWidth
        }
        if (currentCropData.cropPicturePosition.flipV!!) {
            string7 = croppedTop / oldHeight
            string8 = croppedBottom / oldHeight
        } else {
            string7 = croppedBottom / oldHeight
            string8 = croppedTop / oldHeight
        }


        // Every add below also sets changed, so the list is non-empty exactly when changed is
        // true.
        var changed = false

        // Floats are compared exactly, so any difference, however small, produces an update.
        if (croppedImageProps.left != string6) {
            changed = true

            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$cropPath" + "1",
                    string6.toString(),
                    croppedImageProps.left.toString(),
                )
            )
        }
        if (croppedImageProps.top != string8) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$cropPath" + "2",
                    string8.toString(),
                    croppedImageProps.top.toString(),
                )
            )
        }
        if (croppedImageProps.right != string5) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$cropPath" + "3",
                    string5.toString(),
                    croppedImageProps.right.toString(),

                    )
            )
        }
        if (croppedImageProps.bottom != string7) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$cropPath" + "4",
                    string7.toString(),
                    croppedImageProps.bottom.toString(),
                )
            )
        }

        val tranFormPath = parentPath + "5,1,"     // 2, 3, 3, 3, 5, 1,
        val flipVshape = transform.flipv

        // The shape transform's flips are matched to the crop frame's flips. The picture props
        // flips further down are matched to the fake frame's flips instead.
        if (flipVshape != currentCropData.cropPicturePosition.flipV!!) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$tranFormPath" + "3",
                    currentCropData.cropPicturePosition.flipV!!.toString(),
                    transform.flipv.toString(),
                )
            )
        }

        val flipHshape = transform.fliph
        if (flipHshape != currentCropData.cropPicturePosition.flipH!!) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$tranFormPath" + "2",
                    currentCropData.cropPicturePosition.flipH!!.toString(),
                    transform.fliph.toString(),
                )
            )
        }

        val leftshape = transform.pos.left
        // The shape's position and size are set to exactly the crop frame.
        if (leftshape != newCroplefts) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$tranFormPath" + "5,1",
                    newCroplefts.toString(),
                    transform.pos.left.toString(),
                )
            )
        }

        val topshape = transform.pos.top
        if (topshape != newCroptops) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$tranFormPath" + "5,2",
                    newCroptops.toString(),
                    transform.pos.top.toString(),
                )
            )
        }



        val widthshape = transform.dim.width
        if (widthshape != newCropwidths) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$tranFormPath" + "4,1",
                    newCropwidths.toString(),
                    transform.dim.width.toString(),

                )
            )
        }

        val heightshape = transform.dim.height
        if (heightshape != newCropheights) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$tranFormPath" + "4,2",
                    newCropheights.toString(),
                    transform.dim.height.toString(),
                )
            )
        }

        val imaginaryPicturePath = parentPath + "4,"
        val picPropspath = picture.picture.pictureProps


        if (picPropspath.fliph != currentCropData.fakePicturePosition.flipH!!) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$imaginaryPicturePath" + "7",
                    currentCropData.fakePicturePosition.flipH!!.toString(),
                    picPropspath.fliph.toString(),)
                )
        }

        if (picPropspath.flipv != currentCropData.fakePicturePosition.flipV!!) {
            changed = true
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "$imaginaryPicturePath" + "8",
                    currentCropData.fakePicturePosition.flipV!!.toString(),
                    picPropspath.flipv.toString(),)
                )
        }




        // When no field differs, the returned collection is empty.
        if (!changed) {
            operations.clear()
        }
        return operations
    }

    companion object {

        // Displacement of the point (x, y) when it is rotated by angle degrees about the origin
        fun rotateX(x: Float, y: Float, angle: Int): Float {
            // Computes (cos a - 1)·x - sin a·y, the change in x. Example: angle 90, x 10 and y 0
            // give -10.
            return ((cos(Math.toRadians(angle.toDouble())) - 1) * x - (sin(Math.toRadians(angle.toDouble())) * y)).toFloat()
        }

        fun rotateY(x: Float, y: Float, angle: Int): Float {
            // Computes (cos a - 1)·y + sin a·x. For angle 90, x 10 and y 0 it gives 10, so
            // together with rotateX the point (10, 0) moves to (0, 10).
            return (((cos(Math.toRadians(angle.toDouble())) - 1) * y + (sin(Math.toRadians(angle.toDouble())) * x))).toFloat()
        }
    }

}
