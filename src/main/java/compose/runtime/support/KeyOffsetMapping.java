/*
 * Declares an annotation allowed only on methods and kept at runtime by both the Java and the
 * Kotlin retention settings, so reflection can read a string key paired with an int offset.
 */
package compose.runtime.support;

import androidx.compose.runtime.ComposeCompilerApi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;


@ComposeCompilerApi
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface KeyOffsetMapping {
    String key();

    int offset();
}
