/*
 * Inflates the shape-selection layout as this fragment's view and leaves onSelectionChanged empty,
 * so selection changes reported by EditorBaseFragment do not change what it shows.
 */
package app.obtato

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shape.selection.ShapeSelectionUiModel
import resources.AppResources
import kotlinx.coroutines.ExperimentalCoroutinesApi as c2_2

@c2_2
class ShapeSelectionFragment : EditorBaseFragment() {

    override fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel) {
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(AppResources.LayoutIds.fragmentShapeSelection, container, false)
        return view
    }

}
