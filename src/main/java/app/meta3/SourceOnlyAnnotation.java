/*
 * Applies only to classes and is discarded by the compiler. Under SinceKotlin 2.0, Kotlin code
 * targeting an older API version cannot use it.
 */
package app.meta3;

import kotlin.SinceKotlin;



import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@SinceKotlin(version = "2.0")
public @interface SourceOnlyAnnotation {
}
