/*
 * Builds a PathInfo from fill paths, stroke paths, a text-box rectangle and connectors. setHandles
 * is never called, so the handles field keeps whatever default PathInfo gives it.
 */
package com.zoho.shapes.util;

import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

public final class PathInfoWithoutHandlesFactory {
    public static PathInfo createPathInfoWithoutHandles(
            ArrayList fillPaths,
            ArrayList strokePaths,
            RectF textBoxRect,
            ArrayList connectors
    ) {
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        pathInfo.setTextBox(textBoxRect);
        pathInfo.setConnectors(connectors);
        return pathInfo;
    }
}
