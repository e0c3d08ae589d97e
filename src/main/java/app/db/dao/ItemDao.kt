package app.db.dao

import app.database.dao.UpsertBaseDao
import entity.ItemEntity

/**
 * Upserts ItemEntity rows; all behaviour comes from UpsertBaseDao.
 */
internal abstract class ItemDao : UpsertBaseDao<ItemEntity>()
