package serialization.descriptors

/**
 * Describes the structure of a serializable type; decoders take it to know which element they read.
 */
interface SerialDescriptor
