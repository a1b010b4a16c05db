package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vu.l_2;
import vu.p_2;

/**
 * Runtime-visible field annotation constrained with respect to the
 * {@code final} modifier.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@l_2(modifier = p_2.FINAL)
public @interface FinalFieldMarker {
}
