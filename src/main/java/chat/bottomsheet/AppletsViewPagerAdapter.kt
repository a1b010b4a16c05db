package chat.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b0_2
import com.zoho.chat.applets.ui.AppletDetailsFragment
import java.util.Collections
import of0.k0_2

/**
 * AppletsViewPagerAdapter is a [b0_2] subclass that manages a collection of [AppletDetailsFragment] instances,
 * each representing a tab in the Applets UI. It reuses existing fragments and supports dynamic tab
 * updates based on applet metadata.
 * <br>
 * This adapter is used to display multiple tabs for a given applet, each tab rendering its own content
 * via a dedicated fragment.
 * <br>
 * This class extends [b0_2] and is intended for use with a ViewPager.
 * <br>
 * Example usage:
 * <pre>
 *     val adapter = AppletsViewPagerAdapter(fragmentManager)
 *     viewPager.adapter = adapter
 *     adapter.setTabs(tabs, appletId, activeTab, cacheId)
 * </pre>
 *
 * Note: Fragment lifecycle methods are invoked by the Android framework.
 *
 * @param fm The [FragmentManager] used to manage the fragments.
 *
 * @see AppletDetailsFragment.TabObject
 */
class AppletsViewPagerAdapter(val fm : FragmentManager): b0_2(fm, 1) {
    /**
     * Taken from setTabs only while still null, so the first non-null value wins. setActiveTab can
     * overwrite it later.
     */
    private var activeTab : String?=null
    var tabs = java.util.LinkedHashMap<Int,AppletDetailsFragment.TabObject>()
    /**
     * Assigned in setTabs. Calling rebuildFragments before a successful setTabs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cache_id:String
    lateinit var id:String
    /**
     * Trimmed to the number of tabs in rebuildFragments, so getCount follows the current tabs.
     */
    var fragments :ArrayList<AppletDetailsFragment> = ArrayList()


    /**
     * Returns the number of fragments managed by this adapter.
     *
     * @return The number of fragments, or 0 if fragments is null or empty.
     */
    override fun getCount(): Int {
        var count = 0
        if (fragments != null && fragments!!.isNotEmpty()) {
            count = fragments!!.size
        }
        return count
    }


    /**
     * Returns the fragment for a specific tab position.
     *
     * This method retrieves the [AppletDetailsFragment] for the specified position
     * from the fragments list.
     *
     * @param position The position of the tab (0-based index).
     * @return The [Fragment] for the specified position.
     */
    override fun getItem(position: Int): Fragment {
        return fragments!![position]
    }

    /**
     * Updates the tabs displayed by this adapter.
     *
     * This method is the main entry point for updating the adapter with new tab data.
     * Nothing is changed when the applet ID or the cache ID is missing.
     *
     * @param tabs Map of tab indices to tab objects.
     * @param appletId The ID of the applet these tabs belong to.
     * @param activeTab The currently active tab ID (optional).
     * @param cacheId The cache identifier for the tabs.
     */
    fun setTabs(tabs: java.util.Hashtable<Int, AppletDetailsFragment.TabObject>, appletId: String?, activeTab: String?, cacheId: String?) {
        // Both ids are written into every fragment. Without them the call returns and the earlier
        // tabs and fragments stay unchanged.
        if (appletId == null || cacheId == null) return
        if (activeTab != null && this.activeTab == null) {
            this.activeTab = activeTab
        }

        this.id = appletId
        this.cache_id = cacheId

        // Sorted first because rebuildFragments uses each entry's position as an index into fragments and
        // appends new fragments in iteration order.
        this.tabs = sortTabs(tabs)
        this.rebuildFragments()
        notifyDataSetChanged()
    }

    /**
     * Rebuilds all fragments based on the current tabs data.
     *
     * This method creates new [AppletDetailsFragment] instances for tabs without a fragment and
     * updates existing ones with new data. This is necessary when tabs change
     * to ensure all fragments have the latest data.
     */
    fun rebuildFragments() {
        for (entry in tabs.entries) {
            val tabPosition = tabs.keys.indexOf(entry.key)
            val tabObj = entry.value
            // The entry's position in the sorted map is the index. Keys {2, 0, 1} sort to 0, 1, 2
            // and land at indices 0, 1, 2. With keys {0, 2}, key 2's fragment is at index 1.
            if (fragments!!.size > tabPosition) {
                val existingFragment = fragments!![tabPosition]
                // An existing tab object is updated field by field, so the fragment keeps the same
                // instance. Its appId and the fragment's appletId are left unchanged on this path.
                if (existingFragment.hasTabObject()) {
                    val existingTab = existingFragment.getTabObject()
                    existingTab.items = tabObj.items
                    existingTab.card = tabObj.card
                    existingTab.label = tabObj.label
                    existingTab.extras = tabObj.extras
                    existingTab.metadata = tabObj.metadata
                    existingFragment.cacheId = cache_id
                } else {
                    existingFragment.setTabObject(tabObj)
                    existingFragment.appletId = id
                    existingFragment.cacheId = cache_id
                }
                // Only reused fragments are refreshed here. New ones get their data from the
                // arguments bundle.
                existingFragment.updateContent(true)
            } else {
                val fragment = AppletDetailsFragment()
                val args = Bundle()
                // Passed as arguments so the FragmentManager can restore the data when it
                // recreates the fragment.
                args.putSerializable("tab", tabObj)
                args.putString("appletId", id)
                args.putString("cacheId", cache_id)
                fragment.arguments = args
                fragments!!.add(fragment)
            }
        }
        while (fragments.size > tabs.size) {
            fragments.removeAt(fragments.size - 1)
        }
    }

    /**
     * Sets the currently active tab by ID.
     *
     * @param active_tab The tab ID to set as active.
     */
    fun setActiveTab(active_tab: String) {
        activeTab = active_tab
    }

    /**
     * Finds the position of the currently active tab.
     *
     * @return The position of the active tab (0-based), or 0 if not found.
     */
    fun getActiveTabIndex(): Int {
        for (entry in tabs.entries) {
            if (matchesActiveTab(entry.value)) {
                // Returns the entry's position in the sorted map, which is the page position. The fallback of 0 is also
                // a valid position, so use findActiveTabEntry to tell "not found" apart.
                return tabs.keys.indexOf(entry.key)
            }
        }
        return 0
    }

    /**
     * Finds the map entry corresponding to the current active tab.
     *
     * @return The map entry for the active tab, or null if no active tab is found.
     */
    fun findActiveTabEntry(): Map.Entry<Int, AppletDetailsFragment.TabObject>? {
        for (entry in tabs.entries) {
            if (matchesActiveTab(entry.value)) {
                return entry
            }
        }
        return null
    }

    /**
     * Checks if a tab object matches the current active tab.
     *
     * This method compares the tab's appId with the activeTab property.
     *
     * @param tabObject The tab object to check.
     * @return true if the tab matches the active tab, false otherwise.
     */
    private fun matchesActiveTab(tabObject: AppletDetailsFragment.TabObject): Boolean {
        // A null activeTab never matches any tab.
        return activeTab != null && k0_2.c2(activeTab!!, tabObject.appId, true)
    }

    /**
     * Sorts tabs by the absolute value of their keys in ascending order.
     *
     * @param newTabs The hashtable of tabs to sort.
     * @return A LinkedHashMap with tabs in sorted order.
     */
    private fun sortTabs(newTabs: java.util.Hashtable<Int, AppletDetailsFragment.TabObject>): java.util.LinkedHashMap<Int, AppletDetailsFragment.TabObject> {
        val sorted = java.util.LinkedHashMap<Int, AppletDetailsFragment.TabObject>()
        // Keys are ordered by absolute value, so {2, -1, 0} becomes 0, -1, 2. The sort is stable,
        // so for -1 and 1 the Hashtable's key order decides.
        for (key in Collections.list(newTabs.keys()).sortedWith(compareBy<Int> { Math.abs(it) })) {
            // Every key comes from newTabs itself, and a Hashtable holds no null values, so this
            // lookup always finds an entry.
            sorted[key] = newTabs[key]!!
        }

        return sorted
    }
}
