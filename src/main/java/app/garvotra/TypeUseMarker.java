package app.garvotra;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

/**
 * The empty SubtypeOf list leaves this marker with no link to another, unlike the two markers that
 * point here.
 */
@SubtypeOf({})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultQualifierInHierarchy
@InvisibleQualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker {
}
