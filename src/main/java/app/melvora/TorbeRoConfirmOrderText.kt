/*
 * Holds one string for each text element of an order confirmation screen: title, totals, order
 * button, user-data form placeholders, room number and privacy statement. Each value defaults to a
 * dotted key string.
 */
package app.melvora

/**
 * Every parameter has a default, so a no-argument constructor gives the full set of keys. Callers
 * can replace single entries by named argument or through the generated copy().
 */
data class TorbeRoConfirmOrderText(
    val title: String = "callelio.order_confirm.title",
    val toBePaid: String = "callelio.order_confirm.order_list.total_text",
    val excludingTax: String = "callelio.order_confirm.order_list.total_excl_tax",
    val orderButton: String = "callelio.order_confirm.confirm_order_button.title",
    val userDataTitle: String = "callelio.order_confirm.form.title",
    val userDataSubtitle: String = "callelio.order_confirm.form.subtitle",
    val userDataFirstName: String = "callelio.order_confirm.form.firstname.placeholder",
    val userDataLastName: String = "callelio.order_confirm.form.lastname.placeholder",
    val userDataEmail: String = "callelio.order_confirm.form.email.placeholder",
    val userDataPhone: String = "callelio.order_confirm.form.phone.placeholder",
    val roomNumber: String = "callelio.order_confirm.form.roomnumber.placeholder",
    val privacyMessage: String = "callelio.order_confirm.privacy_statement.text",
    val privacyButton: String = "callelio.order_confirm.privacy_statement.button"
)
