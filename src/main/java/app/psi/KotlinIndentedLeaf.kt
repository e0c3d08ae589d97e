/*
 * Declares a leaf subclass of KotlinIndentedNode that adds no members.
 */
package app.psi

class KotlinIndentedLeaf : KotlinIndentedNode()
