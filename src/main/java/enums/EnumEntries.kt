package enums

/**
 * Provides a [List]-based access to the enum entries.
 */
sealed interface EnumEntries<E : Enum<E>> : List<E>
