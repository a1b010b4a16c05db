/*
 * Declares a deprecated meta-annotation that may only be placed on annotation types, turning them
 * into markers that need opt-in. It is kept in class files but not at runtime, and it points users
 * to androidx.annotation.RequiresOptIn.
 */
package optin;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Deprecated(
        message = "This annotation has been replaced by `@RequiresOptIn`",
        replaceWith = @ReplaceWith(
                expression = "RequiresOptIn",
                imports = {"androidx.annotation.RequiresOptIn"}
        )
)
public @interface LegacyRequiresOptIn {
    // How strongly use without opt-in is reported: as a warning or as an error.
    enum OptInLevel {
        WARNING,
        ERROR,
    }

    // Leaving level unset gives ERROR.
    OptInLevel level() default OptInLevel.ERROR;
}
