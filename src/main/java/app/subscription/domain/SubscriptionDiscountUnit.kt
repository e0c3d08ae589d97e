/*
 * Lists the time units a discount or trial length is counted in. Each unit carries a plural unit
 * word and two translation keys, one singular and one plural.
 */
package app.subscription.domain

/**
 * Every constant sets all three fields, and unit is always the plural word, even when the length
 * is one.
 */
enum class SubscriptionDiscountUnit(
    val unit: String,
    val translationSingular: String,
    val translationPlural: String
) {
    DAY(
        unit = "days",
        translationSingular = "cmplus.membership.discount.days.singular",
        translationPlural = "cmplus.membership.discount.days.plural"
    ),
    WEEK(
        unit = "weeks",
        translationSingular = "cmplus.membership.discount.weeks.singular",
        translationPlural = "cmplus.membership.discount.weeks.plural"
    ),
    MONTH(
        unit = "months",
        translationSingular = "cmplus.membership.discount.months.singular",
        translationPlural = "cmplus.membership.discount.months.plural"
    ),
    YEAR(
        unit = "years",
        translationSingular = "cmplus.membership.discount.years.singular",
        translationPlural = "cmplus.membership.discount.years.plural"
    )
}
