/*
 * Supplies the drop-down rows for a search field, keeping a full searchList and a
 * filteredSearchList that the list view reads through getCount, getItem and getView. applyFilter,
 * updateFilteredList and updateList replace the filtered list and notify the registered
 * DataSetObservers so the view re-reads it. Tapping a row hands that item to the FlowLayout
 * through addChipElement and then clears the SearchAutoComplete text. Participant items are
 * matched and shown by their email.
 */
package com.zoho.meeting.widget.compose;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zoho.meeting.AppResources;
import com.zoho.meeting.data.Participant;

import java.util.ArrayList;
import java.util.List;

import app.util3.LogHelper;

import annotations.NonNull;

public class FlowLayoutDropDownAdapter<T> implements Filterable, ListAdapter {

    public final List<T> filteredSearchList = new ArrayList<>();
    public final List<T> searchList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Filter mFilter;
    DataSetObservable mDataSetObservable = new DataSetObservable();
    public Context context, composeActivity;
    public FlowLayout bindingLayout;
    public SearchAutoComplete parentLayout;
    public String type;

    public FlowLayoutDropDownAdapter(List<T> searchList, Context composeActivity, FlowLayout bindingLayout, SearchAutoComplete parentLayout, String type) {
        init(searchList, composeActivity, bindingLayout, parentLayout, type);
    }

    /**
     * Both lists start with every element of the argument, so the drop-down shows all items until
     * a filter or update replaces filteredSearchList; the argument list itself is not kept.
     */
    private void init(List<T> searchList, Context composeActivity, FlowLayout bindingLayout, SearchAutoComplete parentLayout, String type) {
        mInflater = (LayoutInflater) composeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = composeActivity;
        this.composeActivity = composeActivity;
        this.bindingLayout = bindingLayout;
        this.parentLayout = parentLayout;
        this.type = type;
        this.searchList.addAll(searchList);
        filteredSearchList.addAll(searchList);
    }

    public void applyFilter(String constraint) {
        List<T> filteredList = new ArrayList<>();
        // A null or empty query clears the filtered list rather than restoring all items, so the
        // drop-down then shows nothing.
        if (constraint == null || constraint.length() == 0) {
            updateFilteredList(filteredList);
        } else {
            constraint = constraint.toString().toLowerCase();
            int count = searchList.size();
            if (count > 0) {
                // Only the first element's type decides the branch: if it is a Participant every
                // element is cast, and if it is not, nothing is added and the list ends empty.
                if (searchList.get(0) instanceof Participant) {
                    for (int i = 0; i < count; i++) {
                        Participant searchGuest = (Participant) searchList.get(i);
                        // This is a case-insensitive substring match on email: query "Bo" becomes
                        // "bo", so an email starting "BOB" (lowered to "bob") is kept while one
                        // starting "ann" is not.
                        if (searchGuest.getEmail().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add((T) searchGuest);
                        }
                    }
                } else if (searchList.get(0) instanceof Participant) {
                    for (int i = 0; i < count; i++) {
                        Participant searchGuest = (Participant) searchList.get(i);
                        if (searchGuest.getEmail().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add((T) searchGuest);
                        }
                    }
                }
            }
            updateFilteredList(filteredList);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public int getCount() {
        return filteredSearchList.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and reused after that; it reads this
        // adapter's searchList.
        if (mFilter == null) {
            mFilter = new FlowLayoutDropDownFilter<>(this);
        }
        return mFilter;
    }

    @Override
    public T getItem(int i) {
        return filteredSearchList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position within filteredSearchList, so it changes whenever the
        // filtered list does, which matches hasStableIds returning false.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A recycled row already has its holder stored under holderTag, so the findViewById
        // lookups run only when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.dropDownItem, parent, false);
            holder.memberName = view.findViewById(AppResources.ViewIds.memberNameView);
            holder.mailId = view.findViewById(AppResources.ViewIds.mailIdView);
            holder.avatar = view.findViewById(AppResources.ViewIds.avatarView);
            view.setTag(AppResources.ViewIds.holderTag, holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag(AppResources.ViewIds.holderTag);
        }
        T data = getItem(position);
        if (data instanceof Participant) {
            // For a Participant, the email and id go on memberName as tags and the email is shown
            // in mailId; other item types leave the reused row's earlier contents in place.
            holder.memberName.setTag(AppResources.ViewIds.emailTag, ((Participant) data).getEmail());
            holder.memberName.setTag(AppResources.ViewIds.idTag, ((Participant) data).getId());
            holder.mailId.setText(((Participant) data).getEmail());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up when the row is tapped, not when it is bound, so it
                // reflects the filtered list at that moment; a failure in addChipElement is logged
                // and the field is cleared anyway.
                T data = getItem(position);
                try {
                    bindingLayout.addChipElement(data);
                } catch (Exception e) {
                    LogHelper.INSTANCE.logDebug("drop down: getView", e.toString());
                }
                parentLayout.setText("");
            }
        });
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        mDataSetObservable.registerObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        mDataSetObservable.unregisterObserver(dataSetObserver);
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    public static class ViewHolder {
        public TextView memberName, mailId;
        public ImageView avatar;
    }

    /**
     * Only the filtered list is replaced; searchList stays as it was, so later applyFilter calls
     * still search the full set.
     */
    public void updateFilteredList(@NonNull List<T> filteredSearchList) {
        this.filteredSearchList.clear();
        this.filteredSearchList.addAll(filteredSearchList);
        this.notifyDataSetChanged();
    }

    /**
     * Both lists get the same contents, so every item shows again before observers are notified.
     */
    public void updateList(@NonNull List<T> searchList) {
        filteredSearchList.clear();
        filteredSearchList.addAll(searchList);
        this.searchList.clear();
        this.searchList.addAll(searchList);
        this.notifyDataSetChanged();
    }

}
