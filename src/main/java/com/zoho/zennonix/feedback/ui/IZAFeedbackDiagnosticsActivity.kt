/*
 * Shows a full-screen list of diagnostic text entries whose toolbar title depends on whether logs
 * or info were requested. onCreate applies the configured theme before super.onCreate, turns on
 * edge-to-edge, binds the views, asks the view model to reload with the same logs flag, and then
 * attaches the adapter. The adapter reads viewModel.items live on every count, type and bind call,
 * and picks a heading or plain row layout from each item's isError flag. The companion functions
 * pad a view by the navigation bar or status bar insets.
 */
package com.zoho.zennonix.feedback.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.DynamicColors
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.core.ActivityContextHelper
import com.zoho.zennonix.feedback.R
import feedback.DiagnosticsInsetsListener
import feedback.DiagnosticsInsetsListenerAlt
import feedback.FeedbackListViewModel
import app.theme.ZennonixThemeManager

internal class IZAFeedbackDiagnosticsActivity : AppCompatActivity() {

    /**
     * ViewModelProvider scoped to this activity returns the same view model instance after a
     * configuration change, so the reloaded items are kept across rotation.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(FeedbackListViewModel::class.java)
    }
    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextView
    lateinit var toolbarBackAction: ImageView
    lateinit var diagnosisActivityListView: RecyclerView

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // The configuration is changed only when a module locale is set; otherwise the incoming
        // configuration passes through unchanged.
        if (ZennonixModule.locale != null) {
            overrideConfiguration.locale = ZennonixModule.locale
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ActivityContextHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so that inflated views
        // use it. A value of 0 means no theme is configured, so the theme manager is told that
        // none was applied. Dynamic colours are tried only when a theme is set and the flag is on.
        val themeResId = ZennonixModule.themeRes
        if (themeResId != 0) {
            setTheme(themeResId)
            if (ZennonixModule.dynamicTheming) {
                DynamicColors.applyToActivityIfAvailable(this)
            }
        } else {
            ZennonixThemeManager.setThemeApplied(false)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_diagnostics)
        diagnosisActivityListView = requireViewById(R.id.diagnosisActivityListView)
        val rootView = requireViewById<View>(R.id.diagnosisActivityRoot)
        toolbar = requireViewById(R.id.toolbar)
        toolbarTitle = requireViewById(R.id.toolbar_title)
        toolbarBackAction = requireViewById(R.id.toolbar_back_action)
        // Reports the current dark mode state to the listener; the ?. call skips this when no
        // listener is registered.
        ZennonixThemeManager.darkModeListener?.onToggled(ZennonixUtils.isDarkMode(this))
        val controller = WindowInsetsControllerCompat(window, rootView)
        controller.isAppearanceLightStatusBars = ZennonixModule.statusBarAppearance

        // isNavigationBarContrastEnforced exists only from API 29. Turning it off stops the system
        // from drawing a contrast scrim behind the navigation bar while drawing edge-to-edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // The root view keeps clear of the navigation bar, the toolbar of the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, DiagnosticsInsetsListener())
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, DiagnosticsInsetsListenerAlt())

        toolbarBackAction.setOnClickListener{
            finish()
        }

        // The default of true means an intent without this extra shows the logs view.
        val logs = intent.getBooleanExtra("isLogs", true)

        if (logs) {
            toolbarTitle.setText(getString(R.string.diagnostics_logs_title))
        } else {
            toolbarTitle.setText(getString(R.string.diagnostics_info_title))
        }
        setSupportActionBar(toolbar)
        // The !! cannot fail here because setSupportActionBar has just installed the toolbar. Up
        // is hidden because the custom back icon handles closing.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        viewModel.reload(logs)

        diagnosisActivityListView.layoutManager = LinearLayoutManager(this)
        diagnosisActivityListView.adapter = DiagnosticsAdapter()
    }

    /**
     * android.R.id.home only arrives when up is shown; the call still falls through to super, and
     * its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    inner class DiagnosticsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return viewModel.items.size
        }

        // View type 0 is a heading row, 1 a log row.
        override fun getItemViewType(position: Int): Int {
            // An item with isError true, for example, gets type 0 and is inflated from the heading
            // layout.
            return if (viewModel.items[position].isError) 0 else 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder's class, not the position's view type, selects the bind call; both paths
            // show the item's log text.
            if (holder is LogViewHolder) {
                holder.bindLog(viewModel.items[position].log)
            } else if (holder is HeadingViewHolder) {
                holder.bindHeading(viewModel.items[position].log)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than 0 falls back to the log row layout. Inflating with
            // attachToRoot false keeps the parent's layout params while leaving attachment to
            // RecyclerView.
            return if (viewType == 0) {
                HeadingViewHolder(
                    LayoutInflater.from(this@IZAFeedbackDiagnosticsActivity).inflate(R.layout.diagnostics_heading_item, parent, false)
                )
            } else {
                LogViewHolder(LayoutInflater.from(this@IZAFeedbackDiagnosticsActivity).inflate(R.layout.diagnostics_list_item, parent, false))
            }
        }
    }

    /**
     * Both holders set the same diagnosisItemText view and differ only in the layout they were
     * inflated from; requireViewById throws if the id is absent.
     */
    inner class LogViewHolder(val logView: View) : RecyclerView.ViewHolder(logView) {
        fun bindLog(log: String) {
            logView.requireViewById<TextView>(R.id.diagnosisItemText).text = log
        }
    }

    inner class HeadingViewHolder(val headingView: View) : RecyclerView.ViewHolder(headingView) {
        fun bindHeading(log: String) {
            headingView.requireViewById<TextView>(R.id.diagnosisItemText).text = log
        }
    }

    companion object {
        @JvmStatic
        fun onApplyNavigationBarInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updatePadding(
                left = navigationBarInsets.left,
                right = navigationBarInsets.right,
                bottom = navigationBarInsets.bottom
            )
            return windowInsets
        }

        @JvmStatic
        fun onApplyStatusBarInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = statusBarInsets.top)
            return windowInsets
        }
    }
}
