/*
 * Builds the account session and the mobile key unlock analytics from a single AccountModule,
 * which the Builder must be given before build succeeds. Every object is made from the module's
 * context. The component keeps nothing but the module, so each getter call runs its whole
 * construction chain again. The unlock analytics rest on the private tracker(), which assembles
 * the Redpoint repository and combines it with the Firebase tracker.
 */
package account;

import android.content.Context;
import app.account.di.AccountModule;
import app.analytics.BaseTracker;
import app.analytics.Tracker;
import app.mobilekey.analytics.MobileKeyUnlockAnalytics;
import app.mobilekey.analytics.MobileKeyUnlockTracker;
import dagger.internal.Preconditions;
import passport.session.PassportSession;

/**
 * The graph that MobileKeyService builds for itself (it runs outside the activity graph): the
 * account session and the unlock analytics, both made from AccountModule's context. Written by
 * hand in the form of the generated components; the tracker is wired as DaggerAppComponent wires
 * its application tracker (Firebase, then Redpoint, then the session).
 */
public final class AccountComponent {
    /**
     * The only state; it is set once by build and read by every getter.
     */
    private final AccountModule accountModule;

    private AccountComponent(AccountModule accountModule) {
        this.accountModule = accountModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The chain runs inside out: the context gives the account manager, that gives the data
     * source, the store wraps the data source together with the context, and the repository wraps
     * the store.
     */
    public PassportSession getRepository() {
        Context context = accountModule.getContext();
        return accountModule.provideAccountRepository(accountModule.provideAccountStore(context,
                accountModule.provideDataSource(accountModule.provideAccountManager(context))));
    }

    /**
     * Each call makes a new MobileKeyUnlockTracker over a tracker that tracker() assembles anew.
     */
    public MobileKeyUnlockAnalytics getUnlockAnalytics() {
        return new MobileKeyUnlockTracker(tracker());
    }

    private Tracker tracker() {
        Context context = accountModule.getContext();
        // The event mapper and the visit response mapper each get their own MetaDataMapperProvider
        // instance, and the API holder pairs the client factory with a header interceptor built
        // from the config.
        app.redpoint.RedpointDataRepository redpointRepository = app.redpoint.RedpointDataRepositoryFactory.newInstance(
                app.redpoint.RedpointApiHolderFactory.newInstance(app.network3.ApiClientFactoryProvider.newInstance(),
                        app.redpoint.RedpointAuthenticationHeaderInterceptorFactory.newInstance(app.config.ConfigFactory.newInstance())),
                app.redpoint2.RedpointEventMapperFactory.newInstance(app.redpoint2.MetaDataMapperProvider.newInstance()),
                app.redpoint2.RedpointVisitRequestMapperFactory.newInstance(app.redpoint2.VisitorAttributesMapperProvider.newInstance()),
                app.redpoint2.RedpointVisitResponseMapperFactory.newInstance(app.redpoint2.MetaDataMapperProvider.newInstance()));
        BaseTracker tracker = app.analytics.ServiceFactory.newInstance(
                analytics2.FirebaseAnalyticsTrackerFactory.newInstance(context),
                app.eventqueue.RedpointAnalyticsTrackerFactory.newInstance(redpointRepository,
                        app.eventqueue.RedpointPreferencesFactory.newInstance(context)),
                app.analytics.SimpleServiceProvider.newInstance());
        return tracker;
    }

    public static final class Builder {
        private AccountModule accountModule;

        private Builder() {
        }

        public Builder accountModule(AccountModule accountModule) {
            // Dagger's checkNotNull throws a NullPointerException on a null module, so a null is
            // rejected here rather than at build.
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public AccountComponent build() {
            // Throws IllegalStateException when accountModule was never called on this builder.
            Preconditions.checkBuilderRequirement(accountModule, AccountModule.class);
            return new AccountComponent(accountModule);
        }
    }
}
