/*
 * Callable that returns, on every call, the same AssetFileDescriptor reference it was constructed
 * with, without opening or reading it.
 */
package app.image.source;

import android.content.res.AssetFileDescriptor;

import java.util.concurrent.Callable;

public final class DescriptorCallable implements Callable {
  public final AssetFileDescriptor descriptor;

  public DescriptorCallable(AssetFileDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  @Override
  public Object call() {
    return descriptor;
  }
}
