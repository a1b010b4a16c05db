/*
 * Matches LazyItemKeyMapper: invoke fetches list[p1] and returns keySelector's result, which may
 * be null.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

class LazyItemKeyMapperAlt(
    private val keySelector: (Any) -> Any?,
    private val list: List<Any>
) : Function1<Int, Any?> {

    override fun invoke(p1: Int): Any? {
        return keySelector(list[p1])
    }

}
