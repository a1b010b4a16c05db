package com.zoho.shapes.view.data;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The layers a shape view hands its canvas, drawn in list order (the shadow layer before or after
 * the shape's own layer, as the view decides); a layer may be null.
 */
public class DrawingData extends ArrayList<DrawingLayer> {

    public DrawingData(Collection<? extends DrawingLayer> layers) {
        super(layers);
    }
}
