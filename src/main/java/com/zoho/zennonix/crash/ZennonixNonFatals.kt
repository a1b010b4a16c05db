package com.zoho.zennonix.crash

import app.exceptions.CrashType
import crashsupport.CrashEventFactory
import org.json.JSONObject

/**
 * Object to record nonfatal crashes, which are exceptions captured explicitly.
 */
object ZennonixNonFatals {

    /**
     * Record a throwable as a non fatal.
     *
     * @param throwable the throwable which is to be recorded
     */
    fun recordThrowable(throwable: Throwable) {
        // Same as recordThrowableWithData with no extra data attached.
        recordThrowableWithData(throwable, null)
    }

    /**
     * Record a throwable as a non fatal together with data attached to it.
     *
     * @param throwable the throwable which is to be recorded
     * @param data the data that will be set for the captured non fatal
     */
    fun recordThrowableWithData(throwable: Throwable, data: JSONObject?) {

        // Non-fatals are saved for a later sync, not sent right away as the Flutter and JS crashes
        // in ZennonixCrashTracker are.
        ZennonixCrashTracker.exceptionController.saveReport(CrashEventFactory.buildNonFatalJson(throwable, data))
    }

    /**
     * Records the nonfatal crash occurred in Flutter.
     *
     * @param issueName name of the nonfatal crash particularly the error type
     * @param stackTrace The full stacktrace of the exception
     */
    fun recordFlutterNonFatal(issueName: String, stackTrace: String) {

        // Uses the same CrashType as recordFlutterCrash. It is saved instead of sent, so it goes
        // out with the next sync.
        ZennonixCrashTracker.exceptionController.saveReport(CrashEventFactory.buildCrashJson(issueName, stackTrace,
            CrashType.FLUTTER_CRASH
        ))
    }

    /**
     * Records the nonfatal crash occurred in JavaScript.
     *
     * @param issueName name of the nonfatal crash particularly the error type
     * @param stackTrace The full stacktrace of the exception
     */
    fun recordJsNonFatal(issueName: String, stackTrace: String) {
        // Uses the same CrashType as recordJsCrash. It is saved instead of sent, so it goes out
        // with the next sync.
        ZennonixCrashTracker.exceptionController.saveReport(CrashEventFactory.buildCrashJson(issueName, stackTrace,
            CrashType.JS_CRASH
        ))
    }
}
