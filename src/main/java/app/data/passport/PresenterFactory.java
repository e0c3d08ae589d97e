package app.data.passport;

import app.badge.passport.PassportBadgeRepository;
import app.passport.CodeMapper;
import app.passport.PassportBadgeMapper;
import app.profile.sync.ProfileUpdateMapper;
import citizen.CitizenDataRepository;

/**
 * Builds a new PassportDataRepository on every get() from seven dependencies, including the unlock
 * repository and the badge buffer.
 */
public final class PresenterFactory implements j31.b_2<PassportDataRepository> {
    private final u51.a_2<PassportBadgeRepository> contentRepository;

    private final u51.a_2<PassportBadgeMapper> passportEntityMapper;

    private final u51.a_2<ProfileUpdateMapper> profileUpdateMapper;

    private final u51.a_2<PassportBadgeUnlockDataRepository> unlockBadgeRepository;

    private final u51.a_2<CodeMapper> passportCodeMapper;

    private final u51.a_2<CitizenDataRepository> citizenDataRepository;

    private final u51.a_2<BadgeBuffer> badgesBuffer;

    /**
     * Only stores its arguments; no dependency is resolved until get().
     */
    public PresenterFactory(u51.a_2<PassportBadgeRepository> contentRepository,
                                         u51.a_2<PassportBadgeMapper> passportEntityMapper,
                                         u51.a_2<ProfileUpdateMapper> profileUpdateMapper,
                                         u51.a_2<PassportBadgeUnlockDataRepository> unlockBadgeRepository,
                                         u51.a_2<CodeMapper> passportCodeMapper,
                                         u51.a_2<CitizenDataRepository> citizenDataRepository,
                                         u51.a_2<BadgeBuffer> badgesBuffer) {
        this.contentRepository = contentRepository;
        this.passportEntityMapper = passportEntityMapper;
        this.profileUpdateMapper = profileUpdateMapper;
        this.unlockBadgeRepository = unlockBadgeRepository;
        this.passportCodeMapper = passportCodeMapper;
        this.citizenDataRepository = citizenDataRepository;
        this.badgesBuffer = badgesBuffer;
    }

    /**
     * Same argument order as the constructor; the seven parameters have distinct type arguments,
     * so swapping two fails to compile.
     */
    public static PresenterFactory create(
            u51.a_2<PassportBadgeRepository> contentRepository,
            u51.a_2<PassportBadgeMapper> passportEntityMapper,
            u51.a_2<ProfileUpdateMapper> profileUpdateMapper,
            u51.a_2<PassportBadgeUnlockDataRepository> unlockBadgeRepository,
            u51.a_2<CodeMapper> passportCodeMapper,
            u51.a_2<CitizenDataRepository> citizenDataRepository,
            u51.a_2<BadgeBuffer> badgesBuffer) {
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
     * Order must match the PassportDataRepository constructor: badge repository, entity mapper,
     * profile mapper, unlock repository, code mapper, citizen repository, buffer.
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
        // All seven are resolved in declaration order at each call; if any get() throws, no
        // repository is built.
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
