/*
 * Same index-to-content-type mapping as LazyItemContentTypeMapper: reads list[p1] and returns
 * contentTypeSelector's result for that element.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

class LazyItemContentTypeMapperAlt(
    private val contentTypeSelector: (Any?) -> Any?,
    private val list: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(p1: Int): Any? {
        return contentTypeSelector(list[p1])
    }

}
