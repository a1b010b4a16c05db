/*
 * Supplies the same data-binding and view-model setup for bottom sheets. onCreate creates the view
 * model, onCreateView inflates the layout, and onViewCreated binds the view model with the
 * fragment as lifecycle owner. onActivityCreated prepares the view model's loading dialog and
 * takes the BottomSheetBehavior from the parent of the fragment's view. onStart then uses that
 * behavior to open the sheet fully. The host activity must be a BaseActivity with the same type
 * arguments.
 */
package ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.annotation.LayoutRes

abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding, V : BaseViewModel> :
    BottomSheetDialogFragment() {

    var baseActivity: BaseActivity<T, V>? = null
        private set
    private var rootView: View? = null
    private var binding: T? = null
    private var viewModel: V? = null
    /**
     * Assigned in onActivityCreated; onStart reads it, so that callback must run before onStart.
     */
    private lateinit var mBehavior: BottomSheetBehavior<View>

    abstract fun getBindingVariableId(): Int

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): V

    fun hideKeyboard() {
        baseActivity?.also { it.hideKeyboard() }
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet at full height instead of its collapsed peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun onBottomSheetReady() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.also { viewModel?.initLoadingDialog(it) }
        // The parent of the fragment's view is the sheet container that carries the behavior; the
        // non-null cast throws if the view or its parent is missing.
        val parent = view?.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseActivity throws ClassCastException here; the type arguments are
        // erased at runtime and are not checked.
        baseActivity = context as BaseActivity<T, V>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new view model is created on every onCreate, so it does not outlive a recreation of
        // the fragment.
        viewModel = createViewModel()
        setHasOptionsMenu(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the dialog attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = binding?.root
        return rootView
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to an activity it has left.
        baseActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setVariable(getBindingVariableId(), viewModel)
        // Lets LiveData used in layout expressions update the views while the fragment is active.
        binding?.setLifecycleOwner(this)
        binding?.executePendingBindings()
    }


    interface SheetCallback {
        fun onError(error: String?)

        fun onRetry()
    }
}
