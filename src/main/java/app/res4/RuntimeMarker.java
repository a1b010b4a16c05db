/*
 * Annotation kept at run time and itself annotated with MetaMarker.
 */
package app.res4;

import app.meta.MetaMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@MetaMarker
public @interface RuntimeMarker {}
