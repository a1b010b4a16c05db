/*
 * Groups slide-show hyperlinks, a current index defaulting to -1, and the tab state.
 */
package com.zoho.shapes.editor.renderer

data class HyperlinkDataInSlideShow(
	val currentIndex: Int = -1,
	val list: List<HyperlinkType> = mutableListOf(),
	val hyperlinkTab: HyperlinkTabState = HyperlinkTabState.DEFAULT
)
