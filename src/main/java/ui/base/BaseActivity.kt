/*
 * Gives activities a data-bound layout tied to a view model, plus helpers for the soft keyboard,
 * runtime permissions, a loading dialog and connectivity broadcasts. onCreate calls initBinding,
 * which inflates the layout from getLayoutId, creates the view model once through createViewModel
 * and stores it in the binding under getBindingVariableId. Once registerNetworkReceiver has been
 * called, the inner ConnectivityReceiver posts each connectivity change into the view model's
 * connectivity LiveData. onDestroy unregisters that receiver whether or not it was ever
 * registered.
 */
package ui.base

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.annotation.LayoutRes
import app.util3.AppUtils

abstract class BaseActivity<T : ViewDataBinding, V : BaseViewModel> : AppCompatActivity(),
    BaseFragment.FragmentCallback {
    /**
     * Assigned in initBinding; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Kept nullable so initBinding creates the view model only once; a later initBinding call
     * reuses the existing instance.
     */
    private var viewModel: V? = null
    /**
     * Nullable copy of binding, exposed through currentBinding, so callers can test for a finished
     * binding without risking the lateinit exception.
     */
    private var boundBinding: T? = null
    private var loadingDialog: AlertDialog? = null
    override fun onRetry() {

    }

    override fun onError(message: String?) {

    }

    val currentBinding: T?
        get() = boundBinding

    /**
     * Created with the activity but not registered until registerNetworkReceiver is called.
     */
    val networkReceiver: ConnectivityReceiver = ConnectivityReceiver()


    /**
     * The annotation only silences the lint check; requestPermissions needs API 23, so callers
     * must check the running version first.
     */
    @TargetApi(23)
    fun requestAppPermissions(permissions: Array<String>, reqCode: Int) {
        requestPermissions(permissions, reqCode)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getBindingVariableId(): Int

    abstract fun createViewModel(): V

    fun hideKeyboard() {
        // With no focused view there is no window token to use, so nothing happens.
        currentFocus?.also {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so a subclass that overrides onCreate can use binding
        // once its own super call returns.
        initBinding()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.handleResume(this)
    }

    /**
     * If any step throws, the exception is caught and setup stops at that step; if setContentView
     * itself fails, binding stays uninitialized and boundBinding stays null.
     */
    fun initBinding() {
        try {
            binding = DataBindingUtil.setContentView(this, getLayoutId())
            boundBinding = binding
            viewModel = viewModel ?: createViewModel()
            boundBinding?.setVariable(getBindingVariableId(), viewModel)
            // Applies the view model to the views immediately instead of on the next frame, so the
            // first draw already shows its values.
            boundBinding?.executePendingBindings()
        } catch (exception: Exception) {
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun hasPermission(permission: String): Boolean {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun registerNetworkReceiver() {
        registerReceiver(
            networkReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; catching it
     * lets onDestroy call this unconditionally.
     */
    fun unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver)
        } catch (e: IllegalArgumentException) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkReceiver()
    }

    fun showLoadingDialog() {
        // Dismissing first keeps at most one loader referenced, so a second call does not leave
        // the earlier dialog open with no way to close it.
        dismissLoadingDialog()
        loadingDialog = AppUtils.showLoader(this)
    }

    fun dismissLoadingDialog() {
        // Only a dialog that is still showing is cancelled and cleared; one that is already hidden
        // stays referenced until the next showLoadingDialog replaces it.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.cancel()
            loadingDialog = null
        }
    }

    /**
     * Declared inner so onReceive can reach the activity's viewModel.
     */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        fun isNetworkConnected(context: Context): Boolean {
            try {

                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                // Returns true only when an active network exists and reports itself connected;
                // with no active network the result is false.
                return networkInfo != null && networkInfo.isConnected
            } catch (ex: NullPointerException) {
                ex.printStackTrace()
                return false
            }
        }

        override fun onReceive(context: Context, intent: Intent?) {
            try {
                // postValue may be called from any thread and delivers the value asynchronously;
                // when there is no view model yet, nothing is posted.
                viewModel?.mutableConnectivityLiveData?.postValue(isNetworkConnected(context))
            } catch (exception: NullPointerException) {
                exception.printStackTrace()
            }
        }
    }

}
