package app.feedback3

import android.content.Context
import api.ApiClient
import app.device2.DeviceTrackingState
import app.device2.ZennonixDeviceManager
import app.zennonix.user.UserSyncRepository
import app.storage.ZennonixDbProvider
import feedback.FeedbackManager

/**
 * The feedback manager that ServiceLocator builds with the SDK's database, device manager, tracking
 * state, user manager and auth protocol; the send steps (SendFeedbackContinuation) read its context.
 */
class FeedbackManagerImpl(
    val context: Context,
    val zennonixDB: ZennonixDbProvider,
    val zennonixDeviceManager: ZennonixDeviceManager,
    val zennonixDeviceTrackingState: DeviceTrackingState,
    val zennonixUserManager: UserSyncRepository,
    val zennonixAuthProtocol: ApiClient,
) : FeedbackManager
