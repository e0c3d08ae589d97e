package app.database.dao

import entities.MetadataEntity

/**
 * Gets upsert, insert and update for MetadataEntity only through UpsertBaseDao.
 */
internal abstract class MetadataDao : UpsertBaseDao<MetadataEntity>() {

}
