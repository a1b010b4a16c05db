/*
 * now() calls whichever function timeSource holds; its private setter lets only useSystemClock and
 * useFixedClock swap it, and the choice applies process-wide to every caller.
 */
package app.time

// Supplies the current time in milliseconds; can be switched to a fixed value.
object TimeSource {
    var timeSource: () -> Long = DefaultClock
        private set
    fun now():Long = timeSource()
    fun useSystemClock(){
        timeSource = ResetClock
    }
    /**
     * Each later now() returns this exact value until useSystemClock is called.
     */
    fun useFixedClock(time:Long){
        timeSource = FixedClock(time)
    }
    class FixedClock(private val time:Long):()->Long{
        fun getTime():Long = time
        override fun invoke(): Long =  time
    }
    object DefaultClock: ()->Long{
        override fun invoke(): Long {
            return System.currentTimeMillis()
        }
    }
    object ResetClock: ()->Long{
        override fun invoke(): Long {
            return System.currentTimeMillis()
        }
    }
}
