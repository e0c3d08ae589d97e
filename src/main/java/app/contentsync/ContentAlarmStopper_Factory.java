package app.contentsync;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ContentAlarmStopper, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ContentAlarmStopper_Factory implements Factory<ContentAlarmStopper> {
    private final Provider<? extends app.domain.content.ContentCallback> p0Provider;

    public ContentAlarmStopper_Factory(Provider<? extends app.domain.content.ContentCallback> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ContentAlarmStopper get() {
        return newInstance(p0Provider.get());
    }

    public static ContentAlarmStopper_Factory create(Provider<? extends app.domain.content.ContentCallback> p0Provider) {
        return new ContentAlarmStopper_Factory(p0Provider);
    }

    public static ContentAlarmStopper newInstance(app.domain.content.ContentCallback p0) {
        return new ContentAlarmStopper(p0);
    }
}
