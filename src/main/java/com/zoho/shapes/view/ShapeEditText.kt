package com.zoho.shapes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.Layout
import android.text.Selection
import android.text.Spanned
import android.text.TextPaint
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.text.method.TextKeyListener
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.zoho.collaboration.CollaborationProtos
import com.zoho.common.HorizontalAlignTypeProtos
import com.zoho.shapes.AnimationPathUtils
import com.zoho.shapes.ColorTweaksProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.dataclasses.EditTextAnimationDataClass
import com.zoho.shapes.dataclasses.EditTextAnimations
import com.zoho.shapes.editor.TextAction
import com.zoho.shapes.editor.perceiver.EditTextActionListener
import com.zoho.shapes.editor.renderer.TextUpdateType
import com.zoho.shapes.text.FilterData
import com.zoho.shapes.text.spans.CharBulletSpan
import com.zoho.shapes.text.spans.FontTypefaceSpan
import com.zoho.shapes.text.spans.PatternFillSpan
import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch
import com.zoho.shapes.util.ProtoMigrationUtil
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.data.CollabText
import com.zoho.shapes.view.text.CursorEditor

import resources.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Serves as its own InputFilter, which makeEditable installs, and as the listener of the
 * GestureDetector created there; the gesture callbacks only select text or move the cursor through
 * cursorEditor and request a redraw, or return a constant.
 */
class ShapeEditText : AppCompatTextView, InputFilter, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Created lazily by setFocusAt or updateTextSelection. Every use goes through a safe call, so
     * cursor drawing, action-mode dismissal and the menu callbacks do nothing until one of those
     * two methods has run.
     */
    private var cursorEditor: CursorEditor? = null
    /**
     * Fixed at construction. CUSTOM_DRAW makes onDraw paint every glyph itself from the arrays
     * built by calculateTextPosition; any other value leaves text drawing to TextView.
     */
    val textDraw: ShapeView.TextDraw
    /**
     * Null until makeEditable, so onTouchEvent runs no tap, double-tap or long-press detection
     * before the view has been made editable.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * Computes the character diff that updateText turns into separate insert and delete edits on
     * the Editable.
     */
    private val diffMatchPatch = DiffMatchPatch()
    /**
     * First-in, first-out queue of local edits captured by filter; afterTextChanged removes
     * entries from the front once the text has reached the final string of one of them.
     */
    private var filterDataList: ArrayList<FilterData> = ArrayList()
    var editTextActionListener: EditTextActionListener? = null
    /**
     * True while the position, paint and transform arrays match the current text and layout. It is
     * cleared by setText, updateText and every getEditableText call, and set again only at the end
     * of calculateTextPosition.
     */
    var calculated = false
    /**
     * Scratch bounds reused by onDraw. It is overwritten several times per paragraph, so each
     * reader must take what it needs from it before the next getLineBounds call.
     */
    internal var lineDim = Rect()
    /**
     * Shadow offset for sub- and superscript runs: getSpan sets it to half the run paint's ascent
     * together with one of the two flags below, and setShadow applies it while a flag is set and
     * then clears that flag.
     */
    var relativeDx = 0
    var subscript = false
    var superscript = false

    private var allSpans: HashMap<Pair<Int, Int>, ArrayList<String>> = HashMap<Pair<Int, Int>, ArrayList<String>>()

    private var textEffectShadow = false
    /**
     * Shadow runs built by setShadow. onDraw draws them before the text in both draw modes, and
     * clearShadow empties the list.
     */
    private var portionPaints: ArrayList<TextEffectsPaint> = ArrayList()

    /**
     * Color tweaks per paragraph. calculateTextPosition refills this with null on every pass, so a
     * tweak stored by setParaColorTweaks lasts only until the next recalculation.
     */
    private var paraColorTweaks = ArrayList<ColorTweaksProtos.ColorTweaks?>()

    /**
     * Length of each paragraph, with the newline left out. A length that differs from the paragraph
     * count means the per-paragraph arrays below must be sized again, and calculateTextPosition uses
     * that as its trigger to allocate them.
     */
    var paraSize = intArrayOf()
    /**
     * Per-paragraph transform and animation state, indexed by paragraph number. These stay null
     * until calculateTextPosition first allocates them, and they are reused without a reset of
     * translation or rotation while the paragraph count stays the same.
     */
    private var paraScaleX: FloatArray? = null
    private var paraAlpha: FloatArray? = null
    /**
     * Stroke-reveal switches per paragraph. When several are on, onDraw gives paragraph progress
     * first priority, then word progress (or bullet progress for the bullet glyph), then character
     * progress.
     */
    private var paraDrawAnim: BooleanArray? = null
    private var paraDrawValue: FloatArray? = null
    private var bulletDrawAnim: BooleanArray? = null
    private var bulletDrawValue: FloatArray? = null
    private var bulletAlpha: FloatArray? = null
    private var charDrawAnim: BooleanArray? = null
    /**
     * Mask switches per paragraph; onDraw applies a mask only when the switch is on and the
     * matching MaskAnimDetails entry for that paragraph is non-null.
     */
    private var paraMaskAnim: BooleanArray? = null
    private var charMaskAnim: BooleanArray? = null
    private var wordMaskAnim: BooleanArray? = null
    private var wordDrawAnim: BooleanArray? = null
    private var paraScaleY: FloatArray? = null
    private var paraTransX: FloatArray? = null
    private var paraTransY: FloatArray? = null
    private var paraRotate: FloatArray? = null
    /**
     * Mask progress for the whole paragraph box, handed to getAnimationPath as its value when the
     * paragraph mask is drawn.
     */
    private var paraValue: FloatArray? = null
    /**
     * Bullet glyph origin written by getBulletPaint: x comes from getBulletX and y is the baseline
     * of the paragraph's first line.
     */
    private var bulletX: FloatArray? = null
    private var bulletY: FloatArray? = null
    private var bulletTransX: FloatArray? = null
    private var bulletTransY: FloatArray? = null
    private var bulletRotate: FloatArray? = null
    private var bulletScaleX: FloatArray? = null
    private var bulletScaleY: FloatArray? = null
    var bulletSize: FloatArray? = null
    /**
     * Mask progress for the bullet box; onDraw pairs it with whichever of the paragraph's
     * character or word mask details is active.
     */
    private var bulletValue: FloatArray? = null
    /**
     * Appended in paragraph order by getBulletPaint: whether the paragraph starts with a
     * CharBulletSpan, and the bullet text to draw, which is empty when it does not.
     */
    private var hasBullet: ArrayList<Boolean> = ArrayList()
    private var bullet: ArrayList<String> = ArrayList()

    // Combining vowel signs and marks of Indic scripts that are drawn together with the preceding character
    private var tamilChar: List<Char> = listOf(
            '\u0bcd', '\u0bbe', '\u0bbf', '\u0bc0', '\u0bc1', '\u0bc2', '\u0bc6', '\u0bc7',
            '\u0bc8', '\u0bca', '\u0bcb', '\u0bd7', '\u0bcc', '\u0abe', '\u0abf', '\u0ac0',
            '\u0ac1', '\u0ac2', '\u0ac3', '\u0ac4', '\u0ac5', '\u0ac7', '\u0ac8', '\u0ac9',
            '\u0acb', '\u0acc', '\u0a81', '\u0a82', '\u0a83', '\u0acd', '\u093e', '\u093f',
            '\u0940', '\u0941', '\u0942', '\u0943', '\u0944', '\u0945', '\u0946', '\u0947',
            '\u0948', '\u0949', '\u094a', '\u094b', '\u094c', '\u094d', '\u0900', '\u0901',
            '\u0902', '\u0903', '\u094d', '\u0980', '\u0981', '\u0982', '\u0983', '\u09be',
            '\u09bf', '\u09c0', '\u09c1', '\u09c2', '\u09c3', '\u09c4', '\u09c7', '\u09c8',
            '\u09cd', '\u09bc', '\u09c8', '\u0d3f', '\u0d40', '\u0d41', '\u0d42', '\u0d43',
            '\u0d44', '\u0d46', '\u0d47', '\u0d48', '\u0d4a', '\u0d4b', '\u0d4c', '\u0d3e',
            '\u0d4d', '\u0d02', '\u0c3e', '\u0c3f', '\u0c40', '\u0c41', '\u0c42', '\u0c43',
            '\u0c44', '\u0c46', '\u0c47', '\u0c48', '\u0c4a', '\u0c4b', '\u0c4c', '\u0c4d',
            '\u0c03', '\u0c01', '\u0c02', '\u0c4d', '\u0c55', '\u0c56', '\u0c82', '\u0c83',
            '\u0cbc', '\u0cbe', '\u0cbf', '\u0cc0', '\u0cc1', '\u0cc2', '\u0cc3', '\u0cc4',
            '\u0cc6', '\u0cc7', '\u0cc8', '\u0cca', '\u0ccb', '\u0ccc', '\u0ccd', '\u0cd5',
            '\u0cd6', '\u0a70', '\u0a3e', '\u0a40', '\u0a3c', '\u0a3f', '\u0a41', '\u0a42',
            '\u0a47', '\u0a48', '\u0a4b', '\u0a4c', '\u0a71', '\u0a02', '\u0a81', '\u0a83',
            '\u0a4d')

    // Virama signs: the character after one of these joins the preceding cluster
    private var viramaChar: List<Char> = listOf('\u094d', '\u0c4d', '\u0ccd', '\u0acd', '\u09cd', '\u0a4d')
    /**
     * Set through isSlideShow(); while true, onTouchEvent hands every event to TextView and
     * reports it consumed, bypassing cursor and drag-selection handling.
     */
    private var isSlideShow = false

    /**
     * The paint changed below is this class's own paint property, not the TextView text paint. In
     * CUSTOM_DRAW mode it gets a CLEAR transfer mode, so every mask path onDraw fills with it
     * erases the pixels under that path instead of painting over them.
     */
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
            textDraw: ShapeView.TextDraw,
    ) : super(context, attrs, defStyleAttr) {
        this.textDraw = textDraw
        if (textDraw == ShapeView.TextDraw.CUSTOM_DRAW) {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        // IME_FLAG_NO_EXTRACT_UI keeps the soft keyboard from replacing the view with a
        // full-screen extract editor.
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // The first selection menu is built for an empty selection; onSelectionChanged replaces
        // this callback on each selection change while the view is focusable.
        customSelectionActionModeCallback = ContextMenuSelectionCallback(true)
        customInsertionActionModeCallback = ContextMenuInsertCallback()
        // Fills the rectangle that onDraw draws behind a character whose paint carries a
        // background color.
        backgroundTextPaint.style = Paint.Style.FILL
        setTextIsSelectable(true)
    }

    /**
     * Per-word state per paragraph, indexed by the character offset inside the paragraph where a
     * word or word piece starts. Only slots with a non-zero wordSize are read by onDraw; the other
     * slots stay zero.
     */
    private var wordTransX: ArrayList<FloatArray> = ArrayList()
    private var wordValue: ArrayList<FloatArray> = ArrayList()
    private var wordDrawValue: ArrayList<FloatArray> = ArrayList()
    private var wordTransY: ArrayList<FloatArray> = ArrayList()
    private var wordRotate: ArrayList<FloatArray> = ArrayList()
    private var wordScaleX: ArrayList<FloatArray> = ArrayList()
    private var wordScaleY: ArrayList<FloatArray> = ArrayList()
    private var wordAlpha: ArrayList<FloatArray> = ArrayList()
    /**
     * Length of the word or word piece that starts at each offset, 0 elsewhere. A paragraph "ab
     * cd" gives [2, 0, 0, 2, 0].
     */
    private var wordSize: ArrayList<IntArray> = ArrayList()

    /**
     * One TextPaint per character of each paragraph, built from the spans at that character;
     * onDraw changes their alpha, and briefly their style, while drawing.
     */
    var textPaints = ArrayList<ArrayList<TextPaint>>()
    var bulletPaint = ArrayList<TextPaint>()
    private var charTransX: ArrayList<FloatArray> = ArrayList()
    private var charTransY: ArrayList<FloatArray> = ArrayList()
    private var charValue: ArrayList<FloatArray> = ArrayList()
    private var charDrawValue: ArrayList<FloatArray> = ArrayList()
    private var charRotate: ArrayList<FloatArray> = ArrayList()
    private var charScaleX: ArrayList<FloatArray> = ArrayList()
    private var charScaleY: ArrayList<FloatArray> = ArrayList()
    private var charAlpha: ArrayList<FloatArray> = ArrayList()
    /**
     * Alpha of each character's span paint as a fraction, for example 128 / 255 ≈ 0.5, multiplied
     * into the animated alpha so span transparency survives animation.
     */
    private var charDefaultAlpha: ArrayList<FloatArray> = ArrayList()
    /**
     * X of each character in view coordinates: the layout's primary horizontal for that offset
     * plus paddingLeft.
     */
    private var charXPos: ArrayList<FloatArray> = ArrayList()
    /**
     * Characters drawn as one cluster starting at each offset: 1 for a plain character, more when
     * combining marks or virama joins follow, and 0 for a character drawn as part of the cluster
     * before it.
     */
    var charSize: ArrayList<IntArray> = ArrayList()
    /**
     * Baseline y of each character's line plus the character paint's baselineShift.
     */
    private var charYPos: ArrayList<FloatArray> = ArrayList()

    // The getter is renamed so it does not clash with TextView.getPaint()
    @get:JvmName("getPaint_2")
    var paint: Paint = Paint()
    /**
     * Scratch objects for stroke-reveal drawing; onDraw resets textPath and clipPath before each
     * use and shares them between bullet and character drawing.
     */
    var textPath: Path = Path()
    var clipPath = Path()
    var pathMeasure: PathMeasure = PathMeasure()

    /**
     * Mask settings per paragraph at character, word and paragraph level, null when none;
     * calculateTextPosition resets every entry to null on each pass, so masks must be set after
     * positions are calculated.
     */
    var charMaskAnimDetails: ArrayList<MaskAnimDetails?> = ArrayList()

    var wordMaskAnimDetails: ArrayList<MaskAnimDetails?> = ArrayList()

    var paraMaskAnimDetails: ArrayList<MaskAnimDetails?> = ArrayList()

    private var backgroundTextPaint = Paint()

    /**
     * Text offset under the last ACTION_DOWN, used as the anchor of drag selection; it is -1
     * before any touch.
     */
    private var startPos = -1
    /**
     * Span boundary offsets gathered by setData, and the pairs of neighbouring boundaries that
     * setShadow turns into shadow runs.
     */
    var allSpanArray = ArrayList<Int>()
    var arrayPair: ArrayList<Pair<Int, Int>> = ArrayList()

    /**
     * Builds the per-paragraph, per-word and per-character positions, paints and transform
     * defaults that custom drawing and the animation setters depend on. It is skipped during a
     * layout pass and when there is no layout. On empty text it only sets calculated. The lists
     * are cleared and refilled by paragraph index.
     */
    private fun calculateTextPosition(layout: Layout?) {
        if (!isInLayout && layout != null) {
            if (text != null && text.isNotEmpty()) {
                // Splitting on newline keeps empty paragraphs: "a\n\nb" gives three, the middle
                // one empty, and a trailing newline adds an empty last paragraph.
                val paragraphs = text.toString().split("\n")
                // The fixed-size arrays are allocated again whenever the paragraph count changes,
                // so their length follows the current paragraph count.
                if (paraSize.size != paragraphs.size) {
                    paraSize = IntArray(paragraphs.size)
                    paraRotate = FloatArray(paragraphs.size)
                    paraScaleX = FloatArray(paragraphs.size)
                    paraScaleY = FloatArray(paragraphs.size)
                    paraTransX = FloatArray(paragraphs.size)
                    paraAlpha = FloatArray(paragraphs.size)
                    paraTransY = FloatArray(paragraphs.size)
                    paraValue = FloatArray(paragraphs.size)
                    paraDrawValue = FloatArray(paragraphs.size)
                    bulletAlpha = FloatArray(paragraphs.size)
                    bulletRotate = FloatArray(paragraphs.size)
                    bulletScaleX = FloatArray(paragraphs.size)
                    bulletScaleY = FloatArray(paragraphs.size)
                    bulletTransX = FloatArray(paragraphs.size)
                    bulletTransY = FloatArray(paragraphs.size)
                    bulletSize = FloatArray(paragraphs.size)
                    bulletX = FloatArray(paragraphs.size)
                    bulletY = FloatArray(paragraphs.size)
                    bulletValue = FloatArray(paragraphs.size)
                    bulletDrawValue = FloatArray(paragraphs.size)
                    paraMaskAnim = BooleanArray(paragraphs.size)
                    charMaskAnim = BooleanArray(paragraphs.size)
                    wordMaskAnim = BooleanArray(paragraphs.size)
                    paraDrawAnim = BooleanArray(paragraphs.size)
                    bulletDrawAnim = BooleanArray(paragraphs.size)
                    charDrawAnim = BooleanArray(paragraphs.size)
                    wordDrawAnim = BooleanArray(paragraphs.size)
                }
                // When the paragraph count is unchanged the paragraph arrays are reused; the loop
                // below resets their scales and alphas to 1 but leaves translations, rotations,
                // mask and draw values and the animation switches as they were.
                bulletPaint.clear()
                hasBullet.clear()
                bullet.clear()
                textPaints.clear()
                paraColorTweaks.clear()
                charSize.clear()
                wordSize.clear()
                charMaskAnimDetails.clear()
                wordMaskAnimDetails.clear()
                paraMaskAnimDetails.clear()
                for (list in listOf(charXPos, charYPos, charTransX, charTransY, charValue, charDrawValue,
                        charScaleX, charScaleY, charAlpha, charDefaultAlpha, charRotate, wordRotate,
                        wordScaleX, wordValue, wordDrawValue, wordScaleY, wordAlpha, wordTransX, wordTransY)) {
                    list.clear()
                }
                // Offset of paragraph j's first character in the whole text; it advances by the
                // paragraph length plus one for the newline.
                var count = 0
                for (j in paragraphs.indices) {
                    // Called before any other per-paragraph list gets its entry for j, and relies
                    // on bulletX and bulletY having been sized above for the current paragraph
                    // count.
                    bulletPaint.add(getBulletPaint(count, j, layout))
                    paraSize[j] = paragraphs[j].length
                    paraColorTweaks.add(j, null)
                    paraScaleX!![j] = 1f
                    paraAlpha!![j] = 1f
                    paraScaleY!![j] = 1f
                    bulletAlpha!![j] = 1f
                    bulletScaleX!![j] = 1f
                    bulletScaleY!![j] = 1f
                    // Character and word arrays are freshly allocated for every paragraph on every
                    // pass, so their translations and rotations start at 0, unlike the reused
                    // paragraph arrays.
                    charXPos.add(j, FloatArray(paraSize[j]))
                    charSize.add(j, IntArray(paraSize[j]))
                    val paraCharPaints = ArrayList<TextPaint>()
                    charYPos.add(j, FloatArray(paraSize[j]))
                    charTransX.add(j, FloatArray(paraSize[j]))
                    charTransY.add(j, FloatArray(paraSize[j]))
                    charValue.add(j, FloatArray(paraSize[j]))
                    charDrawValue.add(j, FloatArray(paraSize[j]))
                    charScaleX.add(j, FloatArray(paraSize[j]))
                    charScaleY.add(j, FloatArray(paraSize[j]))
                    charAlpha.add(j, FloatArray(paraSize[j]))
                    charDefaultAlpha.add(j, FloatArray(paraSize[j]))
                    charRotate.add(j, FloatArray(paraSize[j]))
                    wordSize.add(j, IntArray(paraSize[j]))
                    wordRotate.add(j, FloatArray(paraSize[j]))
                    wordScaleX.add(j, FloatArray(paraSize[j]))
                    wordValue.add(j, FloatArray(paraSize[j]))
                    wordDrawValue.add(j, FloatArray(paraSize[j]))
                    wordScaleY.add(j, FloatArray(paraSize[j]))
                    wordAlpha.add(j, FloatArray(paraSize[j]))
                    wordTransX.add(j, FloatArray(paraSize[j]))
                    wordTransY.add(j, FloatArray(paraSize[j]))
                    charMaskAnimDetails.add(j, null)
                    wordMaskAnimDetails.add(j, null)
                    paraMaskAnimDetails.add(j, null)

                    val para = paraSize[j]
                    // An empty paragraph keeps zero-length per-character arrays and an empty paint
                    // list, and only advances count by one for its newline in the else branch.
                    if (paragraphs[j].isNotEmpty() && para > 0) {

                        // setting start values for chars
                        for (i in 0 until para) {
                            paraCharPaints.add(i, getCharPaint(count + i))
                            val line: Int = layout.getLineForOffset(count + i)
                            layout.getLineBounds(line, Rect())
                            // number of characters drawn together as one cluster
                            var takeNext = 1
                            // Extends the cluster over following marks and over any character that
                            // follows a virama. For base, virama, consonant, plain letter the
                            // sizes come out 3, 0, 0, 1: the virama is itself listed as a mark,
                            // the consonant follows the virama, and the letter stops the scan.
                            for (k in i + 1 until paraSize[j]) {
                                if (tamilChar.contains(text[k + count]) || (k + count) > 0 && viramaChar.contains(
                                                text[k + count - 1])) {
                                    takeNext++
                                } else break
                            }
                            // A character that is itself a mark, or that follows a virama, is
                            // drawn by an earlier cluster, so its size is 0 and onDraw skips it.
                            if (tamilChar.contains(text[count + i]) || (i + count) > 0 && viramaChar.contains(
                                            text[count + i - 1])) {
                                takeNext = 0
                            }
                            val horizontal = layout.getPrimaryHorizontal(i + count)
                            layout.getOffsetForHorizontal(line, horizontal)
                            charSize[j][i] = takeNext
                            // Positions are stored in view coordinates by adding the left padding
                            // to the layout's horizontal.
                            charXPos[j][i] = horizontal + paddingLeft
                            charScaleX[j][i] = 1f
                            charDefaultAlpha[j][i] = paraCharPaints[i].alpha.toFloat() / 255
                            charAlpha[j][i] = 1f
                            charScaleY[j][i] = 1f

                            // 1 means fully drawn; onDraw reads this only while charDrawAnim is on
                            // for the paragraph and no paragraph or word reveal takes priority.
                            charDrawValue[j][i] = 1f
                            charYPos[j][i] =
                                    (layout.getLineBaseline(line) + paraCharPaints[i].baselineShift).toFloat()
                        }
                        textPaints.add(j, paraCharPaints)

                        // Words are split on single whitespace characters, so two spaces in a row
                        // produce an empty word that gets size 0 and draws nothing.
                        val spannable = paragraphs[j] as CharSequence
                        val delimiter = Regex("\\s")
                        val words = delimiter.split(spannable, 0)
                        val paraEnd = paraSize[j] + count
                        var wordCount = 0
                        var i = count
                        // i walks global offsets: each word's size is stored at its first offset,
                        // then i skips the word and the i++ skips the one separator. For "ab cd"
                        // at count 0, "ab" is stored at 0, i becomes 3, "cd" is stored at 3, and i
                        // ends at 6.
                        while (i < count + paragraphs[j].length) {
                            if (wordCount < words.size) {
                                val startLine: Int = layout.getLineForOffset(i)
                                // A word whose first and last characters sit on the same line is
                                // stored whole at its first offset.
                                if (startLine == layout.getLineForOffset(i + words[wordCount].length - 1)) {
                                    wordSize[j][i - count] = words[wordCount].length
                                    wordScaleX[j][i - count] = 1f
                                    wordAlpha[j][i - count] = 1f
                                    wordScaleY[j][i - count] = 1f
                                } else {
                                    // A word wrapped across lines is cut into one piece per line,
                                    // each stored at its own first offset. A 10-character word
                                    // that wraps after 6 gets size 6 at its start and size 4 six
                                    // characters later, so each line's piece animates as a
                                    // separate word.
                                    var prevPos = 0
                                    for (l in 0 until words[wordCount].length) {
                                        if (layout.getLineForOffset(i + prevPos) != layout.getLineForOffset(
                                                        i + l)) {
                                            wordSize[j][i - count + prevPos] = l - prevPos
                                            wordScaleX[j][i - count + prevPos] = 1f
                                            wordAlpha[j][i - count + prevPos] = 1f
                                            wordScaleY[j][i - count + prevPos] = 1f
                                            prevPos = l
                                        }
                                    }
                                    if (prevPos <= words[wordCount].length - 1) {
                                        wordSize[j][i - count + prevPos] =
                                                (words[wordCount].length - prevPos)
                                        wordScaleX[j][i - count + prevPos] = 1f
                                        wordAlpha[j][i - count + prevPos] = 1f
                                        wordScaleY[j][i - count + prevPos] = 1f
                                    }
                                }
                                if (wordCount < words.size) {
                                    i += words[wordCount].length
                                }
                                wordCount += 1
                            }
                            i++
                        }
                        // The next paragraph starts one past this paragraph's end, skipping the
                        // newline.
                        val nextParaStart = paraEnd + 1

                        count = nextParaStart
                    } else {
                        textPaints.add(j, paraCharPaints)
                        count += 1
                    }
                }
            }
            // Set last because getBulletPaint and getCharPaint read editableText, whose override
            // clears this flag during the pass.
            calculated = true
        }
    }

    /**
     * Copies each array so the snapshot returned by getAnimationData does not change when
     * animations later write into the live arrays.
     */
    private fun cloneList(list: ArrayList<FloatArray>): ArrayList<FloatArray> {
        val clonedList = ArrayList<FloatArray>(list.size)
        for (floatArray in list) {
            clonedList.add(floatArray.copyOf())
        }
        return ArrayList(clonedList)
    }

    /**
     * Builds the shape of a mask at progress bulletValue inside the box (left, top, width, height)
     * through AnimationPathUtils. onDraw subtracts the returned path from the box and clears the
     * remainder, so the returned path is the part of the box left visible.
     */
    private fun getAnimationPath(
            maskAnimDetails: MaskAnimDetails,
            bulletValue: Float,
            left: Float,
            top: Float,
            width: Float,
            height: Float,
    ): Path? {
        var bulletValue = bulletValue

        return when (maskAnimDetails.maskType) {
            // NONE falls back to a wheel path built with a fixed 2 in place of animationTypeValue.
            MaskType.NONE -> AnimationPathUtils.makeWheel(bulletValue,
                    2,
                    left,
                    top,
                    width,
                    height)
            MaskType.WHEEL_ANIMATION -> AnimationPathUtils.makeWheel(bulletValue,
                    maskAnimDetails.animationTypeValue,
                    left,
                    top,
                    width,
                    height)
            MaskType.CHECKERS_HOR_ANIMATION -> AnimationPathUtils.makeHorizontalCheckers(
                    bulletValue,
                    left,
                    top,
                    width,
                    height)
            MaskType.CHECKERS_VER_ANIMATION -> AnimationPathUtils.makeVerticalCheckers(bulletValue,
                    left,
                    top,
                    width,
                    height)
            MaskType.WEDGE_ANIMATION -> AnimationPathUtils.makeWedge(bulletValue,
                    left,
                    top,
                    width,
                    height)
            MaskType.SPLIT -> {
                AnimationPathUtils.makeSplit(bulletValue,
                        maskAnimDetails.animationTypeValue,
                        left,
                        top,
                        width,
                        height)
            }
            MaskType.BLINDS_HOR -> AnimationPathUtils.makeHorizontalBlinds(bulletValue,
                    left,
                    top,
                    width,
                    height)
            MaskType.BLINDS_VER -> AnimationPathUtils.makeVerticalBlinds(bulletValue,
                    left,
                    top,
                    width,
                    height)
            MaskType.PEEK -> AnimationPathUtils.makePeek(bulletValue,
                    maskAnimDetails.animationTypeValue,
                    left,
                    top,
                    width,
                    height)
            // WIPE inverts the progress, so 0.3 becomes 0.7, and returns the box minus the peek
            // path. After onDraw subtracts that from the box again, the peek shape at 1 − value is
            // what gets cleared and the rest of the box stays visible.
            MaskType.WIPE -> {
                bulletValue = 1 - bulletValue
                val path = AnimationPathUtils.makePeek(bulletValue,
                        maskAnimDetails.animationTypeValue, left, top, width, height)
                val bound = Path().apply {
                    moveTo(left, top)
                    lineTo(left, top + height)
                    lineTo(left + width, top + height)
                    lineTo(left + width, top)
                    lineTo(left, top)
                    close()
                }
                path.op(bound, Path.Op.REVERSE_DIFFERENCE)
                path
            }

            // Only the geometric mask uses ordinal and animationVariant.
            MaskType.GEOMETRIC -> {
                AnimationPathUtils.makeGeometricPath(bulletValue,
                        maskAnimDetails.animationTypeValue,
                        maskAnimDetails.ordinal,
                        maskAnimDetails.animationVariant,
                        left,
                        top,
                        width,
                        height)
            }
        }
    }


    /**
     * Reads the bullet from the CharBulletSpan at the paragraph's first offset paraStart and records its
     * position for paragraph j. A paragraph without one gets an empty code and a default paint,
     * and hasBullet is set false for it.
     */
    private fun getBulletPaint(paraStart: Int, j: Int, layout: Layout): TextPaint {
        val bulletTextPaint = TextPaint()
        var isBullet = false
        var bulletCode = ""
        // Spans covering the first character; if several CharBulletSpans overlap it, the last one
        // returned decides the bullet.
        val spans = editableText.getSpans(paraStart, paraStart + 1, Any::class.java)
        for (span in spans) {
            if (span is CharBulletSpan) {
                bulletTextPaint.textSize = span.bulletSize
                bulletTextPaint.color = span.bulletColor
                bulletCode = span.charCode
                // Writing bulletX and bulletY requires calculateTextPosition to have sized these
                // arrays for the current paragraph count first.
                bulletX!![j] = getBulletX(layout, paraStart, span).toFloat()
                bulletY!![j] = layout.getLineBaseline(layout.getLineForOffset(paraStart)).toFloat()
                bulletTextPaint.typeface = span.typeface
                isBullet = true
            }
        }
        hasBullet.add(isBullet)
        bullet.add(bulletCode)
        return bulletTextPaint
    }

    /**
     * Computes the bullet's x as the start of the aligned text minus the span's leading margin.
     * For a left-aligned paragraph whose layout reports a paragraph left of 40 and whose span
     * margin is 40, the bullet starts at 0; centered text starts from the line's left edge, and
     * right-aligned text adds the line left to the paragraph left.
     */
    private fun getBulletX(layout: Layout, offset: Int, span: CharBulletSpan): Int {
        val line = layout.getLineForOffset(offset)
        val lineLeft = layout.getLineLeft(line)
        val leadingMargin = span.getLeadingMargin(true)
        // A paragraph style without a horizontal alignment is treated as left-aligned.
        val halign = if (ProtoMigrationUtil.hasHalign(span.paraStyle)) {
            span.paraStyle.halign
        } else {
            HorizontalAlignTypeProtos.HorizontalAlignType.LEFT
        }
        val bulletStart = when (halign) {
            HorizontalAlignTypeProtos.HorizontalAlignType.RIGHT -> layout.getParagraphLeft(line) + lineLeft.toInt()
            HorizontalAlignTypeProtos.HorizontalAlignType.CENTER -> lineLeft.toInt()
            else -> layout.getParagraphLeft(line)
        }
        return bulletStart - leadingMargin
    }

    /**
     * Builds the paint for the single character at index from the spans touching [index, index +
     * 1). Spans apply in the order getSpans returns them, so a RelativeSizeSpan of 1.5 seen after
     * an AbsoluteSizeSpan of 20 gives 30, while the reverse order leaves 20. Bold is faked by the
     * paint rather than chosen as a typeface.
     */
    private fun getCharPaint(index: Int): TextPaint {
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
        textPaint.typeface = typeface
        val spans = editableText.getSpans(index, index + 1, Any::class.java)
        for (span in spans) {
            if (span is AbsoluteSizeSpan) {
                textPaint.textSize = span.size.toFloat()
            } else if (span is FontTypefaceSpan) {
                textPaint.typeface = span.newType
            } else if (span is ForegroundColorSpan) {
                textPaint.color = span.foregroundColor
            } else if (span is BackgroundColorSpan) {
                textPaint.bgColor = span.backgroundColor
            } else if (span is StyleSpan) {
                if (span.style == Typeface.BOLD) {
                    textPaint.isFakeBoldText = true
                } else if (span.style == Typeface.ITALIC) {
                    textPaint.typeface = Typeface.create(textPaint.typeface, Typeface.ITALIC)
                }
            } else if (span is UnderlineSpan) {
                textPaint.isUnderlineText = true
            } else if (span is StrikethroughSpan) {
                textPaint.isStrikeThruText = true
            } else if (span is SubscriptSpan) {
                // Ascent is negative, so subscript raises baselineShift and moves the glyph down
                // while superscript lowers it and moves the glyph up, each by half the ascent of
                // the paint as it stands at this point.
                textPaint.baselineShift -= (textPaint.fontMetrics.ascent / 2).toInt()
            } else if (span is SuperscriptSpan) {
                textPaint.baselineShift += (textPaint.fontMetrics.ascent / 2).toInt()
            } else if (span is RelativeSizeSpan) {
                val tempFontSize = textPaint.textSize
                textPaint.textSize = span.sizeChange * tempFontSize
            } else if (span is PatternFillSpan) {
                // A pattern fill copies the span paint's shader, color and color filter and forces
                // fill style.
                textPaint.setShader(span.paint.getShader())
                textPaint.setColor(span.paint.getColor())
                textPaint.setColorFilter(span.paint.getColorFilter())
                textPaint.style = Paint.Style.FILL
            }
        }
        return textPaint
    }

    /**
     * Builds the paint for a shadow run covering [start, end) from its spans. Unlike getCharPaint
     * it multiplies absolute sizes by the view's scaleX, so 20 at scaleX 2 becomes 40, and it
     * handles BOLD_ITALIC. Sub- and superscript spans set the shared flag and relativeDx instead
     * of a baseline shift, for setShadow to consume.
     */
    private fun getSpan(start: Int, end: Int): Paint {
        val paint: Paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.typeface = typeface
        val spans = editableText.getSpans(start, end, Any::class.java)
        for (span in spans) {
            if (span is AbsoluteSizeSpan) {
                val fontSize = span.size.toFloat()
                paint.textSize = fontSize * scaleX
            } else if (span is StyleSpan) {
                if (span.style == Typeface.BOLD_ITALIC) {
                    paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD_ITALIC)
                } else if (span.style == Typeface.ITALIC) {
                    paint.typeface = Typeface.create(paint.typeface, Typeface.ITALIC)
                } else if (span.style == Typeface.BOLD) {
                    paint.isFakeBoldText = true
                }
            } else if (span is FontTypefaceSpan) {
                paint.typeface = span.newType
            } else if (span is UnderlineSpan) {
                paint.isUnderlineText = true
            } else if (span is StrikethroughSpan) {
                paint.isStrikeThruText = true
            } else if (span is SubscriptSpan) {
                subscript = true
                relativeDx = 0
                // Ascent is negative, so an ascent of -20 gives a relativeDx of -10.
                relativeDx = (paint.fontMetrics.ascent / 2).toInt()
            } else if (span is SuperscriptSpan) {
                superscript = true
                relativeDx = 0
                relativeDx = (paint.fontMetrics.ascent / 2).toInt()
            } else if (span is RelativeSizeSpan) {
                val tempFontSize = paint.textSize
                paint.textSize = tempFontSize * span.sizeChange
            }
        }
        return paint
    }

    private fun setData(layout: Layout) {
        val lineCount: Int = layout.lineCount
        for (i in 0 until lineCount) {
            val lineStart: Int = layout.getLineStart(i)
            val lineEnd: Int = layout.getLineEnd(i)

            val spans =
                    editableText.getSpans(lineStart, lineEnd, AbsoluteSizeSpan::class.java)
            if (spans.isNotEmpty()) {
                val spanMap = ArrayList<Int>()
                spans.forEach { span ->
                    val start: Int = editableText.getSpanStart(span)
                    val end: Int = editableText.getSpanEnd(span)
                    // A span that starts before the line or ends after it is clamped, so a span
                    // crossing a line break yields a boundary at the break.
                    if (start < lineStart) {
                        spanMap.add(lineStart)
                    } else {
                        spanMap.add(start)
                    }
                    if (end > lineEnd) {
                        spanMap.add(lineEnd)
                    } else {
                        spanMap.add(end)
                    }
                }
                if (spanMap.isNotEmpty()) {
                    allSpanArray.addAll(spanMap)
                }
            }

            val underlineSpans =
                    editableText.getSpans(lineStart, lineEnd, UnderlineSpan::class.java)
            if (underlineSpans.isNotEmpty()) {
                val underlineSpanMap = ArrayList<Int>()
                underlineSpans.forEach { span ->
                    val start: Int = editableText.getSpanStart(span)
                    val end: Int = editableText.getSpanEnd(span)
                    if (start < lineStart) {
                        underlineSpanMap.add(lineStart)
                    } else {
                        underlineSpanMap.add(start)
                    }
                    if (end > lineEnd) {
                        underlineSpanMap.add(lineEnd)
                    } else {
                        underlineSpanMap.add(end)
                    }
                }
                if (underlineSpanMap.isNotEmpty()) {
                    allSpanArray.addAll(underlineSpanMap)
                }
            }


            val spansStyle =
                    editableText.getSpans(lineStart, lineEnd, StyleSpan::class.java)
            if (spansStyle.isNotEmpty()) {
                val spanMapBold = ArrayList<Int>()
                val spanMapItalic = ArrayList<Int>()
                val spanMapBoldItalic = ArrayList<Int>()
                // Style spans with any other style value add no boundaries here.
                spansStyle.forEach { span ->
                    if (span.style == Typeface.BOLD) {
                        val start: Int = editableText.getSpanStart(span)
                        val end: Int = editableText.getSpanEnd(span)
                        if (start < lineStart) {
                            spanMapBold.add(lineStart)
                        } else {
                            spanMapBold.add(start)
                        }
                        if (end > lineEnd) {
                            spanMapBold.add(lineEnd)
                        } else {
                            spanMapBold.add(end)
                        }
                    }
                    if (span.style == Typeface.ITALIC) {
                        val start: Int = editableText.getSpanStart(span)
                        val end: Int = editableText.getSpanEnd(span)
                        if (start < lineStart) {
                            spanMapItalic.add(lineStart)
                        } else {
                            spanMapItalic.add(start)
                        }
                        if (end > lineEnd) {
                            spanMapItalic.add(lineEnd)
                        } else {
                            spanMapItalic.add(end)
                        }
                    }
                    if (span.style == Typeface.BOLD_ITALIC) {
                        val start: Int = editableText.getSpanStart(span)
                        val end: Int = editableText.getSpanEnd(span)
                        if (start < lineStart) {
                            spanMapBoldItalic.add(lineStart)
                        } else {
                            spanMapBoldItalic.add(start)
                        }
                        if (end > lineEnd) {
                            spanMapBoldItalic.add(lineEnd)
                        } else {
                            spanMapBoldItalic.add(end)
                        }
                    }
                }
                if (spanMapBold.isNotEmpty()) {
                    allSpanArray.addAll(spanMapBold)
                }
                if (spanMapItalic.isNotEmpty()) {
                    allSpanArray.addAll(spanMapItalic)
                }
                if (spanMapBoldItalic.isNotEmpty()) {
                    allSpanArray.addAll(spanMapBoldItalic)
                }
            }

            val spanStrikeThrough =
                    editableText.getSpans(lineStart, lineEnd, StrikethroughSpan::class.java)
            if (spanStrikeThrough.isNotEmpty()) {
                val spanMapT = ArrayList<Int>()
                spanStrikeThrough.forEach { span ->
                    val start: Int = editableText.getSpanStart(span)
                    val end: Int = editableText.getSpanEnd(span)
                    if (start < lineStart) {
                        spanMapT.add(lineStart)
                    } else {
                        spanMapT.add(start)
                    }
                    if (end > lineEnd) {
                        spanMapT.add(lineEnd)
                    } else {
                        spanMapT.add(end)
                    }
                }
                if (spanMapT.isNotEmpty()) {
                    allSpanArray.addAll(spanMapT)
                }
            }

            val superscriptSpan =
                    editableText.getSpans(lineStart, lineEnd, SuperscriptSpan::class.java)
            if (superscriptSpan.isNotEmpty()) {
                val spanMapS = ArrayList<Int>()
                superscriptSpan.forEach { span ->
                    val start: Int = editableText.getSpanStart(span)
                    val end: Int = editableText.getSpanEnd(span)
                    if (start < lineStart) {
                        spanMapS.add(lineStart)
                    } else {
                        spanMapS.add(start)
                    }
                    if (end > lineEnd) {
                        spanMapS.add(lineEnd)
                    } else {
                        spanMapS.add(end)
                    }
                }
                if (spanMapS.isNotEmpty()) {
                    allSpanArray.addAll(spanMapS)
                }
            }

            val subscriptSpan =
                    editableText.getSpans(lineStart, lineEnd, SubscriptSpan::class.java)
            if (subscriptSpan.isNotEmpty()) {
                val spanMapSub = ArrayList<Int>()
                subscriptSpan.forEach { span ->
                    val start: Int = editableText.getSpanStart(span)
                    val end: Int = editableText.getSpanEnd(span)
                    if (start < lineStart) {
                        spanMapSub.add(lineStart)
                    } else {
                        spanMapSub.add(start)
                    }
                    if (end > lineEnd) {
                        spanMapSub.add(lineEnd)
                    } else {
                        spanMapSub.add(end)
                    }
                }
                if (spanMapSub.isNotEmpty()) {
                    allSpanArray.addAll(spanMapSub)
                }
            }

        }

        allSpanArray.sort()
        allSpanArray.distinct()
        arrayPair.clear()
        // Each pair joins two neighbouring distinct boundaries, so n distinct offsets give n − 1
        // runs and a single offset gives none.
        for (i in 0 until allSpanArray.distinct().size - 1) {
            arrayPair.add(Pair(allSpanArray.distinct()[i], allSpanArray.distinct()[i + 1]))
        }
    }

    /**
     * Drains the edit queue up to the first entry whose final string equals the new text,
     * forwarding each drained entry in order through throwTextEvent. With queued edits A, B, C and
     * text matching B's result, A and B are sent and C waits; with no match nothing is sent.
     */
    fun afterTextChanged(text: Editable) {
        val i = filterDataList.indexOfFirst {
            it.obtainFinalString() == text.toString()
        }
        if (i != -1 && filterDataList.size > 0) {
            for (index in 0..i) {
                if (filterDataList.size > 0) {
                    val remove = filterDataList.removeAt(0)
                    throwTextEvent(remove)
                }
            }
        }
    }

    /**
     * Stores the bullet transform of paragraph bulletIndex and redraws; calls before positions are
     * calculated, or with a negative index, are ignored. The invalidate chain requires this view
     * to sit in a ShapeView.TextContainer inside a CapsuleView inside a ShapeView, or the casts
     * throw.
     */
    fun animateBullet(
            bulletIndex: Int,
            bulletTransX2: Float,
            bulletTransY2: Float,
            bulletRotation: Float,
            bulletScaleX2: Float,
            bulletScaleY2: Float,
            bulletAlpha2: Float,
    ) {
        if ((bulletIndex < 0) || !calculated) return
        bulletTransX!![bulletIndex] = bulletTransX2
        bulletTransY!![bulletIndex] = bulletTransY2
        bulletRotate!![bulletIndex] = bulletRotation
        bulletScaleX!![bulletIndex] = bulletScaleX2
        bulletScaleY!![bulletIndex] = bulletScaleY2
        bulletAlpha!![bulletIndex] = bulletAlpha2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * charIndex is the character offset inside the paragraph, not in the whole text. Calls made
     * while positions are stale are dropped, so a caller runs calculateForCharLevelAnim or a
     * recalculating getter first.
     */
    fun animateChar(
            charIndex: Int,
            paraIndex: Int,
            charTransX2: Float,
            charTransY2: Float,
            charRotation: Float,
            charScaleX2: Float,
            charScaleY2: Float,
            charAlpha2: Float,
    ) {
        if ((paraIndex < 0) || !calculated) return
        charTransX[paraIndex][charIndex] = charTransX2
        charTransY[paraIndex][charIndex] = charTransY2
        charRotate[paraIndex][charIndex] = charRotation
        charScaleX[paraIndex][charIndex] = charScaleX2
        charScaleY[paraIndex][charIndex] = charScaleY2
        charAlpha[paraIndex][charIndex] = charAlpha2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * Stores a paragraph transform; onDraw applies it around the paragraph's bounding-box center,
     * and the alpha multiplies into every character and into the bullet of that paragraph.
     */
    fun animatePara(
            paraIndex: Int,
            paraTransX2: Float,
            paraTransY2: Float,
            paraRotation: Float,
            paraScaleX2: Float,
            paraScaleY2: Float,
            paraAlpha2: Float,
    ) {
        if ((paraIndex < 0) || !calculated) return
        paraTransX!![paraIndex] = paraTransX2
        paraTransY!![paraIndex] = paraTransY2
        paraRotate!![paraIndex] = paraRotation
        paraScaleX!![paraIndex] = paraScaleX2
        paraScaleY!![paraIndex] = paraScaleY2
        paraAlpha!![paraIndex] = paraAlpha2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * wordIndex is the in-paragraph offset where a word or line piece starts, a slot where
     * getWordSize reports a non-zero size; values stored at other offsets are never read by
     * onDraw.
     */
    fun animateWord(
            wordIndex: Int,
            paraIndex: Int,
            wordTransX2: Float,
            wordTransY2: Float,
            wordRotation: Float,
            wordScaleX2: Float,
            wordScaleY2: Float,
            wordAlpha2: Float,
    ) {
        if ((paraIndex < 0) || !calculated) return
        wordTransX[paraIndex][wordIndex] = wordTransX2
        wordTransY[paraIndex][wordIndex] = wordTransY2
        wordRotate[paraIndex][wordIndex] = wordRotation
        wordScaleX[paraIndex][wordIndex] = wordScaleX2
        wordScaleY[paraIndex][wordIndex] = wordScaleY2
        wordAlpha[paraIndex][wordIndex] = wordAlpha2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * Recalculates positions only when they are stale, so character-level animation setters find
     * valid arrays; nothing happens while the view is in layout or has no layout.
     */
    fun calculateForCharLevelAnim(){
        if (!calculated) calculateTextPosition(layout);
    }


    /**
     * Empties the shadow runs and redraws without them.
     */
    fun clearShadow() {
        this.portionPaints.clear()
        invalidate()
    }

    /**
     * Queues every edit except those whose source is CollabText, which updateText uses for changes
     * applied from outside, so only local typing reaches the listener through afterTextChanged.
     * Returning null accepts the input unchanged, and any open action mode is dismissed on each
     * edit.
     */
    override fun filter(
            charSequence: CharSequence, start: Int, end: Int, spanned: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        if (charSequence !is CollabText) {
            filterDataList.add(
                    FilterData(
                            charSequence, start, end, spanned.toString(), dstart, dend
                    )
            )
        }
        cursorEditor?.dismissActionModes()
        return null
    }

    /**
     * Returns copies of translation, rotation and scale at paragraph, bullet, word and character
     * level; a paragraph array that was never allocated becomes an empty array. Alpha is not part
     * of the snapshot.
     */
    fun getAnimationData(): EditTextAnimations {
        val paraAnimation = EditTextAnimationDataClass(arrayListOf(paraTransX?.clone() ?: floatArrayOf()),
                arrayListOf(paraTransY?.clone() ?: floatArrayOf()),
                arrayListOf(paraRotate?.clone() ?: floatArrayOf()),
                arrayListOf(paraScaleX?.clone() ?: floatArrayOf()),
                arrayListOf(paraScaleY?.clone() ?: floatArrayOf()))

        val bulletAnimation = EditTextAnimationDataClass(arrayListOf(bulletTransX?.clone() ?: floatArrayOf()),
                arrayListOf(bulletTransY?.clone() ?: floatArrayOf()),
                arrayListOf(bulletRotate?.clone() ?: floatArrayOf()),
                arrayListOf(bulletScaleX?.clone() ?: floatArrayOf()),
                arrayListOf(bulletScaleY?.clone() ?: floatArrayOf()))

        val wordAnimation = EditTextAnimationDataClass(cloneList(wordTransX),
                cloneList(wordTransY),
                cloneList(wordRotate),
                cloneList(wordScaleX),
                cloneList(wordScaleY))

        val charAnimation = EditTextAnimationDataClass(cloneList(charTransX),
                cloneList(charTransY),
                cloneList(charRotate),
                cloneList(charScaleX),
                cloneList(charScaleY))

        return EditTextAnimations(paraAnimation, bulletAnimation, wordAnimation, charAnimation)

    }

    /**
     * Reads the arrays as they stand, without the calculated check or recalculation, so the caller
     * needs positions allocated for the current text.
     */
    fun getBulletProps(bulletIndex: Int): TransformProps {
        return TransformProps(bulletTransX!![bulletIndex],
                bulletTransY!![bulletIndex],
                bulletRotate!![bulletIndex],
                bulletScaleX!![bulletIndex],
                bulletScaleY!![bulletIndex],
                bulletAlpha!![bulletIndex])
    }

    /**
     * Like getBulletProps and getWordProps, this reads the live arrays without recalculating;
     * charIndex is the in-paragraph offset.
     */
    fun getCharProps(charIndex: Int, paraIndex: Int): TransformProps {
        return TransformProps(charTransX[paraIndex][charIndex],
                charTransY[paraIndex][charIndex],
                charRotate[paraIndex][charIndex],
                charScaleX[paraIndex][charIndex],
                charScaleY[paraIndex][charIndex],
                charAlpha[paraIndex][charIndex])
    }

    /**
     * Null when there is no layout yet or no cursor editor has been created.
     */
    val cursorPosition: Array<Float>?
        get() {
            layout?.let { return cursorEditor?.getCursorPosition(it) }
            return null
        }

    /**
     * Returning true makes TextView keep its text as an Editable, which the span, selection and
     * diff code in this class reads and changes.
     */
    override fun getDefaultEditable(): Boolean {
        return true
    }

    /**
     * Arrow keys move the cursor and extend the selection through the standard movement method.
     */
    override fun getDefaultMovementMethod(): MovementMethod {
        return ArrowKeyMovementMethod.getInstance()
    }

    /**
     * Returns null for a negative index or while positions are stale.
     */
    fun getParaColorTweaks(paraIndex: Int): ColorTweaksProtos.ColorTweaks? {
        return if (paraIndex < 0 || !calculated) {
            null
        } else paraColorTweaks[paraIndex]
    }

    /**
     * Any caller that reads the Editable may change it, so positions are marked stale; this
     * includes the span lookups inside calculateTextPosition, drag selection, updateTextSelection
     * and setShadow.
     */
    override fun getEditableText(): Editable {
        calculated = false
        return super.getEditableText()
    }

    /**
     * Falls back to a scale of 1 when no listener is attached.
     */
    fun getEditorScale(): Float {
        return editTextActionListener?.getEditorScale() ?: 1.0f
    }

    /**
     * Returns the last ForegroundColorSpan overlapping [start, end), or a new opaque black span
     * when there is none.
     */
    fun getFontColorSpan(start: Int, end: Int): ForegroundColorSpan {
        val editable = editableText
        val foregroundSpanList = editable.getSpans(start, end, Any::class.java)
        var foregroundColorSpan = ForegroundColorSpan(Color.rgb(0, 0, 0))
        for (foregroundSpan in foregroundSpanList) {
            if (foregroundSpan is ForegroundColorSpan) {
                foregroundColorSpan = foregroundSpan
            }
        }
        return foregroundColorSpan
    }

    /**
     * Recalculates stale positions first, then reads the paragraph arrays.
     */
    fun getParaProps(paraIndex: Int): TransformProps {
        if (!calculated) calculateTextPosition(layout)
        return TransformProps(paraTransX!![paraIndex],
                paraTransY!![paraIndex],
                paraRotate!![paraIndex],
                paraScaleX!![paraIndex],
                paraScaleY!![paraIndex],
                paraAlpha!![paraIndex])
    }

    /**
     * Walks up parents recursively until one is a ShapeView; the cast to View fails if the walk
     * reaches the top of the hierarchy without finding one.
     */
    fun getParentShapeView(view: View): ShapeView {
        return if (view.parent is ShapeView) {
            view.parent as ShapeView
        } else {
            getParentShapeView(view.parent as View)
        }
    }

    /**
     * Paragraph count after recalculating if needed; it stays 0 until non-empty text has been
     * measured.
     */
    val preParaSize: Int
        get() {
            if (!calculated) calculateTextPosition(layout)
            return paraSize.size
        }

    fun getWordProps(wordIndex: Int, paraIndex: Int): TransformProps {
        return TransformProps(wordTransX[paraIndex][wordIndex],
                wordTransY[paraIndex][wordIndex],
                wordRotate[paraIndex][wordIndex],
                wordScaleX[paraIndex][wordIndex],
                wordScaleY[paraIndex][wordIndex],
                wordAlpha[paraIndex][wordIndex])
    }

    /**
     * Word sizes for one paragraph, indexed by in-paragraph offset, from which callers pick the
     * wordIndex values to pass to animateWord.
     */
    fun getWordSize(paraIndex: Int): IntArray {
        if (!calculated) calculateTextPosition(layout)
        return wordSize[paraIndex]
    }

    /**
     * With fresh positions it answers from the list, and a negative index gives false; when stale
     * it recalculates first and then indexes the list whatever the index.
     */
    fun hasBullet(paraIndex: Int): Boolean {
        if (paraIndex >= 0 && calculated) {
            return hasBullet[paraIndex]
        }
        if (!calculated) {
            calculateTextPosition(layout)
            return hasBullet[paraIndex]
        }
        return false
    }

    /**
     * Only stores the flag that onTouchEvent checks first.
     */
    fun isSlideShow(slideShow: Boolean) {
        isSlideShow = slideShow
    }

    /**
     * Turns the view into a live editor: installs a key listener, shows the cursor, takes focus,
     * replaces any input filters with this view so every edit passes through filter, shows the
     * keyboard with the given flags and starts gesture detection.
     */
    fun makeEditable(flags: Int) {
        isEnabled = true
        isFocusable = true
        keyListener = TextKeyListener.getInstance()
        isFocusableInTouchMode = true
        isCursorVisible = true
        requestFocus()
        filters = arrayOf(this)
        showKeyboard(flags)
        gestureDetector = GestureDetector(context, this)
    }

    fun menuDeflated() {
        cursorEditor?.menuDeflated()
    }

    fun menuInflated() {
        cursorEditor?.menuInflated()
    }

    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    /**
     * After detaching, open action modes, the pre-draw listener and cursor decorations are removed
     * so none of them outlive the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cursorEditor?.dismissActionModes()
        cursorEditor?.removePreDrawListener()
        cursorEditor?.hide()
    }

    /**
     * A double tap selects text at the tap point through the cursor editor and redraws.
     */
    override fun onDoubleTap(event: MotionEvent): Boolean {
        cursorEditor?.selectTextOnEvent(event)
        invalidate()
        return true
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onDown(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Draws the shadow runs, then either the stock TextView text with the cursor, or in
     * CUSTOM_DRAW mode every paragraph, bullet, word and character from the calculated arrays with
     * its own transform, alpha, stroke reveal and mask. Nothing is drawn while the view is in
     * layout or has no layout.
     */
    override fun onDraw(canvas: Canvas) {
        if (!isInLayout) {
            val layout = layout
            if (layout != null) {
                // Shadows go first so the text lands on top of them.
                if (this.portionPaints.isNotEmpty()) {
                    for (portion in this.portionPaints) {
                        canvas.drawText(portion.textEffectString,
                                portion.textEffectDx,
                                portion.textEffectDy,
                                portion.textEffectPaint)
                    }
                    textEffectShadow = false
                }
                // Outside CUSTOM_DRAW the animation arrays play no part in drawing.
                if (textDraw != ShapeView.TextDraw.CUSTOM_DRAW) {
                    super.onDraw(canvas)
                    cursorEditor?.onDraw(canvas)
                    return
                } else {
                    if (!calculated) calculateTextPosition(layout)
                    if (text.isNotEmpty()) {
                        // Offset of paragraph j's first character, advanced past each paragraph's
                        // newline exactly as in calculateTextPosition.
                        var count = 0
                        for (j in paraSize.indices) {
                            var rightLayout: Float
                            var leftLayout: Float
                            // Offset of the paragraph's newline, or the text end for the last
                            // paragraph.
                            var paraEnd = count + this.paraSize[j]
                            // The paragraph box takes its top from the first line, its bottom from
                            // the last, and its left and right from the extremes of every line in
                            // between. Lines spanning 10..200 and 10..150 give a width of 190 and
                            // a center x of 105.
                            layout.getLineBounds(layout.getLineForOffset(count), lineDim)
                            val dimTop = lineDim.top
                            rightLayout = layout.getLineRight(layout.getLineForOffset(count))
                            leftLayout = layout.getLineLeft(layout.getLineForOffset(count))
                            layout.getLineBounds(layout.getLineForOffset(paraEnd), lineDim)
                            val startLine = layout.getLineForOffset(count)
                            val endLine = layout.getLineForOffset(paraEnd) + 1
                            for (i in startLine until endLine) {
                                if (rightLayout < layout.getLineRight(i)) {
                                    rightLayout = layout.getLineRight(i)
                                }
                                if (leftLayout > layout.getLineLeft(i)) {
                                    leftLayout = layout.getLineLeft(i)
                                }
                            }
                            val paraHeight = lineDim.bottom - dimTop
                            val paraCenterY = paraHeight / 2 + dimTop
                            val paraWidth = rightLayout - leftLayout
                            val paraCenterX = paraWidth / 2 + leftLayout
                            // Canvas operations compose, so content is scaled about the paragraph
                            // center, then rotated about it, then translated; this save is
                            // restored only after the paragraph mask.
                            canvas.save()
                            canvas.translate(paraTransX!![j], paraTransY!![j])
                            canvas.rotate(paraRotate!![j], paraCenterX, paraCenterY.toFloat())
                            canvas.scale(paraScaleX!![j],
                                    paraScaleY!![j],
                                    paraCenterX,
                                    paraCenterY.toFloat())
                            val paraSizeCount = paraSize[j]
                            // The bullet is drawn once per paragraph, before its characters.
                                if (hasBullet[j]) {
                                    // lineDim was last set to the paragraph's final line, so it is
                                    // reset to the first line, which gives the bullet mask its top
                                    // and height.
                                    canvas.save()
                                    layout.getLineBounds(layout.getLineForOffset(count), lineDim)

                                    canvas.translate(bulletTransX!![j], bulletTransY!![j])
                                    val measureText = bulletPaint[j].measureText(bullet[j])
                                    // Rotation and scale of the bullet pivot on the glyph's
                                    // horizontal middle and the paragraph's vertical center.
                                    val bulletStartX = measureText / 2 + bulletX!![j]
                                    // Bullet alpha multiplies with paragraph alpha: 0.5 and 0.8
                                    // give (0.4 × 255).toInt() = 102.
                                    bulletPaint[j].alpha =
                                            (bulletAlpha!![j] * paraAlpha!![j] * 255).toInt()
                                    canvas.rotate(bulletRotate!![j],
                                            bulletStartX,
                                            paraCenterY.toFloat())
                                    canvas.scale(bulletScaleX!![j],
                                            bulletScaleY!![j],
                                            bulletStartX,
                                            paraCenterY.toFloat())
                                    // Paragraph reveal progress wins over bullet reveal progress;
                                    // with neither switch on the bullet is drawn in full.
                                    var bulletDrawVal = 1f
                                    if (paraDrawAnim != null && paraDrawAnim!![j] == true) {
                                        bulletDrawVal = paraDrawValue!![j]
                                    } else if (bulletDrawAnim != null && bulletDrawAnim!![j] == true) {
                                        bulletDrawVal = bulletDrawValue!![j]
                                    }
                                    if (bulletDrawVal == 1f) {
                                        canvas.drawText(bullet[j],
                                                bulletX!![j],
                                                bulletY!![j],
                                                bulletPaint[j])
                                    } else {
                                        // Partial reveal: the glyph outline is stroked up to the
                                        // same fraction of each contour's length, so at 0.25 the
                                        // first quarter of every contour is drawn. The style is
                                        // switched to STROKE only for this draw and set back to
                                        // FILL afterwards.
                                        textPath.reset()
                                        bulletPaint[j].getTextPath(bullet[j],
                                                0,
                                                bullet[j].length,
                                                bulletX!![j],
                                                bulletY!![j],
                                                textPath)
                                        bulletPaint[j].style = Paint.Style.STROKE

                                        pathMeasure.setPath(textPath, false)
                                        clipPath.reset()
                                        do {
                                            pathMeasure.getSegment(0f,
                                                    pathMeasure.length * bulletDrawVal,
                                                    clipPath,
                                                    true)
                                        } while (pathMeasure.nextContour())


                                        canvas.drawPath(clipPath, bulletPaint[j])
                                        bulletPaint[j].style = Paint.Style.FILL
                                    }
                                    // Masks the bullet box (bullet x, glyph width, first-line
                                    // height) with the character mask if enabled, otherwise the
                                    // word mask, both driven by bulletValue; the box minus the
                                    // mask shape is cleared with the CLEAR paint.
                                    if (charMaskAnim != null && charMaskAnim!![j] == true && charMaskAnimDetails[j] != null) {
                                        val left = bulletX!![j]
                                        val top = lineDim.top.toFloat()
                                        val height = lineDim.height().toFloat()
                                        val width = measureText
                                        val bound = Path().apply {
                                            moveTo(left, top)
                                            lineTo(left, top + height)
                                            lineTo(left + width, top + height)
                                            lineTo(left + width, top)
                                            lineTo(left, top)
                                            close()
                                        }
                                        val maskPath = getAnimationPath(charMaskAnimDetails[j]!!,
                                                bulletValue!![j],
                                                left,
                                                top,
                                                width,
                                                height)!!
                                        maskPath.op(bound, Path.Op.REVERSE_DIFFERENCE)
                                        canvas.drawPath(maskPath, paint)
                                    } else if (wordMaskAnim != null && wordMaskAnim!![j] == true && wordMaskAnimDetails[j] != null) {
                                        val left = bulletX!![j]
                                        val top = lineDim.top.toFloat()
                                        val height = lineDim.height().toFloat()
                                        val width = measureText
                                        val bound = Path().apply {
                                            moveTo(left, top)
                                            lineTo(left, top + height)
                                            lineTo(left + width, top + height)
                                            lineTo(left + width, top)
                                            lineTo(left, top)
                                            close()
                                        }
                                        val maskPath = getAnimationPath(wordMaskAnimDetails[j]!!,
                                                bulletValue!![j],
                                                left,
                                                top,
                                                width,
                                                height)!!
                                        maskPath.op(bound, Path.Op.REVERSE_DIFFERENCE)
                                        canvas.drawPath(maskPath, paint)
                                    }
                                    canvas.restore()
                                }
                            // Only offsets that start a word or word piece begin a group; each
                            // group then draws that word's characters under the word's own
                            // transform.
                            for (i in 0 until paraSizeCount) {
                                if (wordSize[j][i] != 0) {
                                    val lineForOffset =
                                            layout.getLineForOffset(count + i)
                                    layout.getLineBounds(lineForOffset, lineDim)
                                    val height2 = lineDim.bottom
                                    val dimTop2 = lineDim.top
                                    // Vertical center of the word's line, the pivot for both word
                                    // and character transforms.
                                    var centerY2 = dimTop2 + (height2 - dimTop2) / 2
                                    canvas.save()
                                    canvas.translate(wordTransX[j][i], wordTransY[j][i])
                                    val x1 = charXPos[j][i]
                                    // Right edge of the word: x of its last character plus that
                                    // character's measured width. With the first character at 10
                                    // and the last at 40 and 8 wide, the edge is 48 and the pivot
                                    // x is 10 + 38 / 2 = 29.
                                    val width1 = textPaints[j][(i + wordSize[j][i]) - 1].measureText(
                                            getText()[(count + i + wordSize[j][i]) - 1].toString()) + charXPos[j][(i + wordSize[j][i]) - 1]
                                    val paraCenterX2 = x1 + (width1 - charXPos[j][i]) / 2
                                    canvas.rotate(wordRotate[j][i], paraCenterX2, centerY2.toFloat())
                                    canvas.scale(wordScaleX[j][i],
                                            wordScaleY[j][i],
                                            paraCenterX2,
                                            centerY2.toFloat())
                                    for (k in 0 until wordSize[j][i]) {
                                        // Characters with cluster size 0 are drawn inside the
                                        // cluster before them, so they are skipped here.
                                        if (charSize[j][i + k] != 0) {
                                            // Final alpha multiplies paragraph, word, character
                                            // and span alpha: 1 × 0.5 × 1 × 1 gives (0.5 ×
                                            // 255).toInt() = 127.
                                            textPaints[j][i + k].alpha =
                                                    (paraAlpha!![j] * wordAlpha[j][i] * charAlpha[j][i + k] * charDefaultAlpha[j][i + k] * 255).toInt()
                                            val x2 = charXPos[j][i + k]
                                            val measureText2 = textPaints[j][i + k].measureText(
                                                    getText()[count + i + k].toString())
                                            var paraCenterX3 = x2 + measureText2 / 2
                                            canvas.save()
                                            canvas.translate(charTransX[j][i + k],
                                                    charTransY[j][i + k])
                                            canvas.rotate(charRotate[j][i + k],
                                                    paraCenterX3,
                                                    centerY2.toFloat())
                                            canvas.scale(charScaleX[j][i + k],
                                                    charScaleY[j][i + k],
                                                    paraCenterX3,
                                                    centerY2.toFloat())
                                            // Reveal progress priority is paragraph, then word
                                            // (read at the word's start offset), then character.
                                            var charDrawVal = 1f
                                            if (paraDrawAnim != null && paraDrawAnim!![j] == true) {
                                                charDrawVal = paraDrawValue!![j]
                                            } else if (wordDrawAnim != null && wordDrawAnim!![j] == true) {
                                                charDrawVal = wordDrawValue[j][i]
                                            } else if (charDrawAnim != null && charDrawAnim!![j] == true) {
                                                charDrawVal = charDrawValue[j][i + k]
                                            }
                                            if (charDrawVal == 1f) {
                                                with(textPaints[j][i + k]) {
                                                    // A span background is drawn as a rectangle as wide
                                                    // as this one character and as tall as its line,
                                                    // with the character's current alpha.
                                                    if (bgColor != 0) {
                                                        val backgroundRect: Rect = Rect(
                                                                charXPos[j][i + k].toInt(),
                                                                lineDim.top,
                                                                (charXPos[j][i + k] + measureText2).toInt(),
                                                                lineDim.bottom)
                                                        backgroundTextPaint.color = bgColor
                                                        backgroundTextPaint.alpha = alpha
                                                        canvas.drawRect(backgroundRect,
                                                                backgroundTextPaint)
                                                    }
                                                }
                                                // Draws the whole cluster, charSize characters from
                                                // this offset, so joined marks render together with
                                                // their base.
                                                canvas.drawText(getText().subSequence(
                                                        count + i + k,
                                                        (count + i + k) + charSize[j][i + k]).toString(),
                                                        charXPos[j][i + k],
                                                        charYPos[j][i + k],
                                                        textPaints[j][i + k])
                                            } else {
                                                textPath.reset()
                                                textPaints[j][i + k].getTextPath(getText().subSequence(
                                                        count + i + k,
                                                        (count + i + k) + charSize[j][i + k]).toString(),
                                                        0,
                                                        charSize[j][i + k],
                                                        charXPos[j][i + k],
                                                        charYPos[j][i + k],
                                                        textPath)
                                                textPaints[j][i + k].style = Paint.Style.STROKE
                                                pathMeasure.setPath(textPath, false)
                                                clipPath.reset()
                                                do {
                                                    pathMeasure.getSegment(0f,
                                                            pathMeasure.length * charDrawVal,
                                                            clipPath,
                                                            true)
                                                } while (pathMeasure.nextContour())


                                                canvas.drawPath(clipPath, textPaints[j][i + k])
                                                textPaints[j][i + k].style = Paint.Style.FILL
                                            }
                                            // The character mask box is as wide as the single
                                            // character at this offset and as tall as its line.
                                            if (charMaskAnim != null && charMaskAnim!![j] == true && charMaskAnimDetails[j] != null) {
                                                val left =
                                                        charXPos[j][i + k]
                                                val top = lineDim.top.toFloat()
                                                val height = lineDim.height().toFloat()
                                                val width = measureText2
                                                val bound = Path().apply {
                                                    moveTo(left, top)
                                                    lineTo(left, top + height)
                                                    lineTo(left + width, top + height)
                                                    lineTo(left + width, top)
                                                    lineTo(left, top)
                                                    close()
                                                }
                                                val maskPath =
                                                        getAnimationPath(charMaskAnimDetails[j]!!,
                                                                charValue[j][i + k],
                                                                left,
                                                                top,
                                                                width,
                                                                height)!!
                                                maskPath.op(bound, Path.Op.REVERSE_DIFFERENCE)
                                                canvas.drawPath(maskPath, paint)
                                            }
                                            canvas.restore()
                                        }
                                    }
                                    // The word mask covers the whole word box and is applied after
                                    // all its characters, outside their own transforms but inside
                                    // the word's.
                                    if ((wordMaskAnim != null) && wordMaskAnim!![j] == true && wordMaskAnimDetails[j] != null) {
                                        val left =
                                                charXPos[j][i]
                                        val top = lineDim.top.toFloat()
                                        val height = lineDim.height().toFloat()
                                        val width = width1 - x1
                                        val bound = Path().apply {
                                            moveTo(left, top)
                                            lineTo(left, top + height)
                                            lineTo(left + width, top + height)
                                            lineTo(left + width, top)
                                            lineTo(left, top)
                                            close()
                                        }
                                        val maskPath = getAnimationPath(wordMaskAnimDetails[j]!!,
                                                wordValue[j][i],
                                                left,
                                                top,
                                                width,
                                                height)!!
                                        maskPath.op(bound, Path.Op.REVERSE_DIFFERENCE)
                                        canvas.drawPath(maskPath, paint)
                                    }
                                    canvas.restore()

                                }

                            }
                            val nextParaStart = paraEnd + 1

                            // The paragraph mask covers the paragraph box computed above and is
                            // applied last, after the bullet and every word.
                            if ((paraMaskAnim != null) && (paraMaskAnim!![j] == true) && paraMaskAnimDetails[j] != null) {
                                val left = leftLayout.toFloat()
                                val top = dimTop.toFloat()
                                val height = paraHeight.toFloat()
                                val width = paraWidth
                                val bound: Path = Path().apply {
                                    moveTo(left, top)
                                    lineTo(left, top + height)
                                    lineTo(left + width, top + height)
                                    lineTo(left + width, top)
                                    lineTo(left, top)
                                    close()
                                }
                                val path4 = getAnimationPath(paraMaskAnimDetails[j]!!,
                                        paraValue!![j],
                                        left,
                                        top,
                                        width,
                                        height)!!
                                path4.op(bound, Path.Op.REVERSE_DIFFERENCE)
                                canvas.drawPath(path4, paint)
                            }
                            // Restores the paragraph save, so the next paragraph starts from the
                            // untransformed canvas.
                            canvas.restore()
                            count = nextParaStart
                        }
                    }
                }
            }
        }
    }

    override fun onFling(
            event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        return false
    }

    /**
     * Ctrl+A selects everything and Tab, reversed with Shift, goes to the listener for indenting;
     * both are consumed here so TextView does not handle them in onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.isCtrlPressed && keyCode == KeyEvent.KEYCODE_A) {
            Selection.selectAll(editableText)
            return true
        } else if (keyCode == KeyEvent.KEYCODE_TAB) {
            editTextActionListener?.handleIndent(event.isShiftPressed)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLongPress(event: MotionEvent) {
        cursorEditor?.selectTextOnEvent(event)
        invalidate()
    }

    override fun onScroll(
            event1: MotionEvent?, event2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        return false
    }

    /**
     * While focusable, reports the selection with start ≤ end, so a backward drag from 9 to 3 is
     * reported as 3, 9, and swaps in a menu callback built for an empty or non-empty selection.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (isFocusable) {
            editTextActionListener?.onSelectionChanged(
                    min(selStart, selEnd), max(selStart, selEnd))

            customSelectionActionModeCallback =
                    ContextMenuSelectionCallback(abs(selStart - selEnd) == 0)
        }
    }

    override fun onShowPress(event: MotionEvent) {}

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        cursorEditor?.onSingeTap(event)
        invalidate()
        return true
    }

    /**
     * In slideshow mode events go to TextView and are always consumed. With the cursor visible,
     * the parent is told not to intercept, gestures are detected, a drag selects from the down
     * offset to the current one in increasing order, and lifting the finger shows the keyboard;
     * with the cursor hidden the event is left unhandled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isSlideShow) {
            super.onTouchEvent(event)
            return true
        }
        if (isCursorVisible) {
            parent.requestDisallowInterceptTouchEvent(true)

            gestureDetector?.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startPos = getOffsetForPosition(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    val endPos = getOffsetForPosition(event.x, event.y)
                    // A drag that started at or past the end of the text leaves the selection
                    // unchanged.
                    if (startPos < editableText.length) {
                        if (startPos <= endPos) {
                            Selection.setSelection(editableText, startPos, endPos)
                        } else {
                            Selection.setSelection(editableText, endPos, startPos)
                        }
                    }
                }
            }
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                showKeyboard(0)
            }
            return true
        }
        return false
    }

    /**
     * Handles the editing menu. Cut, copy, paste and select-all are consumed, and cut, copy and
     * paste also close the menu; add-comment and text-format are forwarded but return false, as
     * does any other item.
     */
    fun optionsItemSelected(actionMode: ActionMode, menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == R.id.cut) {
            // Cut wraps the parent shape in a shape object only to work out its auto-fit type,
            // then hands the listener a DELETE action holding the selected range and text; the
            // text itself is not removed here.
            val parentShapeView = getParentShapeView(this)
            val builder = ShapeObjectProtos.ShapeObject.newBuilder()
            builder.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE)
            builder.setShape(parentShapeView.shape)
            val autoFitType = ShapeObjectUtil.getAutoFitType(builder.build())
            val action = TextAction(selectionStart, selectionEnd,
                    text?.subSequence(selectionStart, selectionEnd).toString(),
                    CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE,
                    autoFitType,
                    builder.build())
            editTextActionListener?.onTextCut(action)
            cursorEditor?.hide()
            actionMode.finish()
            return true
        } else if (id == R.id.copy) {
            editTextActionListener?.onTextCopy(selectionStart, selectionEnd)
            actionMode.finish()
            return true
        } else if (id == R.id.paste) {
            var shapeView = getParentShapeView(this)
            editTextActionListener?.onTextPaste(
                    selectionStart, selectionEnd, shapeView)
            // After the paste is handed off, the selection collapses to its current end offset.
            Selection.setSelection(editableText, Selection.getSelectionEnd(editableText))
            cursorEditor?.hide()
            actionMode.finish()
            return true
        } else if (id == R.id.selectAll) {
            Selection.selectAll(editableText)
            return true
        } else if (id == R.id.add_comment) {
            editTextActionListener?.addComment()
        } else if (id == R.id.text_format) {
            editTextActionListener?.textFormat()
        }
        return false
    }

    /**
     * Unlike the other setters, this recalculates stale positions instead of dropping the call
     * before storing the alpha.
     */
    fun paraAlpha(paraIndex: Int, paraAlpha21: Float) {
        if (paraIndex < 0) return
        if (!calculated) calculateTextPosition(layout)
        paraAlpha!![paraIndex] = paraAlpha21
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * Reverses makeEditable: hides the keyboard if the view was focusable, stops key input, hides
     * the cursor, clears the selection and cursor decorations, and detaches the listener, so later
     * edits and selection changes are no longer reported.
     */
    fun removeTextFocus() {
        if (this.isFocusable) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                    windowToken, 0)
        }
        this.isFocusable = false
        this.keyListener = null
        isFocusableInTouchMode = false
        isCursorVisible = false
        clearFocus()
        Selection.removeSelection(editableText)
        cursorEditor?.dismissActionModes()
        cursorEditor?.removePreDrawListener()
        cursorEditor?.hide()
        editTextActionListener = null
    }

    private fun showKeyboard(flags: Int) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                this, flags)
    }

    /**
     * Switch setters store the switch without redrawing; the next value setter's invalidate makes
     * the change visible.
     */
    fun setBulletDrawAnim(enabled: Boolean, paraIndex: Int) {
        if (paraIndex < 0 || !calculated) return
        bulletDrawAnim?.set(paraIndex, enabled)
    }

    /**
     * Progress of the bullet's stroke reveal, used only while bulletDrawAnim is on and
     * paraDrawAnim is off.
     */
    fun setBulletDrawValue(paraIndex: Int, drawValue: Float) {
        if (paraIndex < 0 || !calculated) return
        bulletDrawValue!![paraIndex] = drawValue
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * Mask progress for the bullet box, used with whichever of the character or word mask is
     * active for the paragraph.
     */
    fun setBulletMaskValue(paraIndex: Int, drawValue: Float) {
        if (paraIndex < 0 || !calculated) return
        bulletValue!![paraIndex] = drawValue
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    fun setCharDrawAnim(enabled: Boolean, paraIndex: Int) {
        if (paraIndex < 0 || !calculated) return
        charDrawAnim?.set(paraIndex, enabled)
    }

    /**
     * charIndex is the in-paragraph offset; values stored at offsets with cluster size 0 are never
     * read by onDraw.
     */
    fun setCharDrawValue(charIndex: Int, paraIndex: Int, charDrawValue2: Float) {
        if (paraIndex < 0 || !calculated) return
        charDrawValue[paraIndex][charIndex] = charDrawValue2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    fun setCharMaskAnim(enabled: Boolean, paraIndex: Int) {
        if (paraIndex < 0 || !calculated) return
        charMaskAnim?.set(paraIndex, enabled)
    }

    /**
     * Mask progress for one character box; like the draw value, it is read only at offsets with a
     * non-zero cluster size.
     */
    fun setCharMaskValue(charIndex: Int, paraIndex: Int, charMaskValue2: Float) {
        if (paraIndex < 0 || !calculated) return
        charValue[paraIndex][charIndex] = charMaskValue2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * Creates the cursor editor on first use, then places the cursor at the given view
     * coordinates.
     */
    fun setFocusAt(x: Float, y: Float) {
        cursorEditor ?: run { cursorEditor = CursorEditor(this) }
        cursorEditor?.addPreDrawListener()
        cursorEditor?.setFocusAt(x, y)
    }

    fun setParaColorTweaks(paraIndex: Int, colorTweaks: ColorTweaksProtos.ColorTweaks?) {
        if (paraIndex < 0 || !calculated) return
        paraColorTweaks[paraIndex] = colorTweaks
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    fun setParaDrawAnim(enabled: Boolean, paraIndex: Int) {
        if (paraIndex < 0 || !calculated) return
        paraDrawAnim?.set(paraIndex, enabled)
    }

    /**
     * While paraDrawAnim is on, this progress overrides word, bullet and character reveal progress
     * for the whole paragraph.
     */
    fun setParaDrawValue(paraIndex: Int, drawValue: Float) {
        if (paraIndex < 0 || !calculated) return
        paraDrawValue!![paraIndex] = drawValue
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    fun setParaMaskAnim(enabled: Boolean, paraIndex: Int) {
        if (paraIndex < 0 || !calculated) return
        paraMaskAnim?.set(paraIndex, enabled)
    }

    /**
     * Mask progress for the whole paragraph box.
     */
    fun setParaMaskValue(paraIndex: Int, drawValue: Float) {
        if (paraIndex < 0 || !calculated) return
        paraValue!![paraIndex] = drawValue
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * Rebuilds the shadow runs: each run from setData that fits inside a line gets its own
     * span-styled paint recolored with color and alpha, placed at the run start's horizontal plus
     * dx and the line baseline plus dy. With dx 2 and dy 3, a run starting at x 30 on a line with
     * baseline 50 is drawn at (32, 53).
     */
    fun setShadow(color: Int, alpha: Int, dx: Float, dy: Float, layout: Layout, shadowRadius: Float) {
        this.portionPaints.clear()
        invalidate()
        textEffectShadow = true
        var prefixSpan: CharSequence
        val lineCount: Int = layout.lineCount

        setData(layout)

        var lineEnd = 0
        var lineStart: Int
        var bottom: Float

        for (i in 0 until lineCount) {
            // Each line starts where the previous one ended, so a run fits a line when both its
            // ends lie in [lineStart, lineEnd]; a run whose ends fall on different lines is
            // skipped.
            lineStart = lineEnd
            layout.getLineStart(i)
            lineEnd = layout.getLineEnd(i)
            layout.getLineLeft(i)
            bottom = layout.getLineBaseline(i) + dy

            for (list in arrayPair) {
                if (list.second <= lineEnd && list.first >= lineStart) {
                    prefixSpan =
                            editableText.subSequence(list.first, list.second)
                    val portion = TextEffectsPaint()
                    portion.textEffectString = prefixSpan.toString()
                    portion.textEffectDy = bottom
                    val textStyle = getSpan(list.first, list.second)

                    // relativeDx is negative, so a subscript run moves down (10 pixels for an
                    // ascent of -20) and a superscript run moves up by the same amount; the flags
                    // are cleared so the next run starts unshifted.
                    if (subscript) {
                        portion.textEffectDy -= relativeDx
                        subscript = false
                    }
                    if (superscript) {
                        portion.textEffectDy += relativeDx
                        superscript = false
                    }
                    portion.textEffectPaint = textStyle
                    val paint = portion.textEffectPaint

                    var prefix = layout.getPrimaryHorizontal(list.first) + dx
                    // The span color and any shader are replaced so the run draws in a flat shadow
                    // color, and alpha then overrides the alpha channel of color.
                    paint.color = color
                    paint.shader = null
                    paint.alpha = alpha
                    portion.textEffectDx = prefix
                    this.portionPaints.add(portion)
                }
            }
        }
        invalidate()
    }

    /**
     * Whatever buffer type is requested, the text is stored as editable, and positions are marked
     * stale.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, TextView.BufferType.EDITABLE)
        calculated = false
    }

    fun setWordDrawAnim(enabled: Boolean, paraIndex: Int) {
        if (paraIndex < 0 || !calculated) return
        wordDrawAnim?.set(paraIndex, enabled)
    }

    fun setWordDrawValue(wordIndex: Int, paraIndex: Int, wordDrawValue2: Float) {
        if (paraIndex < 0 || !calculated) return
        wordDrawValue[paraIndex][wordIndex] = wordDrawValue2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    fun setWordMaskAnim(enabled: Boolean, paraIndex: Int) {
        if (paraIndex < 0 || !calculated) return
        wordMaskAnim?.set(paraIndex, enabled)
    }

    fun setWordMaskValue(wordIndex: Int, paraIndex: Int, wordMaskValue2: Float) {
        if (paraIndex < 0 || !calculated) return
        wordValue[paraIndex][wordIndex] = wordMaskValue2
        invalidate()
        (parent as ShapeView.TextContainer).invalidate()
        (parent.parent as CapsuleView).invalidate()
        (parent.parent.parent as ShapeView).invalidate()
    }

    /**
     * Applies a text supplied from outside by diffing it against the current text and replacing
     * only the changed pieces, each wrapped in CollabText so filter does not queue it. Other
     * update types only mark positions stale.
     */
    fun updateText(start: Int, before: Int, text: CharSequence, textUpdateType: TextUpdateType) {
        calculated = false
        val originalText = editableText.toString()
        val diffs = diffMatchPatch.diffMain(originalText, text.toString())
        // currentPosition is an offset valid in both texts at once, because everything before it
        // has already been made equal. For "cat" to "cart" the diff is equal "ca", insert "r",
        // equal "t": the r is inserted at 2 and the position ends at 4.
        var currentPosition = 0

        if (textUpdateType == TextUpdateType.UPDATE_TEXT_DIFF_MATCH) {
            for (diff in diffs) {
                when (diff.operation) {
                    DiffMatchPatch.Operation.INSERT -> {
                        val insertEnd = currentPosition + diff.text.length
                        try {
                            editableText.replace(currentPosition,
                                    currentPosition,
                                    CollabText(text.subSequence(currentPosition, insertEnd)))
                        } catch (e: Exception) {
                            // A failed replace is logged and the loop carries on with the next
                            // diff.
                            e.printStackTrace()
                        }
                        currentPosition = insertEnd
                    }
                    // A deletion removes the text at the current position without advancing, since
                    // the next piece now starts there.
                    DiffMatchPatch.Operation.DELETE -> {
                        val deleteEnd = currentPosition + diff.text.length
                        try {
                            editableText.replace(currentPosition, deleteEnd, CollabText(""))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    DiffMatchPatch.Operation.EQUAL -> {
                        currentPosition += diff.text.length
                    }
                }
            }
        }
    }

    /**
     * A range past the end of the text collapses the selection to the end; the cursor editor is
     * created with its pre-draw listener if it does not exist yet.
     */
    fun updateTextSelection(start: Int, end: Int) {
        if (start <= editableText.length && end <= editableText.length) {
            Selection.setSelection(editableText, start, end)
        } else {
            Selection.setSelection(editableText, editableText.length, editableText.length)
        }
        if (cursorEditor == null) {
            cursorEditor = CursorEditor(this).also { it.addPreDrawListener() }
        }
    }

    /**
     * Sends one queued edit to the listener together with the enclosing ShapeView, which must
     * exist for the lookup to succeed.
     */
    private fun throwTextEvent(
            filterData: FilterData
    ) {
        val shapeView = getParentShapeView(this)
        editTextActionListener?.filter(
                shapeView, filterData
        )
    }

    /**
     * Menu for a collapsed cursor: the editor menu without the selection, cut, copy, text-format
     * and add-comment items.
     */
    inner class ContextMenuInsertCallback : ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return optionsItemSelected(mode, item)
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.editor_menu, menu)
            menu.removeItem(R.id.selection_item)
            menu.removeItem(R.id.cut)
            menu.removeItem(R.id.copy)
            menu.removeItem(R.id.text_format)
            menu.removeItem(R.id.add_comment)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning false reports that the menu needed no update.
            return false
        }
    }

    /**
     * Menu for a selection: the editor menu without the text-format and add-comment items, with
     * clicks routed to optionsItemSelected.
     */
    inner class ContextMenuSelectionCallback(private val isEmptyText: Boolean) :
            ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return optionsItemSelected(mode, item)
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.editor_menu, menu)
            menu.removeItem(R.id.text_format)
            menu.removeItem(R.id.add_comment)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    /**
     * Input connection whose Editable is the view's own; when the view is a ShapeEditText, each
     * read goes through its getEditableText override and marks positions stale.
     */
    class CustomInputConnection(private val view: TextView, fullEditor: Boolean) :
            BaseInputConnection(view, fullEditor) {
        override fun getEditable(): Editable {
            return view.editableText
        }
    }

    /**
     * Mask shapes that getAnimationPath maps to AnimationPathUtils builders.
     */
    enum class MaskType {
        NONE,
        WHEEL_ANIMATION,
        CHECKERS_HOR_ANIMATION,
        CHECKERS_VER_ANIMATION,
        WEDGE_ANIMATION,
        SPLIT,
        BLINDS_HOR,
        BLINDS_VER,
        PEEK,
        GEOMETRIC,
        WIPE
    }

    /**
     * Snapshot of one element's translation, rotation, scale and alpha as returned by the
     * get*Props methods.
     */
    data class TransformProps(
            val transX: Float,
            val transY: Float,
            val rotation: Float,
            val scaleX: Float,
            val scaleY: Float,
            val alpha: Float
    )

    /**
     * Mask settings for one paragraph level: animationTypeValue feeds the wheel, split, peek, wipe
     * and geometric masks, while ordinal and animationVariant feed only the geometric one.
     */
    class MaskAnimDetails(
            var maskType: MaskType,
            var animationTypeValue: Int = 0,
            var animationVariant: Boolean = false,
            var ordinal: Int = 0,
    )

    /**
     * One shadow run: its text, its paint, and the x and y that drawText is called with.
     */
    class TextEffectsPaint {
        var textEffectDx = 0f
        var textEffectDy = 0f
        var textEffectString = ""
        var textEffectPaint = Paint()
    }
}
