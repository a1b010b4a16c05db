/*
 * Maps layout resource ids and view tags to data-binding classes for a single layout,
 * activity_applets. getDataBinder looks the resource id up in layoutIdsByResource and, after
 * checking the view's tag, returns an ActivityAppletsBinding. getLayoutId maps a tag back to its
 * resource id. collectDependencies adds the data-binding library's base mapper so its bindings are
 * found too.
 */
package com.zoho.chat;

import a2.TextFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import ba.DataBinderMapper;
import ba.DataBindingComponent;
import ba.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vz.ActivityAppletsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal id for activity_applets. The static block stores this value, and getDataBinder
     * compares against the literal 1.
     */
    public static final int ACTIVITY_APPLETS_LAYOUT = 1;
    public static final SparseIntArray layoutIdsByResource;

    public static class DataBindingNames {
        /**
         * Only key 0 is filled, with "_all". convertBrIdToString returns null for any other id,
         * since SparseArray.get yields null for a missing key.
         */
        public static final SparseArray<String> layoutNames = new SparseArray<>(1);

        static {
            layoutNames.put(0, "_all");
        }
    }

    public static class LayoutTagLookup {
        public static final HashMap<String, Integer> layoutTagIds;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            layoutTagIds = hashMap;
            hashMap.put("layout/activity_applets_0", AppResources.AppLayouts.activityApplets);
        }
    }

    public DataBinderMapperImpl() {
        super(0);
    }

    @Override
    public String convertBrIdToString(int i) {
        return DataBindingNames.layoutNames.get(i);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIdsByResource = sparseIntArray;
        // Maps the layout resource id to internal id 1; any resource id not stored here reads back
        // as 0.
        sparseIntArray.put(AppResources.AppLayouts.activityApplets, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for an unknown key, so layouts not in the table skip every
        // check and get null.
        int i2 = layoutIdsByResource.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A mapped layout whose root view has no tag is an error rather than a null
                // result.
                throw new RuntimeException("view must have a tag");
            }
            if (i2 == 1) {
                // Only the exact tag string is accepted; any other tag throws and shows the tag it
                // received.
                if (!"layout/activity_applets_0".equals(tag)) {
                    throw new IllegalArgumentException(TextFormatter.format("The tag for activity_applets is invalid. Received: ", tag));
                }
                return new ActivityAppletsBinding(dataBindingComponent, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Returns null for a null or empty array, an unmapped layout, or a first view that has a
        // tag. It throws only for a mapped layout whose first view has no tag, and it never
        // returns a binding.
        if (viewArr == null || viewArr.length == 0 || layoutIdsByResource.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null tag or one missing from layoutTagIds gives 0, the same value SparseIntArray uses
        // for an unknown layout.
        if (str == null || (num = LayoutTagLookup.layoutTagIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
