package app.meta3;

import kotlin.RequiresOptIn;

import kotlin.SinceKotlin;



import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies to classes only and stays in class files, not at runtime; RequiresOptIn keeps its default
 * level.
 */
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@RequiresOptIn
@SinceKotlin(version = "1.8")
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IxvaLorListFragment {
}
