package com.zoho.shapes.view.chart.pojo;

/**
 * Plain point or size with public coordinates, used by the chart layout for positions and for
 * measured dimensions (x is the width, y the height).
 */
public class JPoint {
    public float x = 0f, y = 0f;

    public JPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
