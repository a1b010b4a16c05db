package app.chat.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MessageFormatterTest {
    @Test
    public void storedTextBreaksLinesAndQuotesAndDrawsRules() {
        assertEquals("<blockquote>a<br />b<br />c</blockquote>",
                MessageFormatter.format("<blockquote>a\nb</blockquote><blockquote>c</blockquote>"));
        assertEquals("x<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500",
                MessageFormatter.format("x<hr>"));
        assertNull(MessageFormatter.format(null));
    }
}
