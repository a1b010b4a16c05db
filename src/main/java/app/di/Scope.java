package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ce0.e_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope {
}
