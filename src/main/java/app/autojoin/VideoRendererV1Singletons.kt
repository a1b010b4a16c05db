package app.autojoin

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zoho.meeting.sdk.android.R

object VideoRendererV1Singletons {
	val videoRendererContent: @Composable ()->Unit = @Composable {
		// Draws the raise-hand icon at a fixed 24 dp. The tint is Color.Unspecified (the icon keeps its own colours), and the
		// content description gives it a spoken label.
		val handRaiseIcon = painterResource(R.drawable.ic_hand_raise)
		Icon(handRaiseIcon, contentDescription = "Hand Raise", Modifier.size(24.dp), tint = Color.Unspecified)
	}
}
