package staggeredgrid

import androidx.compose.runtime.Composable

@ParticipantInfo
interface StaggeredGridScope {

    /**
     * Adds one item.
     */
    fun item(
        key: Any? = null,
        contentType: Any? = null,
        span: ItemSpan? = null,
        content: @Composable StaggeredGridItemScope.() -> Unit
    )

    /**
     * Adds count items. The key, contentType and span lambdas each receive the item index.
     */
    fun items(
        count: Int,
        key: ((index: Int) -> Any)? = null,
        contentType: (index: Int) -> Any? = { null },
        span: ((index: Int) -> ItemSpan?)? = null,
        itemContent: @Composable StaggeredGridItemScope.(index: Int) -> Unit
    )

}
