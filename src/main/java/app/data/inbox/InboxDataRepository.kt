/*
 * Builds inbox messages from stored content entities and tracks read message ids as one string set
 * in the key-value store. Both read methods load that set and pass it to the mapper, while
 * removeHotel adds an id to it, so later mapper calls receive that id among the read ones.
 */
package app.data.inbox

import app.checkin4.Reservation
import app.hotel.list.HotelListRepository
import app.inbox.repository.InboxContentRepository
import app.mapper.InboxMapper
import app.security.ResultUnwrapper.unwrap
import app.tresult.TResult
import app.tresult.safeRunAsync
import inbox3.InboxMessage
import storage.KeyValueStore

class InboxDataRepository(
    private val contentRepository: InboxContentRepository,
    private val mapper: InboxMapper,
    private val storageRepository: KeyValueStore,
) : HotelListRepository {

    @Suppress("TooGenericExceptionCaught", "UnusedPrivateProperty")
    override suspend fun getMessages(): TResult<List<InboxMessage>> = TResult.safeRunAsync {
        val readMessageKey = READ_MESSAGE_KEY
        // The key is the one removeHotel writes to, and an empty set is the default when nothing
        // has been stored yet.
        val readMessages = storageRepository.getStringSet(readMessageKey, emptySet())

        // Entities that fail to map are skipped.
        contentRepository.findAll().unwrap()
            .mapNotNull { entity ->
                try {
                    // The reservation is null for list mapping; only getMessage forwards one.
                    mapper.map(entity, readMessages, null)
                } catch (exception: Exception) {
                    null
                }
            }
    }

    override fun removeHotel(id: String) {
        val readMessageKey = READ_MESSAGE_KEY
        // The stored set is copied into a mutable set before it is changed; if the store returns
        // null, nothing is written.
        val getReadMessages = storageRepository.getStringSet(readMessageKey, emptySet())?.toMutableSet()
        getReadMessages?.apply {
            getReadMessages.add(id)
            // Because this is a set, adding an id that is already present rewrites the same
            // contents.
            storageRepository.putStringSet(readMessageKey, getReadMessages.toSet())
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getMessage(id: String, reservation: Reservation?): TResult<InboxMessage> = TResult.safeRunAsync {
        val readMessageKey = READ_MESSAGE_KEY
        val readMessages = storageRepository.getStringSet(readMessageKey, emptySet())

        val contentEntity = contentRepository.findByRemoteId(id).unwrap()

        // Unlike getMessages, a mapping exception is not caught here and reaches safeRunAsync.
        mapper.map(contentEntity, readMessages, reservation)
    }

    companion object {
        const val READ_MESSAGE_KEY = "Message.id"
    }
}
