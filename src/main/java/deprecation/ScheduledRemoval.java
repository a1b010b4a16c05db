package deprecation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks code that is to be taken out once the reason given in {@link #message()} no longer holds. */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface ScheduledRemoval {
    String message();
}
