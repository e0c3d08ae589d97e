/*
 * Dagger factory whose get() builds a new KeyTable on every call; the factory itself is a single
 * instance that InstanceHolder creates when it is first used.
 */
package factory;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory<KeyTable> {
  @Override
  public KeyTable get() {
    return newInstance();
  }

  public static InstanceFactory create() {
    return InstanceFactory.InstanceHolder.INSTANCE;
  }

  public static KeyTable newInstance() {
    return new KeyTable();
  }

  private static final class InstanceHolder {
    private static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}
