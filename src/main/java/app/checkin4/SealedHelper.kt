/*
 * Empty sealed base class that declares no state or behavior itself.
 */
package app.checkin4

sealed class SealedHelper()
{
}
