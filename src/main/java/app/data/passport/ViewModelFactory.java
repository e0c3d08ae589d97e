/*
 * Creates PassportBadgeUnlockDataRepository instances for Dagger from a code mapper, the passport
 * badge repository, a badge mapper and a key-value store. create captures the four providers.
 * get() resolves each of them once per call and passes them to newInstance, which calls the
 * constructor directly. No repository is cached here, so each get() produces a new one.
 */
package app.data.passport;

import app.badge.passport.PassportBadgeRepository;
import app.passport.CodeMapper;
import app.passport.PassportBadgeMapper;
import storage.KeyValueStore;

public final class ViewModelFactory implements dagger.internal.Factory<PassportBadgeUnlockDataRepository> {
    /**
     * Holds the CodeMapper, which newInstance passes as the first constructor argument.
     */
    private final javax.inject.Provider<CodeMapper> badgeMapper;

    private final javax.inject.Provider<PassportBadgeRepository> contentRepository;

    private final javax.inject.Provider<PassportBadgeMapper> passportEntityMapper;

    /**
     * Supplies the KeyValueStore, the only input here that PresenterFactory does not also inject
     * directly.
     */
    private final javax.inject.Provider<KeyValueStore> storageRepository;

    public ViewModelFactory(javax.inject.Provider<CodeMapper> badgeMapper,
                                      javax.inject.Provider<PassportBadgeRepository> contentRepository,
                                      javax.inject.Provider<PassportBadgeMapper> passportEntityMapper,
                                      javax.inject.Provider<KeyValueStore> storageRepository) {
        this.badgeMapper = badgeMapper;
        this.contentRepository = contentRepository;
        this.passportEntityMapper = passportEntityMapper;
        this.storageRepository = storageRepository;
    }

    public static ViewModelFactory create(
            javax.inject.Provider<CodeMapper> badgeMapper,
            javax.inject.Provider<PassportBadgeRepository> contentRepository,
            javax.inject.Provider<PassportBadgeMapper> passportEntityMapper,
            javax.inject.Provider<KeyValueStore> storageRepository) {
        return new ViewModelFactory(badgeMapper, contentRepository, passportEntityMapper, storageRepository);
    }

    public static PassportBadgeUnlockDataRepository newInstance(CodeMapper badgeMapper,
                                                            PassportBadgeRepository contentRepository,
                                                            PassportBadgeMapper passportEntityMapper,
                                                            KeyValueStore storageRepository) {
        return new PassportBadgeUnlockDataRepository(badgeMapper, contentRepository, passportEntityMapper, storageRepository);
    }

    @Override
    public PassportBadgeUnlockDataRepository get() {
        // Resolves the four providers in constructor order on every call.
        return newInstance(badgeMapper.get(), contentRepository.get(), passportEntityMapper.get(), storageRepository.get());
    }
}
