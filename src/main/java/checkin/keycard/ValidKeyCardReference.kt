/*
 * Hands a discovered key id straight to onValidKeyCardDiscovered, adding no other step.
 */
package checkin.keycard

private fun CheckinKeyCardViewModel.validKeyCardReference(keyId: Long) = onValidKeyCardDiscovered(keyId)
