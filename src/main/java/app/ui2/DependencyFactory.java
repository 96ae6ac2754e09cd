/*
 * Provider that builds a fresh holder on each get from another provider's value. Kind 0 casts that
 * value to an Application and wraps it in an ApplicationHolder. Any other kind wraps it in a
 * RequestHolder.
 */
package app.ui2;

import android.app.Application;

import app.inject.InstanceProvider;

public final class DependencyFactory implements InstanceProvider {
  public final InstanceProvider source;

  public DependencyFactory(InstanceProvider source, int type) {
    this.kind = type;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new ApplicationHolder((Application) source.get());
      default:
        return new RequestHolder((com.bumptech.glide.o_2) source.get());
    }
  }

  public final int kind;
}
