/*
 * Returns the loaded result's content, or null when the data source or its result is absent.
 */
package app.meeting4

internal class FetchResultContent(private val mediaController: MediaController) {
    suspend fun fetch(): String? {
        val dataSource = mediaController.dataSource ?: return null
        return dataSource.loadResult()?.content
    }
}
