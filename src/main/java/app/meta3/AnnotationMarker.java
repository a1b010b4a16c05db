/*
 * Meta-annotation that only annotation types can carry. It is kept in class files but not visible
 * through reflection at runtime, and Kotlin includes it in documentation.
 */
package app.meta3;



import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@kotlin.annotation.MustBeDocumented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationMarker {
}
