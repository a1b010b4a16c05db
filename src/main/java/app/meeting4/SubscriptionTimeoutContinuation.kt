/*
 * Handles the timeout of a subcategory. It builds a key from the subcategory's recorded time and
 * its name, then cancels and removes the matching tagCounts entry. A TIMEOUT message is sent only
 * when that entry was still pending.
 */
package app.meeting4

class SubscriptionTimeoutContinuation(
    private val owner: CallStatsReporter,
    private val subCategory: SubCategory,
    private val timeout: Long,
    private val category: StringValue?
) {
    fun invoke() {
        val subCategoryTime = owner.getSubCategoryTime(subCategory)
        // For example, time 1500 and a subcategory named X give the key 1500_X.
        val key = subCategoryTime.toString() + "_" + subCategory.name
        (owner.tagCounts[key])?.cancel()
        if (owner.tagCounts.containsKey(key)) {
            owner.tagCounts.remove(key)
            owner.sendMessage(
                timeout,
                subCategory,
                ChannelState.TIMEOUT,
                category,
                null,
                false,
                subCategoryTime
            )
        }
        // The recorded time is cleared whether or not a TIMEOUT was sent.
        owner.subCategoryTimes.remove(subCategory)
    }
}
