/*
 * Click listener bound to one DevOptionsFragment that calls its dismissAllowingStateLoss whenever
 * the view is clicked.
 */
package app.util3;

import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final DevOptionsFragment sheet;

    public SheetDismissClickListener(DevOptionsFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.dismissAllowingStateLoss();
    }
}
