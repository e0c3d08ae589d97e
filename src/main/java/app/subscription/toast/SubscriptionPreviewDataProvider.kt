/*
 * Builds fixed, hand-written SubscriptionState values for Compose previews of the subscription
 * screen, with no network or repository access. buildPreviewState wraps the result of
 * buildCancellationState in a Loading state, so the loading preview and the subscriber preview
 * show the same content. buildCancellationState assembles one SubscriberData: an annotated title
 * with an inline logo, a promotion, stay and savings tiles with a savings dialog, perks,
 * membership and account details, a cancel dialog with its error panel, and a help button. Each
 * button carries the SubscriptionDetailsAction it would send. The two perk lists are private
 * fields built once, when the object is first used.
 */
package app.subscription.toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.errors.IconRes
import app.subscription.details.SubscriptionState
import app.theme2.AppPalette
import app.theme2.AppTextStyles
import promotion.SubscriptionPromotionDisplay as PromotionDisplay
import app.subscription.details.SubscriptionDetailsAction
import app.subscription.details.MembershipPerk
import app.subscription.details.MyCmSubscriptionPerkDisplay as PerkDisplay
import app.subscription.details.MyCmSubscriptionPerkButtonDisplay as PerkButtonDisplay
import app.subscription.details.SubscriptionButton
import app.subscription.details.SubscriptionCancelDialogDisplay
import app.subscription.details.SubscriptionCancelDialogErrorDisplay
import app.subscription.details.SubscriptionDetailsDisplay
import app.subscription.details.SubscriptionInvoiceDisplay
import app.subscription.details.SubscriptionPaymentDisplay
import app.subscription.details.MyCmSubscriptionSavingsDialogDisplay as SubscriptionSavingsDialogDisplay
import app.subscription.details.MyCmSubscriptionSavingsDisplay as SubscriptionSavingsDisplay

/**
 * Sample subscription states for previews.
 */
object SubscriptionPreviewDataProvider {
    /**
     * Text-only perks: map turns each name into a PerkDisplay with no image and a null action, so
     * none of them opens anything, and the list keeps the order of the names.
     */
    private val membershipPerks = listOf(
        "best price guarantee",
        "'refer a friend' reward",
        "early access to sales",
        "full use of this stayhub app",
    ).map { perk ->
        PerkDisplay(
            "",
            imageResId = null,
            name = perk,
            action = null,
        )
    }

    /**
     * Perks with icons, which buildCancellationState passes as membershipPerks. The first four
     * carry an OpenPerksPage action and the last three have a null action. The list is built once
     * and shared by every state this object returns.
     */
    private val stayPerks = listOf(
        PerkDisplay(
            "",
            imageResId = IconRes.staysDiscount,
            name = "15% off all stays",
            action = SubscriptionDetailsAction.OpenPerksPage(MembershipPerk.STAYS_DISCOUNT),
        ),
        PerkDisplay(
            "",
            imageResId = IconRes.coworking,
            name = "free coworking",
            action = SubscriptionDetailsAction.OpenPerksPage(MembershipPerk.STAYS_DISCOUNT),
        ),
        PerkDisplay(
            "",
            imageResId = IconRes.premiumPerk,
            name = "15% off loungeclub",
            action = SubscriptionDetailsAction.OpenPerksPage(MembershipPerk.STAYS_DISCOUNT),
        ),
        PerkDisplay(
            "",
            imageResId = IconRes.foodAndDrinks,
            name = "15% off food and drinks",
            action = SubscriptionDetailsAction.OpenPerksPage(MembershipPerk.STAYS_DISCOUNT),
        ),
        PerkDisplay(
            "",
            imageResId = IconRes.lateCheckout,
            name = "free late checkout",
            action = null,
        ),
        PerkDisplay(
            "",
            imageResId = IconRes.premiumPerk,
            name = "premium view (if available)",
            action = null,
        ),
        PerkDisplay(
            "",
            imageResId = IconRes.guaranteedRoom,
            name = "guaranteed room (48hrs)",
            action = null,
        ),
    )

    /**
     * Each call builds a fresh SubscriberData as the placeholder, so the Loading preview renders
     * real-looking content instead of an empty screen.
     */
    fun buildPreviewState(): SubscriptionState =
        SubscriptionState.Loading(
            placeholderData = buildCancellationState(),
        )

    /**
     * isError is read in one place only, the visible flag of the cancel dialog's error panel, so
     * calling with true gives the same screen with that panel shown and everything else unchanged.
     */
    fun buildCancellationState(isError: Boolean = false): SubscriptionState.SubscriberData =
        SubscriptionState.SubscriberData(
            title =
                buildAnnotatedString {
                    // The two appends join with no space between them, so they read as one word,
                    // followed directly by the logo slot.
                    append("my")
                    append("stayhub")
                    // This id must equal the "imageId" key in titleInlineContent below, because
                    // that is how the logo image gets drawn in the slot. The placeholder is 30sp
                    // wide and 40sp tall, centred on the text line, and the Image fills its width.
                    appendInlineContent(id = "imageId")
                },
            titleInlineContent =
                mapOf(
                    "imageId" to
                        InlineTextContent(
                            placeholder = Placeholder(
                                width = 30.sp,
                                height = 40.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                            ),
                            children = {
                                Image(
                                    painter = painterResource(IconRes.membershipLogo),
                                    contentDescription = "",
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            },
                        ),
                ),
            promotions = listOf(
                PromotionDisplay(
                    title = "10% off food & drink",
                    description = "tap here and treat yourself",
                    clickEvent = SubscriptionDetailsAction.OpenFnb,
                    imageBackgroundColor = AppPalette.black,
                    image = IconRes.foodPromotion,
                ),
            ),
            stays = SubscriptionSavingsDisplay(
                title = "total stays",
                text = buildAnnotatedString {
                    // The stay count uses one bold 32sp span in the primary font, the same size as
                    // the whole-number part of the savings figure below, so the two tiles match.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTextStyles.PrimaryFontFamily,
                        ),
                    ) {
                        // A fixed stay count, kept as text because the tile shows a styled string
                        // and not a number.
                        append("4")
                    }
                },
                image = IconRes.totalStays,
            ),
            savingsDialog = SubscriptionSavingsDialogDisplay(
                title = "total savings so far",
                text = "Others pay full price - not you! " +
                    "Since you became a member, this is the amount you saved just on room rates. " +
                    "It doesn’t show additional savings you may have enjoyed at the hotel - " +
                    "like 15% off food & drinks, or your free late check-out. ",
                button =
                    SubscriptionButton(
                        text = "okay",
                        event = SubscriptionDetailsAction.OpenedSavingsDialog(opened = false),
                    ),
            ),
            savings =
                SubscriptionSavingsDisplay(
                    title = "total savings so far",
                    text =
                        buildAnnotatedString {
                            // The amount is split into two spans so the cents look smaller:
                            // "$1,234" at 32sp and ".69" at 24sp, both bold in the primary font,
                            // which reads as $1,234.69. Tapping this tile sends
                            // OpenedSavingsDialog(opened = true), and the dialog's "okay" button
                            // sends opened = false.
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 32.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppTextStyles.PrimaryFontFamily,
                                ),
                            ) {
                                // Whole-currency part, including the symbol and the thousands
                                // separator, drawn at the larger size.
                                append("$1,234")
                            }
                            // Cents span: same weight and font as the span above but 24sp, so it
                            // sits visibly smaller beside the whole amount.
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppTextStyles.PrimaryFontFamily,
                                ),
                            ) {
                                // The decimal point is part of the smaller span, so it shrinks
                                // together with the cents.
                                append(".69")
                            }
                        },
                    event = SubscriptionDetailsAction.OpenedSavingsDialog(opened = true),
                    image = IconRes.totalSavings,
                ),
            membershipPerks = stayPerks,
            membershipPerksButton = PerkButtonDisplay(
                expandText = "view all perks",
                collapseText = "hide all perks",
            ),
            details =
                SubscriptionDetailsDisplay(
                    header = "your membership details",
                    statusLabel = "status",
                    status = "active",
                    nextPaymentLabel = "next payment",
                    nextPayment = "$5.00 on 13 Januari 2024",
                    startDateLabel = "membership start date",
                    startDate = "1 september 2023",
                    endDateLabel = "membership end date",
                    endDate = "24 july 2025",
                    renewalLabel = "renewal",
                    renewal = "your membership will automaticly renew on 2 November 2034",
                    accountHeader = "account details",
                    invoices =
                        SubscriptionInvoiceDisplay(
                            header = "invoices",
                            countLabel = "13 invoices",
                            address = "123 road, Alkmaar, Netherlands",
                            manageButton =
                                SubscriptionButton(
                                    text = "manage",
                                    event = SubscriptionDetailsAction.ManageInvoices,
                                ),
                        ),
                    paymentMethod =
                        SubscriptionPaymentDisplay(
                            header = "payment method",
                            method =
                                buildAnnotatedString {
                                    // Only the masked card number is bold. The span closes before
                                    // the space, so the text after it uses the default weight.
                                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                        // Masked number that shows only the last four digits.
                                        append("•••• 1234")
                                    }
                                    // The separator is outside the bold span, so it never widens
                                    // the bold text.
                                    append(" ")
                                    // Cardholder name, shown in normal weight after the masked
                                    // number.
                                    append("S. Omename")
                                },
                            loadingDropIn = false,
                            editButton =
                                SubscriptionButton(
                                    text = "edit",
                                    event = SubscriptionDetailsAction.EditPaymentMethod,
                                ),
                        ),
                    cancelButton =
                        SubscriptionButton(
                            text = "cancel membership",
                            event = SubscriptionDetailsAction.CancelDialogOpened(code = 123),
                        ),
                ),
            cancelDialog =
                SubscriptionCancelDialogDisplay(
                    header = "your cancellation terms",
                    terms =
                        "Are you sure? " +
                            "You will miss out on our lowest rates, " +
                            "free late check-out, guaranteed room and more. " +
                            "\n\n" +
                            "You are cancelling within 14 days of purchase – " +
                            "we will refund your first membership payment in full within 7 days.",
                    cancelButton =
                        SubscriptionButton(
                            text = "cancel membership",
                            event = SubscriptionDetailsAction.CancelSubscription(subscriptionId = ""),
                        ),
                    dismissButton =
                        SubscriptionButton(
                            text = "no, keep my membership",
                            event = SubscriptionDetailsAction.CancelDialogDismissed,
                        ),
                    error =
                        SubscriptionCancelDialogErrorDisplay(
                            visible = isError,
                            header = "your cancellation terms",
                            description =
                                "Sorry, there's an error. " +
                                    "We cannot process this cancellation. " +
                                    "Please click the 'live chat support' button " +
                                    "at the bottom of this screen to connect " +
                                    "to one of our friendly humans.",
                            chatButton =
                                SubscriptionButton(
                                    text = "live chat support",
                                    event = SubscriptionDetailsAction.OpenChat(initialMessage = ""),
                                ),
                            dismissButton =
                                SubscriptionButton(
                                    text = "close",
                                    event = SubscriptionDetailsAction.CancelDialogDismissed,
                                ),
                        ),
                ),
            button =
                SubscriptionButton(
                    text = "more details & help",
                    event = SubscriptionDetailsAction.OpenFaq(url = ""),
                ),
        )
}
