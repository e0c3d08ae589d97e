/*
 * Binds UpsertBaseDao to DatePickerInputEntry and declares nothing beyond the inherited
 * operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.model.InputEntry.DatePickerInputEntry

internal abstract class BadgeOption : UpsertBaseDao<DatePickerInputEntry>()
