/*
 * Records a channel state change for a sub-category. On INITIATED it starts a timeout job, and on
 * COMPLETED or FAILED it cancels that job and forgets it. For every status it queues an RTCP log
 * in the reporter's sent and pending lists.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubscriptionUpdateJob(private val isRetryDelayed:Boolean,private val startTime:Long?, private val subscriptionRepo: CallStatsReporter, private val subCategory: SubCategory, private val status:ChannelState, private val sequence:Long, private val listener: StringValue?, private val callback: TextValue?){
        suspend fun run() {
            if (isRetryDelayed) {
                delay(100)
            }
            // With no startTime given, the reporter's stored time for the sub-category is used;
            // this time keys both the timeout job and the log.
            val upstreamTime = startTime ?: subscriptionRepo.getSubCategoryTime(subCategory)
            if (status == ChannelState.COMPLETED || status == ChannelState.FAILED) {
                // Sub-categories with id -1 never start or clear a timeout job.
                if (subCategory.id != -1L) {
                    // The key joins time and name, so 1500 and audio give 1500_audio; it must
                    // match the key used when the job was launched.
                    subscriptionRepo.tagCounts["${upstreamTime}_${subCategory.name}"]?.cancel()
                    if (subscriptionRepo.tagCounts.containsKey("${upstreamTime}_${subCategory.name}"))
                        subscriptionRepo.tagCounts.remove("${upstreamTime}_${subCategory.name}")
                    if (subscriptionRepo.subCategoryTimes.containsKey(subCategory))
                        subscriptionRepo.subCategoryTimes.remove(subCategory)
                }
            } else {
                if (status == ChannelState.INITIATED && subCategory.id != -1L) {
                    subscriptionRepo.tagCounts["${upstreamTime}_${subCategory.name}"] = subscriptionRepo.scope.launch(
                            Dispatchers.IO){SubCategoryTimeoutJob(upstreamTime,subCategory,subscriptionRepo,listener).run()}
                }
            }
            val cActiveTag =
                RTCPLog(
                    upstreamTime,
                    subCategory,
                    subscriptionRepo.sessionId,
                    status,
                    sequence,
                    listener,
                    callback,
                )
            subscriptionRepo.sentLogs.add(cActiveTag)
            subscriptionRepo.pendingLogs.add(cActiveTag)
        }
}
