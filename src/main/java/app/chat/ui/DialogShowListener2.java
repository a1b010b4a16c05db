/*
 * On show, hands the dialog to MediaActionsBottomSheet.expandSheet; the int constructor ignores
 * its argument and acts like the no-argument one.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class DialogShowListener2 implements DialogInterface.OnShowListener{

            public DialogShowListener2() {}

            @Override
            public final void onShow(DialogInterface dialogInterface) {
                MediaActionsBottomSheet.expandSheet(dialogInterface);
            }

            public DialogShowListener2(int i) {}
        }
