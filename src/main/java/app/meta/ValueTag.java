package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a string value to a field or method. Kept in the class file only,
 * not visible through reflection at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ValueTag {
    // Required element with no default, so every use must supply a string; class retention keeps
    // it out of reflection at runtime.
    String value();
}
