package app.gender.model

/**
 * The genders that a guest can pick. [code] is the value stored on the passport, spelled as the
 * chip's MRZ gives it; [translationKey] names the text that the pick list shows.
 */
enum class Gender(val code: String, val translationKey: String) {
    MALE("MALE", "list_page.gender.male"),
    FEMALE("FEMALE", "list_page.gender.female")
}
