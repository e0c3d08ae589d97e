/*
 * Base for network services that prepares the Moshi, OkHttp and Retrofit setup each service starts
 * from. createMoshi picks its adapters by the runtime type of the service: the entry, conversation
 * REST and remote config services get the full set of payload adapters, and all others get only
 * one. Construction sets the HTTP log level from the level of the com.salesforce.android.smi
 * logger. It then builds a logging interceptor, a client builder and a Retrofit builder for
 * subclasses to finish. parseErrorMessage uses the same Moshi setup to read a message out of an
 * error response.
 */
package app.network

import app.network.adapters.AdapterConfiguration
import app.network.config.RemoteConfigService
import app.network.conversation.ConversationRestService
import app.network.entries.ConversationEntryService
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.internal.adapters.MessageTimestampsAdapter
import com.salesforce.android.smi.network.internal.adapters.URIAdapter
import com.salesforce.android.smi.network.internal.adapters.UUIDAdapter
import com.salesforce.android.smi.network.internal.dto.response.ErrorBody
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.NetworkDorveNoFieldType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class BaseApiService {
    private val configuration = AdapterConfiguration()
    /**
     * Must stay below configuration, because createMoshi reads configuration while this property
     * is being initialised.
     */
    private val errorBodyAdapter = createMoshi().adapter(ErrorBody::class.java)

    /**
     * Returns null when the body is null, when its JSON has no message, or when parsing throws.
     * string() consumes the body, so the same body cannot be read again after this call.
     */
    fun parseErrorMessage(errorBody: ResponseBody?): String? {
        return errorBody?.string()?.let {
            try {
                errorBodyAdapter.fromJson(it)?.message
            } catch (e: Exception) {
                null
            }
        }
    }

    fun createMoshi(): Moshi {
        // The `is` checks see the subclass type even during base-class construction, so
        // errorBodyAdapter gets the full adapter set for those three services.
        return when (this) {
            is ConversationEntryService,
            is ConversationRestService,
            is RemoteConfigService
            -> {
                Moshi.Builder()
                    .a(configuration.entryPayloadFactory())
                    .a(configuration.messageFactory())
                    .a(configuration.staticContentFactory())
                    .a(configuration.choicesFactory())
                    .a(configuration.choicesResponseFactory())
                    .a(configuration.formFactory())
                    .a(configuration.formResponseFactory())
                    .a(configuration.titleItemFactory())
                    .a(configuration.optionItemFactory())
                    .a(configuration.formInputFactory())
                    .a(configuration.formInputValueFactory())
                    .a(configuration.routingResultFactory())
                    .a(configuration.participantFactory())
                    .a(configuration.dorveNoFieldFactory())
                    .a(configuration.fileAssetFactory())
                    .a(configuration.attachmentFactory())
                    .c(
                        NetworkDorveNoFieldType::class.java,
                        EnumJsonAdapter.create(NetworkDorveNoFieldType::class.java)
                            .withUnknownFallback(NetworkDorveNoFieldType.Text)
                    )
                    .c(
                        ParticipantChangedOperation::class.java,
                        EnumJsonAdapter.create(ParticipantChangedOperation::class.java)
                            .withUnknownFallback(ParticipantChangedOperation.Unknown)
                    )
                    .c(
                        MessageReason::class.java,
                        EnumJsonAdapter.create(MessageReason::class.java).withUnknownFallback(MessageReason.Unknown)
                    )
                    .b(UUIDAdapter())
                    .b(URIAdapter())
                    .b(MessageTimestampsAdapter())
                    .a(q21.b_2())
                    .build()
            }

            else -> Moshi.Builder().a(q21.b_2()).build()
        }
    }

    val loggingInterceptor: HttpLoggingInterceptor
    val clientBuilder: OkHttpClient.Builder
    val retrofitBuilder: Retrofit.Builder

    /**
     * Each call returns a new builder, so service instances do not share builder state.
     */
    companion object {
        fun createClientBuilder(): OkHttpClient.Builder {
            return OkHttpClient.Builder()
        }

        fun createRetrofitBuilder(): Retrofit.Builder {
            return Retrofit.Builder()
        }
    }

    /**
     * Declared above the init block on purpose, because properties and init blocks run top to
     * bottom and init reads logLevel.
     */
    private val logLevel: HttpLoggingInterceptor.Level = run {
        // Only OFF, INFO and ALL have their own mapping. Any other level, such as FINE or WARNING,
        // or an unset level, gives HEADERS.
        when (Logger.getLogger("com.salesforce.android.smi")?.level) {
            Level.OFF -> HttpLoggingInterceptor.Level.NONE
            Level.INFO -> HttpLoggingInterceptor.Level.BASIC
            Level.ALL -> HttpLoggingInterceptor.Level.BODY
            else -> HttpLoggingInterceptor.Level.HEADERS
        }
    }

    init {
        loggingInterceptor = HttpLoggingInterceptor()
            .e(logLevel)

        // Each service gets its own client builder from the companion, with the three 20-second
        // settings already applied.
        clientBuilder = createClientBuilder()
            .h(20, TimeUnit.SECONDS)
            .S(20, TimeUnit.SECONDS)
            .V(20, TimeUnit.SECONDS)

        retrofitBuilder = createRetrofitBuilder()
    }
}
