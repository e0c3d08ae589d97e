/*
 * Declares an empty abstract DAO class with no members and no supertype.
 */
package app.database.dao

internal abstract class ChannelDao {}
