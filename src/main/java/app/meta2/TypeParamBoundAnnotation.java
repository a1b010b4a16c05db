/*
 * Top Checker Framework qualifier of its own hierarchy, with TypeParamMarker as its subtype. It is
 * the default for unannotated types and, through @DefaultFor, for upper and lower bound locations
 * and for Void.
 */
package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeUseLocation;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@DefaultQualifierInHierarchy
@SubtypeOf({})
@org.checkerframework.framework.qual.DefaultFor(types = {Void.class}, value = {TypeUseLocation.UPPER_BOUND, TypeUseLocation.LOWER_BOUND})
public @interface TypeParamBoundAnnotation {
}
