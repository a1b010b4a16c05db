package app.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.meeting.request.Contact

/** The users a search has listed so far (pages append) and whether the last search found none. */
class UserSearchResult(
    val results: MutableList<Contact> = mutableStateListOf(),
    val noResults: MutableState<Boolean> = mutableStateOf(false),
)
