package membershipusecase

import membership.MembershipRepository

/**
 * Handed out by CoreComponent.cancelMembershipUseCase; nothing calls a member of it yet.
 */
class CancelMembershipUseCase(private val repository: MembershipRepository)
