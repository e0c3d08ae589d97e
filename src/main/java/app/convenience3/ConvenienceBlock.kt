/*
 * Empty abstract base type that the hotel and link block displays extend.
 */
package app.convenience3

abstract class ConvenienceBlock
