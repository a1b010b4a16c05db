/*
 * Shows the preset shapes as a grid of large icons and inserts the tapped one into the editor. The
 * icon list is read in onViewCreated, but building the grid is posted so it runs once the root
 * view has been laid out and can be measured for columns. A tap's position indexes both the icon
 * list and the preset geometry list, so the two must stay in the same order. The chosen geometry
 * goes to the activity-scoped EditorState as an InsertShape action.
 */
package ui.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.ListPanelBinding
import app.canvas.event.EditorAction
import app.shape.selection.PresetShapeHelper
import app.shape.selection.WhiteBoardShapeUtil
import inject.Injectable
import whiteboard.editor.viewmodel.EditorState

@Injectable
class ShapePickerFragment : Fragment() {
    @Injectable
    private val editorViewModel: EditorState by lazy {
        ViewModelProvider(requireActivity()).get(EditorState::class.java)
    }
    private var binding: ListPanelBinding? = null

    private val requiredBinding: ListPanelBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListPanelBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Every item takes exactly one column.
            return 1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shapeList = PresetShapeHelper.getLargeIconIds(view.context)
        // Posting delays the grid setup until the view is attached and measured.
        view.post { populateShapes(view, shapeList) }
    }

    private fun populateShapes(view: View, shapeList: List<Int>) {
        val listView = binding!!.listView
        val helper = PresetShapeHelper
        val dynamicColumnCount = helper.calculateColumns(requireView() as ViewGroup, PresetShapeHelper.ItemType.SHAPE)
        // The grid never has fewer than 4 columns; a computed 3 becomes 4, while 6 stays 6.
        val gridLayoutManager = GridLayoutManager(view.context, if (dynamicColumnCount < 4) 4 else dynamicColumnCount).apply {
            spanSizeLookup = SpanSizeLookup()
        }
        listView.setLayoutManager(gridLayoutManager)
        val clickListener: (Int) -> Unit = { onShapeSelected(it) }
        listView.setAdapter(
            ShapeAdapter(shapeList, onShapeClick = clickListener)
        )
    }

    private fun onShapeSelected(selectedShapeId: Int) {
        // Only the shape at index 10 gets a one-sided tail
        val connType = when(selectedShapeId != 10) {
            true -> WhiteBoardShapeUtil.ConnectorTailType.NO_TAIL_HEAD
            false -> WhiteBoardShapeUtil.ConnectorTailType.ONE_SIDE_TAIL
        }
        val preset = PresetShapeHelper
        // selectedShapeId is the adapter position, so getPresetGeometries must be at least as long
        // as the icon list, or this lookup throws.
        val geometryId = preset.getPresetGeometries()[selectedShapeId]
        editorViewModel.handleAction(EditorAction.ShapeAction.InsertShape(geometryId, connType))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
