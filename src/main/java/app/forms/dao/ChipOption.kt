/*
 * Binds UpsertBaseDao to OptionInputEntry and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.model.InputEntry.OptionInputEntry

internal abstract class ChipOption : UpsertBaseDao<OptionInputEntry>()
