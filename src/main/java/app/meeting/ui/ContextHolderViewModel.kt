/*
 * Observable holder for a Context that, unlike ContextViewModel, can be replaced.
 */
package app.meeting.ui

import android.content.Context
import java.util.Observable

class ContextHolderViewModel(var context: Context) : Observable()
