/*
 * Declares a deprecated opt-in annotation that marks code as using the marker annotations named in
 * markerClass. Matching Java and Kotlin meta-annotations keep it in class files but not at
 * runtime. In Java it applies to types, methods, parameters, constructors and locals; in Kotlin it
 * also applies to properties, accessors, files and type aliases. The deprecation points users to
 * androidx.annotation.OptIn.
 */
package optin;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.TYPE,
        ElementType.METHOD,
        ElementType.PARAMETER,
        ElementType.CONSTRUCTOR,
        ElementType.LOCAL_VARIABLE,
})
@kotlin.annotation.Target(allowedTargets = {
        AnnotationTarget.CLASS,
        AnnotationTarget.PROPERTY,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER,
        AnnotationTarget.FILE,
        AnnotationTarget.TYPEALIAS,
})
@Deprecated(
        message = "This annotation has been replaced by `@OptIn`",
        replaceWith = @ReplaceWith(
                expression = "OptIn",
                imports = "androidx.annotation.OptIn"
        )
)
public @interface LegacyOptIn {

    // The marker annotation types being opted into; each entry must itself be an annotation type.
    Class<? extends Annotation>[] markerClass();
}
