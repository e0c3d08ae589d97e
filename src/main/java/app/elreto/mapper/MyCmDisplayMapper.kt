/*
 * Builds the display models for a profile menu screen from a user profile, vouchers, inbox
 * messages and link URLs, taking every label from the injected Translate by key. The map methods
 * share only the translate dependency and keep no state, so callers may call them in any order and
 * combine the results. Most are suspend because they call translate.translate. Each button model
 * carries a NavItem event that tells the screen where a tap leads.
 */
package app.elreto.mapper

import app.errors.IconRes
import inbox3.InboxMessage
import membership.menu.MyCmButtonDisplay as ButtonDisplay
import membership.menu.MembershipState
import membership.menu.MyCmHeaderDisplay
import membership.menu.MyCmSectionDisplay
import membership.menu.NavItem
import membership.menu.ProfileMenuState
import app.profile.UserProfile
import state.StateFactory
import app.translate.Translate
import app.voucher2.Voucher

@Suppress("TooManyFunctions")
class MyCmDisplayMapper(
    private val translate: Translate,
) {
    /**
     * The subscriber flag and first name are copied unchanged from the profile. Only the greeting
     * goes through translation.
     */
    suspend fun mapHeader(profile: UserProfile) =
        MyCmHeaderDisplay(
            isSubscriber = profile.hasRalreTiaSubscription,
            greeting = translate.translate("my_ralretia.header_title"),
            name = profile.firstName,
        )

    /**
     * No text is needed here, so this method calls no translation and is not suspend. The state
     * comes from StateFactory with progress set.
     */
    fun mapLoadingState(): ProfileMenuState =
        StateFactory.create(progress = true)

    /**
     * The three texts are looked up one after another before the state is built. The single button
     * sends the user to NavItem.Login.
     */
    suspend fun mapAnonymous(): ProfileMenuState {
        val title = translate.translate("become_a_citizen.title")
        val description = translate.translate("become_a_citizen.advantages_description")
        val buttonTitle = translate.translate("become_a_citizen.button_title")
        return ProfileMenuState.Anonymous(
            title = title,
            perkLabel = description,
            button = ButtonDisplay(
                title = buttonTitle,
                event = NavItem.Login,
            ),
        )
    }

    /**
     * takeIf keeps the profile only when hasRalreTiaSubscription is false. A flag of false gives
     * NonSubscriber with one button that has an icon and a subtitle. A flag of true makes takeIf
     * return null, so the elvis branch builds Subscriber with two buttons. In that branch the
     * membership button leads to NavItem.Subscriber and the member ID button leads to
     * NavItem.MembershipID.
     */
    suspend fun mapSubscriptionCard(profile: UserProfile): MembershipState =
        profile.takeIf { it.hasRalreTiaSubscription == false }?.let {
            MembershipState.NonSubscriber(
                ButtonDisplay(
                    icon = IconRes.subscription,
                    title = translate.translate("my_ralretia.section.subscription.title.not_subscribed"),
                    subtitle = translate.translate("my_ralretia.section.subscription.subtitle.not_subscribed"),
                    event = NavItem.Subscriber,
                )
            )
        } ?: MembershipState.Subscriber(
            ButtonDisplay(
                title = translate.translate("my_ralretia.section.subscription.membership.button"),
                event = NavItem.Subscriber,
            ),
            ButtonDisplay(
                title = translate.translate("my_ralretia.section.subscription.member_id.button"),
                event = NavItem.MembershipID,
            )
        )

    suspend fun mapProfileButton() = ButtonDisplay(
        icon = IconRes.profile,
        title = translate.translate("my_ralretia.section.profile.title"),
        subtitle = translate.translate("my_ralretia.section.profile.subtitle"),
        event = NavItem.Profile,
    )

    /**
     * The icon, title and event are fixed. Only the subtitle key changes with the subscription
     * flag.
     */
    suspend fun mapChatButton(profile: UserProfile) = ButtonDisplay(
        icon = IconRes.chat,
        title = translate.translate("my_ralretia.section.chat.title"),
        subtitle = if (profile.hasRalreTiaSubscription) {
            translate.translate("my_ralretia.section.chat.subtitle.subscribed")
        } else {
            translate.translate("my_ralretia.section.chat.subtitle.not_subscribed")
        },
        event = NavItem.Chat,
    )

    /**
     * mapNotNull drops every CITIBLOCKS voucher and keeps the order of the rest. For example,
     * [APP_BOOKING, CITIBLOCKS, RESORT] yields two buttons. The when has no else branch, so as an
     * expression it must cover every type. Both kept types share the animation asset and the
     * subtitle key, differ only in title, and pass the voucherId to NavItem.Voucher.
     */
    suspend fun mapVouchers(vouchers: List<Voucher>) = vouchers.mapNotNull { voucher ->
        when (voucher.type) {
            Voucher.VoucherType.APP_BOOKING ->
                ButtonDisplay(
                    animation = "mycm/voucher.json",
                    title = translate.translate("my_ralretia.section.free_drink_voucher.title"),
                    subtitle = translate.translate("my_ralretia.section.free_drink_voucher.subtitle"),
                    event = NavItem.Voucher(voucher.voucherId),
                )
            Voucher.VoucherType.CITIBLOCKS -> null
            Voucher.VoucherType.RESORT ->
                ButtonDisplay(
                    animation = "mycm/voucher.json",
                    title = translate.translate("my_ralretia.section.free_resort_drink_voucher.title"),
                    subtitle = translate.translate("my_ralretia.section.free_drink_voucher.subtitle"),
                    event = NavItem.Voucher(voucher.voucherId),
                )
        }
    }

    suspend fun mapInboxButton(messages: List<InboxMessage>?): ButtonDisplay {
        // A null list counts the same as an empty one, giving 0.
        val unreadAmount = messages?.count { !it.isRead } ?: 0
        // The key is chosen by the unread count. For example, three messages with two unread give
        // the plural key and the amount "2".
        val subtitleText = when (unreadAmount) {
            0 -> "my_ralretia.section.inbox.subtitle_empty"
            1 -> "my_ralretia.section.inbox.subtitle_singular"
            else -> "my_ralretia.section.inbox.subtitle_plural"
        }
        return ButtonDisplay(
            icon = IconRes.inbox,
            title = translate.translate("my_ralretia.section.inbox.title"),
            subtitle = translate.translate(
                subtitleText,
                "[AMOUNT]" to unreadAmount.toString(),
            ),
            event = NavItem.Inbox,
        )
    }

    /**
     * The four settings items always appear in this fixed order, and none depends on input.
     */
    suspend fun mapSettingsSection() = MyCmSectionDisplay(
        title = translate.translate("my_ralretia.settings.title"),
        items = listOf(
            ButtonDisplay(
                title = translate.translate("my_ralretia.settings.location"),
                event = NavItem.Location,
            ),
            ButtonDisplay(
                title = translate.translate("my_ralretia.settings.notifications"),
                event = NavItem.Notifications,
            ),
            ButtonDisplay(
                title = translate.translate("my_ralretia.settings.payment_options"),
                event = NavItem.PaymentOptions,
            ),
            ButtonDisplay(
                title = translate.translate("my_ralretia.settings.localization"),
                event = NavItem.Language,
            ),
        )
    )

    // Link items whose URL is missing are left out of the section.
    suspend fun mapAboutSection(
        termsUrl: String?,
        privacyUrl: String?,
    ) = MyCmSectionDisplay(
        title = translate.translate("my_ralretia.about.title"),
        items = listOfNotNull(
            termsUrl?.let {
                // When the terms link is present, it goes first. The privacy link follows, then
                // the two fixed items, so the section holds two to four entries.
                ButtonDisplay(
                    title = translate.translate("my_ralretia.about.terms_and_conditions"),
                    event = NavItem.Web(it),
                )
            },
            privacyUrl?.let {
                // The privacy button carries its own URL in NavItem.Web, just as the terms button
                // does.
                ButtonDisplay(
                    title = translate.translate("my_ralretia.about.data_and_privacy"),
                    event = NavItem.Web(it),
                )
            },
            ButtonDisplay(
                title = translate.translate("my_ralretia.about.share_app_feedback"),
                event = NavItem.Feedback,
            ),
            ButtonDisplay(
                title = translate.translate("my_ralretia.about.share_app"),
                event = NavItem.Share,
            ),
        )
    )

    /**
     * The logout button has only a title and the NavItem.LogOut event, with no icon or subtitle.
     */
    suspend fun mapLogoutButton() = ButtonDisplay(
        title = translate.translate("my_ralretia.logout"),
        event = NavItem.LogOut,
    )

    /**
     * The value paired with "[APP_VERSION]" is a literal in this method, so the shown version
     * changes only when this line changes.
     */
    suspend fun mapAppVersion(): String = translate.translate(
        "my_ralretia.app_version",
        "[APP_VERSION]" to "2.12.1"
    )
}
