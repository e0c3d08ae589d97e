/*
 * Declares an upsert DAO for MessageBase that has only the operations it inherits from
 * UpsertBaseDao.
 */
package app.database.dao

import app.messaging.MessageBase

internal abstract class ReadStateDao : UpsertBaseDao<MessageBase>() {
}
