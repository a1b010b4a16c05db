/*
 * Numeric is the default qualifier of the hierarchy under Unqualified, so a type with no other
 * qualifier or default gets it. It is also the explicit default for exception parameters of byte,
 * int, long, short, float, double and their boxed types. For float, double, Float and Double it is
 * the upper bound, so those types can never carry Unqualified.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.UpperBoundFor;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(Unqualified.class)
@DefaultQualifierInHierarchy
@DefaultFor(value = TypeUseLocation.EXCEPTION_PARAMETER, typeKinds = {TypeKind.BYTE, TypeKind.INT, TypeKind.LONG,
        TypeKind.SHORT, TypeKind.FLOAT, TypeKind.DOUBLE},
        types = {Byte.class, Integer.class, Long.class, Short.class, Float.class, Double.class})
@UpperBoundFor(typeKinds = {TypeKind.FLOAT, TypeKind.DOUBLE}, types = {Float.class, Double.class})
public @interface Numeric {}
