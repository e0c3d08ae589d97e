/*
 * Supplies PassportDataRepository objects to Dagger by combining seven dependencies: a badge
 * repository, a badge mapper, a profile-update mapper, the badge-unlock repository, a code mapper,
 * a citizen data repository and a badge buffer. create only stores the seven providers. get()
 * resolves each one and forwards them to newInstance, which calls the repository constructor with
 * the same ordering. Two of the inputs, the unlock repository and the badge buffer, are types that
 * ViewModelFactory and SingletonFactory in this package know how to build.
 */
package app.data.passport;

import app.badge.passport.PassportBadgeRepository;
import app.passport.CodeMapper;
import app.passport.PassportBadgeMapper;
import app.profile.sync.ProfileUpdateMapper;
import citizen.CitizenDataRepository;

/**
 * Field names follow the constructor parameters rather than the types; for example,
 * passportEntityMapper holds the PassportBadgeMapper and passportCodeMapper holds the CodeMapper.
 */
public final class PresenterFactory implements dagger.internal.Factory<PassportDataRepository> {
    private final javax.inject.Provider<PassportBadgeRepository> contentRepository;

    private final javax.inject.Provider<PassportBadgeMapper> passportEntityMapper;

    private final javax.inject.Provider<ProfileUpdateMapper> profileUpdateMapper;

    /**
     * Provides the same repository type that ViewModelFactory's get() returns.
     */
    private final javax.inject.Provider<PassportBadgeUnlockDataRepository> unlockBadgeRepository;

    private final javax.inject.Provider<CodeMapper> passportCodeMapper;

    private final javax.inject.Provider<CitizenDataRepository> citizenDataRepository;

    /**
     * Provides a BadgeBuffer, the type SingletonFactory builds with a no-argument constructor.
     */
    private final javax.inject.Provider<BadgeBuffer> badgesBuffer;

    public PresenterFactory(javax.inject.Provider<PassportBadgeRepository> contentRepository,
                                         javax.inject.Provider<PassportBadgeMapper> passportEntityMapper,
                                         javax.inject.Provider<ProfileUpdateMapper> profileUpdateMapper,
                                         javax.inject.Provider<PassportBadgeUnlockDataRepository> unlockBadgeRepository,
                                         javax.inject.Provider<CodeMapper> passportCodeMapper,
                                         javax.inject.Provider<CitizenDataRepository> citizenDataRepository,
                                         javax.inject.Provider<BadgeBuffer> badgesBuffer) {
        this.contentRepository = contentRepository;
        this.passportEntityMapper = passportEntityMapper;
        this.profileUpdateMapper = profileUpdateMapper;
        this.unlockBadgeRepository = unlockBadgeRepository;
        this.passportCodeMapper = passportCodeMapper;
        this.citizenDataRepository = citizenDataRepository;
        this.badgesBuffer = badgesBuffer;
    }

    /**
     * Only wraps the providers; no dependency is resolved until get() is called on the result.
     */
    public static PresenterFactory create(
            javax.inject.Provider<PassportBadgeRepository> contentRepository,
            javax.inject.Provider<PassportBadgeMapper> passportEntityMapper,
            javax.inject.Provider<ProfileUpdateMapper> profileUpdateMapper,
            javax.inject.Provider<PassportBadgeUnlockDataRepository> unlockBadgeRepository,
            javax.inject.Provider<CodeMapper> passportCodeMapper,
            javax.inject.Provider<CitizenDataRepository> citizenDataRepository,
            javax.inject.Provider<BadgeBuffer> badgesBuffer) {
        return new PresenterFactory(
                contentRepository,
                passportEntityMapper,
                profileUpdateMapper,
                unlockBadgeRepository,
                passportCodeMapper,
                citizenDataRepository,
                badgesBuffer);
    }

    /**
     * Every parameter type is distinct, so a mismatch with the constructor's order shows up as a
     * compile error rather than a silent swap of arguments.
     */
    public static PassportDataRepository newInstance(PassportBadgeRepository contentRepository,
                                                 PassportBadgeMapper passportEntityMapper,
                                                 ProfileUpdateMapper profileUpdateMapper,
                                                 PassportBadgeUnlockDataRepository unlockBadgeRepository,
                                                 CodeMapper passportCodeMapper,
                                                 CitizenDataRepository citizenDataRepository,
                                                 BadgeBuffer badgesBuffer) {
        return new PassportDataRepository(
                contentRepository,
                passportEntityMapper,
                profileUpdateMapper,
                unlockBadgeRepository,
                passportCodeMapper,
                citizenDataRepository,
                badgesBuffer);
    }

    @Override
    public PassportDataRepository get() {
        // Resolves every provider on each call, so each get() builds a new repository that
        // receives whatever instances the providers hand out at that moment.
        return newInstance(
                contentRepository.get(),
                passportEntityMapper.get(),
                profileUpdateMapper.get(),
                unlockBadgeRepository.get(),
                passportCodeMapper.get(),
                citizenDataRepository.get(),
                badgesBuffer.get());
    }
}
