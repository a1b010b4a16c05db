/*
 * Stand-in for the data-binding annotation that marks a binding's observable variable (its library,
 * databinding-common, is not on the class path). Only marks; nothing reads it.
 */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
