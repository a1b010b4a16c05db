/*
 * Base for editor panels that share the activity's EditorState and react to shape selection. The
 * view model is fetched in onAttach. Between onStart and onStop the panel observes the shape-info
 * LiveData, and each non-empty selection reaches the subclass through onSelectionChanged.
 */
package app.obtato

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.shape.selection.ShapeSelectionUiModel
import whiteboard.editor.viewmodel.EditorState
import inject.Injectable
import io.reactivex.disposables.CompositeDisposable
import palette.ColorState

@Injectable
abstract class EditorBaseFragment : Fragment() {
    lateinit var editorViewModel: EditorState
    var uiModel: ShapeSelectionUiModel = ShapeSelectionUiModel()
    var colorState: ColorState = ColorState()
    /** The screen's Rx subscriptions (those made in onStart), cleared when it stops. */
    val disposables = CompositeDisposable()
    private val shapeInfoObserver = Observer<ShapeSelectionUiModel> { this.updateUiState(it) }
    /** getShapeInfoFlow makes a new LiveData each call, so the one observed is kept to remove the observer from. */
    private var shapeInfo: LiveData<ShapeSelectionUiModel>? = null
    private fun updateUiState(model: ShapeSelectionUiModel) {
        // uiModel is replaced only when the selected shape entries differ, but onSelectionChanged
        // below still runs for every non-empty update, repeats included.
        if (uiModel.shapeObjects.entries != model.shapeObjects.entries) {
            uiModel = model
        }
        if (model.shapeObjects.isNotEmpty()) {
            onSelectionChanged(model)
        }
    }

    abstract fun onSelectionChanged(shapeSelectionUiModel: ShapeSelectionUiModel)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoping to the activity hands every fragment of that activity the same EditorState
        // instance.
        editorViewModel = ViewModelProvider(activity!!)[EditorState::class.java]
    }

    override fun onStart() {
        super.onStart()
        shapeInfo = editorViewModel.getShapeInfoFlow().apply { observe(viewLifecycleOwner, shapeInfoObserver) }
    }

    override fun onStop() {
        disposables.clear()
        shapeInfo?.removeObserver(shapeInfoObserver)
        super.onStop()
    }
}
