package membershipusecase

import membership.MembershipRepository

/**
 * Handed out by CoreComponent.joinMembershipUseCase; nothing calls a member of it yet.
 */
class JoinMembershipUseCase(private val repository: MembershipRepository)
