/*
 * Marks a Kotlin opt-in requirement at WARNING level, so unopted use only draws a warning; the
 * annotation is stored in class files but not visible to runtime reflection.
 */
package app.deprecation;

import kotlin.RequiresOptIn;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@kotlin.annotation.MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface BinaryWarningMember {
}
