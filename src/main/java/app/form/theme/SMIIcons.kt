/*
 * Gives composables a fixed set of icons as Painters. Each icon is looked up by its drawable id in
 * SmiIconResources and loaded with Compose's painterResource. Every getter is marked composable,
 * so icons can be read only during composition, and the painter is resolved against the current
 * resource context each time a getter runs. The object holds no fields of its own, so there is no
 * shared state and no call order to keep.
 */
package app.form.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import icons.SmiIconResources

object SMIIcons {
    val Add: Painter
        /**
         * The annotation sits on the getter, not on the property. Reading any icon is therefore
         * legal only from composable code, and reading one from a click handler or other plain
         * function will not compile.
         */
        @Composable
        get() = painterResource(id = SmiIconResources.add)

    val BannerBusinessHours: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.bannerBusinessHours)

    val BannerConnection: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.bannerConnection)

    val BotAvatar: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.botAvatar)

    val Camera: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.camera)

    val Cancel: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.cancel)

    val Check: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.check)

    val ChevronDown: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.chevronDown)

    val ChevronEnd: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.chevronEnd)

    val Delete: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.delete)

    val Download: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.download)

    val Error: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.error)

    val File: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.file)

    val Form: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.form)

    val JumpTo: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.jumpTo)

    val NoSearch: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.noSearch)

    val OptionsMenu: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.optionsMenu)

    val Photo: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.photo)

    val PlaceholderImage: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.placeholderImage)

    /**
     * The name is kept as it stands. Like every other entry, it maps one-to-one onto the resource
     * of the same lower-camel name.
     */
    val DorveNoCard: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.dorveNoCard)

    val Send: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.send)

    val Share: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.share)

    val StatusFailed: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.statusFailed)

    val StatusRead: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.statusRead)

    val StatusSending: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.statusSending)

    val StatusSent: Painter
        @Composable
        get() = painterResource(id = SmiIconResources.statusSent)

    val UserAvatar: Painter
        /**
         * To add an icon, add a matching entry in SmiIconResources and a getter of this same
         * shape, because the list is kept by hand.
         */
        @Composable
        get() = painterResource(id = SmiIconResources.userAvatar)

}
