/*
 * Builds the sync client for a whiteboard session: one call constructs a DeltaSyncClient from the
 * chat session, HTTP client, scheduler, mappers and SessionHost, and callers see it only as
 * SyncBase.
 */
package app.collab

import app.collab2.Payload
import app.error.ApiFlowException
import app.pex.PexException
import app.transform.DeleteAfter4ReleaseConverter
import app.transform.VersionCounter
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import okhttp3.OkHttpClient

object WmsServiceFactory {
    @Throws(ApiFlowException::class, PexException::class)
    fun createWmsService(
        chatSession: ChatSession,
        userEndpoint: UserEndpoint,
        okHttpClient: OkHttpClient,
        version: VersionCounter,
        dataConsumer: Consumer<Payload>,
        executor: Scheduler,
        dbIdMapper: DeleteAfter4ReleaseConverter,
        connector: SessionHost,
        documentMetadata: DocumentMetadata,
        whiteboardBridge: String?
    ): SyncBase {
        // Forwards every argument in order to DeltaSyncClient and returns it as SyncBase.
        // Exceptions from construction propagate to the caller as declared.
        return DeltaSyncClient(
            chatSession,
            userEndpoint,
            okHttpClient,
            version,
            dataConsumer,
            executor,
            dbIdMapper,
            connector,
            documentMetadata,
            whiteboardBridge
        )
    }
}
