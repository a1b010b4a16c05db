package com.zoho.shapes.text;

/** Told when a font that was asked for has been loaded, so that text drawn with it can be redrawn. */
public interface NewTypeFaceAdded {
    void onSuccess();
}
