/*
 * Adds no members to Compose's LayoutAwareModifierNode and serves only as a named type.
 */
package app.dragdrop;

import androidx.compose.ui.node.LayoutAwareModifierNode;

public interface DragAndDropNode extends LayoutAwareModifierNode {
}
