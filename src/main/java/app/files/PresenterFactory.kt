/*
 * Builds presenters and their collaborators: a thumbnail-backed ContentSource feeds two use cases
 * that, together with the shared UseCaseRunner, make up the file picker's presenter. The voice and
 * recordings presenters are built from their own inputs. Every call creates new instances except
 * the runner, which is a single object.
 */
package app.files

import android.content.Context
import app.events2.RecordingsPresenter
import app.events2.RecordingsViewModel
import app.meeting.BottomViewHandler
import app.network3.UseCaseHandler
import app.util3.SdkHostProvider
import kotlinx.coroutines.CoroutineScope
import meeting.request.RequestType
import app.media3.FileBatchUseCase
import app.media3.ImageIdsUseCase
import app.recording2.FilePresenter
import app.recording2.VoiceRecordPresenter
import app.res3.FilePickerContract
import app.res3.VoiceMsgConfig
import app.res3.VoiceRecorderContract
import app.resolver.ContentSource
import app.resolver.ThumbnailLoader

object PresenterFactory {

    fun createDeviceRepo(context: Context) : ContentSource{
        return ThumbnailLoader(context)
    }

    /**
     * The cast is unchecked: T is never verified, so a mismatched T only surfaces when the
     * presenter's results are used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> createDataSource(deviceRepo: ContentSource) : FilePickerContract.Presenter<T>{
        // The ImageIdsUseCase goes first and the FileBatchUseCase second, both over the same
        // deviceRepo.
        return FilePresenter(
            createDeviceSettingsUseCase(deviceRepo),
            createDeviceInfoUseCase(deviceRepo),
            this.useCaseRunner
        ) as FilePickerContract.Presenter<T>
    }

    fun createDeviceInfoUseCase(deviceRepo: ContentSource) : FileBatchUseCase = FileBatchUseCase(deviceRepo)
    fun createDeviceSettingsUseCase(deviceRepo: ContentSource) : ImageIdsUseCase = ImageIdsUseCase(deviceRepo)

    /**
     * Returns the same UseCaseRunner object on every read.
     */
    val useCaseRunner : UseCaseRunner
        get() = UseCaseRunner

    fun createVoiceMsgUseCase(voiceMsgConfig: VoiceMsgConfig) : VoiceRecorderContract.Presenter{
        return VoiceRecordPresenter(voiceMsgConfig)
    }

    /** The recordings list's presenter for the page [range] (first row from 1, count), on the user's meeting service. */
    fun create(viewModel: RecordingsViewModel, context: Context, range: Pair<Int, Int>, requestType: RequestType, scope: CoroutineScope) =
        RecordingsPresenter(viewModel, UseCaseHandler.getInstance(), BottomViewHandler.createDataManager(SdkHostProvider(context), context),
            range, requestType, scope)
}
