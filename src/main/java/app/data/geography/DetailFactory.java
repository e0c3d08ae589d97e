/*
 * Builds LocationDataRepository instances for Dagger from four injected providers: a text logger,
 * a location scorer, a distance calculator and an app-constants use case. The static create wraps
 * those providers in a factory. get() pulls one value from each provider and passes them to
 * newInstance, which calls the repository constructor directly. The factory never keeps a built
 * repository, so each get() call constructs a new one.
 */
package app.data.geography;

import app.config.AppConstantKeysUseCase;
import app.logging.TextLogger;
import location.scoring.LocationScorer;
import providers.DistanceCalculator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailFactory implements Factory<LocationDataRepository> {
    /**
     * Providers are stored unresolved, and nothing is fetched from them until get() runs.
     */
    private final Provider<TextLogger> logRepository;

    private final Provider<LocationScorer> locationScorer;

    private final Provider<DistanceCalculator> distanceCalculator;

    private final Provider<AppConstantKeysUseCase> appConfigConstants;

    public DetailFactory(Provider<TextLogger> logRepository,
                                      Provider<LocationScorer> locationScorer,
                                      Provider<DistanceCalculator> distanceCalculator,
                                      Provider<AppConstantKeysUseCase> appConfigConstants) {
        this.logRepository = logRepository;
        this.locationScorer = locationScorer;
        this.distanceCalculator = distanceCalculator;
        this.appConfigConstants = appConfigConstants;
    }

    public static DetailFactory create(
            Provider<TextLogger> logRepository,
            Provider<LocationScorer> locationScorer,
            Provider<DistanceCalculator> distanceCalculator,
            Provider<AppConstantKeysUseCase> appConfigConstants) {
        return new DetailFactory(logRepository, locationScorer, distanceCalculator, appConfigConstants);
    }

    /**
     * Static, so code that already holds resolved dependencies can build a repository without a
     * factory; the argument order mirrors the LocationDataRepository constructor.
     */
    public static LocationDataRepository newInstance(TextLogger logRepository,
                                                 LocationScorer locationScorer,
                                                 DistanceCalculator distanceCalculator,
                                                 AppConstantKeysUseCase appConfigConstants) {
        return new LocationDataRepository(logRepository, locationScorer, distanceCalculator, appConfigConstants);
    }

    @Override
    public LocationDataRepository get() {
        // Each provider is queried once per call, in the same order as newInstance's parameters.
        return newInstance(logRepository.get(),
                locationScorer.get(),
                distanceCalculator.get(),
                appConfigConstants.get());
    }
}
