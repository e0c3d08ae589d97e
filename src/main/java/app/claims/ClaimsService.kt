package app.claims

import com.ralretia.app.data.citiblocks.model.CitiBlocksEntity
import tg1.f_2
import tg1.t_2

interface ClaimsService {

    /**
     * The argument is labelled "hash" even though it carries a profile id.
     */
    @f_2("claim")
    suspend fun fetchClaim(@t_2("hash") profileId: String): CitiBlocksEntity
}
