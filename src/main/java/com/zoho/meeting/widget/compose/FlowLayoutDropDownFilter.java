/*
 * Computes, in a Filter pass, the Participant items from the adapter's searchList whose lowercased
 * email contains the lowercased query, and returns them with their count in FilterResults. A null
 * or empty query yields an empty list with count zero.
 */
package com.zoho.meeting.widget.compose;

import android.widget.Filter;

import com.zoho.meeting.data.Participant;

import java.util.ArrayList;

public class FlowLayoutDropDownFilter<T> extends Filter {

    FlowLayoutDropDownAdapter adapter;

    public FlowLayoutDropDownFilter(FlowLayoutDropDownAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        FilterResults filterResults = new FilterResults();
        ArrayList<T> filteredList = new ArrayList<>();
        if (charSequence == null || charSequence.length() == 0) {
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
        } else {
            charSequence = charSequence.toString().toLowerCase();
            int count = adapter.searchList.size();
            if (count > 0) {
                // Only the first element's type is tested; when it is a Participant, every element
                // is cast.
                if (adapter.searchList.get(0) instanceof Participant) {
                    for (int i = 0; i < count; i++) {
                        Participant searchGuest = (Participant) adapter.searchList.get(i);
                        if (searchGuest.getEmail().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filteredList.add((T) searchGuest);
                        }
                    }
                }
            }
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }

        return filterResults;
    }

    /**
     * The adapter's lists and observers are left untouched, so the computed results do not reach
     * the drop-down through this class.
     */
    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {

    }
}
