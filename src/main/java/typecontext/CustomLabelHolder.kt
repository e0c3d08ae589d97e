/*
 * Contract for contexts that may carry a custom label Name, or null.
 */
package typecontext

import org.jetbrains.kotlin.name.Name

interface CustomLabelHolder : CollectPassportBadge {
    val customLabelName: Name?
}
