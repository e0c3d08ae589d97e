package app.db.dao

import app.database.dao.UpsertBaseDao
import entity.CarouselEntity

/**
 * Upserts CarouselEntity rows; all behaviour comes from UpsertBaseDao.
 */
internal abstract class CarouselDao : UpsertBaseDao<CarouselEntity>()
