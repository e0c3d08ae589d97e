package app.data.dao

import app.database.crossref.DatabaseItemWithInteractionsCrossRef
import app.database.dao.UpsertBaseDao

/**
 * Upserts DatabaseItemWithInteractionsCrossRef rows; all behaviour comes from UpsertBaseDao.
 */
internal abstract class ItemWithInteractionsCrossRefDao : UpsertBaseDao<DatabaseItemWithInteractionsCrossRef>()
