/*
 * Tests the payment repository with a recording profile fake and a time source pinned to a given
 * instant. fetchEvents asks the profile repository for the payment-methods section only and maps
 * each saved card through the card mapper, which judges expiry against that instant. A failed
 * profile fetch is passed through as the same object, and a profile without a payment section
 * yields an empty list.
 */
package data.payment

import app.factories.DependencyFactory
import app.tresult.TResult
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfileEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfilePaymentEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.ProfilePaymentMethodEntity
import com.ralretia.app.base_app.shared_data.ralbelor.model.UpdateProfileEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import payment.card.PaymentCardMapper
import profile.RalbelorProfileBaseRepository
import time.TimeSource
import java.time.ZonedDateTime

class PaymentDataRepositoryTest {

    /**
     * Returns a fixed result and records the sections it was asked for; both update methods throw
     * if the repository ever calls them.
     */
    private class Profiles(val result: TResult<ProfileEntity>) : RalbelorProfileBaseRepository {
        var sections: List<String>? = null
        override suspend fun getProfile(idToken: String?, ralbelorSection: List<String>?): TResult<ProfileEntity> {
            sections = ralbelorSection
            return result
        }
        override suspend fun updateProfile(data: UpdateProfileEntity) = error("not used")
        override suspend fun updateAccountLink(firstName: String, lastName: String, idToken: String?) = error("not used")
    }

    private fun repository(profiles: Profiles, now: String) = PaymentDataRepository(
        PaymentCardMapper(DependencyFactory.newInstance(object : TimeSource {
            override suspend fun getTime() = ZonedDateTime.parse(now)
            override fun setTime(time: ZonedDateTime) = Unit
        })),
        profiles,
    )

    /**
     * The expiry month and year are strings, with the year in two digits.
     */
    private fun card(id: String, month: String, year: String) = ProfilePaymentMethodEntity(id, null, month, year, "A. Guest", "4242")

    private fun profile(payment: ProfilePaymentEntity?) = ProfileEntity(
        "p", "A", "Guest", "a@b.c", null, "en", null, null, null, null, null, null, null, payment, null, null, null, null
    )

    @Test
    fun `saved cards are read from the payment section and expire after their last month`() = runBlocking {
        val profiles = Profiles(TResult.Success(profile(ProfilePaymentEntity("ref", listOf(card("a", "3", "27"), card("b", "4", "27"))))))
        // The clock sits in card b's expiry month, so card a, which expired the month before, is
        // expired and b is not yet.
        val cards = (repository(profiles, "2027-04-01T10:00:00Z").fetchEvents() as TResult.Success).value

        assertEquals(listOf("paymentMethods"), profiles.sections)
        assertEquals(listOf("a" to true, "b" to false), cards.map { it.id to it.isExpired })
    }

    @Test
    fun `a failed profile fetch is handed on and a profile without payment gives no cards`() = runBlocking {
        val failure = TResult.Failure(IllegalStateException("offline"))
        // assertSame shows the failure is returned as the very same object rather than being
        // wrapped again.
        assertSame(failure, repository(Profiles(failure), "2027-01-01T00:00:00Z").fetchEvents())
        val empty = repository(Profiles(TResult.Success(profile(null))), "2027-01-01T00:00:00Z").fetchEvents()
        assertEquals(emptyList<Any>(), (empty as TResult.Success).value)
    }
}
