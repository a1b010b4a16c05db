/*
 * Lists location results in a RecyclerView, where each entry is a Hashtable that may carry
 * "full_address", "lat" and "lon". replaceItems sorts and installs a new list, and
 * updateVisibility then switches between the list and the empty view. Each bound row shows its
 * address. On click, the row's coordinates go through handleLocationClick, which drops rows
 * without coordinates and rows farther than maxDistanceKm from originLat/originLon, then hands the
 * location to a FormsLocationActivity host.
 */
package chat.adapters

import android.app.Activity
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.sync.ChatHelper
import utils.ChatUtils
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView
import com.zoho.chat.ui.FormsLocationActivity
import of0.k0_2
import java.util.Hashtable
import java.util.Locale

class LocationAdapter(
    val activity: Activity,
    val recyclerView: RecyclerView?,
    val loadingView: RelativeLayout?,
    val emptyView: LinearLayout?,
    val maxDistanceKm: Int,
    val originLat: Double,
    val originLon: Double
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    var items: ArrayList<Any> = ArrayList()
    var searchText: String? = null

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * A null list is ignored, leaving items, searchText and view visibility unchanged; otherwise
     * the caller's list is sorted in place and kept as the backing list itself.
     */
    fun replaceItems(list: ArrayList<Any>?, filter: String?) {
        if (list != null) {
            this.searchText = filter
            // The JVM sort is stable, so entries that compare equal keep their incoming order.
            list.sortWith { o1, o2 -> compareFullAddress(filter, o1, o2) }
            this.items = list
            notifyDataSetChanged()
            updateVisibility()
        }
    }

    fun updateVisibility() {
        // The loading view is hidden in both outcomes, and exactly one of the list and the empty
        // view stays visible.
        loadingView?.visibility = View.GONE
        if (items != null && items.size > 0) {
            recyclerView?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val obj = items[position]
        val hashtable = obj as Hashtable<String, Any>
        try {
            // Missing coordinates stay 0.0, which handleLocationClick treats as no location and
            // ignores.
            var lat = 0.0
            var lon = 0.0
            var fullAddress: String? = null

            if (hashtable.containsKey("full_address")) {
                fullAddress = ChatHelper.toStringOrDefault(hashtable["full_address"], "")
                holder.addressView.text = fullAddress
            }
            if (hashtable.containsKey("lat")) {
                lat = ChatHelper.toDouble(hashtable["lat"])
            }
            if (hashtable.containsKey("lon")) {
                lon = ChatHelper.toDouble(hashtable["lon"])
            }

            val flat = lat
            val flon = lon
            val faddr = fullAddress
            holder.itemView.setOnClickListener { v ->
                handleLocationClick(flat, flon, faddr, v)
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    private fun handleLocationClick(lat: Double, lon: Double, fullAddress: String?, v: View) {
        if (lat == 0.0 && lon == 0.0) {
            return
        }
        // A limit of zero turns the range check off.
        if (maxDistanceKm != 0) {
            val results = FloatArray(1)
            Location.distanceBetween(originLat, originLon, lat, lon, results)
            // distanceBetween reports meters, so the limit is converted from kilometers: with
            // maxDistanceKm 5, a point 5200 m away exceeds 5000 and shows the out-of-range
            // message.
            val distanceKm = maxDistanceKm * 1000
            if (results[0] > distanceKm) {
                ChatUtils.showMessage(activity, activity.getString(AppResources.StringIds.location_out_of_range))
                return
            }
        }

        // Only a FormsLocationActivity host receives the chosen location; other hosts do nothing
        // after the checks pass.
        if (activity is FormsLocationActivity) {
            (activity as FormsLocationActivity).showLocation(FormsLocationActivity.LocationData(lat, lon, fullAddress), false)
            (activity as FormsLocationActivity).setResultsVisibility(false, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = inflater.inflate(AppResources.AppLayouts.location_item, parent, false)
        return LocationViewHolder(view)
    }

    class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addressView: FontTextView = itemView.findViewById<View>(AppResources.AppIds.location_address) as FontTextView
    }

    companion object {
        // Entries whose address matches the query are moved to the front
        private fun compareFullAddress(query: String?, o1: Any?, o2: Any?): Int {
            // Non-Hashtable entries, entries without an address, and a null or empty query all
            // compare as 0, so those entries keep their relative order; otherwise, whichever side
            // alone gets true from k0_2.J2 on its lowercased address and the lowercased query
            // sorts first.
            if (o1 is Hashtable<*, *> && o2 is Hashtable<*, *>) {
                val a = o1 as Hashtable<String, Any?>
                val b = o2 as Hashtable<String, Any?>
                if (a.containsKey("full_address") && b.containsKey("full_address")) {
                    if (query != null && query.isNotEmpty()) {
                        val fullAddress = ChatHelper.toStringOrDefault(a["full_address"], "")
                        val left = fullAddress.lowercase(Locale.ROOT)
                        val q = query.lowercase(Locale.ROOT)
                        val right = ChatHelper.toStringOrDefault(b["full_address"], "").lowercase(Locale.ROOT)
                        val leftMatch = k0_2.J2(left, q, false, 2, null)
                        val rightMatch = k0_2.J2(right, q, false, 2, null)
                        if (leftMatch != rightMatch) return if (leftMatch) -1 else 1
                    }
                }
            }
            return 0
        }
    }
}
