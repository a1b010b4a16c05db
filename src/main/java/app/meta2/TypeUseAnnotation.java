/*
 * Middle qualifier: a subtype of TypeUseMarker and the supertype of NoTargetAnnotation, allowed
 * only on type uses.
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
@Target(ElementType.TYPE_USE)
@SubtypeOf({TypeUseMarker.class})
public @interface TypeUseAnnotation {
}
