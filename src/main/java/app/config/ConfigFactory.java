/*
 * Dagger factory for KeyTable: each get() builds a new KeyTable, while create() always returns the
 * one shared factory.
 */
package app.config;

import dagger.internal.Factory;
import factory.KeyTable;

public final class ConfigFactory implements Factory<KeyTable> {
    public static KeyTable newInstance() {
        return new KeyTable();
    }

    @Override
    public KeyTable get() {
        return newInstance();
    }

    public static ConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE lazily, on the first call to create().
     */
    private static final class InstanceHolder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();
    }
}
