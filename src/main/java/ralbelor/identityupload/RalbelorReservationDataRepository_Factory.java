/*
 * Supplies RalbelorReservationDataRepository with its fourteen dependencies: the reservation
 * service provider, seven reservation mappers and resolvers, two hotel use cases, a time source,
 * the profile getter, the reservation cache and an HTTP error mapper. create stores fourteen
 * providers. get() resolves each of them once per call, from p0 through p13, and hands the values
 * by position to newInstance. Every call builds a new repository, so whether two repositories
 * share state such as one ReservationCache depends on how the graph scopes the p12 provider, not
 * on this factory.
 */
package ralbelor.identityupload;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for RalbelorReservationDataRepository, in the form of the generated factories beside it: each get() builds a new
 * instance from the current values of its providers.
 */
public final class RalbelorReservationDataRepository_Factory implements Factory<RalbelorReservationDataRepository> {
    /**
     * Fields p0 to p7 hold the collaborators from the reservation packages, and the index is the
     * constructor position. p2 is served by ReservationDetailsMapper_Factory, which has
     * dependencies of its own.
     */
    private final Provider<? extends reservation.api.ReservationServiceProvider> p0Provider;
    private final Provider<? extends reservation.mapper.ReservationOverviewMapper> p1Provider;
    private final Provider<? extends reservation.mapper.ReservationDetailsMapper> p2Provider;
    private final Provider<? extends reservation.mapper.ReservationServiceMapper> p3Provider;
    private final Provider<? extends reservation.mapper.GuestRequestMapper> p4Provider;
    private final Provider<? extends reservation.mapper.ReservationSearchMapper> p5Provider;
    private final Provider<? extends reservation.mapper.ImportRequestMapper> p6Provider;
    private final Provider<? extends reservation.mapper.VciStatusResolver> p7Provider;
    /**
     * p8 and p9 come from the hotel package. Each get() resolves them again, so new hotel use
     * cases are made unless their providers return a shared instance.
     */
    private final Provider<? extends app.hotel2.HotelListUseCase> p8Provider;
    private final Provider<? extends app.hotel2.HotelDetailsUseCase> p9Provider;
    /**
     * The GetTime type also feeds ReservationDetailsMapper, which this repository receives through
     * p2. The two receive the same instance only if the graph binds GetTime as a shared value.
     */
    private final Provider<? extends app.factories.GetTime> p10Provider;
    private final Provider<? extends profile2.GetProfile> p11Provider;
    /**
     * ReservationCache_Factory builds a fresh cache from a WallClock on every get(). If p12 is
     * that factory without a scope, each repository made here gets its own empty cache.
     */
    private final Provider<? extends ralbelor.identityupload.ReservationCache> p12Provider;
    private final Provider<? extends com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper> p13Provider;

    /**
     * The constructor only stores the providers and resolves none of them. Creating the factory is
     * cheap, and nothing is built until get() is called.
     */
    public RalbelorReservationDataRepository_Factory(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends reservation.mapper.ReservationOverviewMapper> p1Provider, Provider<? extends reservation.mapper.ReservationDetailsMapper> p2Provider, Provider<? extends reservation.mapper.ReservationServiceMapper> p3Provider, Provider<? extends reservation.mapper.GuestRequestMapper> p4Provider, Provider<? extends reservation.mapper.ReservationSearchMapper> p5Provider, Provider<? extends reservation.mapper.ImportRequestMapper> p6Provider, Provider<? extends reservation.mapper.VciStatusResolver> p7Provider, Provider<? extends app.hotel2.HotelListUseCase> p8Provider, Provider<? extends app.hotel2.HotelDetailsUseCase> p9Provider, Provider<? extends app.factories.GetTime> p10Provider, Provider<? extends profile2.GetProfile> p11Provider, Provider<? extends ralbelor.identityupload.ReservationCache> p12Provider, Provider<? extends com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper> p13Provider) {
        this.p0Provider = p0Provider;
        this.p1Provider = p1Provider;
        this.p2Provider = p2Provider;
        this.p3Provider = p3Provider;
        this.p4Provider = p4Provider;
        this.p5Provider = p5Provider;
        this.p6Provider = p6Provider;
        this.p7Provider = p7Provider;
        this.p8Provider = p8Provider;
        this.p9Provider = p9Provider;
        this.p10Provider = p10Provider;
        this.p11Provider = p11Provider;
        this.p12Provider = p12Provider;
        this.p13Provider = p13Provider;
    }

    @Override
    public RalbelorReservationDataRepository get() {
        // If any provider throws, the exception leaves get() before the constructor runs.
        // Providers earlier in the list may already have built their values by then.
        return newInstance(p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get(), p4Provider.get(), p5Provider.get(), p6Provider.get(), p7Provider.get(), p8Provider.get(), p9Provider.get(), p10Provider.get(), p11Provider.get(), p12Provider.get(), p13Provider.get());
    }

    /**
     * create does the same as the constructor and takes the fourteen providers in the same p0 to
     * p13 order.
     */
    public static RalbelorReservationDataRepository_Factory create(Provider<? extends reservation.api.ReservationServiceProvider> p0Provider, Provider<? extends reservation.mapper.ReservationOverviewMapper> p1Provider, Provider<? extends reservation.mapper.ReservationDetailsMapper> p2Provider, Provider<? extends reservation.mapper.ReservationServiceMapper> p3Provider, Provider<? extends reservation.mapper.GuestRequestMapper> p4Provider, Provider<? extends reservation.mapper.ReservationSearchMapper> p5Provider, Provider<? extends reservation.mapper.ImportRequestMapper> p6Provider, Provider<? extends reservation.mapper.VciStatusResolver> p7Provider, Provider<? extends app.hotel2.HotelListUseCase> p8Provider, Provider<? extends app.hotel2.HotelDetailsUseCase> p9Provider, Provider<? extends app.factories.GetTime> p10Provider, Provider<? extends profile2.GetProfile> p11Provider, Provider<? extends ralbelor.identityupload.ReservationCache> p12Provider, Provider<? extends com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper> p13Provider) {
        return new RalbelorReservationDataRepository_Factory(p0Provider, p1Provider, p2Provider, p3Provider, p4Provider, p5Provider, p6Provider, p7Provider, p8Provider, p9Provider, p10Provider, p11Provider, p12Provider, p13Provider);
    }

    /**
     * The parameter order here must match the repository constructor exactly. Several parameters
     * have distinct mapper types, which lets the compiler reject most swaps.
     */
    public static RalbelorReservationDataRepository newInstance(reservation.api.ReservationServiceProvider p0, reservation.mapper.ReservationOverviewMapper p1, reservation.mapper.ReservationDetailsMapper p2, reservation.mapper.ReservationServiceMapper p3, reservation.mapper.GuestRequestMapper p4, reservation.mapper.ReservationSearchMapper p5, reservation.mapper.ImportRequestMapper p6, reservation.mapper.VciStatusResolver p7, app.hotel2.HotelListUseCase p8, app.hotel2.HotelDetailsUseCase p9, app.factories.GetTime p10, profile2.GetProfile p11, ralbelor.identityupload.ReservationCache p12, com.ralretia.app.data.error.mapper.RalbelorHttpErrorMapper p13) {
        return new RalbelorReservationDataRepository(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
    }
}
