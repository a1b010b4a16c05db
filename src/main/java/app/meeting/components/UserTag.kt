/*
 * Renders a wrapping row of contact chips followed by an inline text field, and wraps it in a
 * scrollable container that turns typed email addresses into chips. FlowSearchTagInputPreview owns
 * the text state and scroll position. It passes text changes, chip deletions and the Done action
 * down to FlowSearchTagInput and reports results upward through onAddItem, onDelete and
 * onValueUpdated. FlowSearchTagInput keeps only a local chip selection and the focus state. The
 * list itself belongs to the caller, so deleting a chip just calls onDeleteChip and waits for a
 * new list.
 */
package app.meeting.components

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio2.keyboardAsState
import app.meeting.api.buildContactsUrl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import app.meeting.request.Contact
import theme.AppTheme
import utils.releaseFocus
import utils.requestFocusSafely

/**
 * The list is only read here, never modified. Chips are shown in list order and the text field
 * always comes last in the flow. A chip is selected either by tapping it or by pressing Backspace
 * in an empty field, and a second tap or Backspace reports that chip for deletion.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowSearchTagInput(
    textFieldValue: TextFieldValue,
    placeholder: String,
    onValueChanged: (TextFieldValue) -> Unit,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    list: List<Contact>? = null,
    modifier: Modifier,
    onDeleteChip: (Contact) -> Unit,
    onDone: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    var isFocused by remember { mutableStateOf(false) }
    // Holds the chip currently marked for deletion. Chip highlighting matches it against the list
    // by mailId.
    var selectedTag by remember { mutableStateOf<Contact?>(null) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isKeyboardVisible by keyboardAsState()
    val coroutineScope = rememberCoroutineScope()

    // On first composition the keyboard is shown and focus is requested. Waiting one frame gives
    // the text field's focusRequester modifier time to be in place before focus is requested.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            keyboardController?.show()
            awaitFrame()
            requestFocusSafely(focusRequester)
        }
    }

    // When the soft keyboard is dismissed while the field is focused, focus is released as well,
    // so the field does not stay focused with no keyboard on screen.
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible && isFocused) {
            releaseFocus(focusManager)
        }
    }

    // This also runs when list is null: firstOrNull is then skipped, the expression is null, and
    // any selection is cleared.
    LaunchedEffect(list) {
        // Drop the selection once its chip is no longer in the list
        if (list?.firstOrNull { it.mailId == selectedTag?.mailId } == null) {
            selectedTag = null
        }
    }

    Box {
        // The placeholder needs a non-null empty list. For example, a null list with empty text
        // shows no placeholder, while an empty list with empty text does.
        if (textFieldValue.text.isEmpty() && list != null && list.isEmpty()) {
            Text(
                text = placeholder,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 8.dp)
                    .clickable {
                        // Tapping the placeholder uses the same show-keyboard, wait-a-frame,
                        // request-focus sequence as the initial effect.
                        coroutineScope.launch {
                            keyboardController?.show()
                            awaitFrame()
                            requestFocusSafely(focusRequester)
                        }
                    },
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                fontSize = 16.sp
            )
        }

        val rowInteractionSource = remember { MutableInteractionSource() }
        // Tapping empty space in the row focuses the text field. Because the row's clickable sets
        // indication to null, these taps show no ripple.
        FlowRow(
            modifier = Modifier
                .clickable(interactionSource = rowInteractionSource, indication = null) {
                    coroutineScope.launch {
                        keyboardController?.show()
                        awaitFrame()
                        requestFocusSafely(focusRequester)
                    }
                }
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            if (list != null) {
                for (index in 0 until list.size) {
                    // Lowers Material's minimum interactive size to 32dp for each chip, so chips
                    // are not padded out to the theme's larger default touch target.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 32.dp) {
                        InputChip(
                            selected = selectedTag?.mailId == list[index].mailId,
                            onClick = {
                                // A second tap on the selected chip removes it
                                if (selectedTag == list[index]) {
                                    // Removal is left to the caller. The selection is cleared here
                                    // right away, and the LaunchedEffect on list clears it again
                                    // if the contact is still selected when the new list arrives.
                                    onDeleteChip(selectedTag!!)
                                    selectedTag = null
                                } else {
                                    selectedTag = list[index]
                                }
                            },
                            label = {
                                Text(text = list[index].name, fontSize = 14.sp)
                            },
                            modifier = Modifier.wrapContentWidth(),
                            leadingIcon = {
                                Box(
                                    modifier = Modifier
                                        .clip(CircleShape)
                                        .background(
                                            if (selectedTag?.mailId == list[index].mailId) {
                                                // A selected chip gets an accent-filled circle
                                                // holding a close icon, which signals that the next
                                                // tap or Backspace will delete it. Unselected chips
                                                // show the contact's avatar on a transparent
                                                // background.
                                                AppTheme.colors.accent
                                            } else {
                                                Color.Transparent
                                            }
                                        )
                                ) {
                                    if (selectedTag?.mailId == list[index].mailId) {
                                        Icon(
                                            imageVector = Icons.Outlined.Close,
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp),
                                            tint = MaterialTheme.colorScheme.surfaceTint
                                        )
                                    } else {
                                        // For the avatar, contact.color is used when present.
                                        // Otherwise a color is derived from the first character of
                                        // the name, or from a space when the name is empty, and
                                        // converted to an ARGB Long. A null zuid is passed to
                                        // buildContactsUrl as an empty string.
                                        val contact = list[index]
                                        UserImage(
                                            Modifier,
                                            buildContactsUrl(contact.zuid ?: ""),
                                            contact.name,
                                            20f,
                                            contact.color ?: avatarColorFor(contact.name.firstOrNull() ?: ' ').toArgb().toLong(),
                                            10.sp
                                        )
                                    }
                                }
                            },
                            colors = InputChipDefaults.inputChipColors(
                                containerColor = AppTheme.colors.chipBackground,
                                labelColor = MaterialTheme.colorScheme.onSurface,
                                selectedContainerColor = MaterialTheme.colorScheme.primary,
                                selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                            ),
                            border = null
                        )
                    }
                }
            }

            val textFieldInteractionSource = remember { MutableInteractionSource() }
            // Any text change clears the chip selection before the new value is forwarded. This
            // way, typing after selecting a chip never leaves that chip armed for deletion.
            BasicTextField(
                value = textFieldValue,
                onValueChange = {
                    selectedTag = null
                    onValueChanged(it)
                },
                modifier = Modifier
                    .defaultMinSize(minHeight = 32.dp)
                    .align(Alignment.CenterVertically)
                    .focusRequester(focusRequester)
                    .onFocusChanged { isFocused = it.isFocused }
                    .height(IntrinsicSize.Min)
                    .width(IntrinsicSize.Max)
                    .onKeyEvent {
                        // Backspace on an empty field selects the last chip, the next one removes it
                        if (it.key == Key.Backspace && it.type == KeyEventType.KeyDown) {
                            // Only acts when at least one chip exists and the text is empty. For
                            // example, with two chips, the first Backspace selects the second chip
                            // (list.last()) and the next Backspace passes it to onDeleteChip.
                            // Backspace while text is present leaves the chips alone.
                            if ((list?.size ?: 0) > 0 && textFieldValue.text == "") {
                                if (selectedTag == null) {
                                    selectedTag = list?.last()
                                } else {
                                    onDeleteChip(selectedTag!!)
                                    selectedTag = null
                                }
                            }
                        }
                        true
                    },
                textStyle = TextStyle.Default.copy(fontSize = 16.sp),
                readOnly = singleLine,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(
                    onDone = { onDone() }
                ),
                singleLine = false,
                maxLines = 1,
                interactionSource = textFieldInteractionSource,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.secondary),
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
    }
}

/**
 * Keeps the text value locally and clears it whenever an entry is turned into a chip. Chips are
 * only created when isEmail is true, and a null isEmail counts as false. The content grows up to
 * 175dp in height and then scrolls.
 */
@Composable
fun FlowSearchTagInputPreview(
    list: List<Contact>?,
    placeholder: String,
    isEmail: Boolean? = false,
    onDelete: (Contact) -> Unit,
    onAddItem: (Contact) -> Unit,
    onValueUpdated: (String) -> Unit,
    singleLine: Boolean
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
    val scope = rememberCoroutineScope()

    // Scrolls to the bottom whenever the list changes, so the newest chip and the text field stay
    // visible.
    LaunchedEffect(list) {
        scope.launch {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // When singleLine becomes true, any typed text is discarded.
    LaunchedEffect(singleLine) {
        if (singleLine) {
            textFieldValue = TextFieldValue("")
        }
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .heightIn(0.dp, 175.dp)
            .verticalScroll(scrollState)
    ) {
        FlowSearchTagInput(
            textFieldValue = textFieldValue,
            placeholder = placeholder,
            onValueChanged = {
                textFieldValue = it
                scope.launch {
                    // Every edit also scrolls to the bottom, keeping the field in view as the text
                    // wraps onto new lines.
                    scrollState.scrollTo(scrollState.maxValue)
                }

                // A valid address followed by whitespace becomes a chip
                if (endsWithWhitespace(it.text) && isValidEmail(it.text.trim()) && isEmail == true) {
                    // This overwrites the value just assigned above, so the separator-terminated
                    // address never remains in the field. The trimmed text is used for both
                    // address arguments of the new Contact.
                    textFieldValue = TextFieldValue("")
                    onAddItem(Contact(it.text.trim(), "", it.text.trim(), ""))
                } else {
                    // Anything that is not turned into a chip is reported trimmed. For example,
                    // "bob@example" followed by a space fails validation and is reported as
                    // "bob@example".
                    onValueUpdated(it.text.trim())
                }
            },
            singleLine = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            list = list,
            modifier = Modifier,
            onDeleteChip = { item -> onDelete(item) },
            onDone = {
                if (isEmail == true) {
                    // In email mode, Done handles three cases. A valid address becomes a chip and
                    // the field is cleared. Blank text releases focus. Non-empty invalid text is
                    // ignored, so the text stays and the field keeps focus.
                    if (isValidEmail(textFieldValue.text.trim())) {
                        onAddItem(Contact(textFieldValue.text.trim(), "", textFieldValue.text.trim(), ""))
                        textFieldValue = TextFieldValue("")
                    } else if (textFieldValue.text.trim().isEmpty()) {
                        releaseFocus(focusManager)
                    }
                } else {
                    // Outside email mode, Done only releases focus. No chip is created.
                    releaseFocus(focusManager)
                }
            }
        )
    }
}

fun isValidEmail(email: String): Boolean {
    // Uses matches(), which requires the whole string to fit the pattern, so surrounding spaces
    // cause a failure. This is why every caller trims the text before checking it.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

// True when the text is non-empty and ends with whitespace
fun endsWithWhitespace(text: String): Boolean {
    // The isNotEmpty check runs first because last() throws NoSuchElementException on an empty
    // string.
    return text.isNotEmpty() && text.last().isWhitespace()
}
