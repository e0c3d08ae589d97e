package app.locale;

import dagger.internal.Factory;

/**
 * Supplies a new LocaleHolder on each get(); components keep one through their scoping.
 */
public final class LocaleHolderFactory implements Factory<LocaleHolder> {
    @Override
    public LocaleHolder get() {
        return newInstance();
    }

    public static LocaleHolderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocaleHolder newInstance() {
        return new LocaleHolder();
    }

    private static final class InstanceHolder {
        private static final LocaleHolderFactory INSTANCE = new LocaleHolderFactory();
    }
}
