package app.garvotra;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.f0_2;
import ni0.h_2;
import ni0.q_2;

/**
 * The empty f0_2 list leaves this marker with no link to another, unlike the two markers that
 * point here.
 */
@f0_2({})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@h_2
@q_2
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker {
}
