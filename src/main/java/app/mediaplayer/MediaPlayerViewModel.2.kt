package app.mediaplayer

import app.channel.MediaPlayerDisplayMapper2
import app.checkin4.ReservationDetails
import app.common.extension.onSuccessAsync
import app.logger.Logger as Logger2
import app.mediaplayer2.MediaPlayerDisplay
import app.mediaplayer2.MediaPlayerInput
import app.mediaplayer2.PlayerState
import app.tresult.TResult
import app.tresult.onFailure

class MediaPlayerViewModel {

    class PowerOffMapperFunction(
        private val mapper: MediaPlayerDisplayMapper2
    ) : suspend (MediaPlayerDisplay) -> MediaPlayerDisplay {
        override suspend fun invoke(state: MediaPlayerDisplay): MediaPlayerDisplay =
            mapper.mapPowerOff(state)
    }

    class PlayNewMediaCoroutine(
        private val viewModel: MediaPlayerViewModel,
        private val input: MediaPlayerInput?
    ) : suspend (Unit) -> Unit {
        override suspend fun invoke(unit: Unit) {
            // input must be non-null by the time this runs, or !! throws before runDisplayByType
            // is called. The third argument is always null here.
            viewModel.runDisplayByType(input!!.mediaId, input.mediaType, null)
        }
    }

    class PlayNewMediaErrorCoroutine(
        private val viewModel: MediaPlayerViewModel,
        private val input: MediaPlayerInput?
    ) : suspend (Throwable) -> Unit {
        override suspend fun invoke(throwable: Throwable) {
            viewModel.handleMediaError(throwable, input!!)
        }
    }

    class PlayCoroutine(
        private val input: MediaPlayerInput?,
        private val viewModel: MediaPlayerViewModel,
        private val reservation: ReservationDetails?
    ) : suspend () -> TResult<Unit> {
        override suspend fun invoke(): TResult<Unit> {
            // Both reservation and input are force-unwrapped, so a null in either throws before
            // setRoomMedia is reached.
            val hotel = reservation!!.hotelDetails
            // A reservation with no assigned room sends an empty room number to setRoomMedia
            // instead of failing.
            val roomNo = reservation.assignedRoom ?: ""
            val mediaId = input!!.mediaId
            val mediaType = input.mediaType
            val result = viewModel.getPlayMediaUseCase().setRoomMedia(hotel, roomNo, mediaId, mediaType)
            // A failed result goes to PlayErrorLogger, which logs at debug level, so a play
            // failure leaves no error-level log entry.
            return result.onFailure(PlayErrorLogger)
        }
    }

    class LinkCastingMacCoroutine(
        private val viewModel: MediaPlayerViewModel
    ) : suspend (ReservationDetails) -> Unit {
        override suspend fun invoke(reservation: ReservationDetails) {
            val hotelMac = viewModel.getIsOnHotelWiFi()
            val tResult = hotelMac.linkCasting(reservation.hotelDetails.hotel.macAddress)
            // LinkCastingSuspend runs only on success and gets the same reservation.
            tResult
                .onSuccessAsync(LinkCastingSuspend(reservation, viewModel))
                .onFailure(IgnoreErrorLogger)
        }
    }

    class PlayerResetter(
        private val viewModel: MediaPlayerViewModel
    ) : Function1<Unit, Unit> {
        override fun invoke(it: Unit) {
            viewModel.runStartMediaStateLoop()
        }
    }

    class PlayingStateSetter(
        private val viewModel: MediaPlayerViewModel
    ) : Function1<Unit, Unit> {
        override fun invoke(it: Unit) {
            viewModel.setPlaybackState(PlayerState.PLAYING)
        }
    }

    /**
     * Autolink failures log at error level, unlike play failures.
     */
    object AutolinkErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            Logger2.e(error, "chromecast autolink")
        }
    }

    object PlayErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            Logger2.d(error)
        }
    }
}
