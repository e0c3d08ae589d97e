/*
 * Fetches every alert entity from the vault, then the priority list entity, and returns the alerts
 * reordered by the sorter. Only a failure to fetch the alerts reaches the caller.
 */
package app.alert.repository

import alerts.AlertPriorityListSorter
import app.content2.VaultService
import app.tresult.TResult
import com.ralretia.app.content.model.alert.model.AlertContentEntity
import com.ralretia.app.content.model.alert.model.AlertPriorityListContentEntity

class AlertContentRepository(
  private val vaultService: VaultService,
  private val sorter: AlertPriorityListSorter
) {

  suspend fun getAlerts(): TResult<List<AlertContentEntity>> {
    // The failed result is returned unchanged, so callers see the vault's error rather than an
    // empty list.
    val alerts = when (val alertsRes = vaultService.fetchAll(AlertContentEntity::class.java)) {
      is TResult.Failure -> return alertsRes
      is TResult.Success -> alertsRes.value
    }

    // Without a priority list the alerts are returned unsorted
    val priorityList =
      when (val priorityListRes = vaultService.fetch(AlertPriorityListContentEntity::class.java)) {
        is TResult.Failure -> return TResult.success(alerts)
        is TResult.Success -> priorityListRes.value
      }

    // The sorter is reached only once both fetches have succeeded.
    return TResult.success(
      sorter.sortAlerts(
        priorityList,
        alerts
      )
    )
  }
}
