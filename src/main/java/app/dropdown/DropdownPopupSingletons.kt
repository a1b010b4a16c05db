/*
 * Provides one shared composable lambda for popup content that draws nothing.
 */
package app.dropdown

import androidx.compose.runtime.Composable

object DropdownPopupSingletons {
	val popupContent: @Composable ()->Unit = @Composable {
	}
}
