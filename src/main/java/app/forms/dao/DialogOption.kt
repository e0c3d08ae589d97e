package app.forms.dao

import app.database.dao.UpsertBaseDao
import app.forms.model.InputValueEntry

/**
 * Abstract upsert DAO for InputValueEntry; declares nothing beyond UpsertBaseDao.
 */
abstract class DialogOption : UpsertBaseDao<InputValueEntry>()
