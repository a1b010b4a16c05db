/*
 * Builds the same five-part PathInfo as PathInfoBuilder, but its parameter order puts textBoxRect
 * before handles. The lists are raw ArrayList, so passing them in the wrong order is not caught by
 * the compiler.
 */
package com.zoho.shapes.util;

import android.graphics.RectF;

import com.zoho.shapes.view.data.PathInfo;

import java.util.ArrayList;

public final class PathInfoWithHandlesFactory {
    public static PathInfo createPathInfoWithHandles(
            ArrayList fillPaths,
            ArrayList strokePaths,
            RectF textBoxRect,
            ArrayList handles,
            ArrayList connectors
    ) {
        PathInfo pathInfo = new PathInfo();
        pathInfo.setFillPaths(fillPaths);
        pathInfo.setStrokePaths(strokePaths);
        pathInfo.setTextBox(textBoxRect);
        pathInfo.setHandles(handles);
        pathInfo.setConnectors(connectors);
        return pathInfo;
    }
}
