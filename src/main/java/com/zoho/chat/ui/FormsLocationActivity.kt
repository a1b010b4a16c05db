/*
 * Lets the user pick a location for a form field and returns it to the caller as an activity
 * result. onCreate reads the caller's extras: the session, an optional previous value, an optional
 * boundary circle, ids and a key name. It then places a map fragment, a search result list backed
 * by LocationAdapter and an address panel. Search text goes through onQueryChanged, which either
 * shows results from the lowercase-keyed cache or schedules a debounced message on searchHandler.
 * The LocationData shown by showLocation is kept as the tag of addressView, and the select button
 * reads that tag to build the result, so nothing is returned until showLocation has run with a
 * location.
 */
package com.zoho.chat.ui

import app.account.CliqUser
import chat.adapters.LocationAdapter
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.BaseActivity
import com.zoho.chat.R
import app.chat.sync.ChatHelper
import common.ChatUtils
import app.chat.sync.UserSessionStore
import app.filepicker.PlaceholderFragment
import app.chat.ThemeColors
import java.util.Hashtable
import java.util.Locale

class FormsLocationActivity : BaseActivity(0) {
    /**
     * Receives message what=1 carrying the query under "text"; while it is null, onQueryChanged
     * schedules nothing.
     */
    @JvmField var searchHandler: Handler? = null
    @JvmField var overlayLayout: RelativeLayout? = null
    /**
     * Session resolved from the "currentuser" extra; every ThemeColors lookup for toolbar, status
     * bar and spinner tints uses it.
     */
    @JvmField var theme: CliqUser? = null
    @JvmField var toolbar: Toolbar? = null
    @JvmField var searchView: SearchView? = null
    @JvmField var query: String? = null
    @JvmField var titleView: FontTextView? = null
    @JvmField var addressView: FontTextView? = null
    @JvmField var pinIcon: ImageView? = null
    @JvmField var progressBar: ProgressBar? = null
    /**
     * Both ids default to 0 when absent and are passed back unchanged in the result intent.
     */
    @JvmField var parentId = 0
    @JvmField var childId = 0
    @JvmField var isOnChange = false
    @JvmField var keyName: String? = null
    @JvmField var resultsLayout: RelativeLayout? = null
    @JvmField var emptyLayout: LinearLayout? = null
    /**
     * Keys are queries lowercased with Locale.ROOT, so "Paris" and "PARIS" share one entry; the
     * values go straight to adapter.replaceItems.
     */
    @JvmField val cache = Hashtable<String?, ArrayList<*>?>()
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var loadingLayout: RelativeLayout? = null
    @JvmField var errorLayout: LinearLayout? = null
    @JvmField var adapter: LocationAdapter? = null
    /**
     * These stay 0 unless the boundary extra has a "radius" key, and LocationAdapter receives them
     * in its constructor, so they must be parsed before the adapter is built.
     */
    @JvmField var radius = 0
    @JvmField var centerLatitude = 0.0
    @JvmField var centerLongitude = 0.0

    /**
     * Colour parsing errors are caught, so a bad hex value leaves the default bar colours instead
     * of crashing.
     */
    override fun setSwipeBackEnabled(show: Boolean) {
        try {
            toolbar?.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(theme)))
            window?.statusBarColor = Color.parseColor(ThemeColors.getSecondaryColorHex(theme))
        } catch (ex: Exception) {
            Log.getStackTraceString(ex)
        }
    }

    /**
     * A null or empty address means only the coordinates are known, and showLocation handles that
     * case differently.
     */
    class LocationData(val latitude: Double, val longitude: Double, val address: String?)

    @JvmField var mapFragment: PlaceholderFragment? = null

    companion object {
        /**
         * If addressView has no LocationData tag, the click does nothing and the activity stays
         * open. Otherwise parentId, childId, lat, lng and isOnChange are always returned, while
         * keyName and full_address are added only when they are non-empty.
         */
        private fun onLocationConfirmed(activity: FormsLocationActivity, view: View) {
            val info = activity.addressView?.tag
            if (info is LocationData) {
                val latitude = info.latitude
                val longitude = info.longitude
                val address = info.address

                val intent = Intent()
                intent.putExtra("parentId", activity.parentId)
                intent.putExtra("childId", activity.childId)
                intent.putExtra("lat", latitude)
                intent.putExtra("lng", longitude)
                intent.putExtra("isOnChange", activity.isOnChange)

                val key = activity.keyName
                if (!key.isNullOrEmpty()) {
                    intent.putExtra("keyName", key)
                }
                if (!address.isNullOrEmpty()) {
                    intent.putExtra("full_address", address)
                }

                // setResult must come before finish so the caller receives RESULT_OK with this
                // intent.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    /**
     * A cache hit redraws the list at once and skips the network schedule entirely. Only a cache
     * miss with non-null text is queued.
     */
    fun onQueryChanged(newQuery: String?) {
        query = newQuery

        val cached = cache[newQuery?.lowercase(Locale.ROOT)]
        if (cached != null) {
            // Posted with runOnUiThread so the views change on the main thread, whichever thread
            // calls this method.
            runOnUiThread {
                showCachedResults(this@FormsLocationActivity)
            }
            return
        }

        if (newQuery != null) {
            // Debounce the search: only the latest query is sent after 500 ms
            var message = searchHandler?.obtainMessage()
            message?.what = 1
            val b = Bundle()
            b.putString("text", newQuery)
            message?.data = b

            // Each call cancels the pending what=1 message. Typing "pa" and then "par" 200 ms
            // apart therefore leaves a single message that fires 500 ms after "par".
            searchHandler?.removeMessages(1)
            if (searchHandler != null) searchHandler?.sendMessageDelayed(message!!, 500)
        }
    }

    /**
     * The cache is read again with the current query, and loading and error views are hidden
     * before the items are replaced.
     */
    private fun showCachedResults(activity: FormsLocationActivity) {
        activity.setListVisibility(true, false, false)
        val cached = activity.cache[activity.query?.lowercase(Locale.ROOT)]
        if (cached != null && activity.adapter != null) {
            activity.adapter?.replaceItems(cached, activity.query)
        }
    }

    fun getAddressText(): String = addressView?.text.toString()

    /**
     * The spinner and the pin icon are shown one at a time, never together.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            progressBar?.visibility = View.VISIBLE
            pinIcon?.visibility = View.GONE
        } else {
            progressBar?.visibility = View.GONE
            pinIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * With no address text, the spinner runs and the panel shows raw coordinates such as
     * "12.5,80.2". With an address, the pin and the text are shown. The tag is set in both cases,
     * so the user can confirm before an address exists. fetching only chooses between the current
     * and selected title labels.
     */
    fun showLocation(location: LocationData?, fetching: Boolean) {
        if (location != null) {
            val address = location.address
            val latitude = location.latitude
            val longitude = location.longitude

            if (address.isNullOrEmpty()) {
                setLoading(true)
            } else {
                setLoading(false)
                addressView?.text = address
            }

            if (address.isNullOrEmpty()) {
                addressView?.text = "$latitude,$longitude"
            }

            addressView?.tag = location
        }

        titleView?.text = if (fetching) getString(R.string.location_label_current) else getString(R.string.location_label_selected)
    }

    fun onLocationChanged(location: LocationData, fetching: Boolean) {
        // Intentionally empty
    }

    /**
     * true shows the empty layout. false shows the results layout, and before that, unless
     * keepSearchQuery is set and O() reports false, the search text is reset and clearSearch runs.
     */
    fun setResultsVisibility(toEmptyState: Boolean, keepSearchQuery: Boolean) {
        if (toEmptyState) {
            resultsLayout?.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
        } else {
            if (!keepSearchQuery && searchView?.O() == false) {
                searchView?.i0(null as CharSequence?, false)
                clearSearch()
            }
            resultsLayout?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * The three flags are independent. A cache hit, for example, passes (true, false, false) to
     * show only the list.
     */
    fun setListVisibility(showContent: Boolean, showLoading: Boolean, showError: Boolean) {
        if (showContent) {
            recyclerView?.visibility = View.VISIBLE
        } else {
            recyclerView?.visibility = View.GONE
        }

        if (showLoading) {
            loadingLayout?.visibility = View.VISIBLE
        } else {
            loadingLayout?.visibility = View.GONE
        }

        if (showError) {
            errorLayout?.visibility = View.VISIBLE
        } else {
            errorLayout?.visibility = View.GONE
        }
    }

    /**
     * Works in two stages: if text is present, only the text is cleared; if it is already empty,
     * focus is dropped and the view collapses. Two back presses therefore empty the field and then
     * close it.
     */
    fun clearSearch() {
        if (searchView?.query.toString().isEmpty()) {
            searchView?.clearFocus()
            searchView?.isIconified = true
        } else {
            searchView?.i0(null as CharSequence?, false)
        }
    }

    fun setMapVisibility(show: Boolean) {
        if (show) {
            overlayLayout?.visibility = View.VISIBLE
        } else {
            overlayLayout?.visibility = View.GONE
        }
    }

    /**
     * While O() reports false, back acts on the search view instead of leaving. Otherwise the
     * activity closes without setting a result here.
     */
    override fun onBackPressed() {
        if (searchView?.O() == false) {
            clearSearch()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forms_location)

        val args = intent.extras
        theme = UserSessionStore.getSession(this,args?.getString("currentuser"))

        toolbar = findViewById(R.id.toolbar)
        s2(toolbar)
        ChatUtils.styleToolbar(UserSessionStore.currentSession, toolbar)

        j2()?.let { ab ->
            ab.b0(true)
            ab.l0(true)
            ab.X(true)
            ab.z0(getString(R.string.forms_location_title))
        }

        // This step requires extras, so launching with none throws here, even though the session
        // lookup above tolerates it.
        val extras = intent.extras!!
        var oldValue: HashMap<Any?, Any?>? = null

        // The previous value is used below to prefill the panel, but only when it contains
        // "full_address".
        if (extras.containsKey("location_value")) {
            @Suppress("UNCHECKED_CAST")
            oldValue = extras.getSerializable("location_value") as HashMap<Any?, Any?>
        }

        var boundary: HashMap<Any?, Any?>? = null
        if (extras.containsKey("location_boundary")) {
            @Suppress("UNCHECKED_CAST")
            boundary = extras.getSerializable("location_boundary") as HashMap<Any?, Any?>
            // A boundary without "radius" is ignored, and the centre and radius keep their 0
            // defaults.
            if (boundary.containsKey("radius")) {
                centerLatitude = ChatHelper.toDouble(boundary["latitude"])
                centerLongitude = ChatHelper.toDouble(boundary["longitude"])
                radius = ChatHelper.toInteger(boundary["radius"])
            }
        }

        // Every id and flag extra is optional; missing ones keep the field defaults of 0, false or
        // null.
        if (extras.containsKey("parentId")) {
            parentId = extras.getInt("parentId")
        }
        if (extras.containsKey("childId")) {
            childId = extras.getInt("childId")
        }
        if (extras.containsKey("isOnChange")) {
            isOnChange = extras.getBoolean("isOnChange")
        }
        if (extras.containsKey("keyName")) {
            keyName = extras.getString("keyName")
        }

        // The map fragment gets an empty arguments bundle and is placed into map_container.
        val placeholderData = Bundle()
        mapFragment = PlaceholderFragment()
        mapFragment?.arguments = placeholderData
        val fm = supportFragmentManager
        val ft = fm.r()
        ft.t(R.id.map_container, mapFragment!!, null as String?, 1)
        (ft as androidx.fragment.app.a_2).R(false)

        val overlay = findViewById<FrameLayout>(R.id.select_location_button)
        // mutate() gives this view its own drawable state, so the colour filter does not tint
        // other views sharing the same background.
        val bg = overlay.background.mutate()
        bg.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(theme)), PorterDuff.Mode.SRC_IN)

        overlayLayout = findViewById(R.id.overlay_layout)
        resultsLayout = findViewById(R.id.results_layout)
        emptyLayout = findViewById(R.id.empty_layout)
        recyclerView = findViewById(R.id.location_list)
        loadingLayout = findViewById(R.id.loading_layout)
        val pb = findViewById<ProgressBar>(R.id.loading_progress)
        val indeterminateDrawable = pb.indeterminateDrawable
        indeterminateDrawable?.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(theme)), PorterDuff.Mode.SRC_IN)
        errorLayout = findViewById(R.id.error_layout)

        recyclerView?.layoutManager = LinearLayoutManager(this)
        // The adapter is given the loading and error layouts and the boundary values, so it must
        // be created after the boundary is parsed.
        adapter = LocationAdapter(this, recyclerView, loadingLayout, errorLayout, radius, centerLatitude, centerLongitude)
        recyclerView?.adapter = adapter
        // The screen starts on the results layout rather than the empty state.
        setResultsVisibility(false, false)

        titleView = findViewById(R.id.location_title)
        addressView = findViewById(R.id.location_address)
        pinIcon = findViewById(R.id.location_pin)
        progressBar = findViewById(R.id.address_progress)
        val pbIndeterminate = progressBar?.indeterminateDrawable
        if (pbIndeterminate != null) {
            pbIndeterminate.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(theme)), PorterDuff.Mode.SRC_IN)
        }

        // Prefill passes fetching=false, so the title shows the selected-location label. If the
        // stored address is blank, the coordinates are shown instead.
        if (oldValue != null && oldValue.containsKey("full_address")) {
            val lat = ChatHelper.toDouble(oldValue["latitude"])
            val lng = ChatHelper.toDouble(oldValue["longitude"])
            val fullAddr = ChatHelper.toStringOrDefault(oldValue["full_address"], "")
            showLocation(LocationData(lat, lng, fullAddr), false)
        }

        overlay.setOnClickListener { v ->
            onLocationConfirmed(this@FormsLocationActivity, v)
        }

        // Called after the toolbar is set up so that the theme colours land on it.
        setSwipeBackEnabled(false)
        Analytics.track(SessionKey.current())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through onBackPressed, so it clears an open search before
        // leaving.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
