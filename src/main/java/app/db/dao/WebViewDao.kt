package app.db.dao

import app.database.dao.UpsertBaseDao
import entity.WebView2

internal abstract class WebViewDao : UpsertBaseDao<WebView2>()
