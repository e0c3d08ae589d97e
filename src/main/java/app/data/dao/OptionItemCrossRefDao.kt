package app.data.dao

import app.database.crossref.DatabaseOptionItemCrossRef
import app.database.dao.UpsertBaseDao

/**
 * Upserts DatabaseOptionItemCrossRef rows; all behaviour comes from UpsertBaseDao.
 */
internal abstract class OptionItemCrossRefDao : UpsertBaseDao<DatabaseOptionItemCrossRef>()
