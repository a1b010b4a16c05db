/*
 * Lists time zones in a RecyclerView with live search. filter stores the query and rebuilds
 * filteredZones from allZones by a case-insensitive match on each display name. It then refreshes
 * the rows and switches between the list and the empty-state view. Each bound row highlights the
 * query within the name and colours the selected zone with the primary theme colour. Each row view
 * is tagged with its TimeZoneItem, and all rows share one click listener.
 */
package chat.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.AppResources.AppLayouts;
import com.zoho.chat.AppResources.ColorResources;
import com.zoho.chat.ui.FontTextView;

import java.util.ArrayList;

public class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneHolder>{

    public Activity activity;
    /**
     * Starts as the same list object as allZones; filter later replaces it with a new list or with
     * allZones itself.
     */
    public ArrayList<TimeZoneItem> filteredZones;
    public ArrayList<TimeZoneItem> allZones = new ArrayList<>();
    public String selectedId;
    public CliqUser cliqUser;
    public RecyclerView recyclerView;
    public LinearLayout emptyState;
    public View.OnClickListener clickListener;
    /**
     * The last filter string, which onBindViewHolder highlights in each name.
     */
    public String query = "";
    /**
     * The empty-state visibility is not set here; it first changes when filter is called.
     */
    public TimeZoneAdapter(CliqUser cliqUser,Activity activity, ArrayList<TimeZoneItem> zones,String selectedId, RecyclerView recyclerView,LinearLayout emptyState,View.OnClickListener clickListener) {
        this.cliqUser = cliqUser;
        this.activity = activity;
        this.filteredZones = zones;
        allZones = zones;
        this.selectedId = selectedId;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.clickListener = clickListener;
    }

    private void updateEmptyState() {
        try {
            // A null or empty result shows the empty-state view and hides the list.
            if (filteredZones == null || filteredZones.isEmpty()) {
                emptyState.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyState.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
    }

    public void filter(String filterStr) {
        query = filterStr;
        filteredZones = filterZones(filterStr);
        // The rows are refreshed before the empty state is updated.
        notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public int getItemCount() {
        return filteredZones != null ? filteredZones.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the filter changes.
        return position;
    }

    public final ArrayList<TimeZoneItem> filterZones(String filterStr) {
        ArrayList<TimeZoneItem> filteredList = new ArrayList<>();
        try {

            // A null or blank filter returns allZones itself rather than a new list.
            if (filterStr == null || filterStr.trim().isEmpty()) {
                return allZones;
            }

            ArrayList<TimeZoneItem> matches = new ArrayList<>();
            if (allZones != null) {
                for (TimeZoneItem item : allZones) {
                    // Both sides are lower-cased, so the filter "AB" matches a name containing
                    // "ab". The filter string is not trimmed before matching.
                    if (ChatUtils.getTimeZoneDisplayName(item).toLowerCase().contains(filterStr.toLowerCase())) {
                        matches.add(item);
                    }
                }
            }
            return matches;
        }catch (Exception e){
            Log.getStackTraceString(e);
        }

        return filteredList;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeZoneAdapter.TimeZoneHolder holder, int position) {
        TimeZoneItem zone = filteredZones.get(position);

        // Each zone must have a non-null id; the comparison ignores case.
        if (zone.getId().equalsIgnoreCase(selectedId)) {
            ColorBinder.applyTextColor(cliqUser,holder.nameView);
        } else {
            holder.nameView.setTextColor(chat.ChatUtils.getAttributeColor(activity, ColorResources.timezoneTextColor));
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A null display name becomes an empty string.
        stringBuilder.append(ChatHelper.toStringOrDefault(ChatUtils.getTimeZoneDisplayName(zone), ""));
        String text = stringBuilder.toString();
        // Example: for the name "Pacific Time" and the query "time", start is 8, so characters 8
        // to 12 are coloured. An empty query gives start 0 and an empty span.
        int start = text.toLowerCase().indexOf(query.toLowerCase());
        // Highlight the search text only when it occurs in the name
        if (start >= 0) {
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))), start, start + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.nameView.setText(stringBuilder);
        // Every row shares clickListener, and the row view's tag is set to its zone, so the
        // listener can tell the rows apart.
        holder.itemView.setTag(zone);

        holder.itemView.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public TimeZoneAdapter.TimeZoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(AppLayouts.timezone_list_item, parent, false);
        return new TimeZoneHolder(view);
    }

    /**
     * The name view is looked up once when the holder is created.
     */
    public class TimeZoneHolder extends RecyclerView.ViewHolder {
        public FontTextView nameView;
        public TimeZoneHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppIds.timezone_name);
        }

    }

    /**
     * Plain holder for one zone's id, offset and label strings; the getters return the fields as
     * they were stored.
     */
    static public class TimeZoneItem {

        public String id;
        public String offset;
        public String label;

        public TimeZoneItem(String id, String offset, String label) {
            this.id = id;
            this.offset = offset;
            this.label = label;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getOffset() {
            return offset;
        }
    }

    /**
     * Only stores the new id; rows show the new selection colour when they are next bound, for
     * example after notifyDataSetChanged.
     */
    public void setSelectedId(String timeZoneSelectedId) {
        selectedId = timeZoneSelectedId;
    }
}
