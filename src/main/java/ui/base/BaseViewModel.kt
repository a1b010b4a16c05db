/*
 * Base view model holding connectivity state, a bindable boolean state, an optional Observable and
 * a loading dialog. BaseActivity's receiver writes connectivity through
 * mutableConnectivityLiveData, and observers read it through getConnectivityLiveData. Fragments
 * call initLoadingDialog from onActivityCreated.
 */
package ui.base

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.databinding.ObservableBoolean
import com.zoho.meeting.R
import java.util.Observable
import app.binding.LoadingLayoutBinding
import app.meeting.dialog.StyledAlertBuilder

abstract class BaseViewModel : ViewModel() {

    /**
     * Private so that only the mutable accessor can write it, while observers get a read-only
     * LiveData.
     */
    private val isConnected: MutableLiveData<Boolean> = MutableLiveData()
    val state: ObservableBoolean? = ObservableBoolean()
    /**
     * Set only by initLoadingDialog; reading it before that call throws.
     */
    lateinit var applicationContext: Activity
    var observable: Observable? = null
    /**
     * Stays null until initLoadingDialog has run; it is built there but never shown.
     */
    var dialog: AlertDialog? = null

    /** A view model that shows no errors of its own, or has nothing to retry, leaves these as they are. */
    open fun showError(error: String) {}

    open fun onRetry() {}

    val mutableConnectivityLiveData: MutableLiveData<Boolean>
        get() = isConnected

    fun getConnectivityLiveData(): LiveData<Boolean> {
        return isConnected
    }

    fun attachObservable(observable: Observable) {
        this.observable = observable
    }

    /**
     * Each call builds a new dialog and replaces the previous reference.
     */
    fun initLoadingDialog(context: Activity) {
        applicationContext = context
        val alertDialogBuilder: AlertDialog.Builder = StyledAlertBuilder(applicationContext)
        val parent: View = applicationContext.layoutInflater.inflate(
            R.layout.loading_layout, null
        )
        val binding = LoadingLayoutBinding.bind(parent)
        binding.loadingTextview.text = "Loading"
        alertDialogBuilder.setView(parent)
        // The back key and outside touches cannot dismiss it, so the code that shows the dialog
        // must dismiss it.
        alertDialogBuilder.setCancelable(false)
        dialog = alertDialogBuilder.create()
    }
}
