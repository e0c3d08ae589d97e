package membershipusecase

import membership.MembershipRepository

/**
 * Handed out by CoreComponent.updateMembershipUseCase; nothing calls a member of it yet.
 */
class UpdateMembershipUseCase(private val repository: MembershipRepository)
