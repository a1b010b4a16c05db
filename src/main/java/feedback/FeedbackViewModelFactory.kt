package feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Library internal class.
 *
 * @suppress
 */
internal class FeedbackViewModelFactory(private val zennonixFeedbackAction: FeedbackStore): ViewModelProvider.Factory {

    /**
     * The reflective lookup reads the static INSTANCE field of a Kotlin object. Any failure,
     * including a missing class or a wrong type, falls back to the injected action.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            var feedbackActionFromTryCatch: FeedbackStore

            // Prefer the fake action of the screenshot testing module when it is on the classpath.
            try {
                val classObj = Class.forName("com.zoho.zennonix.screenshotTesting.ZennonixFeedbackActionFake")
                val field = classObj.getDeclaredField("INSTANCE")

                feedbackActionFromTryCatch = field[null] as FeedbackStore
            }catch (e:Exception){
                feedbackActionFromTryCatch = zennonixFeedbackAction
            }

            // The model class needs a public constructor that takes exactly one FeedbackStore.
            // Otherwise the reflective call throws.
            return modelClass.getConstructor(FeedbackStore::class.java).newInstance(feedbackActionFromTryCatch)
    }
}
