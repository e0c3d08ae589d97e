/*
 * Wraps a single remoteId string in its own type.
 */
package app.remote

class RemoteId(val remoteId: String)
