/*
 * Defines any source that supplies a single string through its text property.
 */
package textprovider

interface TextProvider {
    val text: String
}
