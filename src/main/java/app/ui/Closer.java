package app.ui;

/** Something that can be closed. */
@androidx.window.core.ExperimentalWindowApi
public interface Closer {

    /** Closes this object. */
    void close();
}
