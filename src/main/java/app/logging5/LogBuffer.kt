/*
 * Keeps only recent log entries, dropping the oldest once the count exceeds MAX_ENTRIES.
 */
package app.logging5

import java.util.LinkedList

class LogBuffer() {

  companion object {
    const val MAX_ENTRIES = 200
  }

  private val entries = LinkedList<CashAppLogEntry>()

  fun add(entry: CashAppLogEntry) {
    entries.add(entry)
    if (entries.size > MAX_ENTRIES) {
      entries.removeFirst()
    }
  }
}
