/*
 * Binds UpsertBaseDao to InputValueEntry and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.model.InputValueEntry

internal abstract class DialogOption : UpsertBaseDao<InputValueEntry>()
