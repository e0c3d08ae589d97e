package app.contentsync;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for ContentAlarmStarter, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class ContentAlarmStarter_Factory implements Factory<ContentAlarmStarter> {
    private final Provider<? extends app.domain.content.ContentCallback> p0Provider;

    public ContentAlarmStarter_Factory(Provider<? extends app.domain.content.ContentCallback> p0Provider) {
        this.p0Provider = p0Provider;
    }

    @Override
    public ContentAlarmStarter get() {
        return newInstance(p0Provider.get());
    }

    public static ContentAlarmStarter_Factory create(Provider<? extends app.domain.content.ContentCallback> p0Provider) {
        return new ContentAlarmStarter_Factory(p0Provider);
    }

    public static ContentAlarmStarter newInstance(app.domain.content.ContentCallback p0) {
        return new ContentAlarmStarter(p0);
    }
}
