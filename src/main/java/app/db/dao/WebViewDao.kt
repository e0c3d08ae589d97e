/*
 * Sets UpsertBaseDao's row type to WebViewEntity and declares no members.
 */
package app.db.dao

import app.database.dao.UpsertBaseDao
import entity.WebViewEntity

internal abstract class WebViewDao : UpsertBaseDao<WebViewEntity>()
