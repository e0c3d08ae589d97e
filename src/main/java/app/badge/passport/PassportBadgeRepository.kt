/*
 * Reads passport badge content entities through the injected VaultService, either one badge
 * matched by its code or all badges, and returns each result wrapped in TResult.
 */
package app.badge.passport

import app.content2.VaultService
import app.tresult.TResult
import com.ralretia.app.content.model.interact.badge.model.PassportBadgeContentEntity

class PassportBadgeRepository(
    private val vaultService: VaultService,
) {

    suspend fun getBadgeByCode(code: String): TResult<PassportBadgeContentEntity> {
        // The code value is passed as the argument for the single ? placeholder in the filter, so
        // the lookup is on the code column.
        return vaultService.fetchWhere(
            PassportBadgeContentEntity::class.java,
            "code = ?",
            code
        )
    }

    suspend fun getAllBadges(): TResult<List<PassportBadgeContentEntity>> {
        return vaultService.fetchAll(PassportBadgeContentEntity::class.java)
    }
}
