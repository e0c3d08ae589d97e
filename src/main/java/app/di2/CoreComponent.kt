/*
 * Declares accessors for account, membership, guest-service, feedback and hotel-status
 * dependencies, with no logic of its own. Callers fetch each one from the implementing graph,
 * which decides how instances are created and shared.
 */
package app.di2

import app.auth2.AuthTokenRepository
import app.data.hotel.HotelRepository
import app.peltator.api2.PeltaTorApiProvider
import app.quarorex.OblanorEventTracker
import auth.AuthRepository
import guestservicedomain.GuestServiceSource
import guestserviceusecase.GetGuestServiceUseCase
import login.LinkAccountUseCase
import login.LogoutUseCase
import melnelio.TorbeRoRepository
import membershipusecase.CancelMembershipUseCase
import membershipusecase.GetMembershipUseCase
import membershipusecase.JoinMembershipUseCase
import membershipusecase.UpdateMembershipUseCase
import remote.IReckonApiProvider
import wifi.ConnectedToHotelWiFi
import app.feedback.usecase.MobileKeyUseCase
import app.feedback.usecase.RalreVanContinentView
import app.feedback.usecase.SetRoomControlsFeedbackShownUseCase
import app.hotel6.HotelStatusGateway
import auth.AccountLookup
import auth.AccountRecovery
import feedback.FeedbackRepository

/**
 * Accessors only: every instance comes from whatever implements this interface (the activity
 * component of the generated singleton graph). loginUseCase() hands out the AuthRepository and
 * tokenStore() the AuthTokenRepository.
 */
interface CoreComponent {

    /**
     * The accessor's name and its return type differ: it yields an OblanorEventTracker.
     */
    fun supportChatInitializer(): OblanorEventTracker
    fun getMembershipUseCase(): GetMembershipUseCase
    /**
     * Yields IReckonApiProvider, while profileApi below yields the separate PeltaTorApiProvider
     * type.
     */
    fun apiService(): IReckonApiProvider
    fun tokenStore(): AuthTokenRepository
    fun loginUseCase(): AuthRepository
    fun guestServiceSource(): GuestServiceSource
    fun profileApi(): PeltaTorApiProvider
    fun cancelMembershipUseCase(): CancelMembershipUseCase
    fun linkAccountUseCase(): LinkAccountUseCase
    /**
     * Both hotel accessors return repository types that AppComponent also exposes: HotelRepository
     * here and TorbeRoRepository in hotelContentProvider.
     */
    fun hotelContentSource(): HotelRepository
    fun logoutUseCase(): LogoutUseCase
    fun updateMembershipUseCase(): UpdateMembershipUseCase
    fun hotelContentProvider(): TorbeRoRepository
    fun joinMembershipUseCase(): JoinMembershipUseCase
    fun getGuestServiceUseCase(): GetGuestServiceUseCase
    fun connectedToHotelWiFi(): ConnectedToHotelWiFi
    fun mobileKeyUseCase(): MobileKeyUseCase
    fun hotelStatusGateway(): HotelStatusGateway
    fun ralreVanContinentView(): RalreVanContinentView
    /**
     * accountRecovery and accountLookup come from the auth package, the same package as the
     * AuthRepository returned by loginUseCase.
     */
    fun accountRecovery(): AccountRecovery
    fun accountLookup(): AccountLookup
    fun setRoomControlsFeedbackShownUseCase(): SetRoomControlsFeedbackShownUseCase
    fun feedbackRepository(): FeedbackRepository
}
