/*
 * Click listener that switches the owning EmojiBentoPopup to its GIF tab, whichever view was
 * clicked.
 */
package app.chat.attach;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
  public final EmojiBentoPopup owner;

  public ForwardingClickListener(EmojiBentoPopup emojiBentoPopup) {
      this.owner = emojiBentoPopup;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.owner.showGifTab();
  }
}
