package app.meeting4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import rtcp.meetings.result.MeetingsClientException;
import rtcp.meetings.result.MeetingsClientResult;
import org.junit.Test;

/** A client API that throws answers a failed result with the exception's message and code, never the throw. */
public class MeetingsClientExceptionHandlerTest {
    @SuppressWarnings("unchecked")
    static <E extends Throwable> void sneaky(Throwable t) throws E { throw (E) t; }

    @Test
    public void throwBecomesFailure() {
        MeetingsClientResult<Object> r = MeetingsClientExceptionHandler.INSTANCE.runEnsuringNoException(() -> {
            MeetingsClientExceptionHandlerTest.<RuntimeException>sneaky(new MeetingsClientException(" not initialized ", null, 400, "e", 7));
            return null;
        });
        assertFalse(r.isSuccess());
        assertEquals("not initialized", r.getErrorOrNull().getMessage());
        assertEquals(Integer.valueOf(7), r.getErrorOrNull().getCode());
    }
}
