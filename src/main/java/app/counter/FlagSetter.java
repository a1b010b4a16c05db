/*
 * Holds one static method, apply, whose empty body ignores its boolean argument.
 */
package app.counter;

public final class FlagSetter {
   public static final void apply(boolean value) {
   }
}
