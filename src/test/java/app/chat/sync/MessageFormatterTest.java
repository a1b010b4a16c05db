/*
 * Runs MessageFormatter's link, inline-style and strip steps on short strings and checks the text
 * left and where UrlClickableSpan and FontStyleSpan sit in it.
 */
package app.chat.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.helper.UrlClickableSpan;
import app.chat.ui.FontStyleSpan;

/** The chat's markdown becomes spans over the text without its markers. */
@RunWith(RobolectricTestRunner.class)
public class MessageFormatterTest {

    @Test
    public void aWwwLinkOpensOverHttpUnderItsLabel() {
        // The link markup shrinks to its label, so the span starts at 4, just after the word see
        // and its space, and the target without a scheme gains http.
        SpannableStringBuilder msg = MessageFormatter.applyLinks(null, null, 0, new SpannableStringBuilder("see [docs](www.example.org/a) now"));
        assertEquals("see docs now", msg.toString());
        UrlClickableSpan[] links = msg.getSpans(0, msg.length(), UrlClickableSpan.class);
        assertEquals("http://www.example.org/a", links[0].getUrl());
        assertEquals(4, msg.getSpanStart(links[0]));
    }

    @Test
    public void starsMakeMediumTextAndAreRemoved() {
        SpannableStringBuilder msg = MessageFormatter.applyInlineStyles(null, new SpannableStringBuilder("a *bold* word"), 0);
        assertEquals("a bold word", msg.toString());
        FontStyleSpan[] spans = msg.getSpans(0, msg.length(), FontStyleSpan.class);
        assertEquals(1, spans.length);
        assertSame(FontProvider.MEDIUM, spans[0].getTypeface());
        // Offsets are in the stripped text: a, space, then bold over 2 to 6 with both stars gone.
        assertEquals(2, msg.getSpanStart(spans[0]));
        assertEquals(6, msg.getSpanEnd(spans[0]));
    }

    @Test
    public void emptyMarkersStayAsTyped() {
        // A marker pair with nothing inside is left as typed, by applyInlineStyles and stripMarkup
        // alike.
        assertEquals("a __ b ~~ c", MessageFormatter.applyInlineStyles(null, new SpannableStringBuilder("a __ b ~~ c"), 0).toString());
        assertEquals("a ~~ b", MessageFormatter.stripMarkup("a ~~ b", false));
    }
}
