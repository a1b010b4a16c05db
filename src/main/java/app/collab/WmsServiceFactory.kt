package app.collab

import app.api.ApiFlowException
import app.callbacks.WmsCallback
import app.delta.WmsEvent
import app.pex.PexException
import app.scheduling.CallbackScheduler
import app.transform.DeleteAfter4ReleaseConverter
import app.transform.VersionInfo
import okhttp3.OkHttpClient

object WmsServiceFactory {
    @Throws(ApiFlowException::class, PexException::class)
    fun createWmsService(
        documentDetails: ChatSession,
        networkDetails: ScreenShareState,
        okHttpClient: OkHttpClient,
        version: VersionInfo,
        wmsCallback: WmsCallback<WmsEvent>,
        callbackScheduler: CallbackScheduler,
        deleteAfter4_0ReleaseConverter: DeleteAfter4ReleaseConverter,
        docsDeltaHandlerApi: SessionHost,
        oAuthTokenProvider: DocumentMetadata,
        wmsTimedTaskDependency2: String?
    ): ZennonixConfig {
        // Forwards every argument in order to DeltaSyncClient and returns it as ZennonixConfig.
        // Exceptions from construction propagate to the caller as declared.
        return DeltaSyncClient(
            documentDetails,
            networkDetails,
            okHttpClient,
            version,
            wmsCallback,
            callbackScheduler,
            deleteAfter4_0ReleaseConverter,
            docsDeltaHandlerApi,
            oAuthTokenProvider,
            wmsTimedTaskDependency2
        )
    }
}
