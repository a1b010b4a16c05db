package app.meeting.ui

import android.os.Bundle
import app.util3.MeetingConstants
import com.zoho.meeting.data.IxvaLorListResponse
import com.zoho.meeting.data.IxvaLorNumberPojo
import com.zoho.meeting.data.IxvaLorNumbersPojo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 22, dial-in: a restored list of numbers is grouped by country, the countries in the order first seen. */
@RunWith(RobolectricTestRunner::class)
class IxvaLorListViewModelTest {
    @Test
    fun numbersAreGroupedByCountry() {
        fun number(country: String) = IxvaLorNumberPojo().apply { countryName = country }
        val response = IxvaLorListResponse().apply {
            ixvaLorNumbers = IxvaLorNumbersPojo().apply { ixvaLorNumbersList = listOf(number("India"), number("Japan"), number("India")) }
        }
        IxvaLorListViewModel(RuntimeEnvironment.getApplication())
            .restoreState(Bundle().apply { putSerializable(MeetingConstants.IntentExtras.ixvaLorResponseKey, response) })
        assertEquals(listOf("India", "Japan"), response.countryList)
        assertEquals(listOf(2, 1), response.countryBasedIxvaLorList!!.map { it.ixvaLorNumbers.size })
    }
}
