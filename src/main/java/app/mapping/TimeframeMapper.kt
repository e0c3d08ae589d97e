package app.mapping

/**
 * Handed to ConvenienceTimeDataRepository, which names it but calls none of its members.
 */
class TimeframeMapper
