package app.db.dao

import app.database.dao.UpsertBaseDao
import entity.AttachmentEntity

/**
 * Upserts AttachmentEntity rows; all behaviour comes from UpsertBaseDao.
 */
internal abstract class AttachmentDao : UpsertBaseDao<AttachmentEntity>()
