/*
 * Shows a country picker above a list of IxvaLor numbers, the access code and the conference PIN.
 * IxvaLorScreenV1 owns the picker state. While isPickerVisible is false it shows a read-only
 * country field and IxvaLorDetailViewV1. Tapping the field swaps in a search field and
 * CountryListView, both fed by a filtered copy of countriesList. The screen never changes
 * selectedCountry or ixvaLorNumbers itself; a chosen country only goes out through
 * onCountrySelected. A tapped number row reaches the screen through IxvaLorItemV1 and
 * IxvaLorDetailViewV1, and the screen sends it to onIxvaLorSelected or showWarningDialog.
 */
package meeting.ixvalor

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R
import meeting.IxvaLorNumberData
import meeting.ui.components.actionButton
import meeting.ui.components.bottomBorder
import meeting.ui.theme.getInputBackground
import meeting.ui.theme.getSurfaceMuted
import meeting.ui.theme.getToolbarIconTint
import meeting.ui.util.rememberMutableStateListOf

/**
 * Top-level screen: switches between picker mode and details mode from one remembered flag, and
 * turns row taps into either a direct number callback or a warning-dialog request.
 */
@Composable
fun IxvaLorScreenV1(
    accessCode: String,
    conferencePin: String,
    ixvaLorNumbers: List<IxvaLorNumberData>,
    countriesList: List<String>,
    selectedCountry: String,
    onCountrySelected: (String) -> Unit,
    onIxvaLorSelected: (Context, String) -> Unit,
    showWarningDialog: (IxvaLorNumberData) -> Unit,
    onClose: () -> Unit
) {
    // Read during composition so the number-click lambda can hand a Context to onIxvaLorSelected,
    // which cannot read composition locals itself.
    val context = LocalContext.current
    // Remembered so the same requester is attached to the search field and then asked for focus by
    // the picker's effect.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Both if blocks below test this flag, so the field and the content under it always switch
    // together.
    var isPickerVisible by remember { mutableStateOf(false) }
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    // Starts empty; the effect below fills it after the first composition, so CountryListView can
    // show an empty list for one frame.
    val filteredCountries = rememberMutableStateListOf<String>()

    // The constant key makes this run once on entry. It runs again whenever searchText changes
    // (TextFieldValue equality also covers selection, so cursor moves trigger it) or the number of
    // countries changes.
    LaunchedEffect(true, searchText, countriesList.size) {
        // Blank also covers whitespace, so a query of "  " shows the full list rather than
        // matching nothing.
        if (searchText.text.isBlank()) {
            filteredCountries.clear()
            filteredCountries.addAll(countriesList)
        } else {
            filteredCountries.clear()
            // Case-insensitive substring match, so "ind" keeps both "India" and "Indonesia", in
            // countriesList order.
            filteredCountries.addAll(countriesList.filter { it.contains(searchText.text, ignoreCase = true) })
        }
    }

    // A tap anywhere on the sheet that no child consumes drops keyboard focus and closes the
    // picker. Passing indication = null suppresses any ripple; the interaction source is
    // remembered so it survives recomposition.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                focusManager.clearFocus()
                isPickerVisible = false
            }
        )
    ) {
        actionButton(
            trailingText = stringResource(R.string.dial_in_title),
            trailingIcon = Icons.Filled.Close,
            trailingIconTint = MaterialTheme.colorScheme.getToolbarIconTint(),
            onTrailingClick = { onClose() }
        )
        Text(
            text = stringResource(R.string.country_label),
            modifier = Modifier.padding(top = 12.dp).padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )

        // Picker mode: an editable search field replaces the read-only country field.
        if (isPickerVisible) {
            // Sits inside the if, so it enters composition each time the picker opens. Each
            // opening therefore clears the last query and requests focus. Effects run after the
            // field and its focusRequester modifier are applied.
            LaunchedEffect(true) {
                // Resetting the query also re-keys the filter effect, so the list returns to all
                // countries.
                searchText = TextFieldValue("")
                focusRequester.requestFocus()
            }
            // Stores the whole TextFieldValue, not just its text, so cursor position and selection
            // survive recomposition.
            OutlinedTextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                },
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "Clear",
                        modifier = Modifier.clickable(
                            onClick = { searchText = TextFieldValue("") }
                        )
                    )
                },
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurface,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    focusedContainerColor = MaterialTheme.colorScheme.getInputBackground(),
                    unfocusedContainerColor = MaterialTheme.colorScheme.getInputBackground(),
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.Transparent
                )
            )
        }
        else {
            // Disabled and read-only, so it never takes focus or opens the keyboard. The outer
            // clickable still receives the tap that opens the picker. The disabled colours are set
            // to the input background and onSurface so the field does not look greyed out.
            OutlinedTextField(
                value = selectedCountry,
                onValueChange = {},
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .clickable { isPickerVisible = true },
                enabled = false,
                readOnly = true,
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
                },
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    disabledTextColor = MaterialTheme.colorScheme.onSurface,
                    focusedContainerColor = MaterialTheme.colorScheme.getInputBackground(),
                    unfocusedContainerColor = MaterialTheme.colorScheme.getInputBackground(),
                    disabledContainerColor = MaterialTheme.colorScheme.getInputBackground(),
                    unfocusedBorderColor = Color.Transparent,
                    disabledBorderColor = Color.Transparent
                )
            )
        }

        if (isPickerVisible) {
            // Closes the picker before reporting the choice. The screen goes back to details mode
            // even though selectedCountry only changes if the caller passes a new value.
            CountryListView(filteredCountries) { country ->
                isPickerVisible = false
                onCountrySelected(country)
            }
        }
        else {
            // The trailing lambda is the onClickNumber that each number row calls with its own
            // data.
            IxvaLorDetailViewV1(accessCode, conferencePin, ixvaLorNumbers) {
                // Toll-free numbers are dialed directly; other numbers go through the warning dialog first.
                if (it.isTollFree) {
                    // Passes the full number string, including any bracketed suffix that
                    // IxvaLorItemV1 strips for display.
                    onIxvaLorSelected(context, it.number)
                } else {
                    showWarningDialog(it)
                }
            }
        }
    }
}

/**
 * Scrollable details column: info banner, description, the numbers list, then the access code and
 * PIN, each shown with a trailing "#".
 */
@Composable
fun IxvaLorDetailViewV1(
    accessCode: String,
    conferencePin: String,
    ixvaLorNumbers: List<IxvaLorNumberData>,
    onClickNumber: (IxvaLorNumberData) -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .wrapContentHeight()) {

        // Modifier order matters: the first paddings inset the tinted background 16dp from the
        // sides, and the final 10dp padding sits inside it around the icon and text.
        Row(
            modifier = Modifier.padding(bottom = 20.dp)
                .padding(horizontal = 16.dp)
                .background(
                    MaterialTheme.colorScheme.getSurfaceMuted().copy(alpha = 0.08f),
                    RoundedCornerShape(6.dp)
                )
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "Dial-In info",
                tint = MaterialTheme.colorScheme.getSurfaceMuted()
            )

            Text(
                text = stringResource(R.string.dial_in_info_message),
                color = MaterialTheme.colorScheme.getSurfaceMuted(),
                fontSize = 14.sp,
                lineHeight = 15.sp
            )
        }

        Text(
            modifier = Modifier.padding(bottom = 20.dp).padding(horizontal = 16.dp),
            text = stringResource(R.string.dial_in_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            lineHeight = 15.sp
        )

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = (stringResource(R.string.dial_in_numbers_label)),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // An empty list still renders exactly one row, so the section never collapses to just
            // its label.
            if (ixvaLorNumbers.isNotEmpty()) {
                // The first argument is true for every row but the last, so rows are separated by
                // dividers. For three numbers, indices 0 and 1 get a bottom border and index 2
                // does not.
                ixvaLorNumbers.forEachIndexed { index, ixvaLorNumber ->
                    IxvaLorItemV1(
                        index != ixvaLorNumbers.size - 1, ixvaLorNumber, true, onClickNumber)
                }
            }
            else {
                // Placeholder row: a null number renders "-", and isHighlighted false disables the
                // click.
                IxvaLorItemV1(false, null, false)
            }
        }

        Text(
            text = stringResource(R.string.access_code_label),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )
        // Shown with "#" appended, so an access code "123456" appears as "123456#".
        Text(
            text = accessCode + "#",
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp
        )

        Text(
            text = stringResource(R.string.conference_pin_label),
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp
        )
        // Same "#" suffix as the access code. The larger bottom padding ends the scrollable
        // content.
        Text(
            text = conferencePin + "#",
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 32.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp
        )
    }
}

/**
 * Despite its name, isSelected only decides whether the row draws a bottom divider. isHighlighted
 * enables or disables the tap, and onClickNumber defaults to a no-op.
 */
@Composable
fun IxvaLorItemV1(isSelected: Boolean, ixvaLorNumber: IxvaLorNumberData?, isHighlighted: Boolean = true,
                   onClickNumber: (IxvaLorNumberData) -> Unit = {}) {
    // clickable comes first, so the tap area covers the full row width, including the 16dp side
    // padding. The divider is applied after that padding and before the vertical padding.
    Row(modifier = Modifier
        .clickable(
            enabled = isHighlighted,
            onClick = {
                ixvaLorNumber?.let {
                    // Only a non-null number reaches the callback, so a placeholder row does
                    // nothing even if it is left enabled.
                    onClickNumber(it)
                }
            }
        )
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .wrapContentHeight()
        .then(
            if (isSelected) {
                Modifier.bottomBorder(1f, MaterialTheme.colorScheme.outline)
            } else {
                Modifier
            }
        )
        .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (ixvaLorNumber != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.Call,
                    contentDescription = "Call",
                    tint = MaterialTheme.colorScheme.primary
                )
                // Drops everything from the first "(" onward and trims, so "+10 1234 (abc)" shows
                // "+10 1234". A number with no "(" is shown whole.
                Text(
                    text = ixvaLorNumber.number.substringBefore("(").trim(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp
                )
                // The "Toll Free" badge uses the same isTollFree flag that the screen uses to skip
                // the warning dialog.
                if (ixvaLorNumber.isTollFree) {
                    Text(
                        text = "Toll Free",
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 11.sp
                    )
                }
            }
            // Region text is omitted when it is null, empty or whitespace, leaving only the number
            // group on the left.
            if (!ixvaLorNumber.region.isNullOrBlank()) {
                Text(
                    text = ixvaLorNumber.region,
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp
                )
            }
        }
        else {
            // Dash placeholder shown by the empty-list row from IxvaLorDetailViewV1.
            Text(
                text = "-",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
            )
        }
    }
}
