package com.zoho.shapes.view.data;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * The paths and points generated for one shape geometry: the paths filled and stroked, the
 * modifier handles, the text box, the connection points (x, y and a direction each) and the
 * modifier values the geometry was built with.
 */
public class PathInfo {
    private ArrayList<Path> fillPaths = new ArrayList<>();
    private ArrayList<Path> strokePaths = new ArrayList<>();
    private ArrayList<Path> shadowFillPaths = new ArrayList<>();
    private ArrayList<PointF> handles = new ArrayList<>();
    private RectF textBox;
    private ArrayList<Float[]> connectors = new ArrayList<>();
    private ArrayList<Float> modifiers = new ArrayList<>();

    public ArrayList<Path> getFillPaths() {
        return fillPaths;
    }

    public void setFillPaths(ArrayList<Path> fillPaths) {
        this.fillPaths = fillPaths;
    }

    public ArrayList<Path> getStrokePaths() {
        return strokePaths;
    }

    public void setStrokePaths(ArrayList<Path> strokePaths) {
        this.strokePaths = strokePaths;
    }

    public ArrayList<Path> getShadowFillPaths() {
        return shadowFillPaths;
    }

    public void setShadowFillPaths(ArrayList<Path> shadowFillPaths) {
        this.shadowFillPaths = shadowFillPaths;
    }

    public ArrayList<PointF> getHandles() {
        return handles;
    }

    public void setHandles(ArrayList<PointF> handles) {
        this.handles = handles;
    }

    public RectF getTextBox() {
        return textBox;
    }

    public void setTextBox(RectF textBox) {
        this.textBox = textBox;
    }

    public ArrayList<Float[]> getConnectors() {
        return connectors;
    }

    public void setConnectors(ArrayList<Float[]> connectors) {
        this.connectors = connectors;
    }

    public ArrayList<Float> getModifiers() {
        return modifiers;
    }

    public void setModifiers(ArrayList<Float> modifiers) {
        this.modifiers = modifiers;
    }
}
