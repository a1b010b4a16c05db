/*
 * Click listener that switches the owning EmojiBentoPopup to its emoji tab, whichever view was
 * clicked.
 */
package app.chat.attach;

import android.view.View;

public final class ForwardingClickListenerB implements View.OnClickListener {
  public final EmojiBentoPopup owner;

  public ForwardingClickListenerB(EmojiBentoPopup emojiBentoPopup) {
      this.owner = emojiBentoPopup;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.owner.showEmojiTab();
  }
}
