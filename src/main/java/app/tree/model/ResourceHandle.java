/*
 * Contract with one dispose method that takes no arguments and returns nothing.
 */
package app.tree.model;

import runtime.ViewType;

@ViewType
public interface ResourceHandle {
    void dispose();
}
