/*
 * Kotlin can place this only on type uses; the empty Java target list keeps it off Java
 * declarations. Reflection sees it at runtime.
 */
package app.meta3;


import kotlin.annotation.MustBeDocumented;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MustBeDocumented
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MeetingDetails2 {
}
