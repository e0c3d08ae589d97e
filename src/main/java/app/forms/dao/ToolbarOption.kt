/*
 * Binds UpsertBaseDao to SectionEntry and declares nothing beyond the inherited operations.
 */
package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.model.SectionEntry

internal abstract class ToolbarOption : UpsertBaseDao<SectionEntry>()
