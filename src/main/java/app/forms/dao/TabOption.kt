/*
 * Binds UpsertBaseDao to FormResponseEntity and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.record.FormResponseEntity

internal abstract class TabOption : UpsertBaseDao<FormResponseEntity>()
