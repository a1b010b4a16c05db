/*
 * Renders a dial-in screen with a header, a country field and, below it, either a searchable
 * country list or a panel of numbers with the meeting key and conference pin. IxvaLorScreen holds
 * all UI state (isSearchVisible, searchText, filteredCountries) and uses isSearchVisible to choose
 * between IxvaLorSearchView and IxvaLorDetailView. Picking a country closes the search and reports
 * the name upward through onCountrySelected. Tapping a number goes to onIxvaLorSelected when
 * isTollFree() is true and to showWarningDialog otherwise. IxvaLorItem draws each number row,
 * splitting the raw number string at "(" into the dialled part and a region label that
 * capitalizeWords formats. The numbers, countries and selected country all come from the caller.
 */
package meeting.ixvalor

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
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
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.meeting.sdk.android.R
import common.rememberMutableStateListOf
import meeting.model.IxvaLorNumber
import session.view.ScreenHeader
import session.view.bottomBorder
import theme.appBarIconColor
import theme.fieldContainerColor
import theme.infoColor

/**
 * Stacks an info banner, the number rows, the meeting key and the pin in one vertically scrolling
 * column. It keeps no state and passes a tap on a number straight to onClickNumber.
 */
@Composable
fun IxvaLorDetailView(
    meetingKey: String,
    conferencePin: String,
    ixvaLorNumbers: List<IxvaLorNumber>,
    onClickNumber: (IxvaLorNumber) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .wrapContentHeight(),
    ) {
        // The background sits between the outer padding and the inner 10dp padding. So the tinted
        // rounded box is inset 16dp from the sides, and the icon and text sit 10dp inside it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(bottom = 20.dp)
                .padding(horizontal = 16.dp)
                .background(
                    color = MaterialTheme.colorScheme.infoColor.copy(alpha = 0.08f),
                    shape = RoundedCornerShape(6.dp),
                )
                .padding(10.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "Dial-In info",
                tint = MaterialTheme.colorScheme.infoColor,
            )
            Text(
                text = stringResource(R.string.dial_in_info),
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.infoColor,
                lineHeight = 15.sp,
            )
        }
        Text(
            text = stringResource(R.string.dial_in_numbers_title),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            lineHeight = 15.sp,
            modifier = Modifier
                .padding(bottom = 20.dp)
                .padding(horizontal = 16.dp),
        )
        Text(
            text = stringResource(R.string.dial_in_numbers_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            if (ixvaLorNumbers.isNotEmpty()) {
                // Every row except the last gets a bottom divider. For example, with three
                // numbers, indices 0 and 1 draw a border and index 2 does not.
                ixvaLorNumbers.forEachIndexed { index, number ->
                    IxvaLorItem(index != ixvaLorNumbers.size - 1, number, onClick = onClickNumber)
                }
            } else {
                // With no numbers, one disabled placeholder row is shown. Its null number makes
                // IxvaLorItem draw "-", and its click does nothing.
                IxvaLorItem(
                    false, null, false
                )
            }
        }
        Text(
            text = stringResource(R.string.meeting_key_label),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 8.dp)
        )
        // The key is shown with "#" appended, so a key of 1234 shows as "1234#".
        Text(
            text = "${meetingKey}#",
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(
                    bottom = 16.dp
                ),
        )
        Text(
            text = stringResource(R.string.conference_pin_label),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(
                    bottom = 8.dp
                )
        )
        // The pin gets the same "#" suffix as the key, and the larger 32dp bottom padding ends the
        // column.
        Text(
            text = "${conferencePin}#",
            fontSize = 16.sp,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(
                    bottom = 32.dp
                )
        )
    }
}

@Composable
fun capitalizeWords(str: String): String {
    return str.split(" ").joinToString(" ") {
        it.capitalize(
            Locale.current
        )
    }
}

/**
 * Shows country names in a lazy list that fills the available space. Tapping a row hands that
 * exact string to onSelect. The list keeps no selection of its own.
 */
@Composable
fun IxvaLorSearchView(
    countryList: List<String>,
    onSelect: (String) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        items(countryList) { country ->
            ListItem(
                headlineContent = {
                    Text(text = country)
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable {
                        onSelect(country)
                    },
            )
        }
    }
}

/**
 * Draws one dial-in row. A null ixvaLorNumber draws a "-" placeholder. onClick is nullable and
 * defaults to a no-op, so callers may omit it.
 */
@Composable
fun IxvaLorItem(
    highlightBottomBorder: Boolean,
    ixvaLorNumber: IxvaLorNumber?,
    enabled: Boolean = true,
    onClick: ((IxvaLorNumber) -> Unit)? = {},
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .clickable(enabled = enabled) {
                // The tap is dropped when ixvaLorNumber is null, even if enabled is true, and a
                // null onClick is skipped.
                ixvaLorNumber?.let { onClick?.invoke(it) }
            }
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .then(
                if (highlightBottomBorder) {
                    // The border is applied after the horizontal padding and before the vertical
                    // padding. So the divider is inset 16dp from each side and drawn below the
                    // row's 16dp vertical padding, while the clickable area still spans the full
                    // width.
                    Modifier.bottomBorder(
                        1.dp,
                        MaterialTheme.colorScheme.outline
                    )
                } else {
                    Modifier
                }
            )
            .padding(vertical = 16.dp)
    ) {
        if (ixvaLorNumber != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Call,
                    contentDescription = "Call",
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = ixvaLorNumber.ixvaLorNumber.substringBefore("(").trim(),
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // The "Toll Free" badge appears only when isTollFree() is true on the number. The
                // click routing in IxvaLorScreen uses the same check.
                if (ixvaLorNumber.isTollFree()) {
                    Text(
                        text = "Toll Free",
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.secondary,
                        modifier = Modifier
                            .background(
                                shape = RoundedCornerShape(4.dp),
                                color = MaterialTheme.colorScheme.secondaryContainer
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp)
                    )
                }
            }
            // Region comes from the bracketed part of the number when present
            Text(
                text = capitalizeWords(if (ixvaLorNumber.ixvaLorNumber.contains("(")) ixvaLorNumber.ixvaLorNumber.substringAfter("(").substringBefore(")").trim() else ixvaLorNumber.region.toLowerCase(Locale.current)),
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 8.dp),
            )
        } else {
            // Placeholder shown when there is no number. It keeps the row's height so the empty
            // list still looks like one row.
            Text(
                text = "-",
                fontSize = 16.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Top-level dial-in screen. It owns only transient UI state: whether search is open, the query,
 * and the filtered list. Every selection is reported through callbacks, so selectedCountry and
 * ixvaLorNumbers change only when the caller passes new values.
 */
@Composable
fun IxvaLorScreen(
    meetingKey: String,
    conferencePin: String,
    ixvaLorNumbers: List<IxvaLorNumber>,
    countriesList: List<String>,
    selectedCountry: String,
    onCountrySelected: (String) -> Unit,
    onIxvaLorSelected: (Context, String) -> Unit,
    showWarningDialog: (IxvaLorNumber) -> Unit,
    onClose: () -> Unit
) {
    // The context is captured during composition because the number click handler runs outside
    // composition and onIxvaLorSelected needs a Context.
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // When true, the search field and country list replace the read-only field and the number
    // details.
    var isSearchVisible by remember { mutableStateOf(false) }
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    val filteredCountries = rememberMutableStateListOf<String>()
    // Refilters whenever searchText or the size of countriesList changes; the constant true key
    // never triggers a rerun on its own. A new countriesList of the same size does not rerun it. A
    // blank query restores the full list. Otherwise a case-insensitive substring match keeps
    // entries, so "an" keeps both "Canada" and "Japan".
    LaunchedEffect(true, searchText, countriesList.size) {
        if (searchText.text.isEmpty() || searchText.text.isBlank()) {
            // The shared list is cleared and refilled in place rather than replaced, so
            // IxvaLorSearchView keeps reading the same list object.
            filteredCountries.clear()
            filteredCountries.addAll(countriesList)
        } else {
            filteredCountries.clear()
            filteredCountries.addAll(
                countriesList.filter { it.contains(searchText.text, true) }
            );
        }
    }
    // A tap on the column that no child consumes clears focus and closes search. The null
    // indication means this background tap shows no ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                focusManager.clearFocus()
                isSearchVisible = false
            }
    ) {
        // The header shows a close icon whose only action is the caller's onClose.
        ScreenHeader(
            stringResource(R.string.dial_in_title),
            Icons.Default.Close,
            MaterialTheme.colorScheme.appBarIconColor,
            {
                onClose()
            },
        )
        Text(
            text = stringResource(R.string.country_label),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp),
        )
        if (isSearchVisible) {
            // This effect runs each time the search field enters composition. It first resets the
            // query so an earlier search does not reappear. Focus is requested inside the effect
            // because it runs after composition, once the focusRequester modifier is attached to
            // the field.
            LaunchedEffect(true) {
                searchText = TextFieldValue("")
                focusRequester.requestFocus()
            }
            TextField(
                value = searchText,
                onValueChange = {
                    searchText = it
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                    )
                },
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = "Clear",
                        modifier = Modifier.clickable {
                            // Clearing the text also restores the full country list, because the
                            // filter effect reruns on the empty query.
                            searchText = TextFieldValue("")
                        },
                    )
                },
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.onSurface,
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    focusedContainerColor = MaterialTheme.colorScheme.fieldContainerColor,
                    unfocusedContainerColor = MaterialTheme.colorScheme.fieldContainerColor,
                    focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
        } else {
            // Display mode: the field is disabled and read-only, so it cannot be edited. Its
            // disabled colours are set to normal text and container colours so it does not look
            // greyed out. Clicking it opens search mode.
            TextField(
                value = selectedCountry,
                onValueChange = {},
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            isSearchVisible = true;
                        },
                    ),
                enabled = false,
                readOnly = true,
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                    )
                },
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                    disabledTextColor = MaterialTheme.colorScheme.onSurface,
                    focusedContainerColor = MaterialTheme.colorScheme.fieldContainerColor,
                    unfocusedContainerColor = MaterialTheme.colorScheme.fieldContainerColor,
                    disabledContainerColor = MaterialTheme.colorScheme.fieldContainerColor,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
            )
        }
        // The search list reads filteredCountries, so it shows only the entries that match the
        // current query.
        if (isSearchVisible) {
            IxvaLorSearchView(
                countryList = filteredCountries,
            ) {
                // Search is closed before the choice is reported. The field then shows whatever
                // selectedCountry the caller passes back.
                isSearchVisible = false
                onCountrySelected(it)
            }
        } else {
            IxvaLorDetailView(
                meetingKey,
                conferencePin,
                ixvaLorNumbers,
            ) {
                // Toll-free numbers are passed on directly as the raw ixvaLorNumber string,
                // including any bracketed region. Any other number goes to showWarningDialog as
                // the whole object, and the caller decides what follows.
                if (it.isTollFree()) {
                    onIxvaLorSelected(context, it.ixvaLorNumber)
                } else {
                    showWarningDialog(it);
                }
            }
        }
    }

}
