/*
 * Marks a Kotlin opt-in requirement at ERROR level, so using a marked API without opting in fails
 * compilation; the annotation is kept in class files but not visible at runtime.
 */
package app.deprecation;

import kotlin.RequiresOptIn;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@kotlin.annotation.MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface BinaryError {
}
