/*
 * Element-free runtime annotation, itself annotated with javax.inject.Scope, with no @Target
 * restriction.
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@javax.inject.Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope {
}
