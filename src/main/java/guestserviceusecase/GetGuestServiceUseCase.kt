package guestserviceusecase

import guestservice.GuestServiceRepository

/**
 * Handed out by CoreComponent.getGuestServiceUseCase; nothing calls a member of it yet.
 */
class GetGuestServiceUseCase(private val repository: GuestServiceRepository)
