package app.camera.compat;

import n.c1_2;

/**
 * Marker interface restricted to library scope.
 */
@c1_2(c1_2.a_2.LIBRARY)
public interface LibraryScope { }
