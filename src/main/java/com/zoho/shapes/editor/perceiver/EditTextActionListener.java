package com.zoho.shapes.editor.perceiver;

import com.zoho.shapes.editor.TextAction;
import com.zoho.shapes.text.FilterData;
import com.zoho.shapes.view.ShapeView;

/**
 * Interface for handling text editing actions in the editor. This interface defines a set of methods
 * that are triggered in response to various text-related actions, such as selection changes,
 * text formatting, copy/paste operations, and keyboard state changes.
 * <p>
 * The listener is also responsible for managing text-specific events, such as text focus and
 * scroll behavior, along with handling text indentation and comment additions.
 * </p>
 */
public interface EditTextActionListener {

    /**
     * Called when the selection in the editor changes.
     *
     * @param selStart The new selection start position.
     * @param selEnd   The new selection end position.
     */
    void onSelectionChanged(int selStart, int selEnd);

    /**
     * Called when a text format action is applied to the selected text.
     */
    void textFormat();

    /**
     * Called when a comment is added.
     */
    void addComment();

    /**
     * Called when the keyboard state changes (e.g., when it is shown or hidden).
     *
     * @param keyboardState The new keyboard state.
     */
    void onKeyboardStateChanged(int keyboardState);

    /**
     * Called when indentation is being handled for the text.
     *
     * @param forward true if indentation should be increased, false if decreased.
     */
    void handleIndent(Boolean forward);

    /**
     * Called when text is pasted into the editor.
     *
     * @param start            The start position where the text will be pasted.
     * @param end              The end position where the text will be pasted.
     * @param scribbleTextView The {@link ShapeView} instance where the text will be pasted.
     */
    void onTextPaste(int start, int end, ShapeView scribbleTextView);

    /**
     * Called when text is copied in the editor.
     *
     * @param start The start position of the copied text.
     * @param end   The end position of the copied text.
     */
    void onTextCopy(int start, int end);

    /**
     * Called when text is touched by the user.
     */
    void onTextTouch();

    /**
     * Called when text is filtered.
     *
     * @param shapeView  The {@link ShapeView} instance where the text is filtered.
     * @param filterData The data used to filter the text.
     * @return The filtered text as a {@link CharSequence}.
     */
    CharSequence filter(ShapeView shapeView, FilterData filterData);

    /**
     * Called when text is being cut from the editor.
     *
     * @param textAction The cut action.
     */
    void onTextCut(TextAction textAction);

    /**
     * Called when focus changes in the text cursor, triggering a scroll action.
     *
     * @param currentDistance The current distance of the cursor.
     * @param availableHeight The available height for scrolling.
     */
    void scrollOnTextCursorFocus(float currentDistance, float availableHeight);

    /**
     * Retrieves the current scale of the editor.
     *
     * @return The current editor scale as a float value.
     */
    float getEditorScale();
}
