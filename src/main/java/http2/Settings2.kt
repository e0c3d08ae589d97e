package http2

/**
 * HTTP/2 connection settings.
 */
public class Settings2 {

    /** Bit mask tracking which settings have been set. */
    private var presenceFlags: Int = 0

    /** Array storing setting values indexed by setting ID. */
    private val values = IntArray(10)

    /**
     * Returns the stored value of the given setting ID.
     *
     * @param id The setting identifier
     * @return The stored value of the setting
     */
    public fun valueAt(id: Int): Int {
        // Reads the raw slot whether or not the id was set. An unset slot holds 0, or any value
        // left by an earlier set.
        return values[id]
    }

    public fun getHeaderTableSize(): Int {
        // Returns -1 when the peer never sent this setting, so callers can tell "unset" from a
        // real size of 0.
        return if ((presenceFlags and (1 shl 1)) != 0) {
            values[1]
        } else {
            -1
        }
    }

    public fun getInitialWindowSize(): Int {
        return if ((presenceFlags and (1 shl 7)) != 0) {
            values[7]
        } else {
            // 65535 is the HTTP/2 default initial flow-control window when the setting is absent.
            65535
        }
    }

    public fun getMaxConcurrentStreams(): Int {
        return if ((presenceFlags and (1 shl 4)) != 0) {
            values[4]
        } else {
            // With no limit received, streams are treated as unlimited.
            Int.MAX_VALUE
        }
    }

    public fun getMaxFrameSize(defaultValue: Int): Int {
        return if ((presenceFlags and (1 shl 5)) != 0) {
            values[5]
        } else {
            defaultValue
        }
    }

    public fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return (presenceFlags and bit) != 0
    }

    /**
     * Only ids present in other overwrite this instance; ids that other leaves unset keep their
     * current values.
     */
    public fun merge(other: Settings2) {
        for (i in 0 until 10) {
            if (other.isSet(i)) {
                set(i, other.valueAt(i))
            }
        }
    }

    /**
     * Sets a setting value. Calling this with an `id` matching
     * a previous call overwrites that id's value with the most
     * recent value.
     *
     * @param id The setting identifier (0-9)
     * @param value The value to set
     */
    public fun set(id: Int, value: Int): Settings2 {
        var bit = 1
        // Ids outside 0..9 would overflow the values array, so they are ignored and leave both
        // presence and value unchanged.
        if (id < 0 || id >= values.size) {
            return this  // drop unknown ids
        }
        bit = bit shl id
        presenceFlags = presenceFlags or bit
        values[id] = value
        return this
    }

    /**
     * Returns the count of settings that have been set.
     */
    public fun size(): Int {
        // Each id sets one bit, so repeated sets of the same id still count once.
        return Integer.bitCount(presenceFlags)
    }

    public companion object
}
