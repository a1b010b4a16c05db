/*
 * Callback contract for handing a non-null list of feed entries to a renderer.
 */
package com.zoho.shapes.view;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public interface ITalkToTwitterRenderer {
    void loadFeeds(@NonNull ArrayList<FeedDataObject> feedArray);
}
