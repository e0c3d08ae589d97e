/*
 * Binds UpsertBaseDao to TextInputEntry and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.model.InputEntry.TextInputEntry

internal abstract class SwitchOption : UpsertBaseDao<TextInputEntry>()
