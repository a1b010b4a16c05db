/*
 * Runs a fixed series of sync calls on the IO dispatcher and reports the outcome as a Boolean.
 * When ZennonixModule disallows sync, it returns false before any collaborator is called.
 * Otherwise all eight calls run in order, and only then are pending engagements and crashes
 * checked.
 */
package app.sync

import android.content.SharedPreferences
import app.device2.DeviceTrackingState
import app.engagement.EngagementSyncer
import app.exceptions.CrashReporter
import app.feature.FeatureGate
import app.qualatix.UpdateSource
import app.sysatix.SysaTixReporter
import com.zoho.zennonix.core.ZennonixModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncManagerImpl(
	private val preferences: SharedPreferences,
	private val deviceTrackingState: DeviceTrackingState,
	private val exceptionManager: CrashReporter,
	private val engagementManager: EngagementSyncer,
	private val logsManager: FeatureGate,
	private val zennonixQualaTix: UpdateSource,
	private val notificationRegistrar: SysaTixReporter
) : ConsentChecker {

	// Runs every sync step in turn; true when no engagements or crashes are left pending.
	override suspend fun checkConsent(): Boolean {
		return withContext(Dispatchers.IO) {
			if (!ZennonixModule.isSyncAllowed) {
				return@withContext false
			}
			zennonixQualaTix.fetchAndDispatchUpdates(false)
			engagementManager.syncEngagements(false)
			// clearStale runs before sendPending, so the later hasPendingCrashes check sees what
			// is left after both.
			exceptionManager.clearStale()
			exceptionManager.sendPending()
			logsManager.syncLogs()
			notificationRegistrar.registerWithServer()
			notificationRegistrar.syncStats()
			deviceTrackingState.syncDeviceTrackingState()
			// Comparing with true means a null result here counts as nothing pending.
			if (engagementManager.hasPendingEngagements() == true) {
				return@withContext false
			}
			if (exceptionManager.hasPendingCrashes()) {
				return@withContext false
			}
			true
		}
	}
}
