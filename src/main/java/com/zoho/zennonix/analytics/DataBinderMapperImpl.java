/*
 * Maps the one consent layout resource to its generated binding class for the data binding
 * framework. The static table turns a layout resource id into an internal binding type. b uses
 * that type to build a binding for a single root view after checking the view's tag, and c handles
 * arrays of root views. getLayoutId works in the other direction, from a tag string to a layout
 * id. The base adapters mapper is listed as a dependency so that the framework consults it too.
 */
package com.zoho.zennonix.analytics;

import strings.Strings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

import java.util.ArrayList;
import java.util.List;

import reviewbinding.ReviewConsentLayoutBinding;

import reviewlayout.ConsentLayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_APPTICSREVIEWCONSENTLAYOUT = 1;

    /**
     * Keyed by layout resource id. SparseIntArray.get returns 0 for a key that is absent, and b
     * and c both read 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray reviewLayoutIds = new SparseIntArray(1);

    static {
        reviewLayoutIds.put(R.layout.zennonix_review_consent_layout, LAYOUT_APPTICSREVIEWCONSENTLAYOUT);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        int bindingType = reviewLayoutIds.get(layoutId);
        if (bindingType <= 0) {
            return null;
        }
        // For a layout in the table, a root view without a tag reaches the final throw instead of
        // returning null.
        Object tag = view.getTag();
        if (tag != null) {
            if (bindingType != 1) {
                return null;
            }
            // Only the tag "layout/zennonix_review_consent_layout_0" is accepted; any other tag on
            // a registered layout throws instead of returning null.
            if ("layout/zennonix_review_consent_layout_0".equals(tag)) {
                return new ReviewConsentLayoutBinding(view);
            }
            throw new IllegalArgumentException(Strings.concat("The tag for zennonix_review_consent_layout is invalid. Received: ", tag));
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // Never builds a binding from several roots. It only throws when the first view of a
        // registered layout has no tag, and returns null otherwise, including for an empty array.
        if (views.length != 0 && reviewLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag or an unknown tag maps to 0. The lookup inside the condition runs only when
        // the tag is non-null.
        if (tag == null || (num = (Integer) ConsentLayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
