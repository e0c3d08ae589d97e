/*
 * Declares an upsert DAO for DeploymentRecord that has only the operations it inherits from
 * UpsertBaseDao.
 */
package app.database.dao

import messaging.database.DeploymentRecord

internal abstract class ParticipantDao : UpsertBaseDao<DeploymentRecord>() {}
