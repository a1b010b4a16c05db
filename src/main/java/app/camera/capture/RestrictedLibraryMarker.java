package app.camera.capture;

import androidx.annotation.RestrictTo;

/**
 * 限制代码在同一个库里调用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public  interface RestrictedLibraryMarker {
}
