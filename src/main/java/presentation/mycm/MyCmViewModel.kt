/*
 * Drives the profile menu screen by keeping one ProfileMenuState in a StateFlow that starts as the
 * mapper's loading state and is filled section by section. Each section is filled as callers
 * supply the profile, badges, inbox messages and vouchers, and each is mapped by a display mapper.
 * Taps arrive through onEvent as NavItem values and become navigation directions on effects,
 * signals on the Unit flows, or tracking calls. One-off texts, such as the share message and the
 * settings error, go out through LiveData events. Badges need both the profile and the badge list,
 * so each is cached until the other arrives.
 */
package presentation.mycm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authentication.LogoutCitizen
import app.common.extension.onSuccessAsync
import app.convenience.mapper.ConvenienceMembershipIdDisplayMapper
import app.dialog.DialogType
import app.errors.BookingNavDirections
import app.membership.tracking2.MembershipEvents
import app.elreto.mapper.MyCmBadgesDisplayMapper
import app.elreto.mapper.MyCmDisplayMapper
import app.elreto.mapper.MyCmShareMessageProvider
import androidx.navigation.NavDirections
import app.profile.UserProfile
import app.share.usecase.ShareAppUrlUseCase
import app.tresult.getOrNull
import app.tresult.onFailure
import app.translate.Translate
import app.voucher2.Voucher
import dashboard.navigation.DashboardActions
import inbox3.InboxMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.logger.Logger as Logger2
import membership.menu.MyCmData as LoadableData
import membership.menu.NavItem
import membership.menu.ProfileMenuState
import passport.badges.PassportBadge
import privacy.usecase.GetPrivacyPolicyUrl
import privacy.usecase.GetTermsAndConditionsUrl
import profile.tracking2.ProfileEvents
import app.ui.extensions.launchInViewModelScope

class MyCmViewModel(
    private val translate: Translate,
    private val getTermsAndConditionsUrl: GetTermsAndConditionsUrl,
    private val getPrivacyPolicyUrl: GetPrivacyPolicyUrl,
    private val getShareAppUrl: ShareAppUrlUseCase,
    private val logoutCitizen: LogoutCitizen,
    private val myCmTracker: ProfileEvents,
    private val badgesDisplayMapper: MyCmBadgesDisplayMapper,
    private val myCmShareMessageProvider: MyCmShareMessageProvider,
    private val membershipIdMapper: ConvenienceMembershipIdDisplayMapper,
    private val mapper: MyCmDisplayMapper,
    private val subscriptionTracker: MembershipEvents,
) : ViewModel() {

    /**
     * Carries the text built from the share URL; it is posted only when fetchShareAppUrl succeeds,
     * so a failed fetch gives observers no new value.
     */
    private val _shareMessage = SingleLiveEvent<String>()
    val shareMessage: LiveData<String>
        get() = _shareMessage

    private val _navigation = MutableLiveData<DialogType>()

    @Suppress("UnusedPrivateMember")
    private val navigation: LiveData<DialogType>
        get() = _navigation

    /**
     * Receives the translated error text when no activity could open settings; only
     * onSettingsActivityNotFound sets it.
     */
    private val _settingsError = SingleLiveEvent<String>()
    val settingsError: LiveData<String>
        get() = _settingsError

    /**
     * Starts in the mapper's loading state; every section update below copies the current value
     * only when it is ProfileMenuState.Data, and otherwise returns without changing anything.
     */
    private val _state = MutableStateFlow(mapper.mapLoadingState())
    val state: StateFlow<ProfileMenuState> = _state.asStateFlow()

    /**
     * Emits navigation directions for the screen to follow; with no replay and no buffer, a value
     * emitted while nothing collects is dropped rather than held.
     */
    private val _effects = MutableSharedFlow<NavDirections>()
    val effects: SharedFlow<NavDirections> = _effects.asSharedFlow()

    /**
     * Signals a logout tap to the screen; the actual logout runs only through onLogoutConfirmed.
     */
    private val _logoutClick = MutableSharedFlow<Unit>()
    val logoutClick: SharedFlow<Unit> = _logoutClick.asSharedFlow()

    private val _voucherClick = MutableSharedFlow<Unit>()
    val voucherClick: SharedFlow<Unit> = _voucherClick.asSharedFlow()

    private val _profileClick = MutableSharedFlow<Unit>()
    val profileClick: SharedFlow<Unit> = _profileClick.asSharedFlow()

    private val _badgeClick = MutableSharedFlow<Unit>()
    val badgeClick: SharedFlow<Unit> = _badgeClick.asSharedFlow()

    private val _feedbackClick = MutableSharedFlow<Unit>()
    val feedbackClick: SharedFlow<Unit> = _feedbackClick.asSharedFlow()

    /**
     * Turns true on NavItem.MembershipID and false on NavItem.CloseMembershipID; as a StateFlow,
     * setting the same value twice emits nothing new.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Cached inputs for the badge section, which needs both the badge list and the profile's
     * earnedBadges. Whichever of setBadges or onProfile arrives second triggers mapBadges, and any
     * later call of either remaps with the newest pair.
     */
    private var badges: List<PassportBadge>? = null
    private var profile: UserProfile? = null
    private fun mapBadges(profile: UserProfile, badges: List<PassportBadge>) = launchInViewModelScope {
        // Does nothing unless the state is Data, so the badge section then keeps its previous
        // value.
        val current = _state.value as? ProfileMenuState.Data ?: return@launchInViewModelScope
        _state.update {
            current.copy(
                badges = LoadableData(
                    badgesDisplayMapper.mapToDisplay(
                        badges,
                        profile.earnedBadges,
                    ),
                    isLoading = false,
                ),
            )
        }
    }

    /**
     * Fetches the share URL, then posts the message built from it on success or logs the error on
     * failure; the shareApp tracking call runs after either outcome.
     */
    private fun onShareClicked() = launchInViewModelScope {
        getShareAppUrl
            .fetchShareAppUrl()
            .onSuccessAsync { _shareMessage.postValue(myCmShareMessageProvider.map(it)) }
            .onFailure { Logger2.errorLogger.e(it) }
        myCmTracker.shareApp()
    }

    /**
     * Fills the static sections; a failed terms or privacy URL lookup becomes null through
     * getOrNull and is passed to mapAboutSection rather than stopping the update.
     */
    fun init() = launchInViewModelScope {
        val current = _state.value as? ProfileMenuState.Data ?: return@launchInViewModelScope
        _state.update {
            current.copy(
                profileButton = LoadableData(mapper.mapProfileButton(), isLoading = false),
                settings = LoadableData(mapper.mapSettingsSection(), isLoading = false),
                logoutButton = LoadableData(mapper.mapLogoutButton(), isLoading = false),
                about = LoadableData(mapper.mapAboutSection(getTermsAndConditionsUrl().getOrNull(), getPrivacyPolicyUrl().getOrNull()), isLoading = false),
                version = LoadableData(mapper.mapAppVersion(), isLoading = false),
            )
        }
    }

    fun onAnonymous(
        isAnonymous: Boolean,
    ) = launchInViewModelScope {
        // A false flag leaves the state as it is; this method never switches the state back out of
        // the anonymous state.
        if (!isAnonymous) return@launchInViewModelScope
        _state.emit(mapper.mapAnonymous())
    }

    fun setBadges(
        badges: List<PassportBadge>,
    ) {
        // Stored even when no profile is known yet, so that onProfile can map the badges later.
        this.badges = badges
        profile?.let { mapBadges(it, badges) }
    }

    fun onEvent(
        event: NavItem,
    ) = launchInViewModelScope {
        when (event) {
            // Membership viewing is tracked only when a profile has arrived and it has the
            // subscription; navigation to the subscriber screen happens in every case.
            NavItem.Subscriber -> {
                profile?.let { profile ->
                    if (profile.hasRalreTiaSubscription) {
                        myCmTracker.showMembership()
                    }
                }
                _effects.emit(DashboardActions.Factory.toSubscriber())
            }
            is NavItem.Voucher -> _effects.emit(DashboardActions.Factory.toVoucher(event.id))
            is NavItem.Web -> _effects.emit(BookingNavDirections.openWebView(event.url))
            NavItem.Notifications -> _profileClick.emit(Unit)
            NavItem.Login -> _badgeClick.emit(Unit)
            NavItem.Profile -> _effects.emit(DashboardActions.Factory.toProfile())
            NavItem.Inbox -> _effects.emit(DashboardActions.Factory.toInbox())
            NavItem.Location -> _voucherClick.emit(Unit)
            NavItem.LogOut -> _logoutClick.emit(Unit)
            // onShareClicked launches its own coroutine, so this branch returns before the share
            // URL is fetched.
            NavItem.Share -> onShareClicked()
            NavItem.Debug -> _effects.emit(DashboardActions.Factory.toDebug())
            NavItem.Feedback -> _feedbackClick.emit(Unit)
            // Tracking runs before the loading flag is raised.
            NavItem.MembershipID -> {
                subscriptionTracker.trackViewMembershipId()
                _loading.emit(true)
            }
            NavItem.CloseMembershipID -> _loading.emit(false)
            is NavItem.Badge -> _effects.emit(DashboardActions.Factory.toPassportBadgeDetails(event.code))
            NavItem.Badges -> _effects.emit(DashboardActions.Factory.toBadges())
            NavItem.PaymentOptions -> _effects.emit(BookingNavDirections.openPaymentSettings())
            NavItem.Chat -> _effects.emit(DashboardActions.Factory.startMessagingSession())
            NavItem.Language -> _effects.emit(DashboardActions.Factory.toLanguage())
        }
    }

    /**
     * A null list is passed to mapInboxButton unchanged.
     */
    fun onInboxMessages(messages: List<InboxMessage>?) = launchInViewModelScope {
        val current = _state.value as? ProfileMenuState.Data ?: return@launchInViewModelScope
        _state.update {
            current.copy(
                inboxButton = LoadableData(mapper.mapInboxButton(messages), isLoading = false),
            )
        }
    }

    /**
     * Logout runs in a new coroutine while the logout event is tracked straight away, so tracking
     * can happen before logout finishes.
     */
    fun onLogoutConfirmed() {
        viewModelScope.launch { logoutCitizen() }
        myCmTracker.logout()
    }

    fun onProfile(profile: UserProfile) = launchInViewModelScope {
        (_state.value as? ProfileMenuState.Data)?.let { current ->
            _state.update {
                current.copy(
                    header = LoadableData(mapper.mapHeader(profile), isLoading = false),
                    subscription = LoadableData(mapper.mapSubscriptionCard(profile), isLoading = false),
                    chatButton = LoadableData(mapper.mapChatButton(profile), isLoading = false),
                    membershipId = membershipIdMapper.map(profile),
                )
            }
        }

        // Cached after the section update, whatever the state, so that setBadges can use it.
        // Badges already received are then remapped against this profile's earnedBadges.
        this@MyCmViewModel.profile = profile
        badges?.let { mapBadges(profile, it) }
    }

    /**
     * Translates the error key inside a coroutine and posts the resulting text to settingsError.
     */
    fun onSettingsActivityNotFound() {
        viewModelScope.launch {
            _settingsError.postValue(translate.translate("my_ralretia.open_settings_error"))
        }
    }

    /**
     * Replaces only the vouchers section; the other sections keep their current values.
     */
    fun onVouchers(
        vouchers: List<Voucher>,
    ) = launchInViewModelScope {
        val current = _state.value as? ProfileMenuState.Data ?: return@launchInViewModelScope
        _state.update {
            current.copy(
                vouchers = LoadableData(mapper.mapVouchers(vouchers), isLoading = false),
            )
        }
    }

    private companion object
}
