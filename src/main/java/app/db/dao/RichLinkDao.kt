/*
 * Sets UpsertBaseDao's row type to RichLink and declares no members.
 */
package app.db.dao

import app.database.dao.UpsertBaseDao
import entity.RichLink

internal abstract class RichLinkDao : UpsertBaseDao<RichLink>()
