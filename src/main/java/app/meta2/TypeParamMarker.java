/*
 * Qualifier one step below TypeParamBoundAnnotation, allowed on type uses and type parameters and
 * retained at runtime for reflection.
 */
package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({TypeParamBoundAnnotation.class})
public @interface TypeParamMarker {
}
