/*
 * Provider that returns a new instance on each get, chosen by the fixed index: 0 gives a
 * UiComponent, 1 a WindowInsetsHelper, 2 an ImageErrorLogger, and any other index a UiRegistry.
 */
package app.ui2;

import app.inject.InstanceProvider;

public final class IndexedFactory implements InstanceProvider {
  public final int index;

  public IndexedFactory(int index) {
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: return new UiComponent();
      case 1: return new WindowInsetsHelper();
      case 2: return new ImageErrorLogger();
      default: return new UiRegistry();
    }
  }
}
