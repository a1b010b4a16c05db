/*
 * Type qualifier for the Checker Framework, used on type uses and type parameters. TypeUseMarker
 * is the default qualifier of this hierarchy, and TypeParamMarker sits below it.
 */
package app.garvotra;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Links to TypeParamMarker through SubtypeOf and names the lower bound through DefaultFor.
 */
@DefaultFor(TypeUseLocation.LOWER_BOUND)
@SubtypeOf(TypeParamMarker.class)
@TargetLocations({
        // Writing it by hand is limited to these two positions, such as the bound in T extends
        // Number or ? super T.
        TypeUseLocation.EXPLICIT_LOWER_BOUND,
        TypeUseLocation.EXPLICIT_UPPER_BOUND,
})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BoundedType {
}
