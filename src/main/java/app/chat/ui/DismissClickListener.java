/*
 * Any click on the view dismisses the dialog passed in at construction, so each listener is tied
 * to exactly one bottom sheet dialog.
 */
package app.chat.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener{
            public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

            public DismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        }
