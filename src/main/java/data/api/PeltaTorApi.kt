/*
 * Retrofit declarations of the room-control endpoints: each suspend function is one HTTP call that
 * fills {hotelCode} and {roomNumber} from its two String arguments, sends any @Body object through
 * the converter the Retrofit instance was built with, and resumes with the parsed response. GET
 * calls read media state, lists and configuration; PUT sets input and volume; POST starts
 * playback, commands, moods and the casting link; DELETE goes to the same moods path that
 * startMood posts to. Functions without a return type resume once the server answers with success
 * and drop the body. With Retrofit's suspend support, a non-2xx status is thrown as an
 * HttpException.
 */
package data.api

import com.ralretia.app.base_app.shared_data.peltator.model.media.ChannelRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.ControlMediaRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.ControlsConfigurationEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.LinkChromecastRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaMovieListEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaTVChannelListEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.MediaStateEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.MovieRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.SourceRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.StartMoodsEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.VideoRequestEntity
import com.ralretia.app.base_app.shared_data.peltator.model.media.VolumeRequestEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * PeltaTor in-room controls: the room's media player (TV, radio, movies, video) and its moods.
 * Every call addresses one room by hotel code and room number.
 */
interface PeltaTorApi {
    /**
     * Retrofit percent-encodes characters such as spaces in hotelCode and roomNumber before
     * placing them in the path.
     */
    @GET("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media")
    suspend fun fetchRoomDetails(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
    ): MediaStateEntity

    /**
     * This call and setVolume use PUT, setting a value on the player, while the playback calls
     * below use POST.
     */
    @PUT("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/input")
    suspend fun setInput(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body source: SourceRequestEntity,
    )

    @PUT("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/volume")
    suspend fun setVolume(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body volume: VolumeRequestEntity,
    )

    /**
     * Movie playback has its own POST; the movies offered are read by fetchMovies from the sibling
     * media/movies path.
     */
    @POST("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/movie")
    suspend fun playMovie(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body movie: MovieRequestEntity,
    )

    /**
     * TV and radio channels both go here.
     */
    @POST("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/channel")
    suspend fun playChannel(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body channelRequestBody: ChannelRequestEntity,
    )

    @POST("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/video")
    suspend fun playVideo(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body video: VideoRequestEntity,
    )

    /**
     * The command travels only in the body; the path carries nothing but the room.
     */
    @POST("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/control")
    suspend fun controlMedia(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body control: ControlMediaRequestEntity,
    )

    @POST("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/moods")
    suspend fun startMood(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body mood: StartMoodsEntity,
    )

    /**
     * Has no body, so the hotel code and room number in the path are all that this request sends.
     */
    @DELETE("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/moods")
    suspend fun stopMood(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
    )

    @GET("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/movies")
    suspend fun fetchMovies(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
    ): MediaMovieListEntity

    @GET("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/channels")
    suspend fun fetchChannels(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
    ): MediaTVChannelListEntity

    @POST("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/media/chromecast")
    suspend fun linkChromecast(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
        @Body link: LinkChromecastRequestEntity,
    )

    /**
     * Reads from /configuration, outside the media sub-path that the other media calls share.
     */
    @GET("room-controls/v1/hotels/{hotelCode}/rooms/{roomNumber}/configuration")
    suspend fun fetchMoodsConfig(
        @Path("hotelCode") hotelCode: String,
        @Path("roomNumber") roomNumber: String,
    ): ControlsConfigurationEntity
}
