package app.text.layout;

import he0.e_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps this annotation in class files but hides it from runtime reflection.
 */
@e_2(he0.a_2.BINARY)
@he0.f_2(allowedTargets = {he0.b_2.CLASS, he0.b_2.FUNCTION, he0.b_2.PROPERTY})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@ge0.j1_2(level = ge0.j1_2.a_2.ERROR, message = "This is internal API that may change frequently and without warning.")
public @interface InternalTextApi {}
