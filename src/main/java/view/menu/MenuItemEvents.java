package view.menu;

import android.view.MenuItem;

import dd0.r_2;

import ew.d_2;

import gw.u_2;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import vc0.b0_2;

/**
 * A utility class for creating {@link MenuItem} event observables.
 */
@Deprecated
public final class MenuItemEvents {
  /**
   * Create an event stream of {@link MenuItem} click activity on {@code menuItem}.
   *
   * @param menuItem the menu item object to monitor.
   * @return an observable of menu item click events.
   */
  @Deprecated
  @CheckResult
  public static @NonNull b0_2<gw.j_2> clicks(
      @NonNull MenuItem menuItem) {
    // Checks the argument before the observable is built, so a null item fails at the call site
    // rather than at subscription.
    d_2.b(menuItem, "menuItem == null");
    return u_2.a(menuItem);
  }

  /**
   * Create an event stream of {@link MenuItem} click activity on {@code menuItem}.
   *
   * @param menuItem the menu item object to monitor.
   * @param handled predicate for handled clicks.
   * @return an observable of menu item click events.
   */
  @Deprecated
  @CheckResult
  public static @NonNull b0_2<gw.j_2>
  clicksHandled(
      @NonNull MenuItem menuItem, @NonNull r_2<? super gw.j_2>handled) {
    // Both arguments are checked up front, in order, so the first null named in the message is
    // menuItem.
    d_2.b(menuItem, "menuItem == null");
    d_2.b(handled, "handled == null");
    return u_2.b(menuItem, handled);
  }

  /**
   * Instantiation always throws; the class only holds static factories.
   */
  public MenuItemEvents() {
    throw new AssertionError("No instances.");
  }
}
