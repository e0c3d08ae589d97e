package app.navigation4

import androidx.navigation.NavType
import app.conversation.ext.EMPTY_STRING
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument as namedNavArgument

/**
 * Represents a destination in the navigation graph.
 */
sealed interface NavigationDestination {

    /**
     * Returns the route string for this destination, built from the name and arguments.
     */
    val route: String
        get() = "${name}${toQueryParamString()}"

    /**
     * Returns the route template for this destination, built from the name and named arguments.
     */
    val routeTemplate: String
        get() = "${name}${templateQuery()}"

    /**
     * Returns the name of this destination, based on the class name.
     */
    val name: String
        get() = this::class.java.simpleName

    /**
     * Returns the named arguments for this destination.
     */
    val namedArguments: List<NamedNavArgument>
        get() = emptyList()

    /**
     * Returns a map of arguments associated with this destination.
     * By default the named arguments are mapped to `null` values.
     */
    val arguments: Map<String, String?>
        get() = this.namedArguments.associate { it.name to null }

    /**
     * Formats the query string for the given arguments.
     */
    private fun toQueryParamString(map: Map<String, String?> = arguments): String {
        val list = map.toList()
        // Pairs are joined in map order. A null value is written as the text "null", e.g.
        // TelleTix(null as String?).route is "TelleTix?entryId=null".
        return when {
            // With no arguments the route is only the name, e.g. "EmptyDestination".
            list.isEmpty() -> String.EMPTY_STRING
            else -> list.joinToString(prefix = "?", separator = "&") { "${it.first}=${it.second}" }
        }
    }

    /**
     * Creates a query template for the named arguments.
     */
    private fun templateQuery(): String =
        toQueryParamString(this.namedArguments.associate { it.name to "{${it.name}}" })

    /**
     * Has no arguments, so route and routeTemplate are both "EmptyDestination".
     */
    object EmptyDestination: NavigationDestination


    /**
     * No named arguments, so routeTemplate is just "DefaultDestination", while route still appends
     * every pair in argsValueMap.
     */
    class DefaultDestination(private val argsValueMap: Map<String, String?>  = emptyMap()) : NavigationDestination {
        private val index = 4

        override val arguments: Map<String, String?>
            get() = argsValueMap

    }

    open class TelleTix(private val argsValueMap: Map<String, String?>  = emptyMap()) : NavigationDestination {
        private val index = 1

        override val arguments: Map<String, String?>
            get() = argsValueMap

        override val namedArguments: List<NamedNavArgument> = listOf(
            namedNavArgument("entryId") {
                type = NavType.StringType
                nullable = true
            }
        )
        /**
         * TelleTix("42").route is "TelleTix?entryId=42"; routeTemplate is
         * "TelleTix?entryId={entryId}".
         */
        constructor(entryId: String?): this(mapOf("entryId" to entryId))
    }

    class TelleTixDestination: TelleTix(entryId = null) {
        /**
         * Reuses TelleTix's name so route and template match TelleTix's, e.g. route
         * "TelleTix?entryId=null" rather than "TelleTixDestination?...".
         */
        override val name: String
            get() = TelleTix::class.java.simpleName
    }


    class ModeDestination(private val argsValueMap: Map<String, String?>  = emptyMap()) : NavigationDestination {
        private val index = 2

        override val arguments: Map<String, String?>
            get() = argsValueMap

        override val namedArguments: List<NamedNavArgument> = listOf(
            namedNavArgument("mode") {
                type = NavType.StringType
                nullable = true
            }
        )
        /**
         * ModeDestination(SessionStart).route is "ModeDestination?mode=1". A null mode is stored
         * as a null value and rendered "mode=null".
         */
        constructor(mode: ChatMode?): this(mapOf("mode" to mode?.value))

        enum class ChatMode(val value: String)  {

            ConversationStart("0"),
            SessionStart("1"),
            SubmissionReceipt("2");

            companion object {
                fun fromValue(id: String?): ChatMode {
                    // Any unknown or null id falls back to SubmissionReceipt rather than throwing,
                    // e.g. "7" or null gives SubmissionReceipt.
                    return values().find { it.value == id } ?: SubmissionReceipt
                }
            }
        }

    }


    class EntryDestination(private val argsValueMap: Map<String, String?>  = emptyMap()) : NavigationDestination {
        private val index = 3

        override val arguments: Map<String, String?>
            get() = argsValueMap

        override val namedArguments: List<NamedNavArgument> = listOf(
            namedNavArgument("entryId") { type = NavType.StringType }
        )
        constructor(entryId: String): this(mapOf("entryId" to entryId))

    }

    class AttachmentDestination(private val argsValueMap: Map<String, String?>  = emptyMap()) : NavigationDestination {
        private val index = 5

        override val arguments: Map<String, String?>
            get() = argsValueMap

        override val namedArguments: List<NamedNavArgument> = listOf(
            namedNavArgument("attachmentId") { type = NavType.StringType }
        )
        constructor(attachmentId: String?): this(mapOf("attachmentId" to attachmentId))

    }

}
