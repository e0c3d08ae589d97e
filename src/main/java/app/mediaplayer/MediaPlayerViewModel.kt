/*
 * Runs the in-room TV media player panel: it finds the guest's in-house reservation, reads the
 * room's media state from the hotel system, and turns that state into display, loading, expanded
 * and error LiveData for the UI. Commands such as play, channel change, volume and control buttons
 * are sent through use cases with the hotel and room taken from currentSession, so each command
 * does nothing remote until a session has been stored by checkReservationState, initPlayer or
 * checkChromeCastingState. Successful plays and availability changes restart a polling loop that
 * re-reads the state every minute. Failed requests are kept in the pending fields so
 * restorePendingActions can replay them.
 */
package app.mediaplayer

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.mediarouter.media.MediaRouter
import app.channel.MediaPlayerDisplayMapper
import app.channel.MediaPlayerPowerOffDisplayMapper
import app.channel.MediaPlayerLoadingDisplayMapper
import app.checkin4.Reservation
import app.mediaplayer2.MediaPlayerContent
import app.checkin4.ReservationDetails
import app.common.extension.onFailureAsync
import app.common.extension.onSuccessAsync
import app.convenience4.IsInHotel
import app.error.mapping.ErrorMapper
import app.media.usecase.GetMediaChannelByID
import app.media.usecase.GetMediaChannelsByReservation
import app.media.usecase.GetMediaMovieByID
import app.media.usecase.HasReservationMediaUseCase
import app.media.usecase.MediaAvailableUseCase
import app.media.usecase.SendMediaAction
import app.media.usecase.SetHdmiInputUseCase
import app.media.usecase.SetRoomMediaUseCase
import app.media.usecase.SetVolumeUseCase
import app.media.usecase.SyncMediaAccess
import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.MediaPlayerInput
import app.mediaplayer2.PlayerState
import app.reservation.usecase2.GetInHouseReservationDetails
import app.share.ShareUrlFetcher
import app.tracking.media.MediaControlTracking
import app.tresult.TResult
import app.tresult.onFailure
import app.tresult.onSuccess
import app.ui.extensions.map
import app.dialog.DialogType
import cache.CachingStrategy
import com.ralretia.app.domain.media.model.keep.MediaType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.logger.Logger as Logger2
import media2.CastingAvailability
import media2.MediaChannel
import media2.MediaControl
import media2.MediaState
import screen.GetCurrentScreenCategory
import wifi.ConnectedToHotelWiFi

/**
 * Also acts as a DefaultLifecycleObserver, so onResume rechecks the room state and tries casting
 * linking. Members marked internal exist so the nested function classes at the end can reach
 * private use cases and state.
 */
class MediaPlayerViewModel(
    private val mediaAvailable: MediaAvailableUseCase,
    private val getMediaState: GetMediaChannelsByReservation,
    private val playMedia: SetRoomMediaUseCase,
    private val setTVVolume: SetVolumeUseCase,
    private val setTVChromeCasting: SetHdmiInputUseCase,
    private val controlMedia: SendMediaAction,
    private val getMediaMovieByID: GetMediaMovieByID,
    private val getMediaChannelByID: GetMediaChannelByID,
    internal val displayMapper: MediaPlayerDisplayMapper,
    private val loadingMapper: MediaPlayerLoadingDisplayMapper,
    private val powerOffMapper: MediaPlayerPowerOffDisplayMapper,
    internal val tracker: MediaControlTracking,
    private val context: Context,
    private val errorMapper: ErrorMapper,
    private val getCurrentScreenCategory: GetCurrentScreenCategory,
    internal val isOnHotelWiFi: ConnectedToHotelWiFi,
    internal val chromecast: ShareUrlFetcher,
    internal val linkChromeCastIfNeeded: SyncMediaAccess,
    internal val isInHotel: IsInHotel,
    private val getInHouseReservation: GetInHouseReservationDetails,
    private val shouldMaximizePlayerSpotify: HasReservationMediaUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        private val knownCastDevices = listOf("Nevaya Cast", "Chromecast", "cast2.tv", null)
    }

    /**
     * Holds the raw Throwable, while error exposes it mapped through errorMapper; posting null
     * clears it, which resetPlayerState does before every new command.
     */
    private val errorLiveData = MutableLiveData<Throwable?>()
    val error: LiveData<DialogType?> = errorLiveData.map(errorMapper::toErrorType)

    /**
     * Starts false, turns true in showLoading, then follows state.isOn on every media state and
     * goes back to false in reset.
     */
    private val loadingLiveData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingLiveData

    private val expandedLiveData = MutableLiveData(false)
    val expanded: LiveData<Boolean> = expandedLiveData

    /**
     * Empty until a full display is posted; updateDisplay and updateDisplayFromState return early
     * while it has no value, so partial updates only work after a loading, ready, chromecast or
     * playing display exists.
     */
    internal val displayLiveData = MutableLiveData<MediaPlayerDisplay>()
    val display: LiveData<MediaPlayerDisplay> = displayLiveData

    /**
     * Starts UNDETERMINED and is changed by play/pause presses, media states, a successful play
     * and reset; when the TV reports nothing playing it picks between the ready and chromecast
     * screens.
     */
    internal var playbackState: PlayerState = PlayerState.UNDETERMINED
        private set

    private val castContext by lazy { MediaRouter.getInstance(context) }

    /**
     * Filled only by onFailure with the request that failed, cleared by resetPlayerState when a
     * new command starts, and read by restorePendingActions.
     */
    private var pendingInput: MediaPlayerInput? = null
    private var pendingChannel: MediaChannel? = null
    private var pendingType: MediaType? = null
    private var pendingAction: MediaControl? = null

    /**
     * Id of the media this model last started; a state whose playing id equals it is merged into
     * the current display instead of looked up again. Cleared when the TV reports off and on
     * reset.
     */
    private var lastMediaId: String? = null
    /**
     * The single polling coroutine; it is cancelled before each restart so only one loop runs.
     */
    private var mediaStateJob: Job? = null
    /**
     * Cancelled on every changeVolume call so a newer volume request supersedes one still in
     * progress.
     */
    private var volumeJob: Job? = null

    /**
     * A volume set locally (by changeVolume) that has not yet been confirmed by the TV.
     * While set, onMediaStateUpdate ignores incoming state until it matches, then clears it.
     */
    private var requestedVolume: Int? = null

    /**
     * Every remote call takes hotelDetails and assignedRoom from here, with an empty string when
     * no room is assigned.
     */
    private var currentSession: ReservationDetails? = null

    /**
     * Posted before the request is sent, so the chosen title and cover appear at once while the TV
     * switches.
     */
    private suspend fun showLoading(input: MediaPlayerInput) {
        val display = loadingMapper.mapLoading(
            input.type,
            input.title,
            input.cover,
        )
        displayLiveData.postValue(display)
        loadingLiveData.postValue(true)
    }

    /**
     * Polls only for IN_HOUSE reservations. Each run fetches the state, forwards it while the
     * coroutine is still active, waits 60000 ms and then calls itself, which launches a fresh job.
     * A failed fetch ends the chain until something restarts it, such as an availability change or
     * a successful play.
     */
    private fun startMediaStateLoop() {
        // Cancelling first means a restart never leaves two loops polling at once.
        mediaStateJob?.cancel()
        val details = currentSession
        if (details != null && details.reservation.status == Reservation.ReservationStatus.IN_HOUSE) {
            mediaStateJob = viewModelScope.launch {
                Logger2.appLogger.log("getting media state")
                val result = getMediaState
                    .getMediaChannels(details.hotelDetails, details.assignedRoom.orEmpty())
                    .onSuccessAsync { state ->
                        if (isActive) {
                            onMediaStateUpdate(state)
                        }
                    }.onFailure {
                        Logger2.appLogger.logError(it)
                    }
                // poll the state again every minute while the previous request succeeded
                delay(60000L)
                // Cancellation by reset during the delay stops the chain here.
                if (isActive && result.isSuccess()) {
                    startMediaStateLoop()
                }
            }
        }
    }

    /**
     * Run at the start of play, channel change and control actions so an old error and old retry
     * data do not survive a new command.
     */
    private fun resetPlayerState() {
        pendingInput = null
        pendingChannel = null
        pendingType = null
        pendingAction = null
        errorLiveData.postValue(null)
    }

    /**
     * An Available value stores its session and starts polling; NotAvailable or null drops the
     * session, which makes later commands skip their remote calls. Any other value leaves the
     * session as it was.
     */
    private fun onAvailabilityChanged(availability: CastingAvailability?) {
        if (availability is CastingAvailability.Available) {
            currentSession = availability.details
            startMediaStateLoop()
        } else if (availability == CastingAvailability.NotAvailable || availability == null) {
            currentSession = null
        }
    }

    /**
     * Equal indices track nothing; for example 2 to 3 tracks next and 3 to 2 tracks previous.
     */
    private fun trackIndexChange(oldIndex: Int, newIndex: Int) {
        if (newIndex > oldIndex) {
            tracker.trackNextChannel()
        } else if (newIndex < oldIndex) {
            tracker.trackPreviousChannel()
        }
    }

    /**
     * The lock is set before anything else so polled states that still show the old volume are
     * ignored. UNMUTE is sent before the volume so a muted TV becomes audible; its failure is only
     * logged and does not stop the volume request. A failed volume request or a missing session
     * clears the lock, so the next polled state is applied again.
     */
    fun changeVolume(volume: Int) {
        requestedVolume = volume
        volumeJob?.cancel()
        volumeJob = viewModelScope.launch {
            updateVolumeDisplay(volume)
            currentSession?.also { details ->
                controlMedia.send(details.hotelDetails, details.assignedRoom.orEmpty(), MediaControl.UNMUTE).onFailure { error ->
                    Logger2.appLogger.logError(error)
                }
                setTVVolume.setVolume(details.hotelDetails, details.assignedRoom.orEmpty(), volume).onFailure { error ->
                    requestedVolume = null
                    Logger2.appLogger.logError(error)
                }.onSuccess {
                    tracker.trackVolume(volume)
                }
            } ?: run { requestedVolume = null }
        }
    }

    /**
     * Returns null, so nothing is posted, when the display already shows that volume; for example
     * 20 shown and 25 requested posts a copy with 25. A display without a volume block keeps it
     * null.
     */
    private suspend fun updateVolumeDisplay(volume: Int) = updateDisplay { display ->
        if (volume != display.volume?.volume) {
            display.copy(volume = display.volume?.copy(volume = volume))
        } else {
            null
        }
    }

    /**
     * Only channel content is updated; for any other content the lambda yields null and nothing is
     * posted. For example, with channels A, B, C at index 0, picking C stores index 2 and tracks a
     * next-channel press.
     */
    private suspend fun updateChannelDisplay(channel: MediaChannel) = updateDisplay { display ->
        (display.content as? MediaPlayerContent.ChannelDisplay)?.let { content ->
            // indexOf gives -1 when the channel is not in the list. The change is tracked before
            // the new index is stored, so content.channelIndex is still the previous value here.
            val index = content.channels.indexOf(channel)
            trackIndexChange(content.channelIndex, index)
            display.copy(
                title = channel.name,
                content = MediaPlayerContent.ChannelDisplay(index, content.channels),
            )
        }
    }

    /**
     * Merges a new state into the shown display through the mapper and posts only when the result
     * differs, so identical polls cause no LiveData emission.
     */
    private fun updateDisplayFromState(state: MediaState) {
        val oldDisplay = display.value ?: return
        val newDisplay = displayMapper.withPlayerState(
            oldDisplay,
            state,
        )
        if (newDisplay != oldDisplay) {
            displayLiveData.postValue(newDisplay)
        }
    }

    /**
     * Reads display.value, which reflects a postValue only after the main thread has applied it; a
     * null result from fn means no change is posted.
     */
    private suspend fun updateDisplay(fn: suspend (MediaPlayerDisplay) -> MediaPlayerDisplay?) {
        val oldDisplay = display.value ?: return
        fn(oldDisplay)?.let {
            displayLiveData.postValue(it)
        }
    }

    /**
     * Looks up the playing channel with the current session and runs the two success handlers in
     * order, the second one with the media state; a failed lookup is only logged and leaves the
     * display as it is.
     */
    private suspend fun displayChannelPlaying(id: String, state: MediaState?) {
        val details = currentSession ?: return
        getMediaChannelByID(details.hotelDetails, details.assignedRoom.orEmpty(), id)
            .onSuccess(OnPairUpdated(this))
            .onSuccessAsync(DisplayChannelPlayingSuspend(this, state))
            .onFailure {
                Logger2.appLogger.logError(it)
            }
    }

    /**
     * Same flow as displayChannelPlaying, for movies.
     */
    private suspend fun displayMoviePlaying(id: String, state: MediaState?) {
        val details = currentSession ?: return
        getMediaMovieByID(details.hotelDetails, details.assignedRoom.orEmpty(), id)
            .onSuccess(OnMovieUpdated(this))
            .onSuccessAsync(DisplayMoviePlayingSuspend(this, state))
            .onFailure { Logger2.appLogger.logError(it) }
    }

    /**
     * Replaces the whole display with the ready screen for the given state.
     */
    private suspend fun displayReady(state: MediaState?) {
        val display = displayMapper.mapReady(
            state,
        )
        displayLiveData.postValue(display)
    }

    /**
     * Not suspending; it launches its own coroutine, so callers do not wait for the mapping to
     * finish.
     */
    private fun displayChromecasting(state: MediaState?) {
        viewModelScope.launch {
            val display = displayMapper.mapChromecast(
                state,
            )
            displayLiveData.postValue(display)
        }
    }

    /**
     * TV and RADIO resolve a channel, MOVIE and CHANNELM resolve a movie, EXTERNAL shows the ready
     * screen and CHROMECAST the casting screen; any other type leaves the display unchanged.
     */
    private suspend fun displayByType(id: String, type: MediaType, state: MediaState?) {
        when (type) {
            MediaType.TV, MediaType.RADIO -> displayChannelPlaying(id, state)
            MediaType.MOVIE, MediaType.CHANNELM -> displayMoviePlaying(id, state)
            MediaType.EXTERNAL -> displayReady(state)
            MediaType.CHROMECAST -> displayChromecasting(state)
            else -> {}
        }
    }

    /**
     * Clears old errors and retry data, expands the player unless it is already expanded (a null
     * value counts as collapsed), shows the loading display and then runs block. On success
     * playbackState becomes PLAYING, lastMediaId is stored and polling restarts; on failure the
     * input is kept for a retry.
     */
    private fun playNewMedia(
        input: MediaPlayerInput,
        block: suspend () -> TResult<Unit>,
    ) {
        viewModelScope.launch {
            resetPlayerState()
            if (expandedLiveData.value != true) {
                expandPlayer(true)
            }
            showLoading(input)
            // The id is stored ahead of the polling restart in the chain, so the next polled state
            // can be matched against the new media.
            block().onSuccess(PlayingStateSetter(this@MediaPlayerViewModel)).onSuccessAsync {
                lastMediaId = input.id
            }.onSuccess(PlayerResetter(this@MediaPlayerViewModel))
                .onFailureAsync(PlayNewMediaErrorCoroutine(this@MediaPlayerViewModel, input))
        }
    }

    /**
     * Reads the reservation offline-first and hands it to LinkCastingMacCoroutine, which checks
     * the hotel Wi-Fi first; a failed read is only logged.
     */
    private fun linkCastingMacIfPossibleAndNecessary() {
        viewModelScope.launch {
            getInHouseReservation(CachingStrategy.OfflineFirst)
                .onSuccessAsync(LinkCastingMacCoroutine(this@MediaPlayerViewModel))
                .onFailure {
                    Logger2.appLogger.logError(it)
                }
        }
    }

    /**
     * Reads the current state first and sends POWER only when the TV reports off, because
     * controlActionPressed uses the same POWER control to switch it off. Nothing happens without a
     * session, and the send result is not checked.
     */
    fun turnOnTv() {
        currentSession?.also { details ->
            viewModelScope.launch {
                getMediaState
                    .getMediaChannels(details.hotelDetails, details.assignedRoom.orEmpty())
                    .onSuccessAsync { state ->
                        if (!state.isOn) {
                            controlMedia.send(details.hotelDetails, details.assignedRoom.orEmpty(), MediaControl.POWER)
                        }
                    }
            }
        }
    }

    /**
     * Replaces the stored session, even with null, and for IN_HOUSE reservations applies one fresh
     * state; unlike startMediaStateLoop it does not keep polling.
     */
    fun checkChromeCastingState(sessionDetails: ReservationDetails?) {
        currentSession = sessionDetails
        sessionDetails?.also { details ->
            if (details.reservation.status == Reservation.ReservationStatus.IN_HOUSE) {
                viewModelScope.launch {
                    getMediaState
                        .getMediaChannels(details.hotelDetails, details.assignedRoom.orEmpty())
                        .onSuccessAsync { channels ->
                            onMediaStateUpdate(channels)
                        }
                }
            }
        }
    }

    /**
     * A failure goes to onFailure with no request attached, so it shows the error without storing
     * anything to retry.
     */
    fun checkReservationState() {
        viewModelScope.launch {
            mediaAvailable().onSuccess {
                onAvailabilityChanged(it)
            }.onFailureAsync {
                onFailure(it)
            }.onFailure {
                Logger2.appLogger.logError(it)
            }
        }
    }

    /**
     * Only switches the TV input; the display changes later, when a polled state reports casting.
     */
    fun chromeCastingClicked() {
        viewModelScope.launch {
            currentSession?.also { details ->
                setTVChromeCasting.setHdmiInput(details.hotelDetails, details.assignedRoom.orEmpty())
            }
        }
    }

    /**
     * Updates the display before the TV confirms; other actions return early.
     */
    private suspend fun handlePlayPauseAction(action: MediaControl) {
        if (action != MediaControl.PLAY && action != MediaControl.PAUSE) return
        playbackState = if (action == MediaControl.PLAY) PlayerState.PLAYING else PlayerState.PAUSED
        updateDisplay { display ->
            display.copy(
                playerState = playbackState,
                isProcessingRequest = true,
            )
        }
    }

    /**
     * For example, MUTE on a display showing volume 30 keeps 30 and sets muted to true.
     */
    private suspend fun handleMuteAction(action: MediaControl) {
        if (action != MediaControl.MUTE && action != MediaControl.UNMUTE) return
        updateDisplay { display ->
            // Any action other than MUTE clears the muted flag; a null volume stays null.
            display.copy(
                volume = display.volume?.copy(muted = action == MediaControl.MUTE),
                isProcessingRequest = true,
            )
        }
    }

    private suspend fun handlePowerAction(action: MediaControl) {
        if (action != MediaControl.POWER) return
        updateDisplay(PowerOffMapperFunction(powerOffMapper))
    }

    /**
     * All three handlers run, and each ignores actions that are not its own, so at most one of
     * them changes the display. Without a session only the press is tracked. A successful POWER
     * calls reset, which stops polling and clears the playing state; a failure is logged and
     * passed to HandleErrorSuspend.
     */
    fun controlActionPressed(action: MediaControl) {
        viewModelScope.launch {
            resetPlayerState()
            handlePlayPauseAction(action)
            handleMuteAction(action)
            handlePowerAction(action)
            Logger2.appLogger.log("media state control action pressed " + action)
            val details = currentSession
            if (details == null) {
                tracker.trackButtonPress(action)
                return@launch
            }
            controlMedia
                .send(details.hotelDetails, details.assignedRoom.orEmpty(), action).onSuccessAsync {
                    if (action == MediaControl.POWER) {
                        reset()
                    }
                }.onFailure {
                    Logger2.appLogger.logError(it)
                }.onFailureAsync(HandleErrorSuspend(this@MediaPlayerViewModel, action))
            tracker.trackButtonPress(action)
        }
    }

    /**
     * The screen is tracked only when expanding, not when collapsing.
     */
    fun expandPlayer(expand: Boolean) {
        expandedLiveData.postValue(expand)
        if (expand) {
            tracker.trackPlayerScreen(getCurrentScreenCategory())
        }
    }

    /**
     * Handles every state from polling and from one-shot checks. After the volume lock, it sets
     * loading to whether the TV is on, marks READY when the TV is on with no playing id, and
     * expands the player for Spotify casting when the reservation has media. A playing item equal
     * to lastMediaId is merged into the display unless the display is missing or carries a loading
     * label; otherwise it is looked up again by type. With nothing playing, the ready or casting
     * screen is shown according to playbackState.
     */
    private suspend fun onMediaStateUpdate(state: MediaState) {
        Logger2.appLogger.log("media state received " + state)

        // only a state matching the requested volume lifts the lock and is applied
        val pending = requestedVolume
        if (pending != null && state.volume != pending) {
            return
        }
        requestedVolume = null

        loadingLiveData.postValue(state.isOn)

        if (state.isOn && state.playingState?.id == null) {
            if (playbackState != PlayerState.READY) {
                playbackState = PlayerState.READY
            }
        }

        if (state.isOn && state.playingState?.id == null) {
            if (state.playingState?.type == MediaType.CHROMECAST) {
                playbackState = PlayerState.CHROMECAST
            }
        }

        state.playingState?.castingDetails?.takeIf { it.isSpotify }?.also {
            currentSession?.also { details ->
                if (shouldMaximizePlayerSpotify.hasReservationMedia(details.reservation.identifier)) {
                    expandPlayer(true)
                }
            }
        }

        state.playingState?.also { playing ->
            if (playing.id == lastMediaId && (display.value == null || display.value?.loadingLabel.isNullOrEmpty())) {
                updateDisplayFromState(
                    state,
                )
            } else {
                displayByType(playing.id, playing.type, state)
            }
        } ?: run {
            when (playbackState) {
                PlayerState.READY -> displayReady(
                    state,
                )

                PlayerState.CHROMECAST -> displayChromecasting(
                    state,
                )

                else -> {}
            }
        }

        // Clearing the id when the TV is off makes the next playing item get a full lookup.
        if (!state.isOn) {
            lastMediaId = null
        }
    }

    /**
     * Reads the reservation offline-first and applies one state check with it; a failed read is
     * ignored.
     */
    fun initPlayer() {
        viewModelScope.launch {
            getInHouseReservation(CachingStrategy.OfflineFirst)
                .onSuccessAsync { session ->
                    checkChromeCastingState(session)
                }
        }
    }

    /**
     * Rechecks with the stored session on every resume and then tries casting linking.
     */
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        checkChromeCastingState(currentSession)
        linkCastingMacIfPossibleAndNecessary()
    }

    fun initialize() {
        initPlayer()
    }

    /**
     * onFailure sets all four pending fields at once, so only the kind of request that failed is
     * non-null and at most one replay starts. A channel replay needs both channel and type, and
     * each replayed command clears the pending fields again through resetPlayerState.
     */
    fun restorePendingActions() {
        pendingInput?.also { play(it) }
        pendingChannel?.also { channel ->
            pendingType?.also { type -> changeChannel(channel, type) }
        }
        pendingAction?.also { controlActionPressed(it) }
    }

    /**
     * The display moves to the new channel before the request is sent; without a session the
     * display still changes but nothing is sent. On failure the channel and type are kept for a
     * retry.
     */
    fun changeChannel(channel: MediaChannel, type: MediaType) {
        viewModelScope.launch {
            resetPlayerState()
            updateChannelDisplay(channel)
            currentSession?.also { details ->
                playMedia.setRoomMedia(details.hotelDetails, details.assignedRoom.orEmpty(), channel.id, type).onFailure {
                    Logger2.appLogger.logError(it)
                }.onFailureAsync { error ->
                    onFailure(error, null, channel, type, null)
                }
            }
        }
    }

    /**
     * The play is tracked right away whenever a title exists, whatever the session or the result.
     */
    fun play(input: MediaPlayerInput) {
        viewModelScope.launch {
            currentSession?.also { details ->
                playNewMedia(input, PlayCoroutine(input, this@MediaPlayerViewModel, details))
            }
        }
        input.title?.also { title ->
            tracker.trackPlay(title, input.type, input.genre)
        }
    }

    /**
     * Overwrites all four pending fields, so only the latest failed request is kept for
     * restorePendingActions; the display gets an error label only when one is already shown.
     */
    private suspend fun onFailure(
        error: Throwable,
        input: MediaPlayerInput? = null,
        channel: MediaChannel? = null,
        type: MediaType? = null,
        action: MediaControl? = null,
    ) {
        pendingInput = input
        pendingChannel = channel
        pendingType = type
        pendingAction = action
        errorLiveData.postValue(error)
        display.value?.also { display ->
            displayLiveData.postValue(displayMapper.mapWithErrorLabel(display))
        }
        Logger2.appLogger.logError(error)
    }

    /**
     * Leaves the session and the current display untouched.
     */
    fun reset() {
        mediaStateJob?.cancel()
        mediaStateJob = null
        lastMediaId = null
        playbackState = PlayerState.UNDETERMINED
        loadingLiveData.postValue(false)
    }

    /**
     * The internal hooks below let the nested function classes reach private state and steps.
     */
    internal fun setCurrentSession(session: ReservationDetails?) {
        currentSession = session
    }

    internal fun runStartMediaStateLoop() = startMediaStateLoop()

    internal fun setLastMediaId(id: String?) {
        lastMediaId = id
    }

    internal fun setPlaybackState(state: PlayerState) {
        playbackState = state
    }

    internal fun getPlayMediaUseCase() = playMedia

    internal suspend fun runDisplayByType(id: String, type: MediaType, state: MediaState?) = displayByType(id, type, state)

    /**
     * Stores the control action so restorePendingActions can press it again.
     */
    internal suspend fun handleError(error: Throwable, control: MediaControl) = onFailure(error, action = control)

    /**
     * Stores the media input so restorePendingActions can play it again.
     */
    internal suspend fun handleMediaError(error: Throwable, input: MediaPlayerInput) = onFailure(error, input)


    /**
     * Always returns a display, so updateDisplay always posts the power-off version.
     */
    class PowerOffMapperFunction(
        private val mapper: MediaPlayerPowerOffDisplayMapper
    ) : suspend (MediaPlayerDisplay) -> MediaPlayerDisplay {
        override suspend fun invoke(state: MediaPlayerDisplay): MediaPlayerDisplay =
            mapper.mapPowerOff(state)
    }

    class PlayNewMediaCoroutine(
        private val viewModel: MediaPlayerViewModel,
        private val input: MediaPlayerInput?
    ) : suspend (Unit) -> Unit {
        override suspend fun invoke(unit: Unit) {
            viewModel.runDisplayByType(input!!.id, input.type, null)
        }
    }

    /**
     * Needs a non-null input; it passes the failure and input to handleMediaError so the play can
     * be retried.
     */
    class PlayNewMediaErrorCoroutine(
        private val viewModel: MediaPlayerViewModel,
        private val input: MediaPlayerInput?
    ) : suspend (Throwable) -> Unit {
        override suspend fun invoke(throwable: Throwable) {
            viewModel.handleMediaError(throwable, input!!)
        }
    }

    /**
     * Needs non-null input and reservation; a missing room becomes an empty string. It returns the
     * use case result after logging a failure, so playNewMedia still sees success or failure.
     */
    class PlayCoroutine(
        private val input: MediaPlayerInput?,
        private val viewModel: MediaPlayerViewModel,
        private val reservation: ReservationDetails?
    ) : suspend () -> TResult<Unit> {
        override suspend fun invoke(): TResult<Unit> {
            val hotel = reservation!!.hotelDetails
            val roomNo = reservation.assignedRoom ?: ""
            val mediaId = input!!.id
            val mediaType = input.type
            val result = viewModel.getPlayMediaUseCase().setRoomMedia(hotel, roomNo, mediaId, mediaType)
            return result.onFailure(PlayErrorLogger)
        }
    }

    /**
     * Checks hotel Wi-Fi with the reservation's hotel code and passes a success to
     * LinkCastingSuspend; failures go to IgnoreErrorLogger.
     */
    class LinkCastingMacCoroutine(
        private val viewModel: MediaPlayerViewModel
    ) : suspend (ReservationDetails) -> Unit {
        override suspend fun invoke(reservation: ReservationDetails) {
            val tResult = viewModel.isOnHotelWiFi(reservation.hotelDetails.hotel.hotelCode)
            tResult
                .onSuccessAsync(LinkCastingSuspend(viewModel, reservation))
                .onFailure(IgnoreErrorLogger)
        }
    }

    /**
     * Restarts the polling loop after a successful play.
     */
    class PlayerResetter(
        private val viewModel: MediaPlayerViewModel
    ) : Function1<Unit, Unit> {
        override fun invoke(it: Unit) {
            viewModel.runStartMediaStateLoop()
        }
    }

    /**
     * Marks playback as PLAYING after a successful play.
     */
    class PlayingStateSetter(
        private val viewModel: MediaPlayerViewModel
    ) : Function1<Unit, Unit> {
        override fun invoke(it: Unit) {
            viewModel.setPlaybackState(PlayerState.PLAYING)
        }
    }

    object AutolinkErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            Logger2.e(error, "chromecast autolink")
        }
    }

    /**
     * Logs setRoomMedia failures for PlayCoroutine.
     */
    object PlayErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            Logger2.d(error)
        }
    }
}
