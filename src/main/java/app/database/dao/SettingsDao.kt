/*
 * Declares an upsert DAO for ParticipantDto that has only the operations it inherits from
 * UpsertBaseDao.
 */
package app.database.dao

import messaging.database.ParticipantDto

internal abstract class SettingsDao : UpsertBaseDao<ParticipantDto>()
