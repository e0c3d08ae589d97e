package screen;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for GetCurrentScreenCategory, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class GetCurrentScreenCategory_Factory implements Factory<GetCurrentScreenCategory> {

    @Override
    public GetCurrentScreenCategory get() {
        return newInstance();
    }

    public static GetCurrentScreenCategory_Factory create() {
        return new GetCurrentScreenCategory_Factory();
    }

    public static GetCurrentScreenCategory newInstance() {
        return new GetCurrentScreenCategory();
    }
}
