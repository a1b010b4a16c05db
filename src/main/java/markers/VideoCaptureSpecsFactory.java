package markers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation on methods; it carries no values and changes no behaviour.
 */
@Retention(RetentionPolicy.CLASS)
public @interface VideoCaptureSpecsFactory {
}
