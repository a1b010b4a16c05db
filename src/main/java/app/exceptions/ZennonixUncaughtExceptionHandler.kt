package app.exceptions

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CopyOnWriteArrayList

class ZennonixUncaughtExceptionHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
	Thread.UncaughtExceptionHandler {

	/**
	 * Installs itself as the process-wide handler as soon as it is constructed.
	 */
	init {
		Thread.setDefaultUncaughtExceptionHandler(this)
	}

	/**
	 * Copy-on-write list, so add and remove can run while uncaughtException iterates it.
	 */
	private val listeners = CopyOnWriteArrayList<AnrListener>()
	private val lock = Mutex(false)

	fun addListener(listener: AnrListener) {
		listeners.add(listener)
	}

	fun removeListener(listener: AnrListener) {
		listeners.remove(listener)
	}

	override fun uncaughtException(thread: Thread, error: Throwable) {
		runBlocking {
			// Another uncaught exception is already being handled
			if (lock.isLocked) return@runBlocking
			lock.lock(null)
			try {
				listeners.forEach {
					it.recordAnr(thread, error)
				}
				// Hand over to the previous handler, or end the process if there is none
				if (defaultHandler != null && defaultHandler !is ZennonixUncaughtExceptionHandler) {
					defaultHandler.uncaughtException(thread, error)
				} else {
					android.os.Process.killProcess(android.os.Process.myPid())
				}
			}
			finally {
				lock.unlock(null)
			}
		}

	}
}
