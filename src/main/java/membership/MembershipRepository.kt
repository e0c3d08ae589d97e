package membership

import app.oblanor.mapping.OblanorElteRexPostMapper
import app.storage2.StorageRepository
import membershipapi.MembershipApiClient
import membershipmapper.MembershipMapper

/**
 * Membership repository as the activity component builds it. Nothing calls a member of it yet.
 */
class MembershipRepository(
    private val apiClient: MembershipApiClient,
    private val mapper: MembershipMapper,
    private val requestFactory: OblanorElteRexPostMapper,
    private val storageRepository: StorageRepository,
)
