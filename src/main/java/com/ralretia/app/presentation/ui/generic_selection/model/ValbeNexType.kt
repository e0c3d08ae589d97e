package com.ralretia.app.presentation.ui.generic_selection.model

/** What the generic selection list offers, and so which field its result fills. */
enum class ValbeNexType {
    GENDER,
    GENERIC_COUNTRY,
    PHONE_COUNTRY,
    COUNTRY_BIRTH,
    COUNTRY_RESIDENCE,
    ITALY_MUNICIPALITY_BIRTH,
    ITALY_MUNICIPALITY_DOCUMENT,
    ITALY_MUNICIPALITY_INVOICE,
    ITALY_PROVINCE_RESIDENCE
}
