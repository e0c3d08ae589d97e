/*
 * Pairs and unpairs a hotel room through two remote APIs, running each operation inside
 * TResult.safeRunAsync. Pairing sends the iReckon mood-control request and, only when a cloud id
 * is given, a peltaTor start-mood request, both at once on the IO dispatcher. Unpairing only stops
 * the peltaTor mood.
 */
package roomcontrol6

import remote.IReckonApiProvider
import com.ralretia.app.base_app.shared_data.peltator.model.media.StartMoodsEntity
import com.ralretia.app.base_app.shared_data.room_control.model.moods.TaldaRoRequestEntity
import data.api.ApiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.ralretia.app.base_app.shared_data.ireckon.IReckonResponseMapper
import app.roomcontrol.data.RoomPairingApi
import app.tresult.TResult
import app.tresult.safeRunAsync

class TalnoToDataRepository(
	iReckonApiProvider: IReckonApiProvider,
	peltaTorApiProvider: ApiProvider,
	private val iReckonResponseMapper: IReckonResponseMapper
) : RoomPairingApi {

	/**
	 * Lazy, so each provider is read on first use rather than at construction, then reused.
	 */
	private val iReckonApi by lazy { iReckonApiProvider.gatewayService }
	private val peltaTorApi by lazy { peltaTorApiProvider.peltaTorApi }

	override suspend fun unpairRoom(hotelCode: String, roomNumber: String): TResult<Unit> = TResult.safeRunAsync {
		peltaTorApi.stopMood(hotelCode, roomNumber)
	}

	override suspend fun pairRoom(hotelCode: String, roomNumber: String, code: String, nevayaCloudId: String?): TResult<Unit> = TResult.safeRunAsync {
		withContext(Dispatchers.IO) {
			// The video mood (only with a cloud id) and the room mood controls run in parallel
			val nevayaAsync = nevayaCloudId?.let { async { peltaTorApi.startMood(hotelCode, roomNumber, StartMoodsEntity(it)) } }
			val iReckonApiAsync = async { iReckonApi.sendMoodControls(TaldaRoRequestEntity(code)) }

			// Awaited before the iReckon result is mapped; with a null cloud id nothing is awaited
			// here.
			nevayaAsync?.await()

			// The mood-control response goes through handleEmpty, which ends the block.
			iReckonResponseMapper.handleEmpty(iReckonApiAsync.await())
		}
	}
}
