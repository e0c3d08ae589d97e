package app.data.geography;

import app.config.AppConstantKeysUseCase;
import app.logging.Logger2;
import location.scoring.LocationScorer;
import providers.DistanceCalculator;

/**
 * Builds a new LocationDataRepository on every get(); no instance is kept.
 */
public final class DetailFactory implements j31.b_2<LocationDataRepository> {
    private final u51.a_2<Logger2> logRepository;

    private final u51.a_2<LocationScorer> locationScorer;

    private final u51.a_2<DistanceCalculator> distanceCalculator;

    private final u51.a_2<AppConstantKeysUseCase> appConfigConstants;

    /**
     * Only stores its arguments; no dependency is resolved until get().
     */
    public DetailFactory(u51.a_2<Logger2> logRepository,
                                      u51.a_2<LocationScorer> locationScorer,
                                      u51.a_2<DistanceCalculator> distanceCalculator,
                                      u51.a_2<AppConstantKeysUseCase> appConfigConstants) {
        this.logRepository = logRepository;
        this.locationScorer = locationScorer;
        this.distanceCalculator = distanceCalculator;
        this.appConfigConstants = appConfigConstants;
    }

    public static DetailFactory create(
            u51.a_2<Logger2> logRepository,
            u51.a_2<LocationScorer> locationScorer,
            u51.a_2<DistanceCalculator> distanceCalculator,
            u51.a_2<AppConstantKeysUseCase> appConfigConstants) {
        return new DetailFactory(logRepository, locationScorer, distanceCalculator, appConfigConstants);
    }

    /**
     * Argument order must match the LocationDataRepository constructor: logger, scorer, distance
     * calculator, config constants.
     */
    public static LocationDataRepository newInstance(Logger2 logRepository,
                                                 LocationScorer locationScorer,
                                                 DistanceCalculator distanceCalculator,
                                                 AppConstantKeysUseCase appConfigConstants) {
        return new LocationDataRepository(logRepository, locationScorer, distanceCalculator, appConfigConstants);
    }

    @Override
    public LocationDataRepository get() {
        // Calls get() on each field at every call, so dependencies are resolved per instance
        // rather than once at construction.
        return newInstance(logRepository.get(),
                locationScorer.get(),
                distanceCalculator.get(),
                appConfigConstants.get());
    }
}
