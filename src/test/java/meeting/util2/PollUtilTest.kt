/*
 * Checks that parsePollResult turns a network poll into the app's poll. Category "1" gives a star
 * rating that keeps the settings' star total and has no options. Category "2" gives a choice poll
 * that keeps the options and leaves the total empty.
 */
package meeting.util2

import network.parsers.GetPollNetworkResponse
import network.parsers.PollNetworkResponse
import network.parsers.PollOptionNetworkResponse
import network.parsers.PollSettingNetworkResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import poll.PollCategory
import poll.PollStatus

/** A poll as the service sends it, read into the app's poll: a star rating takes its scale, a choice poll its options. */
class PollUtilTest {
    /**
     * Both cases build the same poll, setting and option, so only the category differs; status 2
     * and the results flag "1" feed the status and flag checks.
     */
    private fun poll(category: String) = GetPollNetworkResponse(
        polls = arrayListOf(PollNetworkResponse(question = "Q", type = "t", zuid = "1", pollStatus = 2, pollId = "p1",
            pollResultsShown = "1", category = category, zsoid = "7")),
        pollSetting = arrayListOf(PollSettingNetworkResponse(totalStars = "5", minLabel = "bad", maxLabel = "good")),
        pollOption = arrayListOf(PollOptionNetworkResponse(index = "1", id = "o1", text = "Yes"))
    )

    @Test
    fun starRatingTakesTheScaleAndChoiceTheOptions() {
        val stars = parsePollResult(poll("1"))!!
        assertEquals(PollCategory.STAR_RATING, stars.category)
        assertEquals("5", stars.totalStars)
        assertTrue(stars.options.isEmpty())
        val choice = parsePollResult(poll("2"))!!
        assertEquals(PollStatus.STARTED, choice.pollStatus)
        assertTrue(choice.pollResultsShown)
        assertEquals("", choice.totalStars)
        assertEquals(listOf("Yes"), choice.options.map { it.text })
    }
}
