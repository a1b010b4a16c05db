/*
 * Keeps four row-scoped composable label lambdas as object vals, so each is one shared instance
 * rather than a new lambda on every recomposition.
 */
package app.meeting.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.zoho.meeting.sdk.android.R2
import d6.p0_2
import w5.d

/**
 * Text button labels for the date and time picker.
 */
object DateAndTimePickerSingletons {

    val firstLabelLambda: @Composable RowScope.() -> Unit = { 
        Text(d(R2.string.week), fontWeight = p0_2.f())
    }
    val secondLabelLambda: @Composable RowScope.() -> Unit = { 
        Text(d(R2.string.month), fontWeight = p0_2.f())
    }
    /**
     * The third and fourth lambdas repeat the strings and font weight of the first two as separate
     * instances.
     */
    val thirdLabelLambda: @Composable RowScope.() -> Unit = { 
        Text(d(R2.string.week), fontWeight = p0_2.f())
    }
    val fourthLabelLambda: @Composable RowScope.() -> Unit = { 
        Text(d(R2.string.month), fontWeight = p0_2.f())
    }
}
