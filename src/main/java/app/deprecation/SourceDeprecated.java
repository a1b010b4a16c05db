/*
 * Declares a documented marker annotation with source retention, so the compiler drops it and it
 * never reaches class files.
 */
package app.deprecation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface SourceDeprecated {
}
