/*
 * Declares an upsert DAO for RoutingWorkResult that has only the operations it inherits from
 * UpsertBaseDao.
 */
package app.database.dao

import entities.RoutingWorkResult

internal abstract class TermsDao : UpsertBaseDao<RoutingWorkResult>()
