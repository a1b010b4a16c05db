/*
 * Loads a whiteboard project over the network, parses it into ProjectData and opens a live sync
 * session whose object both sends local operations and delivers remote ones back through accept.
 * Remote DeltaBatch payloads and locally published operations both pass through applyDelta, which
 * rebuilds projectData from a builder and emits a CompositeDeltaData on stateEvents for observers
 * of deltas(). Undo, redo and their checks delegate to the sync object. loadProject must succeed
 * first, since most other methods read lateinit fields it assigns; only clear and stopEditing
 * check for that.
 */
package editor.repository

import android.content.Context
import app.canvas.event.AnonUserInfo
import app.collab.ChatSession
import app.collab.DocumentMetadata
import app.collab.SyncBase
import app.collab.UserEndpoint
import app.collab.WmsConnection
import app.collab.WmsServiceFactory
import app.collab.delta.CompositeDeltaData
import app.collab.delta.DeltaSource
import app.collab2.DeltaBatch
import app.collab2.Payload
import app.document.operations.DocumentOperationApplier
import app.network2.WhiteboardApi
import app.route.ShortCode
import app.shape.selection.Result2
import app.shape.selection.ServerUrls
import app.transform.DeleteAfter4ReleaseConverter
import app.transform.DeltaState
import app.transform.VersionCounter
import app.whiteboard.AuthHelper
import app.whiteboard.Whiteboard
import com.googlecode.protobuf.format.JsonFormat
import com.google.protobuf.Message
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import app.imagelibrary.ImageLibraryListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import pipeline.buffer.EventSubject
import okhttp3.OkHttpClient
import java.util.Hashtable
import java.util.UUID

/**
 * Implementation of [EditorRepository] that uses a [WhiteboardApi] to fetch data from the API,
 * and a [SyncBase] to sync the document with other instances of the editor.
 * 
 * This implementation also automatically handles [DeltaState] deltas from the API and apply them 
 * to the current [ProjectData]. It is also handles the buffering and applying of the buffered deltas.
 * 
 */
class EditorRepositoryImpl(
    private val networkServiceApi: WhiteboardApi,
    private val authenticationHelper: AuthHelper,
    private val okHttpClient: OkHttpClient,
    private val context: Context,
) : EditorRepository, Consumer<Payload> {
    /**
     * Receives one emission per applyDelta call, and deltas() hands it out as the Observable.
     */
    private val stateEvents = EventSubject<CompositeDeltaData>()
    /**
     * Reassigned as a whole after every applied delta, so readers always see the latest built
     * snapshot.
     */
    private lateinit var projectData: ProjectData
    /**
     * Holds the resourceId given to loadProject, which is not necessarily the same value as
     * projectData.id.
     */
    private lateinit var projectId: String
    private lateinit var deltaHandlerApi: SyncBase
    /**
     * Maps a project id to the random session id of its latest session; a repeated load overwrites
     * the entry.
     */
    private val sessionIds = HashMap<String, String>()

    override suspend fun loadProject(
        resourceId: String,
        wmsService: ShortCode,
        clientParams: String?,
    ): Result2<ProjectData> {
        // Any exception from the calls below, including a null body or a missing base URL in
        // startWmsSession, ends as Result2.Error carrying e.toString().
        return try {
            val getRbProject = networkServiceApi.fetchAllProjectData(resourceId, clientParams)
            networkServiceApi.fetchNimbusInfo(resourceId, clientParams)
            // The value from fetchGuestToken is passed on to WmsConnection as the write-access
            // info.
            val hasWriteAccess = networkServiceApi.fetchGuestToken(resourceId, clientParams)
            if (getRbProject.isSuccessful) {
                val newDocBytes = getRbProject.body!!.bytes()
                // An empty body counts as failure, although the request succeeded.
                if (newDocBytes.size != 0) {
                    // projectData is assigned before startWmsSession, which reads its first
                    // document; if that step throws, the fields stay assigned but Error is
                    // returned.
                    projectData = ProjectData.parseFrom(newDocBytes)
                    projectId = resourceId
                    startWmsSession(wmsService, clientParams, hasWriteAccess)
                    return Result2.Success(projectData)
                }
                return Result2.Error("Something went wrong")
            }
            // A failed response becomes, for example, "404 - Not Found".
            Result2.Error(getRbProject.code.toString() + " - " + getRbProject.message)
        } catch (e: Exception) {
            Result2.Error(e.toString())
        }
    }

    private fun startWmsSession(
        wmsService: ShortCode,
        clientParams: String?,
        hasWriteAccess: AnonUserInfo?,
    ) {
        // Only the first DocumentData is used; an empty list throws here and loadProject reports
        // it as an Error.
        val docId = projectData.docDatasList[0].document.id
        val baseMeta = projectData.docDatasList[0]
        // This local name shadows the field. sessionIds is keyed by projectData.id, while
        // ChatSession and WmsConnection get the resourceId kept in the field.
        val projectId = projectData.id
        val collaborationId = baseMeta.baseMeta.collaborationId
        val owner = baseMeta.baseMeta.author
        // The first document's current version seeds the VersionCounter given to the sync service.
        val current2 = baseMeta.baseMeta.current.version
        val currentVersion = VersionCounter(current2)
        // A fresh UUID on every session start, so each load gets a distinct session id.
        val sessionId = UUID.randomUUID().toString()
        sessionIds[projectId] = sessionId
        val sessionProperties = ChatSession(
            docId,
            this@EditorRepositoryImpl.projectId,
            collaborationId,
            sessionId,
            "/delta",
            "",
            wmsService
        )
        // The !! throws if baseUrl is unset, which loadProject turns into an Error.
        val userEndpoint = UserEndpoint(
            ServerUrls.baseUrl!!,
            owner
        )
        // Each getter calls authenticationHelper when it is invoked, so the values follow the
        // helper's state at that moment rather than at session start; read-only means not logged
        // in, and getPath returns the zuid.
        val metaString = object : DocumentMetadata {
            override fun getTitle(): String {
                return authenticationHelper.getTitle()
            }

            override fun getOwner(): String {
                return authenticationHelper.getOwner()
            }

            override fun isReadOnly(): Boolean {
                return !authenticationHelper.isLoggedIn()
            }

            override fun getUrl(): String {
                return authenticationHelper.getUrl()
            }

            override fun getChecksum(): String {
                return authenticationHelper.getChecksum()
            }

            override fun getMimeType(): String {
                return authenticationHelper.getMimeType()
            }

            override fun getPath(): String {
                return authenticationHelper.getZuid()
            }

            override fun getId(): String {
                return authenticationHelper.getId()
            }

            override fun getSize(): Long {
                return authenticationHelper.getSize()
            }

            override fun getAttributes(): Hashtable<Any, Any> {
                return authenticationHelper.getAttributes()
            }
        }

        val wmsConnection = WmsConnection(
            metaString,
            ServerUrls.baseUrl!!,
            wmsService,
            context, networkServiceApi,
            this@EditorRepositoryImpl.projectId,
            clientParams,
            hasWriteAccess
        )

        // Passing this as dataConsumer is how remote payloads reach accept; the main-thread
        // scheduler is given as the executor.
        deltaHandlerApi = WmsServiceFactory.createWmsService(
            chatSession = sessionProperties,
            userEndpoint = userEndpoint,
            okHttpClient = okHttpClient,
            version = currentVersion,
            dataConsumer = this,
            executor = AndroidSchedulers.mainThread(),
            dbIdMapper = IdentityDbIdMapper(),
            connector = wmsConnection,
            documentMetadata = metaString,
            whiteboardBridge = clientParams
        )
    }

    /**
     * Checks initialization, so it can be called before any load without throwing.
     */
    override fun clear() {
        if (this::deltaHandlerApi.isInitialized) {
            deltaHandlerApi.disconnect()
        }
    }

    /**
     * Checks initialization in the same way as clear.
     */
    override fun stopEditing() {
        if (this::deltaHandlerApi.isInitialized) {
            deltaHandlerApi.onStop()
        }
    }

     /**
      * Unlike clear, this needs a successful loadProject first. Otherwise reading the lateinit
      * field throws.
      */
     override fun canRedo(): Boolean {
        return deltaHandlerApi.canRedo()
    }

    /**
     * Only DeltaBatch payloads are handled; null and other types are ignored. Each element is
     * applied separately, so observers get one emission per element, all tagged COLLAB_DELTA.
     */
    override fun accept(t: Payload?) {
        if (t is DeltaBatch) {
            for (i in t) {
                applyDelta(DeltaState(i.docOpList, t.documentId), DeltaSource.COLLAB_DELTA)
            }
            Whiteboard.Companion.logger?.onLog("WMS message received")
        }
    }

    /**
     * Only operations whose mDocId has "2" as its second underscore part are applied: "abc_2"
     * targets the document with id "abc", while "abc_1" or "abc" leaves documentBuilder null and
     * the operation is skipped.
     */
    private fun applyDelta(
        deltaState: DeltaState,
        source: DeltaSource,
    ) {
        var projectDataBuilder = projectData.toBuilder()
        deltaState.docOpsList.forEach { docOperation ->
            val docIdWithType = docOperation.mutateDocument.mDocId
            val splitArray = docIdWithType.split("_")
            var documentBuilder: Message.Builder? = null
            if (splitArray.getOrNull(1) == "2") {
                // Only the first component decides whether the operation counts as custom.
                if (docOperation.mutateDocument.contentOp.componentList.hasCustomComponent()) {
                    val component = docOperation.mutateDocument.contentOp.getComponent(0)
                    when (component.getOpType()) {
                        DocumentContentOperation.Component.OperationType.INSERT -> {
                            // An inserted custom component carries a whole document:
                            // decode it into a new DocumentData and add it to the project.
                            val documentData =
                                DocumentData.newBuilder()
                            // The component value is JSON that is merged into a fresh Document,
                            // which then joins the project with version 0.
                            val document = Document.newBuilder()
                            JsonFormat.merge(component.getValue().getValue(), document)
                            documentData.setDocument(document.build())
                            documentData.getBaseMetaBuilder().getCurrentBuilder().setVersion(0)
                            projectDataBuilder.addDocDatas(documentData.build())
                        }
                        DocumentContentOperation.Component.OperationType.DELETE -> {
                            TODO("Delete custom operation pana villai")
                        }
                        else -> {
                            TODO("custom operation implement pana villai")
                        }
                    }
                } else {
                    // A linear search for the matching document; with no match, the operation is
                    // skipped without an error.
                    for (i in projectDataBuilder.docDatasBuilderList) {
                        if (i.document.id == splitArray[0]) {
                            documentBuilder = i.documentBuilder
                            break
                        }
                    }
                }
            }
            // The applier returns a new builder; clear plus mergeFrom replaces the nested
            // builder's contents in place, so projectDataBuilder sees the change.
            documentBuilder?.let {
                val newBuilder = DocumentOperationApplier.applyComponents(
                    docOperation.mutateDocument.contentOp.componentList,
                    it,
                    null
                )
                it.clear()
                it.mergeFrom(newBuilder)
            }
        }
        // Built once after all operations in the state, then emitted with the state's newUiState
        // and the caller's source.
        projectData = projectDataBuilder.build()
        stateEvents.accept(
            CompositeDeltaData(
                projectData,
                deltaState.newUiState,
                source
            )
        )
    }

    /**
     * Returns false for an empty list and otherwise looks only at the first component.
     */
    fun List<DocumentContentOperation.Component>.hasCustomComponent(): Boolean {
        if (isEmpty()) {
            return false
        }
        return this[0].hasCustom()
    }

    fun createWhiteboard(
        zsoid: String,
        boardName: String,
        service: String,
        clientParams: String,
        callBack: Whiteboard.BoardCallback,
    ) {
        return networkServiceApi.createWhiteboard(
            zsoid,
            boardName,
            service,
            clientParams,
            callBack
        )
    }

    fun subscribeToProject(projectId: String, listener: ImageLibraryListener) {
        networkServiceApi.fetchImageLibrary(
            projectId, listener
        )
    }

    /**
     * Needs a prior successful load, since it sends the first document's id with the request.
     */
    override suspend fun preparePictureUpload(
        clientKey: String,
        libraryImageId: Long,
        projectId: String,
    ): Boolean {

        return networkServiceApi.addImageToProject(
            clientKey,
            libraryImageId,
            projectId,
            projectData.docDatasList[0].document.id
        )
    }

    override fun registerPicture(
        clientKey: String,
        filePath: String,
        fileName: String,
        documentId: String,
        shouldAddedToLibrary: String,
        clientParams: String,
    ) {
        // Uses the projectId field set by loadProject, while documentId comes from the caller.
        return networkServiceApi.uploadImage(
            clientKey,
            filePath,
            fileName,
            projectId,
            documentId,
            shouldAddedToLibrary,
            clientParams
        )
    }

    override fun undo() {
        // A null result means there is nothing to undo. Otherwise the update is applied locally
        // and sent through publishOperations.
        deltaHandlerApi.undo()?.let { localUpdate ->
            publishOperations(localUpdate)
        }
    }

    /**
     * The redo update also goes through publishOperations, so it is tagged OWN_DELTA and passed to
     * onOps.
     */
    override fun redo() {
        deltaHandlerApi.redo()?.let { remoteUpdate ->
            publishOperations(remoteUpdate)
        }
    }

    override fun canUndo(): Boolean {
        return deltaHandlerApi.canUndo()
    }

    /**
     * Only hands the state to the sync object; projectData is not changed and nothing is emitted
     * here.
     */
    override fun applyOperations(deltaState: DeltaState) {
        deltaHandlerApi.pushState(deltaState)
    }

    override fun deltas(): Observable<CompositeDeltaData> {
        return stateEvents
    }

    override fun publishOperations(deltaState: DeltaState) {
        // Applied locally first, so stateEvents emits before onOps sends the operations.
        applyDelta(deltaState, DeltaSource.OWN_DELTA)

        deltaHandlerApi.onOps(deltaState.docOpsList)
    }

    /**
     * Returns every database id unchanged.
     */
    private class IdentityDbIdMapper : DeleteAfter4ReleaseConverter {
        override fun mapDbId(dbID: String): String {
            return dbID
        }
    }
}
