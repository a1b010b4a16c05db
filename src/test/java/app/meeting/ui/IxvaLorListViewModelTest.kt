/*
 * Exercises the dial-in list view model through both of its inputs. One is a response restored
 * from a saved Bundle, whose country grouping the test reads from the response object it put in
 * the Bundle. The other is a live fetch against a local meeting server, whose outcome reaches the
 * test only as a notice passed to a registered observer.
 */
package app.meeting.ui

import android.os.Bundle
import app.util3.MeetingConstants
import auth.ChatServiceProvider
import com.zoho.meeting.data.IxvaLorListResponse
import com.zoho.meeting.data.IxvaLorNumberPojo
import com.zoho.meeting.data.IxvaLorNumbersPojo
import meetingserver.MeetingServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Job 22, dial-in: a restored list of numbers is grouped by country, the countries in the order first seen; a list the server does not give is an error. */
@RunWith(RobolectricTestRunner::class)
class IxvaLorListViewModelTest {
    @Test
    fun numbersAreGroupedByCountry() {
        // Only the country is set on each entry, because the country is the only field this test
        // varies.
        fun number(country: String) = IxvaLorNumberPojo().apply { countryName = country }
        val response = IxvaLorListResponse().apply {
            ixvaLorNumbers = IxvaLorNumbersPojo().apply { ixvaLorNumbersList = listOf(number("India"), number("Japan"), number("India")) }
        }
        IxvaLorListViewModel(RuntimeEnvironment.getApplication())
            .restoreState(Bundle().apply { putSerializable(MeetingConstants.IntentExtras.ixvaLorResponseKey, response) })
        // The input order is India, Japan, India. First-seen order gives the countries India then
        // Japan with no repeat, and the group sizes 2 and 1.
        assertEquals(listOf("India", "Japan"), response.countryList)
        assertEquals(listOf(2, 1), response.countryBasedIxvaLorList!!.map { it.ixvaLorNumbers.size })
    }

    @Test
    fun listTheServerRefusesIsAnError(): Unit = MeetingServer().use { server ->
        System.setProperty("meeting.baseUrl", server.baseUrl); ChatServiceProvider.reset()
        val notices = LinkedBlockingQueue<Any>()
        // The observer is added before fetchIxvaLorList is called, so a notice sent during the
        // fetch is not missed.
        IxvaLorListViewModel(RuntimeEnvironment.getApplication()).apply { addObserver { _, notice -> notices.add(notice) } }.fetchIxvaLorList()
        // poll gives null if no notice arrives within ten seconds, and the assertion then fails on
        // that null.
        val notice = notices.poll(10, TimeUnit.SECONDS)
        // The property is cleared before the assertion, so a failing assertion still leaves no
        // base URL behind for later tests.
        System.clearProperty("meeting.baseUrl")
        assertEquals(MeetingConstants.MenuActions.MenuActionNames.ixvaLorError, notice)
    }
}
