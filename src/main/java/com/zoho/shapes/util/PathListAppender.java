package com.zoho.shapes.util;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathListAppender {

    /**
     * Appends freshPath to paths and returns a new empty list for the shape's handle points, not the list it was given.
     */
    public static ArrayList<PointF> addPathToList(ArrayList<Path> paths, Path freshPath) {
        paths.add(freshPath);
        return new ArrayList<>();
    }
}
