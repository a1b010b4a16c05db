/*
 * Holds two composable lambdas, usable as lazy list item content, that each emit one empty
 * vertical spacer, 40 dp or 1 dp tall, created once inside an object.
 */
package app.meeting.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ZMTextViewSingletons {

    val spacerHeight40: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }

    val spacerHeight1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(1.dp))
    }
}
