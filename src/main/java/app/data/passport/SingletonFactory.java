/*
 * Dagger factory for BadgeBuffer, which takes no dependencies. One shared factory object is
 * exposed through a lazily loaded holder class, while get() still builds a new buffer on every
 * call.
 */
package app.data.passport;

public final class SingletonFactory implements dagger.internal.Factory<BadgeBuffer> {

    @Override
    public BadgeBuffer get() {
        return newInstance();
    }

    public static SingletonFactory getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final SingletonFactory instance = new SingletonFactory();
    }

  public static BadgeBuffer newInstance() {
        return new BadgeBuffer();
    }
}
