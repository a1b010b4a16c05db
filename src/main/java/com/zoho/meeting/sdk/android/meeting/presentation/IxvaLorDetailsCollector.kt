/*
 * Stores each non-null IxvaLorDetails in meetingStateFlow and checks selectedCountry against its
 * countryList, so the selection ends up as a listed country or blank. Null emissions change
 * nothing.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.IxvaLorDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class IxvaLorDetailsCollector(
    private val viewModel: MeetingCommonViewModel
) : FlowCollector<IxvaLorDetails?> {

    override suspend fun emit(value: IxvaLorDetails?) {
        value?.let {
            viewModel.meetingStateFlow.update { currentState ->
                val currentCountry = currentState.selectedCountry
                // For example, a blank selection with countryName A in the list gives A, and gives
                // blank if A is absent. A selection B stays only while the list still holds B.
                val newSelectedCountry = when {
                    currentCountry.isBlank() -> {
                        // Initialize with the default country if it is supported
                        value.countryName?.takeIf { it.isNotBlank() && value.countryList.contains(it) } ?: ""
                    }

                    value.countryList.contains(currentCountry) -> {
                        // Keep current selection if valid
                        currentCountry
                    }

                    else -> {
                        // Selected country not supported
                        ""
                    }
                }

                // ixvaLorDetails is replaced on every non-null emission, even when the selection
                // is kept.
                currentState.copy(
                    ixvaLorDetails = value,
                    selectedCountry = newSelectedCountry
                )
            }
        }
    }
}
