/*
 * Nullable is a polymorphic qualifier for the hierarchy rooted at Unqualified. The checker
 * resolves each use of it to a concrete qualifier of that hierarchy at the call site.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(Unqualified.class)
public @interface Nullable {}
