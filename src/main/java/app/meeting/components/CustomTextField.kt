/*
 * Draws a Material 3 text field whose container and indicator are transparent, with an optional
 * character limit, optional leading and trailing icon buttons, and a width that can follow the
 * screen orientation. The caller owns the value: each edit goes through valueChanged, which cuts
 * text that is over maxLength before passing it to onValueChanged. The width and the focus
 * requester are chained onto the caller's modifier before that modifier reaches TextField. A
 * LaunchedEffect keyed on requestFocus hands that requester to applyFocus. flexWidth uses the
 * orientation read during composition to choose 60% or full width.
 */
package app.meeting.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import util.applyFocus

/**
 * A text field with a transparent background and indicator, optional leading and
 * trailing icon buttons, an optional character limit, a width that can follow the
 * screen orientation and a focus request while [requestFocus] is true.
 */
@Composable
fun FormalTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    placeholder: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    trailingIcon: ImageVector? = null,
    leadingIconClick: () -> Unit = {},
    trailingIconClick: () -> Unit = {},
    leadingIcon: ImageVector? = null,
    flexibleWidth: Boolean = false,
    maxLength: Int? = null,
    fontSize: TextUnit = 12.sp,
    maxLines: Int = 1,
    minLines: Int = 1,
    onGoAction: () -> Unit = {},
    onDoneAction: () -> Unit = {},
    fontWeight: FontWeight = FontWeight(400),
    formalTextColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
    requestFocus: Boolean = false
) {
    // Reading the orientation from LocalConfiguration means a rotation recomposes the field, so
    // flexWidth can pick a new width.
    val orientation = LocalConfiguration.current.orientation

    val isFocused = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // The effect restarts only when requestFocus changes. A switch from false to true asks for
    // focus once, and later recompositions that keep it true do not ask again.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            applyFocus(focusRequester)
        }
    }
    // The requester must sit on the same modifier chain that is passed to TextField, otherwise
    // applyFocus would have no attached target to focus.
    val modifierWidth: Modifier =
        modifier.flexWidth(
            if (flexibleWidth) {
                orientation
            } else {
                // A field that is not flexible passes portrait, so it
                // always fills the full width whatever the real orientation.
                Configuration.ORIENTATION_PORTRAIT
            },
        ).focusRequester(focusRequester)
    // isFocused is updated on each focus change that the field reports.
    val newModifier = modifierWidth.onFocusChanged { isFocused.value = it.isFocused }

    val textStyle: TextStyle = TextStyle.Default.copy(
        fontSize = fontSize, fontWeight = fontWeight
    )

    // onDone and onGo can only fire when the keyboard shows that action, which is set by imeAction
    // below.
    val keyboardActions = KeyboardActions(
        onDone = { onDoneAction() },
        onGo = { onGoAction() })
    // Only the container and indicator colors are overridden, so the text, cursor and placeholder
    // colors keep the theme defaults.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )
    // A null icon gives a null slot, so TextField leaves no space for a leading icon.
    val leadingIconContent: (@Composable () -> Unit)? =
        leadingIcon?.let { icon ->
            {
                IconButton(onClick = { leadingIconClick() }) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "Leading icon",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }

    val trailingIconContent: (@Composable () -> Unit)? =
        trailingIcon?.let { icon ->
            {
                IconButton(onClick = { trailingIconClick() }) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "Trailing icon",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }

    // The placeholder uses the same size and weight as the typed text, so it lines up with it.
    val changeFlexibleTitle: @Composable (() -> Unit) = {
        Text(
            text = placeholder,
            color = formalTextColor,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
    // With maxLength 5, pasting so that the text becomes "abcdefgh" sends "abcde" with the cursor
    // after the "e". An edit of 5 characters or fewer is passed on unchanged, selection included.
    val valueChanged = { newTitle: TextFieldValue ->
        if (maxLength != null) {
            if (newTitle.text.length <= maxLength) {
                onValueChanged(newTitle)
            } else {
                // Cut the text to the limit and put the cursor at its end
                val resultText =
                    TextFieldValue(
                        newTitle.text.take(maxLength)
                    )

                // The cut text is exactly maxLength characters long, so a collapsed range at
                // maxLength puts the cursor at the end.
                onValueChanged(
                    resultText.copy(
                        selection = TextRange(start = maxLength, end = maxLength)
                    )
                )
            }
        } else {
            onValueChanged(newTitle)
        }
    }
    // singleLine is true only when maxLines is 1, so a one-line field scrolls sideways instead of
    // wrapping.
    TextField(
        value = value,
        onValueChange = valueChanged,
        modifier = newModifier,
        textStyle = textStyle,
        placeholder = changeFlexibleTitle,
        leadingIcon = leadingIconContent,
        trailingIcon = trailingIconContent,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        minLines = minLines,
        colors = colors,
    )
}

/**
 * Fills 60% of the available width in landscape and the full width otherwise.
 */
fun Modifier.flexWidth(orientation: Int): Modifier = composed {
    // Any value other than landscape, including the portrait passed for a field that is not flexible,
    // falls through to full width.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        // The fraction 0.6 gives 60% of the width offered by the parent.
        fillMaxWidth(0.6f)
    } else {
        fillMaxWidth(1.0f)
    }
}
