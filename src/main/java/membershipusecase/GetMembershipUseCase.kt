package membershipusecase

import membership.MembershipRepository

/**
 * Handed out by CoreComponent.getMembershipUseCase; nothing calls a member of it yet.
 */
class GetMembershipUseCase(private val repository: MembershipRepository)
