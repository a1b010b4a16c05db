/*
 * Packs fill paths, stroke paths, handles, a text-box rectangle and connectors into a new PathInfo
 * through its setters and returns it. The arguments are handed over as given, with no checks for
 * null or empty lists.
 */
package com.zoho.shapes.util;

import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

public final class PathInfoBuilder {
    public static PathInfo createPathInfo(
            ArrayList fillPaths,
            ArrayList strokePaths,
            ArrayList handles,
            RectF textBoxRect,
            ArrayList connectors
    ) {
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        pathInfo.setHandles(handles);
        pathInfo.setTextBox(textBoxRect);
        pathInfo.setConnectors(connectors);
        return pathInfo;
    }
}
