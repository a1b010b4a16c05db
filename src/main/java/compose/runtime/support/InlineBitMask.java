/*
 * Declares a runtime-retained annotation for methods and constructors, with matching Kotlin
 * targets, that records a single int bit mask on the annotated function.
 */
package compose.runtime.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

import markers.MappingApi;

@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@MappingApi
public @interface InlineBitMask {
    int bitMask();
}
