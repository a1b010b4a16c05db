/*
 * Declares a class-level annotation that holds one file string and is retained at runtime under
 * both Java and Kotlin rules, so the value stays readable through reflection on the annotated
 * type.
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
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SourceFileDebugInfo {
    String file();
}
