/*
 * Pops the top element, returning null when the stack is empty or null.
 */
package app.media.ui2;

import java.util.Stack;

public final class StackUtils {
    public static final <ElementType> ElementType popOrNull(Stack<ElementType> stack) {
        try {
            return stack.pop();
        } catch (Exception exception) {
            return null;
        }
    }
}
