/*
 * Defines a typed contract: createIntent turns an input into an Intent, parseResult turns a result
 * code and Intent into an output, and getSynchronousResult returns null unless a subclass
 * overrides it.
 */
package activity.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?) : O

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        return null
    }


    class SynchronousResult<T>(val value: T)
}
