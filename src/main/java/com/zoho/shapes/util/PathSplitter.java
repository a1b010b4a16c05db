/*
 * Finishes with existingPath by adding it to paths, then returns a new Path whose pen starts at
 * (enterDiagonalX, enterDiagonalY); the returned path is not in the list yet.
 */
package com.zoho.shapes.util;

import android.graphics.Path;

import java.util.ArrayList;

public final class PathSplitter {

    public static Path startNewPath(ArrayList<Path> paths, Path existingPath, float enterDiagonalX, float enterDiagonalY) {
        paths.add(existingPath);
        Path freshPath = new Path();
        freshPath.moveTo(enterDiagonalX, enterDiagonalY);
        return freshPath;
    }
}
