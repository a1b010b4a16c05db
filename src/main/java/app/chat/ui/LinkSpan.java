/*
 * Clickable text span that remembers its own start and end offsets and, on click, reports them
 * with the clicked view to an optional listener; with no listener set, clicks do nothing.
 */
package app.chat.ui;

import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    public int start;
    public int end;
    public OnSpanClickListener listener;

    public LinkSpan(int start,int end){
        this.start=start;
        this.end=end;
    }

    public void setListener(OnSpanClickListener listener){
        this.listener=listener;
    }

    public interface OnSpanClickListener{
        public void onSpanClick(int start, int end, View widget);
    }

    @Override
    public void onClick(View widget) {
        if(listener!=null) {
            listener.onSpanClick(start,end,widget);
        }
    }
}
