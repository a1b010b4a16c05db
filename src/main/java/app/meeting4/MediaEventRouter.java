/*
 * Forwards its three arguments unchanged, in the same order, to ActionDispatcher.dispatchTo.
 */
package app.meeting4;

public abstract class MediaEventRouter {
   public static void route(kf0.d_2 source, kf0.s_2 target, ab0.z_2 sink) {
      ActionDispatcher.dispatchTo(source, target, sink);
   }
}
