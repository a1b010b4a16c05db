package app.meeting.components

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ZMTextViewSingletons {

    val spacerHeight40: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.B(40.dp))
    }

    val spacerHeight1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.B(1.dp))
    }
}
