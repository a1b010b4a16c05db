package app.annot;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * When placed on a method, that method is annotated as having an assertion
 * as a parameter.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AssertionExpectation {

  /**
   * @return thrown if assertion fails
   */
  Class<?> value() default AssertionError.class;

  /**
   * @return which parameter of the method is the assertion expectation
   */
  int parameter() default 1;

  /**
   * @return true if the assertion expectation would be something like
   *         "!something"
   */
  boolean isAssertFalse() default false;

}
