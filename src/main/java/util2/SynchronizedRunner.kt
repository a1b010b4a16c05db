package util2

// Helper class for synchronized operations
class SynchronizedRunner {
    /**
     * Locks on this instance, so blocks run through the same runner never overlap.
     */
    fun <T> runSynchronized(block: () -> T): T =
        synchronized(this) { block() }
}
