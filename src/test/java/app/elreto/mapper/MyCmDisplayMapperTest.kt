/*
 * Checks MyCmDisplayMapper, which builds the profile tab's menu state from the profile, inbox
 * messages and vouchers. Its texts are looked up by key through translateOf. Each test runs the
 * suspend mapping calls inside runBlocking and compares titles with the translated values given
 * here, so a changed key in the mapper shows up as a failed title match.
 */
package app.elreto.mapper

import app.profile.UserProfile
import app.translate.translateOf
import app.voucher2.Voucher
import inbox3.InboxMessage
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import media.MediaSource
import membership.menu.MembershipState
import membership.menu.NavItem
import membership.menu.ProfileMenuState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The profile tab's menu (J101): the membership card, the inbox count and the voucher rows. */
class MyCmDisplayMapperTest {

    /**
     * Only these keys resolve. "[AMOUNT]" in the plural text is replaced by the unread count, e.g.
     * 3 gives "3 new messages".
     */
    private val mapper = MyCmDisplayMapper(
        translateOf(
            "my_ralretia.section.subscription.title.not_subscribed" to "become a member",
            "my_ralretia.section.subscription.membership.button" to "my membership",
            "my_ralretia.section.subscription.member_id.button" to "member id",
            "my_ralretia.section.inbox.subtitle_empty" to "no new messages",
            "my_ralretia.section.inbox.subtitle_singular" to "1 new message",
            "my_ralretia.section.inbox.subtitle_plural" to "[AMOUNT] new messages",
            "my_ralretia.section.free_drink_voucher.title" to "free drink",
            "my_ralretia.section.free_resort_drink_voucher.title" to "free resort drink",
            "become_a_citizen.button_title" to "log in",
        ),
    )

    /**
     * The eleventh argument is the subscriber flag; all other optional fields are null.
     */
    private fun profile(subscriber: Boolean) = UserProfile(
        "u1", "Ann", "Lee", null, null, null, null, null, null, null, subscriber, null, null,
    )

    /**
     * The last argument is the read flag, the only value the inbox subtitle depends on in these
     * tests.
     */
    private fun message(read: Boolean) = InboxMessage(
        "m", "t", "title", "body", MediaSource.Static("https://img"), ZonedDateTime.now(), null, null, null, read,
    )

    private fun voucher(id: String, type: Voucher.VoucherType) =
        Voucher("r1", id, type, "hotel", ZonedDateTime.now(), "101", 2)

    @Test
    fun membershipCardFollowsTheSubscription() = runBlocking {
        // A non-subscriber gets the become-member button, which navigates to NavItem.Subscriber.
        val guest = mapper.mapSubscriptionCard(profile(subscriber = false)) as MembershipState.NonSubscriber
        assertEquals("become a member", guest.becomeMemberButton.title)
        assertEquals(NavItem.Subscriber, guest.becomeMemberButton.event)

        // A subscriber gets the membership-details and member-ID buttons instead.
        val member = mapper.mapSubscriptionCard(profile(subscriber = true)) as MembershipState.Subscriber
        assertEquals("my membership", member.detailsButton.title)
        assertEquals(NavItem.MembershipID, member.memberIdButton.event)
    }

    @Test
    fun inboxSubtitleCountsOnlyUnreadMessages() = runBlocking {
        // A null list and a list with only read messages both give the empty-inbox text.
        assertEquals("no new messages", mapper.mapInboxButton(null).subtitle)
        assertEquals("no new messages", mapper.mapInboxButton(listOf(message(read = true))).subtitle)
        // One unread message out of two uses the singular text. Three unread plus one read gives
        // the plural text with 3, so read messages never add to the count.
        assertEquals("1 new message", mapper.mapInboxButton(listOf(message(read = false), message(read = true))).subtitle)
        assertEquals(
            "3 new messages",
            mapper.mapInboxButton(List(3) { message(read = false) } + message(read = true)).subtitle,
        )
    }

    @Test
    fun voucherRowsSkipCitiBlocksAndKeepTheirOrder() = runBlocking {
        // The CITIBLOCKS voucher yields no row. RESORT maps to the resort drink title and
        // APP_BOOKING to the plain drink title. Each row's event is NavItem.Voucher with that
        // voucher's second argument as id, and rows keep the input order.
        val rows = mapper.mapVouchers(
            listOf(
                voucher("a", Voucher.VoucherType.RESORT),
                voucher("b", Voucher.VoucherType.CITIBLOCKS),
                voucher("c", Voucher.VoucherType.APP_BOOKING),
            ),
        )

        assertEquals(listOf("free resort drink", "free drink"), rows.map { it.title })
        assertEquals(listOf(NavItem.Voucher("a"), NavItem.Voucher("c")), rows.map { it.event })
    }

    @Test
    fun signedOutUsersGetTheLoginPerk() = runBlocking {
        // Without a profile, mapAnonymous gives a single login button that navigates to
        // NavItem.Login.
        val state = mapper.mapAnonymous()

        assertTrue(state is ProfileMenuState.Anonymous)
        assertEquals("log in", (state as ProfileMenuState.Anonymous).button.title)
        assertEquals(NavItem.Login, state.button.event)
    }
}
