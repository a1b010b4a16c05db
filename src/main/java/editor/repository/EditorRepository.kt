package editor.repository

import app.collab.delta.CompositeDeltaData
import app.route.ShortCode
import app.shape.selection.Result2
import app.transform.DeltaState
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import io.reactivex.Observable

/**
 * The whiteboard document's collaboration repository as the editor's view model uses it: it loads
 * a project, applies and publishes the editor's operations, delivers every applied delta (own and
 * remote) with the project it produced, keeps the undo/redo history, and registers pictures for
 * upload. Its implementation is handed to [whiteboard.editor.viewmodel.EditorState]: EditorRepositoryImpl,
 * over the WMS sync client.
 */
interface EditorRepository {
    /** Each applied delta with the project after it; own deltas carry their selection. */
    fun deltas(): Observable<CompositeDeltaData>

    fun canUndo(): Boolean

    fun canRedo(): Boolean

    suspend fun loadProject(resourceId: String, wmsService: ShortCode, clientId: String?): Result2<ProjectData>

    /** Records the operations in the undo history, so the flags read on their delta include them. */
    fun applyOperations(deltaState: DeltaState)

    /** Applies the operations to the local project (a delta of the own source follows) and sends them to the other participants. */
    fun publishOperations(deltaState: DeltaState)

    fun undo()

    fun redo()

    fun stopEditing()

    fun registerPicture(
        clientKey: String, filePath: String, fileName: String, documentId: String,
        shouldAddedToLibrary: String, clientParams: String,
    )

    /** True when the library picture may be inserted into the project under the client key. */
    suspend fun preparePictureUpload(clientKey: String, libraryImageId: Long, projectId: String): Boolean

    fun clear()
}
