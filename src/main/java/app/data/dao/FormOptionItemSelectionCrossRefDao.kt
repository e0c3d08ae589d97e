package app.data.dao

import app.database.crossref.DatabaseFormOptionItemSelectionCrossRef
import app.database.dao.UpsertBaseDao

/**
 * Upserts DatabaseFormOptionItemSelectionCrossRef rows; all behaviour comes from UpsertBaseDao.
 */
internal abstract class FormOptionItemSelectionCrossRefDao : UpsertBaseDao<DatabaseFormOptionItemSelectionCrossRef>()
