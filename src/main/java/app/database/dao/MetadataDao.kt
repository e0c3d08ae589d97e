package app.database.dao

import entities.UnknownEntity

/**
 * Gets upsert, insert and update for UnknownEntity only through UpsertBaseDao.
 */
internal abstract class MetadataDao : UpsertBaseDao<UnknownEntity>() {

}
