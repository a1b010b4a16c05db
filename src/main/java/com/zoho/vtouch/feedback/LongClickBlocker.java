/*
 * Consumes every long click by returning true, so views it is set on get no further long-press
 * handling.
 */
package com.zoho.vtouch.feedback;

import android.view.View;

public class LongClickBlocker implements View.OnLongClickListener {
    public final HelpWebFragment fragment;

    public LongClickBlocker(HelpWebFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;

    }
}
