/*
 * Lists the three visual variants an alert can take through its type field.
 */
package app.convenience.model

enum class ConvenienceAlertType { GREY, YELLOW, BLACK }
