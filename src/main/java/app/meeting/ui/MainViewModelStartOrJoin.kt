/*
 * Starts or joins a session through SessionCreationManager, handing it five callbacks that each
 * cancel the loader on the main thread and then finish the activity, show an error alert or route
 * the error into recovery. Recovery goes from handleJoinError to resolveError, which picks by
 * error type between signing out, prompting sign-in and showing a dialog, and then optionally
 * calls the caller's retry callback. Every path reads context from activity, so activity must be
 * assigned before startOrJoinZvpSession is called.
 */
package app.meeting.ui

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.meeting.dialog.StyledAlertBuilder
import app.session.model.FeatureAvailability
import app.util3.AppUtils
import com.zoho.meeting.R
import com.zoho.meeting.sdk.android.R as SdkR
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import meeting.result.ErrorResolution
import meeting.result.MeetingError

class MainViewModel {

    /**
     * Must be set before any join call; the context getter and every dialog read it, and reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var activity: AppCompatActivity

    private val context: Context
        get() = activity

    /**
     * Callbacks may arrive off the main thread, so UI work is launched here to run on the main
     * dispatcher.
     */
    private val uiScope = MainScope()

    /**
     * Starts or joins the session. Each outcome first dismisses the loader on the main thread.
     * @param retryCallback - Function to call when retrying
     */
    fun startOrJoinZvpSession(
        features: FeatureAvailability?,
        loader: AlertDialog,
        retryCallback: (() -> Unit)? = null,
        joinAttempt: Int = 0
    ) {
        SessionCreationManager.instance.initiateSessionJoin(
            context,
            {
                // This callback closes the screen instead of showing anything, after the loader is
                // cancelled.
                uiScope.launch {
                    cancelLoaderSafely(loader)
                    activity.finish()
                }
            },
            { meetingError ->
                uiScope.launch {
                    cancelLoaderSafely(loader)
                    handleJoinError(context, meetingError, features, joinAttempt, retryCallback)
                }
            },
            { meetingError ->
                uiScope.launch {
                    cancelLoaderSafely(loader)
                    // E2EE errors get the SDK's own message; every other error reaching this
                    // callback gets the generic join error.
                    StyledAlertBuilder(context, 0, 0).apply {
                        if (meetingError is MeetingError.E2eeEnabledError) {
                            setMessage(SdkR.string.e2ee_join_error)
                        } else {
                            setMessage(R.string.msg_join_error)
                        }

                        setCancelable(true)
                        // The empty listener adds a Cancel button with no extra action beyond the
                        // dialog's default dismissal.
                        setNegativeButton(R.string.action_cancel, DialogInterface.OnClickListener { _, _ -> })
                    }.show()
                }
            },
            { meetingError ->
                SessionCreationManager.instance.signOut(meetingError) {
                    // Sign-out finishes before the loader is cancelled and recovery starts, so the
                    // retry runs against the signed-out state.
                    uiScope.launch {
                        cancelLoaderSafely(loader)
                        handleJoinError(context, meetingError, features, joinAttempt, retryCallback)
                    }
                }
            },
            { meetingError, signInLoader ->
                SessionCreationManager.instance.signOut(meetingError) {
                    uiScope.launch {
                        cancelLoaderSafely(loader)
                        // A LoginMandated resolution prompts sign-in and then restarts the whole
                        // flow with signInLoader; joinAttempt is not passed, so the restarted call
                        // uses the default of 0.
                        if (meetingError.resolution is ErrorResolution.LoginMandated) {
                            // Sign in first, then start the session again
                            AppUtils.ensureSignedIn(
                                activity = activity,
                                alertMsg = meetingError.message,
                                postSignInCallback = {
                                    startOrJoinZvpSession(features, signInLoader, retryCallback)
                                },
                                postLoginFailureCallback = {}
                            )
                        } else {
                            // Any other resolution ends with an alert: blocked tokens get their
                            // own message, everything else the generic join error.
                            StyledAlertBuilder(context, 0, 0).apply {
                                if (meetingError is MeetingError.TokenBlockedError) {
                                    setMessage(R.string.msg_join_blocked)
                                } else {
                                    setMessage(R.string.msg_join_error)
                                }

                                setCancelable(true)
                                setNegativeButton(R.string.action_cancel, DialogInterface.OnClickListener { _, _ -> })
                            }.show()
                        }
                    }
                }
            }
        )
    }

    /**
     * Handle all join errors consistently
     */
    private fun handleJoinError(
        context: Context,
        meetingError: MeetingError,
        features: FeatureAvailability?,
        joinAttempt: Int,
        retryCallback: (() -> Unit)?
    ) {
        // Only the error, features and retry callback take part in resolution.
        resolveError(meetingError, features, retryCallback)
    }

    /**
     * Resolve error by performing resolution steps (signout, login, etc.)
     */
    private fun resolveError(
        meetingError: MeetingError,
        features: FeatureAvailability?,
        callback: (() -> Unit)?
    ) {
        // Example: TokenBlockedError shows a dialog and never retries, while an error type not
        // listed here goes to ensureSignedInUser, which invokes the callback at once unless the
        // error is a LoginMandatedError.
        when (meetingError) {
            is MeetingError.SignOutError -> {
                handleSignOut(meetingError, features, callback)
            }

            is MeetingError.LoginMandatedError -> {
                // Sign in, then retry
                ensureSignedInUser(meetingError, features) {
                    callback?.invoke()
                }
            }

            is MeetingError.E2eeEnabledError,
            is MeetingError.TokenBlockedError -> {
                // These cannot be retried, show error immediately
                showErrorListener(meetingError)
            }

            else -> {
                // Default: try login, then retry
                ensureSignedInUser(meetingError, features) {
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Handle sign out error resolution
     */
    private fun handleSignOut(
        meetingError: MeetingError.SignOutError,
        features: FeatureAvailability?,
        callback: (() -> Unit)?
    ) {
        // Sign-out must complete before the sign-in check and retry run.
        SessionCreationManager.instance.signOut(meetingError) {
            ensureSignedInUser(meetingError, features) {
                callback?.invoke()
            }
        }
    }

    /**
     * Ensure user is signed in, then call callback
     */
    private fun ensureSignedInUser(
        meetingError: MeetingError,
        features: FeatureAvailability?,
        retryCallback: (() -> Unit)?
    ) {
        // Only LoginMandatedError asks the user to sign in; if login fails, the empty failure
        // callback means no retry happens.
        if (meetingError is MeetingError.LoginMandatedError) {
            AppUtils.ensureSignedIn(
                activity = activity,
                alertMsg = meetingError.message,
                postSignInCallback = { retryCallback?.invoke() },
                postLoginFailureCallback = {}
            )
        } else {
            retryCallback?.invoke()
        }
    }

    /**
     * Show error dialog for non-retryable errors
     */
    private fun showErrorListener(meetingError: MeetingError) {
        // Same message choice as the join flow's inline alert: E2EE errors use the SDK string,
        // every other error the generic one.
        StyledAlertBuilder(context, 0, 0).apply {
            if (meetingError is MeetingError.E2eeEnabledError) {
                setMessage(SdkR.string.e2ee_join_error)
            } else {
                setMessage(R.string.msg_join_error)
            }

            setCancelable(true)
            setNegativeButton(R.string.action_cancel, DialogInterface.OnClickListener { _, _ ->
                // User dismissed the error
            })
        }.show()
    }

    /**
     * Clean up loader safely
     */
    private fun cancelLoaderSafely(loader: AlertDialog) {
        // A loader on an activity that is finishing for good is left alone; during a configuration
        // change it is still cancelled.
        if (activity.isFinishing && !activity.isChangingConfigurations) return
        loader.cancel()
    }
}
