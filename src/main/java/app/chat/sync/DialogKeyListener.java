/*
 * Dialog key listener that passes every key event to PermissionPrefs.isBackKey and returns that
 * result; neither constructor keeps any state.
 */
package app.chat.sync;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
  public DialogKeyListener() {}

  public DialogKeyListener(int i) {}

  @Override
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return PermissionPrefs.isBackKey(dialog, keyCode, event);
  }
}
