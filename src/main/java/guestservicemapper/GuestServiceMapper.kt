package guestservicemapper

/**
 * Maps guest-service responses; built by the activity component for GuestServiceRepository.
 */
class GuestServiceMapper
