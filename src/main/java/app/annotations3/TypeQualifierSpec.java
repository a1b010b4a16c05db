package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.b0_2;
import ni0.e_2;
import ni0.f0_2;
import ni0.i0_2;
import ni0.s_2;

/**
 * Kept at runtime for type uses and type parameters. Its meta-annotations name s_2.STRING,
 * i0_2.LOWER_BOUND and NonNullDefault.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@b0_2(s_2.STRING)
@e_2(i0_2.LOWER_BOUND)
@f0_2(NonNullDefault.class)
public @interface TypeQualifierSpec {
}
