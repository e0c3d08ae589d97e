package app.consent

import consent.Consents

class ConsentDefaults {
    /**
     * Every consent starts enabled; each call builds a new Consents.
     */
    fun defaultSettings(): Consents =
        Consents(
            research = true,
            optional = true,
            marketing = true,
            push = true,
            email = true
        )
}
