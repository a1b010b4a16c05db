package app.meta2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ni0.f0_2;
import ni0.h_2;
import ni0.q_2;

/**
 * The empty target list means this cannot annotate any program element directly.
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({})
@q_2
@h_2
@f0_2({TypeUseAnnotation.class})
public @interface NoTargetAnnotation {
}
