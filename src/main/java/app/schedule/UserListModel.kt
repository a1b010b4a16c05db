/*
 * Holds a contact list and a Compose state flag whose changes trigger recomposition.
 */
package app.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.meeting.request.Contact

data class UserListModel(
    var userList: List<Contact> = ArrayList(),
    var isMaxItemReached: MutableState<Boolean> = mutableStateOf(false),
)
