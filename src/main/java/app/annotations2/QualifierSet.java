/*
 * QualifierSet is a subtype of both CharacterType and Numeric, joining the two branches under
 * Unqualified. NonNegative and Bounded lie beneath it.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({CharacterType.class, Numeric.class})
public @interface QualifierSet {}
