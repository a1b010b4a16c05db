/*
 * Resolves the version alert layout to its generated binding class, following the same
 * table-driven scheme as the other mapper. A layout id is looked up in the static table. b then
 * checks the root view's tag against the single accepted value and builds the binding. A tag on
 * the view that does not match throws, and a view with no tag throws as well. getLayoutId maps tag
 * strings back to ids, and the base adapters mapper is returned as a dependency.
 */
package com.zoho.zennonix.appupdates;

import strings.Strings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

import java.util.ArrayList;
import java.util.List;

import updates.AlertLayoutIdLookup;

import alertbinding.VersionAlertBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_VERSIONALERT = 1;

    /**
     * A missing key reads as 0, which b and c treat as a layout that another mapper should
     * resolve.
     */
    public static final SparseIntArray versionLayoutIds = new SparseIntArray(1);

    static {
        versionLayoutIds.put(R.layout.version_alert, LAYOUT_VERSIONALERT);
    }

    @Override
    public final List collectDependencies() {
        ArrayList list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        // An unregistered layout returns null here before the view's tag is read, so no exception
        // can come from a layout this mapper does not own.
        int bindingType = versionLayoutIds.get(layoutId);
        if (bindingType <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            if (bindingType != 1) {
                return null;
            }
            if ("layout/version_alert_0".equals(tag)) {
                return new VersionAlertBinding(view);
            }
            throw new IllegalArgumentException(Strings.concat("The tag for version_alert is invalid. Received: ", tag));
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        // A registered layout whose first view has no tag throws. Every other case, including an
        // empty array, returns null because multi-root bindings are never produced.
        if (views.length != 0 && versionLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // The lookup runs only after the null check, so null tags and tags missing from the map
        // both give 0.
        if (tag == null || (num = (Integer) AlertLayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
