/*
 * Lays out child views in left-to-right rows that wrap when the next child no longer fits, and
 * manages those children as removable "chips" entered through a SearchAutoComplete field. Text
 * typed into the field reaches onTextChanged through the Communicator callback. That either
 * filters the drop-down adapter or, on a space or comma, runs checkForMailId, which turns a
 * matching address into a chip via addEmailAsChip and addChipElement. New chips are always
 * inserted before the current last child, so the search field has to be added as the last child
 * before any chip. setUpWithAutoComplete must run first so that the field, adapter, list type and
 * focus hook exist. When focus leaves the field, all chips between the first chip and the field
 * are replaced by a "+N" badge; they are restored when focus returns.
 */
package com.zoho.meeting.widget.compose

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.PopupWindow
import android.widget.TextView
import app.util3.getEmailPattern
import com.zoho.meeting.AppResources
import com.zoho.meeting.data.Participant

/**
 * Serves as the Communicator for its SearchAutoComplete and as the click listener for every chip
 * and close icon it inflates.
 */
class FlowLayout @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0

) : ViewGroup(context, attrs, defStyle), SearchAutoComplete.Communicator, View.OnClickListener {

    /**
     * Created only by setUpWithAutoComplete; until then every filter and list update through `?.`
     * does nothing.
     */
    private var dropDownAdapterAdapter: FlowLayoutDropDownAdapter<Any>? = null
    private var focusListener: View.OnFocusChangeListener? = null
    /**
     * Decides how addChipElement detects duplicates and which search path onTextChanged takes;
     * only the second setUpWithAutoComplete overload changes it from CONTACT.
     */
    private var listType = FlowListType.CONTACT
    private var teamId = ""
    private var soId = ""

    /**
     * Adds a per-child gravity that onLayout uses to place a child vertically within its row; -1
     * means none, which leaves the child at the top of the row.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {

        var gravity = -1

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, AppResources.Styleable.layoutParamsAttrs)
            // recycle runs in finally, so the TypedArray is returned even if reading the attribute
            // throws.
            try {
                gravity = a.getInt(AppResources.Styleable.layoutParamsGravity, -1)
            } finally {
                a.recycle()
            }
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /**
     * The setter fills in missing axes. For example, setting CENTER_VERTICAL alone has no
     * horizontal bits, so it is stored as CENTER_VERTICAL or START. Setting the current value
     * again neither stores it nor requests a new layout.
     */
    var gravity = Gravity.TOP or Gravity.START
        @TargetApi(14)
        set(gravity) {
            var _gravity = gravity
            if (field != _gravity) {
                if (_gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                    _gravity = _gravity or Gravity.START
                }
                if (_gravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                    _gravity = _gravity or Gravity.TOP
                }

                field = _gravity
                requestLayout()
            }
        }

    init {
        val a = context.obtainStyledAttributes(attrs, AppResources.Styleable.flowLayoutAttrs, defStyle, 0)
        try {
            // Only positive values are applied; a missing attribute (-1) or 0 keeps the TOP or
            // START default.
            val index = a.getInt(AppResources.Styleable.flowLayoutGravity, -1)
            if (index > 0) {
                gravity = index
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Both overridden addView overloads refresh the field's hint after the child is inserted.
     */
    override fun addView(child: View, index: Int) {
        super.addView(child, index)
        onViewAddedOrRemoved()
    }

    override fun addView(child: View) {
        super.addView(child)
        onViewAddedOrRemoved()
    }

    /**
     * Children added without params fill the parent in both directions. In onMeasure, such a child
     * is given the whole available width minus its margins, so it occupies a row on its own.
     */
    public override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Converting foreign params to this class's LayoutParams keeps the unchecked casts in
     * onMeasure and onLayout from failing.
     */
    public override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    private var searchAutoComplete: SearchAutoComplete? = null
    private var hint = ""

    /**
     * Wires the field to this layout. A threshold of 1 shows suggestions after the first typed
     * character. Comma tokenizing splits the field's text at commas, and setCollapse installs the
     * tap and focus hooks. This overload clears the field's hint and leaves listType and
     * focusListener at their previous values.
     */
    fun setUpWithAutoComplete(
        searchAutoComplete: SearchAutoComplete?, searchList: List<Any>,
        hint: String, soId: String = "", teamId: String = ""
    ) {
        this.hint = hint
        this.soId = soId
        this.teamId = teamId
        this.searchAutoComplete = searchAutoComplete
        searchAutoComplete?.setCommunicationFragment(this)
        searchAutoComplete?.threshold = 1
        dropDownAdapterAdapter = FlowLayoutDropDownAdapter(
            searchList, context, this,
            searchAutoComplete, "to"
        )
        searchAutoComplete?.setAdapter(dropDownAdapterAdapter)
        searchAutoComplete?.hint = ""
        searchAutoComplete?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        searchAutoComplete?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        setCollapse()

    }

    /**
     * Same wiring as the other overload, but it also fixes the list type that governs duplicate
     * checks and searching. It shows the given hint and adds an extra focus listener, which is
     * called after this layout's own focus handling.
     */
    fun setUpWithAutoComplete(
        searchAutoComplete: SearchAutoComplete?, searchList: List<Any>,
        hint: String,
        listType: FlowListType, focusListener: OnFocusChangeListener? = null
    ) {
        this.hint = hint
        this.searchAutoComplete = searchAutoComplete
        this.focusListener = focusListener
        this.listType = listType
        searchAutoComplete?.setCommunicationFragment(this)
        searchAutoComplete?.threshold = 1
        dropDownAdapterAdapter = FlowLayoutDropDownAdapter(
            searchList, context, this,
            searchAutoComplete, "to"
        )
        searchAutoComplete?.setAdapter(dropDownAdapterAdapter)
        searchAutoComplete?.hint = hint
        searchAutoComplete?.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        setCollapse()
    }

    /**
     * Inflates a chip without attaching it, so the caller chooses its index. Both the chip and its
     * close icon report clicks to onClick. The close icon's tag carries the data, which onClick
     * tests for non-null. Participants show their email and Strings show themselves; any other
     * type keeps the inflated text.
     */
    private fun inflateContactElement(data: Any): ChipRootView {
        val contactView = LayoutInflater.from(context)
            .inflate(AppResources.LayoutIds.chipItem, this, false) as ChipRootView
        val contactText = contactView.findViewById<TextView>(AppResources.ViewIds.chipText)
        val closeImage = contactView.findViewById<ImageView>(AppResources.ViewIds.chipCloseIcon)
        contactView.setOnClickListener(this)
        closeImage.setOnClickListener(this)
        closeImage.tag = data

        when (data) {
            is Participant -> {
                contactText.text = data.email
            }
            is String -> {
                contactText.text = data
            }
        }
        return contactView
    }
    private fun isIcs(): Boolean {
        return true
    }
    /**
     * Runs when the field loses focus. If the whole text matches the email pattern, it becomes a
     * chip whose first constructor argument is "-1". The field is cleared either way, and any
     * exception is swallowed.
     */
    private fun onToHasNotFoucs() {
        try {
            val toText = searchAutoComplete?.editableText.toString()
            if (getEmailPattern().matcher(
                    toText.substring(0, toText.length)
                ).matches()
            ) {
                addChipElement(
                    Participant(
                        "-1",
                        toText.substring(0, toText.length)
                    )
                )
                searchAutoComplete?.setText("")
            } else {
                searchAutoComplete?.setText("")
            }

        } catch (ex: Exception) {
        }

    }

    /**
     * Filtering path for every list type except CONTACT.
     */
    private fun searchWorkSpaceUser(termString: String) {
        if (dropDownAdapterAdapter != null) {
            dropDownAdapterAdapter?.applyFilter(termString)
        }
    }

    /**
     * A tap anywhere on the layout focuses the field and toggles the soft keyboard. The field's
     * focus hook runs this layout's onFocusChange before the optional external listener, so chips
     * are committed and collapsed before outside code sees the change.
     */
    private fun setCollapse() {
        this.setOnClickListener {
            searchAutoComplete?.requestFocus()
            try {
                val inputMethodManager =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            } catch (ex: Exception) {
            }
        }
        searchAutoComplete?.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                onFocusChange(hasFocus)
                focusListener?.onFocusChange(v, hasFocus)
            }
    }

    /**
     * Opens a details popup for a chip that onClick has just selected. The popup is positioned at
     * this layout's top-left screen point minus the inflated view's width and height, as read
     * before the popup is shown.
     */
    private fun showContactDetails(containerView: ChipRootView) {
        val xPos: Int
        val yPos: Int
        val location = IntArray(2)
        val anchorPoint = Point()

        this.getLocationOnScreen(location)
        anchorPoint.x = location[0]
        anchorPoint.y = location[1]

        val layout = LinearLayout(context)
        layout.background = null
        val details = LayoutInflater.from(context)
            .inflate(AppResources.LayoutIds.contactDetailsPopup, layout)

        val popUp = PopupWindow(context)
        popUp.contentView = details

        popUp.isOutsideTouchable = true
        popUp.isFocusable = true
        popUp.elevation = 3.0f
        popUp.setBackgroundDrawable(null)
        val dWidth = details.width
        val dHeight = details.height
        popUp.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        xPos = anchorPoint.x - dWidth
        yPos = anchorPoint.y - dHeight
        popUp.showAtLocation(details, Gravity.NO_GRAVITY, xPos, yPos)


        val nameTextView = details.findViewById<TextView>(AppResources.ViewIds.detailsName)
        val emailTextView = details.findViewById<TextView>(AppResources.ViewIds.detailsEmail)
        val crudeEmailTextView = details.findViewById<View>(AppResources.ViewIds.detailsRemove)


        // Only Participant data fills the popup, and both text views show its email.
        val data = containerView.dataForView
        when (data) {
            is Participant -> {
                nameTextView.text = data.email
                emailTextView.text = data.email
            }
        }

        // The remove action replays a close-icon click. The chip is selected at this point, so
        // onClick removes it.
        crudeEmailTextView.setOnClickListener {
            onClick(containerView.findViewById(AppResources.ViewIds.chipCloseIcon))
            popUp.dismiss()
        }

        // On dismissal, the chip is routed back through onClick; when not collapsed, this turns a
        // still-selected chip back to unselected.
        popUp.setOnDismissListener {
            this.onClick(containerView)
        }
    }

    fun updateTeamId(teamId: String = "") {
        this.teamId = teamId
    }

    /**
     * Removes at most one existing chip with equal data, then always inserts the new one just
     * before the last child. Example: with [a@x, b@x, field], adding "A@X" in CONTACT mode matches
     * a@x ignoring case and removes it, giving [b@x, field]. The new chip then goes to index 1,
     * giving [b@x, A@X, field]. With no children the index is -1, which ViewGroup treats as
     * appending. Finally the listener's onViewAdded is called.
     */
    fun addChipElement(data: Any) {
        var matchedContact: Boolean
        if (childCount > 0) {
            for (loopIndex in 0..<childCount) {
                if (getChildAt(loopIndex) is ChipRootView) {
                    // CONTACT mode casts both the stored and the new data to Participant. A chip
                    // whose data or email is null is skipped by the continue.
                    if (listType == FlowListType.CONTACT) {
                        val dataForView = getChildAt(loopIndex) as ChipRootView
                        val participants = dataForView.dataForView as Participant?
                        matchedContact =
                            participants?.email?.equals((data as Participant).email, true)
                                ?: continue
                        if (matchedContact) {
                            // Removing inside the loop is immediately followed by break, so the
                            // shifted indices are never read.
                            removeView(getChildAt(loopIndex))
                            break
                        }
                    }else if (listType == FlowListType.KEYWORDS) {
                        val dataForView = getChildAt(loopIndex) as ChipRootView
                        val participants = dataForView.dataForView as String?
                        matchedContact =
                            participants?.equals((data as String), true)
                                ?: continue
                        if (matchedContact) {
                            removeView(getChildAt(loopIndex))
                            break
                        }
                    }
                }
            }
        }
        val contactView = inflateContactElement(data)
        contactView.dataForView = data
        addView(contactView, childCount - 1)
        listener?.onViewAdded(this)
    }

    /**
     * A null or empty list does nothing; each element goes through addChipElement, so duplicate
     * handling applies.
     */
    fun addChipElements(elements: List<Any>?) {
        if (!elements.isNullOrEmpty()) {
            for (element in elements) {
                addChipElement(element)
            }
        }
    }

    /**
     * Strings are wrapped in a Participant with resendCount "-1". Items of any other type are
     * skipped, but the field is still cleared for every item.
     */
    fun addEmailAsChip(emailIds: List<Any>) {
        var contact: Any
        for (emailId in emailIds) {
            if (emailId is Participant) {
                contact = emailId
                addChipElement(contact)
            } else if (emailId is String) {
                contact = Participant( resendCount = "-1", email= emailId)
                addChipElement(contact)
            }
            searchAutoComplete?.setText("")
        }
    }

    override fun afterTextChanged() {
    }

    /**
     * Commits the field's text as a chip if it is a valid address. Commas become spaces and the
     * result is trimmed. Anything shorter than 3 characters returns silently; for example, "ab,"
     * becomes "ab" and neither a chip nor a callback follows. A longer text that fails the pattern
     * triggers onInvalidMailId.
     */
    fun checkForMailId() {

        var address = searchAutoComplete?.editableText.toString().trim()
        var x: String
        if (address.contains(',', false)) {
            address = address.replace(',', ' ', true).trim()
        }
        if (address.length < 3) {
            return
        }

        if (getEmailPattern().matcher(
                address.substring(0, address.length)
            ).matches()
        ) {
            x = address.substring(0, address.length)
            addEmailAsChip(listOf<Any>(x))
        } else {
            listener?.onInvalidMailId()
        }
    }

    /**
     * Rejecting other param types makes ViewGroup convert them through generateLayoutParams(p).
     */
    public override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return super.checkLayoutParams(p) && p is LayoutParams
    }

    /**
     * Drops the collapsed snapshot first, so removeCollapse only removes the badge at index 1 and
     * re-adds nothing. Then every child that is not a SearchAutoComplete is removed. The index is
     * not advanced after a removal because the next child shifts into that slot. Each removal
     * notifies the listener.
     */
    fun clearChips() {
        collapsedTo = ArrayList<Any>()
        if (isCollapsed) {
            removeCollapse(collapsedTo)
            isCollapsed = false
        }
        if (childCount > 1) {
            var index = 0
            while (index < childCount) {
                if (getChildAt(index) !is SearchAutoComplete) {
                    removeViewAt(index)
                    continue
                }
                index++
            }
        }
    }

    /**
     * Collects the data of each attached chip in child order; the field and the collapsed badge
     * are skipped by the type check.
     */
    fun getCollapsableData(): ArrayList<Any> {
        val data = arrayListOf<Any>()
        for (position in 0..<childCount) {
            if (getChildAt(position) is ChipRootView) {
                val containerView = getChildAt(position) as ChipRootView
                data.add(containerView.dataForView)
            }
        }
        return data
    }

    /**
     * Requires every chip's data to be a Participant; chips with a null email are left out. Only
     * attached chips are read, so while collapsed the chips hidden behind the badge are not
     * included.
     */
    fun getMailIds(): ArrayList<String> {
        val emailIds = ArrayList<String>()
        for (position in 0..<childCount) {
            if (getChildAt(position) is ChipRootView) {
                val containerView = getChildAt(position) as ChipRootView
                (containerView.dataForView as Participant).email?.let {
                    emailIds.add(it)
                }
            }
        }
        return emailIds
    }

    fun getParticipants(): ArrayList<Participant> {
        val emailIds = arrayListOf<Participant>()
        for (position in 0..<childCount) {
            if (getChildAt(position) is ChipRootView) {
                val containerView = getChildAt(position) as ChipRootView
                emailIds.add(containerView.dataForView as Participant)
            }
        }
        return emailIds

    }

    /**
     * Snapshot of all chip data taken when the chips are collapsed. getSelectedChipData returns it
     * while collapsed, and removeCollapse re-adds its items and then empties it.
     */
    private var collapsedTo = arrayListOf<Any>()

    /**
     * While collapsed, returns the snapshot list itself, not a copy, so changes a caller makes to
     * it alter what removeCollapse restores.
     */
    fun getSelectedChipData(): ArrayList<Any> {
        if (isCollapsed) {
            return collapsedTo
        }
        val emailIds = ArrayList<Any>()
        for (position in 0..<childCount) {
            if (getChildAt(position) is ChipRootView) {
                val containerView = getChildAt(position) as ChipRootView
                emailIds.add(containerView.dataForView)
            }
        }
        return emailIds
    }

    /**
     * Joins emails with a trailing comma and then cuts the final character. For chips a and b this
     * builds "a,b," and returns "a,b". With no chips it returns null. Every item must be a
     * Participant.
     */
    fun getSelectedEmailsString(): String? {
        val emails = getSelectedChipData()
        var emailString: String? = ""
        for (email in emails) {
            emailString = (emailString + (email as Participant).email + ",")
        }
        return if (emailString == "") {
            null
        } else {
            val length = emailString.length
            val substring = emailString.substring(0, length - 1)
            substring.ifEmpty { null }
        }
    }

    fun getSelectedIds(): List<Long>? {
        val selectIds = mutableListOf<Long>()

        val selectedContacts = getSelectedChipData()
        return if (selectIds.isEmpty())null else selectIds
    }

    /**
     * Commits any valid pending text first, which may also fire onInvalidMailId, and then reports
     * whether any chip is attached.
     */
    fun hasAnyEmail(): Boolean {
        checkForMailId()
        if (childCount > 0) {
            for (position in 0..<childCount) {
                if (getChildAt(position) is ChipRootView) {
                    return true
                }
            }
        }
        return false
    }

    fun isAnyChipSelected(): Boolean {
        if (childCount > 0) {
            for (position in 0..<childCount) {
                if (getChildAt(position) is ChipRootView) {
                    if (getChildAt(position).isSelected) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * An ImageView is treated as a chip's close icon. When collapsed and tagged, the click only
     * reveals and focuses the field. Otherwise a first click selects the chip (clearing another
     * selection) and opens its details, and a click on an already selected chip removes it. Any
     * other view must be a ChipRootView: when collapsed with data, the click only focuses the
     * field; otherwise it toggles selection and shows details on selecting.
     */
    override fun onClick(view: View?) {
        when (view) {
            is ImageView -> {
                if (view.tag != null && isCollapsed) {
                    searchAutoComplete?.visibility = View.VISIBLE
                    searchAutoComplete?.requestFocus()
                    try {
                        val inputMethodManager =
                            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY
                        )
                    } catch (ex: Exception) {
                    }
                } else {
                    // Assumes the icon's direct parent is the chip; any other parent fails the
                    // cast.
                    val containerView = view.parent as ChipRootView
                    if (containerView.isSelected) {
                        removeView(containerView)
                    } else {
                        if (isAnyChipSelected()) {
                            unSelectAllChipsExcept(containerView)
                        }
                        containerView.isSelected = true
                        showContactDetails(containerView)
                    }
                }
            }
            else -> {
                val containerView = view as ChipRootView
                if (containerView.dataForView != null && isCollapsed) {
                    searchAutoComplete?.requestFocus()
                    try {
                        val inputMethodManager =
                            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            InputMethodManager.HIDE_IMPLICIT_ONLY
                        )
                    } catch (ex: Exception) {
                    }
                } else {
                    if (isAnyChipSelected()) {
                        unSelectAllChipsExcept(view)
                    }
                    if (containerView.isSelected) {
                        containerView.isSelected = false
                    } else {
                        containerView.isSelected = true
                        showContactDetails(containerView)
                    }
                }
            }
        }
    }

    /**
     * True from startCollapse until removeCollapse is run by onFocusChange or clearChips.
     */
    private var isCollapsed = false
    /**
     * Every call first tries to commit the typed text. Gaining focus while collapsed restores the
     * hidden chips; losing focus while expanded commits the text again and collapses. Collapse
     * needs at least 3 children and at least one chip. Example: [c1, c2, field] loses focus, the
     * snapshot becomes [c1, c2], and the layout ends as [c1, "+1", field].
     */
    fun onFocusChange(hasFocus: Boolean) {
        checkForMailId()
        if (hasFocus || isCollapsed) {
            if (hasFocus && isCollapsed) {
                removeCollapse(collapsedTo)
                isCollapsed = false
            }
        } else {
            onToHasNotFoucs()
            if (childCount >= 3) {
                collapsedTo = getCollapsableData()
                val collapsedCount = collapsedTo.size
                if (collapsedCount > 0) {
                    startCollapse()
                    isCollapsed = true
                }
            }
        }
    }

    /**
     * Runs in two passes: first it splits the visible children into lines and records each line's
     * height and left offset, then it positions each child within its line.
     */
    public override fun onLayout(
        changed: Boolean,
        leftPosition: Int,
        topPosition: Int,
        right: Int,
        bottom: Int
    ) {

        mLines.clear()
        mLineHeights.clear()
        mLineMargins.clear()

        val width = width
        val height = height

        var currentY = paddingTop

        var lineHeight = 0

        var childrenInLayout: ArrayList<View> = ArrayList()

        // Row breaks are checked against the inner width, while the gravity offset below uses the
        // full width.
        val acceptableWidth = width - paddingStart - paddingEnd

        var currentRowWidth = 0

        val hGravity = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        // Horizontal gravity becomes a fraction of the leftover width: 0 for left or START, 0.5
        // for center, and 1 for RIGHT or END, whose masked bits equal RIGHT.
        val columnMarginPct = when (hGravity) {
            Gravity.CENTER_HORIZONTAL -> {
                0.5f
            }

            Gravity.RIGHT -> {
                1.0f
            }

            else -> {
                0.0f
            }
        }

        val childCount = childCount
        for (i in 0..<childCount) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }

            val lp = child.layoutParams as LayoutParams

            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.bottomMargin + lp.topMargin

            // A child wider than the row also triggers this on an empty line, which records an
            // empty line of height 0 before the child.
            if (currentRowWidth + childWidth > acceptableWidth) { // Need to start a new line

                mLineHeights.add(lineHeight)
                mLines.add(childrenInLayout)
                // Example: width 300, no padding, a row 200 wide and centered gives an offset of 0
                // + (300 - 200) * 0.5 = 50.
                mLineMargins.add(
                    paddingStart +
                            ((width - currentRowWidth) * columnMarginPct).toInt()
                )

                currentY += lineHeight
                lineHeight = 0
                currentRowWidth = 0
                childrenInLayout = ArrayList()
            }
            lineHeight = lineHeight.coerceAtLeast(childHeight)

            childrenInLayout.add(child)
            currentRowWidth += childWidth
        }
        // The last line is always closed after the loop, so mLines holds at least one line even
        // with no children.
        mLineHeights.add(lineHeight)
        mLines.add(childrenInLayout)
        mLineMargins.add(
            paddingStart + ((width - currentRowWidth) * columnMarginPct).toInt()
        )

        val totalHeight = currentY + lineHeight

        val vGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        // This value is a pixel offset that shifts the whole block of lines. Example: height 200
        // with 120 of lines, centered, gives (200 - 120) / 2 = 40. BOTTOM gives 80, and anything
        // else gives 0.
        val rowMarginPct = when (vGravity) {
            Gravity.CENTER,
            Gravity.CENTER_VERTICAL -> {
                (height - totalHeight) / 2
            }

            Gravity.BOTTOM -> {
                height - totalHeight
            }

            else -> {
                0
            }
        }

        val numLines = mLines.size
        var left: Int
        var top = paddingTop

        for (i in 0..<numLines) {  // for each line...

            val lineHeight = mLineHeights[i]
            // Iterates over a copy, so measuring a child cannot change the stored line.
            val currentLine = mLines[i].toMutableList()
            val numChildren = currentLine.size
            left = mLineMargins[i]
            for (j in 0..<numChildren) { // for each child

                val child = currentLine[j]

                if (child.visibility == View.GONE) {
                    continue
                }

                val lp = child.layoutParams as LayoutParams

                // A child that matches the parent's height is re-measured to the line height.
                if (child.layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    var width = lp.width
                    var widthMode = MeasureSpec.EXACTLY
                    // MATCH_PARENT and WRAP_CONTENT widths fall back to the row width.
                    if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // currentRowWidth still holds the last line's total from the first pass,
                        // and that value is the width used here.
                        width = currentRowWidth
                    } else if (lp.width < 0) {
                        width = currentRowWidth
                        widthMode = MeasureSpec.AT_MOST
                    }
                    // The height is exactly the line height minus the vertical margins, so the
                    // child fills its row.
                    val matchParentHeightSpec = MeasureSpec.makeMeasureSpec(
                        lineHeight
                                - lp.topMargin
                                - lp.bottomMargin, MeasureSpec.EXACTLY
                    )
                    val matchParentWidthSpec = MeasureSpec.makeMeasureSpec(width, widthMode)
                    child.measure(matchParentWidthSpec, matchParentHeightSpec)
                }
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight

                var childLeft = left
                var childTop = top

                val gravity = lp.gravity
                if (Gravity.isVertical(gravity)) {
                    if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                        childTop = top + (lineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2
                    } else if (gravity == Gravity.BOTTOM) {
                        childTop = top + (lineHeight - childHeight - lp.topMargin - lp.bottomMargin)
                    }
                }

                childTop += rowMarginPct // apply the margins

                child.layout(
                    childLeft + lp.leftMargin,
                    childTop + lp.topMargin,
                    childLeft + childWidth + lp.leftMargin,
                    childTop + childHeight + lp.topMargin
                )
                // Advances by the child's measured width plus both margins, matching the widths
                // the first pass grouped into this line.
                left += childWidth + lp.leftMargin + lp.rightMargin
            }
            top += lineHeight
        }
    }

    /**
     * Parallel per-line lists filled by onLayout; index i of each describes the same line, and all
     * three are cleared at the start of every layout.
     */
    private val mLines = ArrayList<List<View>>()
    private val mLineHeights = ArrayList<Int>()
    private val mLineMargins = ArrayList<Int>()

    /**
     * The first measure through measureChildWithMargins is overwritten by the explicit measure
     * below, whose result is what the rows are built from. Example: 300 available and three chips
     * 120 wide and 40 tall including margins give rows [120, 120] and [120]. That is a width of
     * 240 and a height of 80, plus padding on each, when not EXACTLY.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var maxWidth  = 0
        var maxHeight = 0
        var currentRowWidth = 0
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var lineHeight = 0
        val availableWidth = sizeWidth
        maxHeight = paddingTop + paddingBottom + maxHeight
        val count = childCount
        for (i in 0..<count) {
            val child = getChildAt(i)

            val isLastChild = (i == count - 1)

            // A GONE last child still closes the open row, so the final line counts toward the
            // size.
            if (child.visibility == GONE) {
                if (isLastChild) {
                    maxWidth = maxWidth.coerceAtLeast(currentRowWidth)
                    maxHeight = maxHeight + lineHeight
                }
                continue
            } else {
                measureChildWithMargins(
                    child, widthMeasureSpec, currentRowWidth, heightMeasureSpec,
                    maxHeight
                )
            }

            val lp = child.layoutParams as LayoutParams

            var childWidthMode: Int
            var childWidthSize: Int

            // MATCH_PARENT gets the whole available width minus margins, WRAP_CONTENT may use up
            // to the available width, and a fixed width is used exactly.
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                childWidthMode = MeasureSpec.EXACTLY
                childWidthSize = availableWidth - (lp.leftMargin + lp.rightMargin)
            } else if (lp.width < 0) {
                childWidthMode = MeasureSpec.AT_MOST
                childWidthSize = availableWidth
            } else {
                childWidthMode = MeasureSpec.EXACTLY
                childWidthSize = lp.width
            }

            var childHeightMode: Int
            var childHeightSize: Int

            // A fixed height is exact; otherwise the parent's mode decides, with UNSPECIFIED
            // passed through and any other mode capped at the parent's height.
            if (lp.height >= 0) {
                childHeightMode = MeasureSpec.EXACTLY
                childHeightSize = lp.height
            } else if (modeHeight == MeasureSpec.UNSPECIFIED) {
                childHeightMode = MeasureSpec.UNSPECIFIED
                childHeightSize = 0
            } else {
                childHeightMode = MeasureSpec.AT_MOST
                childHeightSize = sizeHeight
            }

            val childWidthSpec = MeasureSpec.makeMeasureSpec(
                childWidthSize,
                childWidthMode
            )
            val childHeightSpec = MeasureSpec.makeMeasureSpec(
                childHeightSize, childHeightMode
            )
            // Recursively call measure on this child with our spec
            child.measure(childWidthSpec, childHeightSpec)


            // Recompute max width and height
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin

            // Uses the same wrapping rule as onLayout; the child that does not fit starts the next
            // row and sets its height.
            if (currentRowWidth + childWidth > availableWidth) {
                maxWidth = maxWidth.coerceAtLeast(currentRowWidth)
                maxHeight = maxHeight + lineHeight
                lineHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
                currentRowWidth = childWidth // reset back to the child.
            } else {
                currentRowWidth += childWidth
                lineHeight = lineHeight.coerceAtLeast(child.measuredHeight + lp.topMargin + lp.bottomMargin)
            }

            if (isLastChild) {
                maxWidth = maxWidth.coerceAtLeast(currentRowWidth)
                maxHeight = maxHeight + lineHeight
            }
        }

        // Add the horizontal padding to the widest row
        maxWidth = paddingStart + paddingEnd + maxWidth

        // EXACTLY modes keep the spec size; AT_MOST and UNSPECIFIED report the content size
        // without clamping it to the spec.
        setMeasuredDimension(
            if (modeWidth == MeasureSpec.EXACTLY) {
                MeasureSpec.getSize(widthMeasureSpec)
            } else {
                maxWidth
            },
            if (modeHeight == MeasureSpec.EXACTLY) {
                sizeHeight
            } else {
                maxHeight
            }
        )
    }

    /**
     * Called by the field through the Communicator.
     */
    override fun onTextChanged(
        bindingLayout: FlowLayout,
        view: SearchAutoComplete,
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A single newly inserted space or comma in CONTACT mode commits the typed address;
        // s[start] is that inserted character.
        if (count == 1 && before == 0 && ((s[start] == ' ') || (s[start] == ','))) {
            if (listType == FlowListType.CONTACT) {
                checkForMailId()
            }
        }
        val mString: String = s.toString().trim()
        // Blank text empties the suggestions and returns without searching: CONTACT mode replaces
        // the adapter's list, other modes its filtered list.
        if (mString == "") {
            if (listType == FlowListType.CONTACT) {
                dropDownAdapterAdapter?.updateList(ArrayList<Any>())
            } else {
                dropDownAdapterAdapter?.updateFilteredList(ArrayList<Any>())
            }
            return
        } else {
            if (listType == FlowListType.CONTACT) {
                searchTeamContact(s.toString().trim())
            } else {
                searchWorkSpaceUser(s.toString().trim())
            }
        }
    }

    /**
     * Sets the field's hint to "" after any change made through the overridden add and remove
     * methods, whatever the child count, which also replaces the hint given to
     * setUpWithAutoComplete.
     */
    fun onViewAddedOrRemoved() {
        if (childCount < 2) {
            searchAutoComplete?.hint = ""
        } else {
            searchAutoComplete?.hint = ""
        }
    }

    /**
     * Receives chip additions, removals and invalid-address events; while null, no callbacks are
     * sent.
     */
    private var listener: OnViewChangedListener? = null

    /**
     * Removes every child except the last one, which is expected to be the field, then adds the
     * given items. It finishes by re-running onFocusChange with the field's current focus, so
     * collapse is re-evaluated.
     */
    fun refreshEmailIds(emailIds: List<Any>) {
        if (childCount > 0) {
            removeViews(0, childCount - 1)
        }

        for (emailId in emailIds) {
            var contact: Any
            if (emailId is Participant) {
                contact = emailId
                addChipElement(contact)
            }else if (emailId is String) {
                contact = Participant( resendCount = "-1", email= emailId)
                addChipElement(contact)
            }
            searchAutoComplete?.setText("")
        }
        onFocusChange(searchAutoComplete != null && searchAutoComplete!!.hasFocus())
    }

    /**
     * Removes the badge at index 1 and re-adds the snapshot in order. In CONTACT and KEYWORDS
     * modes, the first chip, still attached, matches its own entry and is moved, which restores
     * the original order. Example: [c1, "+2", field] with [c1, c2, c3] ends as [c1, c2, c3,
     * field]. Any exception is printed, not thrown.
     */
    fun removeCollapse(collapsedData: ArrayList<Any>) {
        try {
            removeViewAt(1)
            for (containerView in collapsedData) {
                addChipElement(containerView)
            }
            collapsedData.clear()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Both removal overrides refresh the hint and notify the listener after the child is gone.
     */
    override fun removeView(view: View) {
        super.removeView(view)
        onViewAddedOrRemoved()
        listener?.onViewRemoved(this)
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)
        onViewAddedOrRemoved()
        listener?.onViewRemoved(this)
    }


    /**
     * Toggles the keyboard rather than only showing it; a failure to obtain the service is
     * swallowed.
     */
    fun requestSearchFocus() {
        searchAutoComplete?.requestFocus()
        try {
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        } catch (ex: Exception) {
        }
    }


    fun searchTeamContact(query: String) {
    }

    fun setOnViewChangedListener(listener: OnViewChangedListener?) {
        this.listener = listener
    }

    /**
     * Removes the child just before the last one, that is the most recently inserted chip, when
     * this layout has more than the field alone. The index comes from bindingLayout's count.
     */
    override fun signalToClearPreviousChip(bindingLayout: FlowLayout) {
        if (childCount > 1) {
            removeViewAt(bindingLayout.childCount - 2)
        }
    }

    /**
     * Removes every child between the first and the last and puts a badge counting them at index
     * 1. Example: [c1, c2, c3, c4, field] removes 3 views and leaves [c1, "+3", field].
     */
    fun startCollapse() {
        val collapsedIndex = childCount - 2
        removeViews(1, collapsedIndex)

        val collapsedRootView = LayoutInflater.from(context)
            .inflate(AppResources.LayoutIds.collapsedChip, this, false) as LinearLayout
        val contactCount = collapsedRootView.findViewById<View>(AppResources.ViewIds.chipText) as TextView
        contactCount.text = "+".plus(collapsedIndex)
        addView(collapsedRootView, 1)
    }

    /**
     * Clears only the first selected chip other than v and returns; this is enough because onClick
     * keeps at most one chip selected.
     */
    fun unSelectAllChipsExcept(v: View) {
        if (childCount > 0) {
            for (loopIndex in 0..<childCount) {
                if (getChildAt(loopIndex) is ChipRootView) {
                    if (getChildAt(loopIndex).isSelected && (v != getChildAt(loopIndex))) {
                        getChildAt(loopIndex).isSelected = false
                        return
                    }
                }
            }
        }
    }

    /**
     * CONTACT and KEYWORDS get duplicate checks in addChipElement; CONTACT also searches through
     * searchTeamContact, while the other types filter the adapter.
     */
    enum class FlowListType {
        CONTACT,
        WORKSPACE_USER,
        INBOX,
        KEYWORDS
    }

    interface OnViewChangedListener {
        fun onViewAdded(layout: FlowLayout)
        fun onViewRemoved(layout: FlowLayout)
        fun onInvalidMailId()
    }

    /**
     * Replaces the adapter's list; before setUpWithAutoComplete there is no adapter and nothing
     * happens.
     */
    fun updateSearchList(list: List<Any>) {
        dropDownAdapterAdapter?.updateList(list)
    }
}
