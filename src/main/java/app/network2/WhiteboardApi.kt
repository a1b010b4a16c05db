/*
 * Results of createWhiteboard and fetchImageLibrary come back through the callback or listener
 * passed in, fetchAllProjectData and addImageToProject suspend and return theirs, fetchGuestToken
 * returns its answer directly, and joinWmsSession, uploadImage and fetchNimbusInfo return nothing.
 */
package app.network2

import app.canvas.event.AnonUserInfo
import app.imagelibrary.ImageLibraryListener
import app.whiteboard.Whiteboard
import okhttp3.Response

/** The whiteboard server's REST calls (boards, project data, WMS session, pictures); [WhiteboardApiClient] makes them. */
interface WhiteboardApi {
    fun createWhiteboard(zsoid: String, boardName: String, service: String, clientParams: String, callBack: Whiteboard.BoardCallback)

    fun fetchImageLibrary(projectId: String, listener: ImageLibraryListener)

    fun joinWmsSession(wmsProjectId: String?, sessionId: String?, actionType: String, guestUserId: String?, clientParams: String?)

    /**
     * The caller gets the raw OkHttp Response, so it must read and close the body itself.
     */
    suspend fun fetchAllProjectData(projectId: String, clientParams: String?): Response

    suspend fun addImageToProject(imageClientKey: String, libImgId: Long, projectId: String, parentNodeId: String?): Boolean

    fun fetchGuestToken(projectId: String, clientParams: String?): AnonUserInfo?

    fun uploadImage(
        clientId: String, path: String, fileName: String,
        projectId: String, documentId: String, shouldAddedToLibrary: String, clientParams: String,
    )

    fun fetchNimbusInfo(projectId: String, clientParams: String?)
}
