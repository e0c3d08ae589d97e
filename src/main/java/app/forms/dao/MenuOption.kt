/*
 * Binds UpsertBaseDao to FormEntry and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.model.FormEntry

internal abstract class MenuOption : UpsertBaseDao<FormEntry>()
