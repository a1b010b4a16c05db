/*
 * Panel for picture shapes, with a grid of preset shapes to crop to, a button that cancels
 * cropping, and a transparency slider. Icons come from resource arrays and are laid out once the
 * view has a width. A tapped icon's position picks a geometry from getPresetShapes, which goes to
 * the shared EditorState as a crop action. Each picture-only selection refreshes the slider from
 * the first selected shape's alpha and rebinds its listener. That listener sends preview updates
 * while dragging and one committed update on release.
 */
package app.obtato

import Show.Fields
import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.SeekBarListBinding
import app.canvas.event.EditorAction
import app.shape.selection.ShapeSelectionUiModel
import app.shape.selection.isPictureOnly
import com.zoho.shapes.PicturePropertiesProtos
import com.zoho.shapes.ShapeObjectProtos
import inject.Injectable
import resources.AppResources
import ui.click.ShapeAdapter

@Injectable
class ShapeStyleFragment : EditorBaseFragment() {
    private var binding: SeekBarListBinding? = null
    private val requireBinding: SeekBarListBinding
        get() = binding!!

    /**
     * Order matters: grid position N crops to element N, so the icons from loadResourceIds must
     * follow this same order.
     */
    private fun getPresetShapes(): List<Fields.GeometryField.PresetShapeGeometry> {
        val list: MutableList<Fields.GeometryField.PresetShapeGeometry> =
            mutableListOf()

        list.add(Fields.GeometryField.PresetShapeGeometry.RECT)
        list.add(Fields.GeometryField.PresetShapeGeometry.ROUND_RECT)
        list.add(Fields.GeometryField.PresetShapeGeometry.OVAL)
        list.add(Fields.GeometryField.PresetShapeGeometry.ISOSCELES_TRIANGLE)
        list.add(Fields.GeometryField.PresetShapeGeometry.DIAMOND)
        list.add(Fields.GeometryField.PresetShapeGeometry.FIVE_POINT_STAR)
        return list
    }

    private fun bindGridLayout(
        view: View,
        resources: List<Int>
    ) {
        val binding = binding!!

        val recyclerView = binding.list
        // Runs inside view.post, so the root has been laid out and has its real width.
        val columnCount = computeColumnCount(this.requireView() as ViewGroup)
        // Fall back to three columns when the width fits at most one item
        recyclerView.setLayoutManager(GridLayoutManager(view.context, if (columnCount <= 1) 3 else columnCount))
        recyclerView.setAdapter(
            ShapeAdapter(
                resources
            ) { position -> onGeometrySelected(position) })
    }

    private fun onGeometrySelected(position: Int) {
        val shape: Fields.GeometryField.PresetShapeGeometry = getPresetShapes()[position]

        editorViewModel.handleAction(
            EditorAction.ShapeAction.CropAction.CropToShape(
                shape
            )
        )
    }

    private fun onDefaultClick(view: View) {

        // Reached from the button, which is shown only for a single picture selection.
        editorViewModel.handleAction(EditorAction.ShapeAction.CropAction.CropCancelAction)
    }

    private fun bindAlphaSlider(pictureProperties: PicturePropertiesProtos.PictureProperties) {
        val binding = binding!!
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                val binding = this@ShapeStyleFragment.binding!!
                // The label follows every progress change, including ones set in code.
                binding.seekBarValue.setText(progress.toString())
                if (fromUser) {
                    // Only user drags send the preview transparency, with progress 45 becoming
                    // 0.45.
                    editorViewModel.handleAction(
                        EditorAction.ShapeAction.FakeUpdateAction.PictureTransparency(
                            progress.toFloat() / 100
                        ),

                        )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // On release the change is committed only if it differs from the alpha read when
                // this listener was bound, e.g. an alpha of 0.45 released at 45 sends nothing.
                if (pictureProperties.alpha != seekBar!!.progress / 100f) {
                    editorViewModel.handleAction(
                        EditorAction.ShapeAction.UpdatePictureTransparency(
                            seekBar.progress / 100f
                        ),

                        )
                }
            }
        })
    }

    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {
        if (shapeSelectionUiModel.shapeObjects.isNotEmpty() && shapeSelectionUiModel.isPictureOnly()) {

            val binding = binding!!
            // The button shows only when exactly one shape is selected.
            binding.button.visibility = if (shapeSelectionUiModel.shapeObjects.size == 1) View.VISIBLE else View.GONE
            val baseShapeObject: ShapeObjectProtos.ShapeObject = shapeSelectionUiModel.shapeObjects.values.first()
            val picture: PicturePropertiesProtos.PictureProperties

            // A picture without its own properties is read from the default instance, so its alpha
            // counts as absent.
            if (baseShapeObject.picture.hasPictureProps()) {
                picture = baseShapeObject.picture.pictureProps
            } else {
                picture = PicturePropertiesProtos.PictureProperties.getDefaultInstance()
            }




            // Alpha is a fraction scaled to percent, e.g. 0.374 becomes 37, and a missing alpha
            // shows 0.
            val alphaValue =
                if (picture.hasAlpha()) Math.round(picture.alpha * 100) else 0
            val binding2 = this.binding!!
            // Progress is set before bindAlphaSlider, so any listener left from an earlier
            // selection sees fromUser false and only rewrites the label.
            binding2.seekBar.setProgress(alphaValue)
            val binding1 = this.binding!!
            binding1.seekBarValue.setText(alphaValue.toString())
            bindAlphaSlider(picture)
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        val binding = SeekBarListBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resources: List<Int> = loadResourceIds(view.context)
        view.post { bindGridLayout(view, resources) }


        val binding = binding!!
        binding.button.setOnClickListener { v -> onDefaultClick(v) }
    }

    private fun computeColumnCount(view: ViewGroup): Int {
        val map = view.context.resources
            .getDimension(AppResources.Dimens.gridItemSize)
        // Counts whole items that fit across the width, e.g. 1080 px over a 300 px item size gives
        // 3.
        return (view.width / map).toInt()
    }

    private fun loadResourceIds(context: android.content.Context): List<Int> {
        val resourceIds = mutableListOf<Int>()
        val obtainTypedArray: TypedArray =
            context.resources.obtainTypedArray(AppResources.Arrays2.shapeIcons)
        val additionalIds: IntArray =
            context.resources.getIntArray(AppResources.Arrays2.shapeIconIndices)
        // Resolve the icon resource stored at each configured index
        for (i in additionalIds) {
            // Reads the resource id at that index of the icon array, or -1 when the entry holds
            // none.
            val resId = obtainTypedArray.getResourceId(i, -1)
            resourceIds.add(resId)
        }
        // The typed array has to be recycled after its last read.
        obtainTypedArray.recycle()
        return resourceIds

    }
}
