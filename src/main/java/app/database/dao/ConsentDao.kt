/*
 * Declares an upsert DAO for RoutingResult that has only the operations it inherits from
 * UpsertBaseDao.
 */
package app.database.dao

import entities.RoutingResult

internal abstract class ConsentDao : UpsertBaseDao<RoutingResult>() {

}
