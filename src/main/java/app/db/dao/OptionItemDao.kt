/*
 * Sets UpsertBaseDao's row type to OptionEntry and declares no members.
 */
package app.db.dao

import app.database.dao.UpsertBaseDao
import entity.OptionEntry

internal abstract class OptionItemDao : UpsertBaseDao<OptionEntry>()
