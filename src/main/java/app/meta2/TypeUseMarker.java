/*
 * Top qualifier of the hierarchy that TypeUseAnnotation and NoTargetAnnotation extend, allowed on
 * type uses only.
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
@Target({ElementType.TYPE_USE})
@SubtypeOf({})
public @interface TypeUseMarker {
}
