/*
 * Binds UpsertBaseDao to RecordResultEntity and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.record.RecordResultEntity

internal abstract class SheetOption : UpsertBaseDao<RecordResultEntity>()
