/*
 * CharacterType is the qualifier for char and Character. The checker applies it to them by default
 * and uses it as their upper bound, so those types are never annotated above it. It sits directly
 * under Unqualified.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.UpperBoundFor;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultFor(typeKinds = TypeKind.CHAR, types = Character.class)
@UpperBoundFor(typeKinds = TypeKind.CHAR, types = Character.class)
@SubtypeOf(Unqualified.class)
public @interface CharacterType {}
