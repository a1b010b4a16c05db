/*
 * Runtime-retained marker annotation with no elements, for methods and constructors; it also nests
 * the two-constant Purity enum.
 */
package app.annot;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates a pure function.
 */
@Target({
                ElementType.METHOD,
                ElementType.CONSTRUCTOR,
        })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PureFunction {

  // Nested, so other code refers to it as PureFunction.Purity, for example
  // PureFunction.Purity.DETERMINISTIC.
  enum Purity {
    SIDE_EFFECT_FREE,
    DETERMINISTIC,
  }
}
