/*
 * Declares a type-level annotation carrying an int parameters value. It is recorded in class files
 * (CLASS retention in Java, BINARY in Kotlin) but cannot be seen through runtime reflection.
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
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface StabilityInferred {
    int parameters();
}
