/*
 * Holds one process-wide set of meeting objects: the data manager and the meeting, poll, Q&A and
 * handout repositories. A coroutine Mutex guards them, and callers enter it through runBlocking,
 * which blocks the calling thread. initMeetingRepository builds the set once, recreate releases
 * and rebuilds it, and clear releases it and nulls it. The require accessors throw if called
 * before a build or after clear. The handout repository can also be built and cleared on its own.
 */
package meeting.injection

import app.context.AppContextHolder
import app.event.WmsMessageParser
import app.events.handlers.MeetingHandlerImpl
import app.meeting.BottomViewHandler
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.api2.WmsDataSource
import app.meeting.repository.HandoutRepository
import app.meeting.repository.HandoutRepositoryImpl
import app.meeting.repository.HandoutSessionParams
import app.meeting.repository.MeetingController
import app.meeting.repository.MeetingRepositoryRTCPImpl
import app.meeting.repository.PollRepository
import app.meeting.repository.QaRepository
import app.meeting.request.UserType
import app.meetings.data.MeetingsDataManager
import app.network3.AuthenticationServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.state.NetworkConnectivityObserver

object MeetingInjection {
    /**
     * Mutex is not reentrant, so code that runs while holding it, such as buildRepositories, must
     * not call any method here that locks it again.
     */
    private val mutex = Mutex()

    /**
     * Volatile so the lock-free fast path in initMeetingRepository sees a repository that another
     * thread published under the lock.
     */
    @Volatile
    private var meetingRepository: MeetingController? = null

    private var pollRepository: PollRepository? = null
    private var qaRepository: QaRepository? = null

    private var handoutRepository: HandoutRepository? = null

    private var dataManager: MeetingsDataManager? = null

    fun clear() {
        // The session's repository ends with it: its media (the call's audio routing) are released.
        meetingRepository?.release()
        // Nulling happens under the lock so it cannot interleave with a build in
        // initMeetingRepository or recreate; the WmsDataSource disconnect and the parser reset
        // happen in the same locked step.
        runBlocking {
            mutex.withLock {
                dataManager = null
                meetingRepository = null
                WmsDataSource.disconnect()
                WmsMessageParser.resetTriggerTime()
                pollRepository = null
                qaRepository = null
                handoutRepository = null
            }
        }
    }

    /**
     * Only the handout repository is dropped, and the meeting, poll and Q&A repositories stay, so
     * a later initHandoutRepository builds a fresh one.
     */
    fun clearHandoutRepository() {
        runBlocking {
            mutex.withLock {
                handoutRepository = null
            }
        }
    }

    /**
     * Caller must hold the mutex. The data manager is created first because the meeting repository
     * and its API source take it, and the poll, Q&A and handout fields are then replaced with the
     * new repository's own, overwriting any handout repository set by initHandoutRepository.
     */
    private fun buildRepositories(
        coroutineScope: CoroutineScope,
        authenticationServiceProvider: AuthenticationServiceProvider,
    ): MeetingController {
        val dm =
            BottomViewHandler
                      .createDataManager(
                          authenticationServiceProvider,
                          AppContextHolder.applicationContext
                      )
        dataManager = dm
        val meetingRepo =
            MeetingRepositoryRTCPImpl(
                coroutineScope,
                MeetingAPIDataSource(dm, MeetingHandlerImpl.instance.coroutineScope),
                MeetingHandlerImpl.getRetryPolicy(),
                NetworkConnectivityObserver(AppContextHolder.applicationContext),
                dm
            )
        meetingRepository = meetingRepo
        pollRepository = meetingRepo.pollRepository
        qaRepository = meetingRepo.qaRepository
        handoutRepository = meetingRepo.handoutRepository
        return meetingRepo
    }

    /**
     * Each require accessor reads its field without the lock and throws a plain Exception when it
     * is null.
     */
    fun requireHandoutRepository(): HandoutRepository = handoutRepository
        ?: throw Exception("HandoutRepository Not Initialized")

    fun requireDataManager(): MeetingsDataManager = dataManager
        ?: throw Exception("Data Manager Not Initialized")

    fun requireMeetingRepository(): MeetingController = meetingRepository
        ?: throw Exception("MeetingRepository Not Initialized")

    fun requirePollRepository(): PollRepository = pollRepository
        ?: throw Exception("PollRepository Not Initialized")

    fun requireQaRepository(): QaRepository = qaRepository
        ?: throw Exception("QaRepository Not Initialized")

    /**
     * Builds only when no handout repository exists, so a second call with other session values is
     * ignored and the first repository stays. The lambda returns the same params object each time.
     */
    fun initHandoutRepository(
        coroutineScope: CoroutineScope,
        dataManager: MeetingsDataManager,
        meetingKey: String,
        zsoid: String,
        token: String,
        userZuid: String,
        userType: UserType,
        instanceId: String,
    ) {
        runBlocking {
            mutex.withLock {
                if (handoutRepository == null) {
                    val params = HandoutSessionParams(
                        meetingKey = meetingKey,
                        zsoid = zsoid,
                        token = token,
                        userZuid = userZuid,
                        userType = userType,
                        instanceId = instanceId
                    )

                    handoutRepository = HandoutRepositoryImpl(
                        coroutineScope,
                        MeetingAPIDataSource(dataManager, coroutineScope),
                        dataManager,
                        { params },
                        AppContextHolder.applicationContext
                    )
                }
            }
        }
    }

    /**
     * Returns the current meeting repository, or builds it under the [mutex] if none exists yet.
     */
    fun initMeetingRepository(
        coroutineScope: CoroutineScope,
        authenticationServiceProvider: AuthenticationServiceProvider,
    ): MeetingController {
        // Fast path — repository is already live; return without acquiring the mutex.
        meetingRepository?.let { return it }
        // Slow path — build the repositories under the mutex.
        return runBlocking {
            mutex.withLock {
                // Checks again under the lock, because another thread may have built the
                // repository while this one waited; only the first caller builds.
                meetingRepository ?: buildRepositories(coroutineScope, authenticationServiceProvider)
            }
        }
    }

    /**
     * Drops the current data manager and meeting repository and builds new ones under the [mutex].
     */
    fun recreate(
        coroutineScope: CoroutineScope,
        authenticationServiceProvider: AuthenticationServiceProvider,
    ): MeetingController {
        return runBlocking {
            mutex.withLock {
                // The old repository is released before the build, and the build replaces the data
                // manager and all four repository fields.
                meetingRepository?.release()
                dataManager = null
                meetingRepository = null
                buildRepositories(coroutineScope, authenticationServiceProvider)
            }
        }
    }
}
