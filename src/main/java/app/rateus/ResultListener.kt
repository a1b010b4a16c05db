package app.rateus

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zoho.zennonix.rateus.ZennonixInAppRatings

/**
 * Hears the end of the in-app review flow and hands its result to the ratings module.
 */
internal class ResultListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        ZennonixInAppRatings.handlePlayCoreResult(task)
    }
}
