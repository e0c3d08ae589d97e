/*
 * Supplies the identity-document upload repository to the Dagger graph. The graph calls create
 * once with four providers. Every get() then pulls one value from each provider, in the order
 * service provider, encryption service, upload mapper, passport session, and passes them by
 * position to newInstance, which calls the repository constructor. When the four dependencies are
 * already at hand, newInstance can be called directly and the providers are skipped.
 */
package ralbelor.identityupload;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RalbelorIdentityDocumentUploadDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RalbelorIdentityDocumentUploadDataRepository_Factory implements Factory<RalbelorIdentityDocumentUploadDataRepository> {
    /**
     * The index in each field name fixes the argument position in newInstance. If these are
     * reordered without changing the call in get(), a value goes to the wrong parameter, and the
     * compiler catches that only where the two types differ.
     */
    private final Provider<? extends reservation.api.ReservationServiceProvider> p0Provider;
    private final Provider<? extends passport.scan.PrivaVanEncryptionService> p1Provider;
    private final Provider<? extends reservation.mapper.IdentityUploadMapper> p2Provider;
    private final Provider<? extends passport.session.PassportSession> p3Provider;

    public RalbelorIdentityDocumentUploadDataRepository_Factory(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends passport.scan.PrivaVanEncryptionService> p1Provider, Provider<? extends reservation.mapper.IdentityUploadMapper> p2Provider, Provider<? extends passport.session.PassportSession> p3Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
    }

    @Override
    public RalbelorIdentityDocumentUploadDataRepository get() {
        // Providers are read in index order, so any work their get() does runs from p0 through p3.
        // This factory keeps nothing, so each call returns a new repository.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get());
    }

    public static RalbelorIdentityDocumentUploadDataRepository_Factory create(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends passport.scan.PrivaVanEncryptionService> p1Provider, Provider<? extends reservation.mapper.IdentityUploadMapper> p2Provider, Provider<? extends passport.session.PassportSession> p3Provider) {
        return new RalbelorIdentityDocumentUploadDataRepository_Factory(p0Provider, p1Provider, p2Provider, p3Provider);
    }

    public static RalbelorIdentityDocumentUploadDataRepository newInstance(reservation.api.ReservationServiceProvider p0, passport.scan.PrivaVanEncryptionService p1, reservation.mapper.IdentityUploadMapper p2, passport.session.PassportSession p3) {
        return new RalbelorIdentityDocumentUploadDataRepository(p0, p1, p2, p3);
    }
}
