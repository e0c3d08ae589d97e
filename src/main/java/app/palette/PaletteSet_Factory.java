package app.palette;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for PaletteSet, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class PaletteSet_Factory implements Factory<PaletteSet> {

    @Override
    public PaletteSet get() {
        return newInstance();
    }

    public static PaletteSet_Factory create() {
        return new PaletteSet_Factory();
    }

    public static PaletteSet newInstance() {
        return new PaletteSet();
    }
}
