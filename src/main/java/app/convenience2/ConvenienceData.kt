/*
 * Wraps nullable data with loading and visibility flags, visible by default.
 */
package app.convenience2

data class ConvenienceData<T>(val data: T?, val isLoading: Boolean, val show: Boolean = true)
