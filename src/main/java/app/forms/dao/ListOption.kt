/*
 * Binds UpsertBaseDao to FormErrorEntry and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.record.FormErrorEntry

internal abstract class ListOption : UpsertBaseDao<FormErrorEntry>()
