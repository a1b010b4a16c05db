/*
 * Relays each successful typeface-added callback to FontHandler.Companion.handleFontAdded.
 */
package com.zoho.shapes.text;

public final class FontAddedListener implements NewTypeFaceAdded {
    @Override
    public final void onSuccess() {
        FontHandler.Companion.handleFontAdded();
    }
}
