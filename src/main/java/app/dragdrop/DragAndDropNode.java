package app.dragdrop;

import r5.e0_2;

/**
 * Marker interface with no members of its own.
 */
public interface DragAndDropNode extends e0_2 {
}
