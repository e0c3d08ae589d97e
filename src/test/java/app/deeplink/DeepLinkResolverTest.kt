/*
 * Checks how DeepLinkResolver turns an action string into a ChatDestination. Exact actions are
 * tried first, then prefix and substring rules, and blank or unknown input gives null.
 */
package app.deeplink

import navigation2.ChatDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkResolverTest {
    private val resolver = DeepLinkResolver()

    @Test
    fun `an action from a push or hotelapp link opens its screen`() {
        // The input is padded with spaces and written in mixed letter case, yet it still resolves,
        // so the input is trimmed before the exact match.
        assertEquals(ChatDestination.ROOMCONTROLS, resolver.resolve("  RoomControls "))
        assertEquals(ChatDestination.IMPORT_BOOKING, resolver.resolve("quadatra"))
    }

    @Test
    fun `prefix and substring rules apply only when no exact action matches`() {
        // None of these inputs is an exact action, so each falls to a rule on its start or on a
        // part inside it, e.g. "claim_reward_42" reaches CITIBLOCKS.
        assertEquals(ChatDestination.CITIBLOCKS, resolver.resolve("claim_reward_42"))
        assertEquals(ChatDestination.CM_PLUS_SUBSCRIPTION, resolver.resolve("coworkingspacesAmsterdam"))
        assertEquals(ChatDestination.FNB_ORDER, resolver.resolve("room-orderfb-now"))
        assertEquals(ChatDestination.FNB_MENU, resolver.resolve("foodandbeveragemenu"))
    }

    @Test
    fun `a blank or unknown action opens nothing`() {
        // Input made only of spaces is treated like an unknown action.
        assertNull(resolver.resolve("   "))
        assertNull(resolver.resolve("nowhere"))
    }
}
