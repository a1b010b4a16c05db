package app.storage2;

import org.jetbrains.annotations.NotNull;

public final class Constants2 {

    @NotNull
    public static final String NUL = "\u0000";
}
