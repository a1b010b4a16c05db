/*
 * Toggles the consent dialog's scroll hint from a view-tree scroll callback. It hides the hint as
 * INVISIBLE, keeping its space, when the scroll view's last child ends exactly at the visible
 * bottom, and shows it otherwise.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
	public final ConsentDialog consentDialog;
	public ScrollListener(ConsentDialog consentDialog){
		this.consentDialog = consentDialog;
	}
    @Override
    public void onScrollChanged() {
            View contentView = consentDialog.scrollView.getChildAt(consentDialog.scrollView.getChildCount() - 1);
            int diff = (contentView.getBottom() - (consentDialog.scrollView.getHeight() + consentDialog.scrollView.getScrollY()));
            if (diff == 0) {
                consentDialog.scrollHint.setVisibility(View.INVISIBLE);
            }
            else {
                consentDialog.scrollHint.setVisibility(View.VISIBLE);
            }
    }
}
