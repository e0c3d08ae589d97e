package membershipmapper

/**
 * Maps membership responses; built by the activity component for MembershipRepository.
 */
class MembershipMapper
