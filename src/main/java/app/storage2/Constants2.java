package app.storage2;

import pi0.l_2;

public final class Constants2 {

    @l_2
    public static final String NUL = "\u0000";
}
