/*
 * Restyles a tab's text each time TabLayout selects it. selectTab finds the tab's view by its
 * position inside the layout's first child. For each TextView directly inside that view, it
 * disables all caps, sets the FontProvider tab typeface and sets a text size from dpToPx of 4. It
 * then hands selection to the superclass, so the styling happens first.
 */
package com.zoho.meeting.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import app.util3.dpToPx
import com.google.android.material.tabs.TabLayout
import ui.customtext.FontProvider

class CustomTabLayout: TabLayout {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun selectTab(tab: Tab?) {
        val tabsView = getChildAt(0)
        val tabView = (tabsView as ViewGroup).getChildAt(tab!!.position)
        (tabView as ViewGroup).also {
            val tabChildsCount = it.childCount
            for (i in 0 until tabChildsCount) {
                val tabChildAt = it.getChildAt(i)
                if (tabChildAt is TextView) {
                    tabChildAt.isAllCaps = false
                    tabChildAt.typeface =
                        FontProvider.getTypeface(context, FontProvider.TAB_STYLE)
                    tabChildAt.textSize = 4f.dpToPx().toFloat()
                }
            }
        }
        super.selectTab(tab)
    }
}
