package app.ui;

/** Something that can be closed. */
@gh.f_2
public interface Closer {

    /** Closes this object. */
    void close();
}
