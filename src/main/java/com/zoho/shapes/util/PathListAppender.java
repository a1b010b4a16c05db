package com.zoho.shapes.util;

import android.graphics.Path;

import java.util.ArrayList;

public final class PathListAppender {

    /**
     * Appends freshPath to paths and returns a new empty list, not the list it was given.
     */
    public static ArrayList<Path> addPathToList(ArrayList<Path> paths, Path freshPath) {
        paths.add(freshPath);
        return new ArrayList<>();
    }
}
