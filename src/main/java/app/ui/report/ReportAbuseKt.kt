/*
 * Shows a report-abuse form in Compose and switches, inside one composable, between the form, a
 * privacy-policy web page and a list of recent meetings read from preferences. The form's inputs
 * live in saveable state inside ReportAbuse. A keyed effect recomputes whether the form is
 * complete and asks the caller for the privacy URL of the chosen meeting. The send action hands
 * the inputs to validateAndSubmit, which checks the email, fills a field map and calls onDone. The
 * abuse-type dropdown pairs the labels from getAbuseTypes with ReportReason values by position, so
 * both must follow ReportReason.values() order.
 */
package app.ui.report

import android.content.Context
import android.util.Patterns
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.defaults.WebViewV1
import app.meeting.components.SessionBaseTopBar
import app.meeting.components.TopBarColors
import app.meeting.components.defaultTopBarColors
import app.session.model.ReportField
import app.session.model.ReportPage
import app.ui.theme.LocalMeetingStrings
import app.audio2.CommonUtil
import app.context.AppContextHolder
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import meeting.util2.Logger2
import sharedpreference.PreferenceUtil
import kotlin.time.Duration.Companion.milliseconds

/**
 * The caller supplies the starting field values, the top bar colours (eventHandler), the starting
 * page, and a lookup that returns a privacy URL for a meeting key through a callback.
 * onVisibilityChange reports whether any page of this screen is shown. onBack leaves the screen.
 * onDone receives the filled field map and the raw meeting id after a successful submit.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class, FlowPreview::class)
@Composable
fun ReportAbuse(
    modifier: Modifier = Modifier,
    name: String = "",
    email: String = "",
    meetingIdLink: String = "",
    instanceId: String = "",
    eventHandler: TopBarColors = defaultTopBarColors(),
    backIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    page: ReportPage = ReportPage.REPORT_ABUSE_PAGE,
    getPrivacyUrlByMeetingKey: (String, (String) -> Unit) -> Unit,
    onVisibilityChange: (Boolean) -> Unit = {},
    onBack: () -> Unit = {},
    onDone: (Map<ReportField, String>, String) -> Unit
) {
    // Provides the string resource for the meeting-id label, so that label can differ by theme
    // while the other labels are fixed resources.
    val meetingStrings = LocalMeetingStrings.current
    // Used to clear focus before submitting or opening the privacy page, and to move focus from
    // the name field to the next field down.
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // There is one requester for each field that the code focuses directly: name and email on
    // first show, abuser name after email, and description after an abuse type is picked.
    val nameFocusRequester = remember { FocusRequester() }
    val emailFocusRequester = remember { FocusRequester() }
    val descriptionFocusRequester = remember { FocusRequester() }
    val abuserNameFocusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    // Labels are resolved on every recomposition. The dropdown uses this list only for its size
    // and emptiness and reads the labels again from ReportReason.
    val abuseTypes = getAbuseTypes()
    // This same map instance is filled by validateAndSubmit and handed to onDone, so a later
    // submit overwrites the entries of an earlier one rather than building a new map.
    val fieldValueMap = rememberSaveable { LinkedHashMap<ReportField, String>() }
    // Set only by the effect below. It is true when name, email, meeting id, abuse type and
    // description are all filled; the abuser name is optional.
    var isFormValid by rememberSaveable { mutableStateOf(false) }
    // Keyed on name, so a new name argument resets this input to it. The other inputs take their
    // arguments only on first composition and then keep their saved values.
    var nameInput by rememberSaveable(name) { mutableStateOf(name) }
    var emailInput by rememberSaveable { mutableStateOf(email) }
    // This field is only ever changed by picking a row on the recent-meetings page. The text field
    // itself is read-only.
    var meetingIdInput by rememberSaveable { mutableStateOf(meetingIdLink) }
    // Has no visible field. It is set together with the meeting id from the chosen recent meeting,
    // and it ends up appended to the submitted description.
    var instanceIdInput by rememberSaveable { mutableStateOf(instanceId) }
    var abuserName by rememberSaveable { mutableStateOf("") }
    // Held with plain remember rather than rememberSaveable, so the dropdown is closed again after
    // the activity is recreated.
    var expanded by remember { mutableStateOf(false) }
    var abuseType by rememberSaveable { mutableStateOf<ReportReason?>(null) }
    var description by rememberSaveable { mutableStateOf("") }
    var emailError by rememberSaveable { mutableStateOf(false) }
    // Selects which of the three pages the when block below draws. It starts at the page argument,
    // and every later move between pages goes through this variable.
    var pageType by rememberSaveable { mutableStateOf(page) }
    // This value is not saved. After recreation it starts empty until the validity effect runs
    // again and the caller's callback supplies the URL.
    var privacyUrl by remember { mutableStateOf("") }
    // Tracked through onFocusChanged on the description field so its label can change with focus.
    var descriptionFocused by remember { mutableStateOf(false) }

    // Reads the stored recent meetings from preferences through the application context. The list
    // is used only by the recent-meetings page.
    val recentMeetings by MutableStateFlow(PreferenceUtil.getRecentMeetings(AppContextHolder.applicationContext))
        .asStateFlow()
        .collectAsState()
    // Back presses from the top bar are debounced through this flow
    val backPressFlow = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }

    // Runs again whenever any keyed input changes. The privacy URL lookup is therefore repeated on
    // every edit of name, email, type or description too, not only when the meeting id changes.
    // Whatever the callback returns last is what the privacy page loads.
    LaunchedEffect(nameInput, emailInput, meetingIdInput, abuseType, description) {
        isFormValid = nameInput.isNotBlank() && emailInput.isNotBlank() && meetingIdInput.isNotBlank() &&
            abuseType != null && description.isNotBlank()
        getPrivacyUrlByMeetingKey(meetingIdInput) { policyUrl -> privacyUrl = policyUrl }
    }

    LaunchedEffect(backPressFlow) {
        // debounce waits until 300 ms pass with no new emission. Two taps 100 ms apart therefore
        // call onBack once, 300 ms after the second tap. The buffer of one lets tryEmit succeed
        // without suspending.
        backPressFlow.debounce(300.milliseconds).collect { onBack() }
    }

    // Runs once on first composition. It focuses the first empty field among the name and email
    // arguments; if both are given, no field gets focus.
    LaunchedEffect(Unit) {
        try {
            // This checks the name and email arguments, not the saved inputs, so after recreation
            // the choice still follows what the caller passed in.
            if (name.isBlank()) {
                nameFocusRequester.requestFocus()
            } else if (email.isBlank()) {
                emailFocusRequester.requestFocus()
            }
        } catch (e: Exception) {
            Logger2.instance.logDebug("Report Abuse", "${e.printStackTrace()}")
        }
    }

    when (pageType) {
        ReportPage.REPORT_ABUSE_PAGE -> {
            val keyboardController = LocalSoftwareKeyboardController.current
            val imeVisible = WindowInsets.isImeVisible
            // Each page reports true when it enters composition and false when it leaves, so the
            // caller can track that the screen is showing.
            DisposableEffect(Unit) {
                onVisibilityChange(true)
                onDispose { onVisibilityChange(false) }
            }
            // The system back button calls onBack directly, without the debounce that the top-bar
            // arrow uses.
            BackHandler { onBack() }
            Scaffold(
                modifier = modifier.imePadding().fillMaxSize(),
                topBar = {
                    SessionBaseTopBar(
                        title = stringResource(R.string.report_abuse),
                        titleFontSize = 20.sp,
                        colors = eventHandler,
                        navigationIcon = backIcon,
                        actionIcon = Icons.AutoMirrored.Filled.Send,
                        buttonEnabled = !isFormValid,
                        onNavigationClick = {
                            if (imeVisible) {
                                // While the keyboard is up, the first tap on the arrow only hides
                                // it. A second tap then goes through the debounced back flow.
                                keyboardController?.hide()
                            } else {
                                backPressFlow.tryEmit(Unit)
                            }
                        },
                        onActionClick = {
                            focusManager.clearFocus()
                            validateAndSubmit(
                                email = emailInput,
                                name = nameInput,
                                meetingId = meetingIdInput,
                                abuseType = abuseType,
                                abuserName = abuserName,
                                description = description,
                                instanceId = instanceIdInput,
                                onInvalidEmail = { emailError = true },
                                fieldValueMap = fieldValueMap,
                                onDone = onDone
                            )
                        }
                    )
                }
            ) { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    Text(
                        stringResource(R.string.report_abuse_description),
                        fontSize = 14.sp,
                        letterSpacing = 0.25.sp
                    )
                    // The whole text, not only the underlined span, opens the privacy page. A null
                    // indication means the tap shows no ripple.
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(R.string.report_abuse_privacy_note))
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = MaterialTheme.colorScheme.primary,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append(stringResource(R.string.privacy_policy))
                            }
                        },
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            focusManager.clearFocus()
                            // Switching pages removes the form from composition, but its inputs
                            // are in saveable state in this composable and are still there when
                            // the user comes back.
                            pageType = ReportPage.PRIVACY_POLICY_PAGE
                        },
                        fontSize = 14.sp,
                        letterSpacing = 0.25.sp
                    )
                    TextField(
                        value = nameInput,
                        onValueChange = { if (it.length <= 100) nameInput = it },
                        modifier = Modifier.fillMaxWidth().focusRequester(nameFocusRequester),
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                        label = { Text(stringResource(R.string.name)) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            unfocusedLabelColor = CommonUtil.getLabelColor(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                nameInput.isEmpty()
                            )
                        )
                    )
                    TextField(
                        value = emailInput,
                        onValueChange = {
                            emailError = false
                            if (it.length <= 100) emailInput = it
                        },
                        modifier = Modifier.fillMaxWidth().focusRequester(emailFocusRequester),
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                        label = { Text(stringResource(R.string.email)) },
                        supportingText = if (emailError) {
                            { Text(stringResource(R.string.invalid_email)) }
                        } else {
                            null
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = {
                            if (abuserName.isBlank()) abuserNameFocusRequester.requestFocus()
                        }),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            unfocusedLabelColor = CommonUtil.getLabelColor(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                emailInput.isEmpty()
                            )
                        )
                    )
                    // The field is disabled and read-only, so it never takes input. The clickable
                    // modifier on it turns a tap into a switch to the recent-meetings page.
                    TextField(
                        value = meetingIdInput,
                        onValueChange = { meetingIdInput = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                pageType = ReportPage.RECENT_MEETINGS_PAGE
                            },
                        enabled = false,
                        readOnly = true,
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                        label = { Text(stringResource(meetingStrings.meetingIdLabel), fontSize = 16.sp) },
                        trailingIcon = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            disabledContainerColor = Color.Transparent,
                            disabledIndicatorColor = Color.Black,
                            disabledLabelColor = CommonUtil.getLabelColor(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                meetingIdInput.isBlank()
                            )
                        )
                    )
                    TextField(
                        value = abuserName,
                        onValueChange = { if (it.length <= 100) abuserName = it },
                        modifier = Modifier.fillMaxWidth().focusRequester(abuserNameFocusRequester),
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                        label = { Text(stringResource(R.string.abuser_name)) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = { expanded = true }),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            unfocusedLabelColor = CommonUtil.getLabelColor(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                abuserName.isEmpty()
                            )
                        )
                    )
                    ExposedDropdownMenuBox(
                        expanded = expanded,
                        onExpandedChange = { expanded = !expanded },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        TextField(
                            value = if (abuseType != null) stringResource(abuseType?.label!!) else "",
                            onValueChange = {},
                            modifier = Modifier.menuAnchor().fillMaxWidth(),
                            readOnly = true,
                            textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                            label = { Text(stringResource(R.string.abuse_type)) },
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                                unfocusedLabelColor = CommonUtil.getLabelColor(
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                    abuseType == null
                                )
                            )
                        )
                        // The menu is only built when there is at least one reason. With none, the
                        // field still toggles expanded but nothing opens.
                        if (abuseTypes.isNotEmpty()) {
                            DropdownMenu(
                                expanded = expanded,
                                onDismissRequest = { expanded = false },
                                modifier = Modifier
                                    .exposedDropdownSize()
                                    .background(MaterialTheme.colorScheme.onPrimary)
                            ) {
                                // Items are matched to ReportReason by index, which relies on
                                // getAbuseTypes listing labels in ReportReason.values() order.
                                abuseTypes.forEachIndexed { index, _ ->
                                    DropdownMenuItem(
                                        text = {
                                            Text(
                                                stringResource(ReportReason.values()[index].label),
                                                modifier = Modifier.fillMaxWidth(),
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Medium
                                            )
                                        },
                                        onClick = {
                                            abuseType = ReportReason.values()[index]
                                            expanded = false
                                            if (description.isBlank()) descriptionFocusRequester.requestFocus()
                                        },
                                        trailingIcon = if (abuseType == ReportReason.values()[index]) {
                                            { Icon(Icons.Filled.Check, contentDescription = null) }
                                        } else {
                                            null
                                        },
                                        colors = MenuDefaults.itemColors(
                                            textColor = MaterialTheme.colorScheme.onSurface
                                        ),
                                        contentPadding = PaddingValues(
                                            start = 12.dp,
                                            top = 16.dp,
                                            end = 12.dp,
                                            bottom = 16.dp
                                        )
                                    )
                                }
                            }
                        }
                    }
                    TextField(
                        value = description,
                        onValueChange = { if (it.length <= 500) description = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(descriptionFocusRequester)
                            .onFocusChanged { descriptionFocused = it.isFocused },
                        textStyle = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp),
                        label = {
                            Text(
                                if (!descriptionFocused && (descriptionFocused || description.isEmpty())) {
                                    stringResource(R.string.describe_the_issue)
                                } else {
                                    stringResource(R.string.description)
                                },
                                fontSize = 16.sp
                            )
                        },
                        singleLine = false,
                        minLines = 7,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            unfocusedLabelColor = CommonUtil.getLabelColor(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                description.isEmpty()
                            )
                        )
                    )
                }
            }
        }

        ReportPage.PRIVACY_POLICY_PAGE -> {
            DisposableEffect(Unit) {
                onVisibilityChange(true)
                onDispose { onVisibilityChange(false) }
            }
            // From the privacy page, both system back and the web view's back arrow return to the
            // form instead of leaving the screen.
            BackHandler { pageType = ReportPage.REPORT_ABUSE_PAGE }
            // Loads whatever privacyUrl holds at this moment. If the lookup callback has not
            // answered yet, the value is still the empty initial string.
            WebViewV1(
                modifier,
                stringResource(R.string.privacy_policy),
                privacyUrl,
                eventHandler,
                Icons.AutoMirrored.Filled.ArrowBack,
                onBackClick = { pageType = ReportPage.REPORT_ABUSE_PAGE }
            )
        }

        ReportPage.RECENT_MEETINGS_PAGE -> {
            DisposableEffect(Unit) {
                onVisibilityChange(true)
                onDispose { onVisibilityChange(false) }
            }
            BackHandler { pageType = ReportPage.REPORT_ABUSE_PAGE }
            Scaffold(
                modifier = modifier.imePadding().fillMaxSize(),
                topBar = {
                    SessionBaseTopBar(
                        title = stringResource(R.string.recent_meetings),
                        titleFontSize = 20.sp,
                        colors = eventHandler,
                        navigationIcon = backIcon,
                        buttonEnabled = !isFormValid,
                        onNavigationClick = { pageType = ReportPage.REPORT_ABUSE_PAGE }
                    )
                }
            ) { paddingValues ->
                LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // The stored list is shown in reverse order, so the entry stored last appears
                    // first.
                    items(recentMeetings.reversed()) { meeting ->
                        Text(
                            text = meeting.meetingTitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Setting the meeting id also re-keys the validity effect,
                                    // which fetches the privacy URL for the newly chosen meeting.
                                    meetingIdInput = meeting.meetingKey
                                    // The instance id comes from the same stored meeting, which
                                    // keeps it matched to the meeting key picked here.
                                    instanceIdInput = meeting.instanceId
                                    pageType = ReportPage.REPORT_ABUSE_PAGE
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the dropdown labels by resolving each reason's string resource in declaration order. It
 * must stay composable because stringResource is only available inside composition.
 */
@Composable
fun getAbuseTypes(): List<String> {
    // Labels come back in ReportReason declaration order; the dropdown depends on that order to map
    // an index back to its type.
    return ReportReason.values().map { stringResource(it.label) }
}

/**
 * Submits the form only when the trimmed email matches the platform email pattern. Otherwise it
 * calls onInvalidEmail and leaves the map and onDone untouched. It does not check the other
 * required fields; the caller's validity state covers those.
 */
private fun validateAndSubmit(
    email: String,
    name: String,
    meetingId: String,
    abuseType: ReportReason?,
    abuserName: String,
    description: String,
    instanceId: String,
    onInvalidEmail: () -> Unit,
    fieldValueMap: MutableMap<ReportField, String>,
    onDone: (Map<ReportField, String>, String) -> Unit
) {
    if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
        onInvalidEmail()
    } else {
        fieldValueMap[ReportField.NAME] = name.trim()
        fieldValueMap[ReportField.EMAIL] = email.trim()
        fieldValueMap[ReportField.MEETING_ID_LINK] = meetingId.trim()
        // A null type is stored as an empty string rather than left out, so the key is always
        // present after a successful submit.
        fieldValueMap[ReportField.ABUSE_TYPE] = abuseType?.value ?: ""
        // Since the map is reused between submits, a blank abuser name removes any value left from
        // an earlier submit instead of leaving it stale.
        if (abuserName.isNotBlank()) fieldValueMap[ReportField.ABUSER_NAME] =
            abuserName.trim()
        else fieldValueMap.remove(ReportField.ABUSER_NAME)

        // The instance id is appended on a new line after the trimmed description. For example,
        // description "  spam " with instance "x1" becomes "spam\nInstance ID : x1". An empty
        // instance id still adds the label with nothing after it.
        fieldValueMap[ReportField.DESCRIPTION] =
            "${
                description.trim()
            }\nInstance ID : ${instanceId}"

        // The map carries the trimmed meeting id, while the second argument passes the meeting id
        // exactly as it was entered.
        onDone(fieldValueMap, meetingId)
    }
}
