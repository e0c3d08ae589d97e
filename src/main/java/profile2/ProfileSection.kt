/*
 * Lists the profile sections a load can request, each carrying its string id.
 */
package profile2

enum class ProfileSection(val id: String) {
    INVOICE_ADDRESS("invoiceAddress"),
    HOME_ADDRESS("homeAddress"),
    PAYMENT_METHODS("paymentMethods"),
    SUBSCRIPTION("subscription"),
    BADGES("badges"),
    CONSENT("consent"),
    SUBSCRIPTION_BENEFITS("subscriptionBenefits"),
}
