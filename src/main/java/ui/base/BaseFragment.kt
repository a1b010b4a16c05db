/*
 * Base for data-bound fragments, with an optional options menu and a receiver that forwards
 * connectivity changes to onNetworkStateChanged. onAttach stores the host as a BaseActivity,
 * onCreate creates the view model and enables the menu, and onCreateView inflates the binding.
 * onViewCreated then hands the view model to that binding, and onActivityCreated prepares its
 * loading dialog. The hosting BaseActivity implements FragmentCallback.
 */
package ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.annotation.LayoutRes

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel> : Fragment() {

    /**
     * Stays null while detached, and also when the host is not a BaseActivity, because onAttach
     * catches the failed cast.
     */
    var baseActivity: BaseActivity<T, V>? = null
        private set
    private var rootView: View? = null
    /**
     * Assigned in onCreateView; it must not be read before then.
     */
    lateinit var viewDataBinding: T
    private var viewModel: V? = null


    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getMenuResId(): Int

    abstract fun getBindingVariableId(): Int

    abstract fun createViewModel(): V

    fun hideKeyboard() {
        baseActivity?.hideKeyboard()
    }

    /**
     * Uses the decor view's window token, so the keyboard can be hidden even when no view has
     * focus. It must only be called while attached: with no activity, the cast of null fails and
     * throws.
     */
    open fun hideKeyboardWithoutView() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }


    /**
     * Shows the keyboard when it is hidden and hides it when it is shown.
     */
    open fun toggleKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // -1 means the fragment has no menu of its own
        if (getMenuResId() != -1) {
            inflater.inflate(getMenuResId(), menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun resetState() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // Without this flag, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.also { viewModel?.initLoadingDialog(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = viewDataBinding.root
        return rootView
    }

    /**
     * Called by networkReceiver with the connected state of the network that the broadcast
     * reports.
     */
    abstract fun onNetworkStateChanged(connected: Boolean)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is printed and swallowed, leaving baseActivity null so that
            // hideKeyboard does nothing.
            baseActivity = context as BaseActivity<T, V>
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model exists by now because onCreate created it before the view was made.
        viewDataBinding.setVariable(getBindingVariableId(), viewModel)
        viewDataBinding.setLifecycleOwner(this)
        viewDataBinding.executePendingBindings()
    }

    interface FragmentCallback {
        fun onError(error: String?)

        fun onRetry()
    }

    /**
     * Not registered in this class; it only delivers callbacks once something registers it for
     * connectivity broadcasts.
     */
    var networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            val reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON)
            val isFailover =
                intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false)
            val networkInfo = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            val otherNetworkInfo =
                intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO)
            // Only EXTRA_NETWORK_INFO decides the callback; a broadcast without it produces no
            // call, whatever the other extras say.
            if (networkInfo != null) {
                onNetworkStateChanged(networkInfo.isConnected)
            }
        }
    }
}
