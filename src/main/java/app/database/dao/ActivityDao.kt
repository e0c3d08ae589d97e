/*
 * Declares an upsert DAO for EntryRecord that has only the operations it inherits from
 * UpsertBaseDao.
 */
package app.database.dao

import entities.EntryRecord

internal abstract class ActivityDao : UpsertBaseDao<EntryRecord>() {

}
