/*
 * Reads the debug log file from the app's private storage and shows each line as one row of a list
 * view. If opening or reading fails, for example because no log file exists yet, the exception is
 * logged and the list gets no adapter, so it stays empty.
 */
package com.ralretia.app.presentation.ui.debuglogs

import android.os.Bundle
import android.widget.ArrayAdapter
import app.ui.binding.ListViewBinding
import extensions.applyInsets
import app.logger.Logger

class DebugLogActivity : androidx.fragment.app.FragmentActivity() {

  private val fileName = "ralretia_debug_log.txt"
  private var _binding: ListViewBinding? = null
  private val binding get() = _binding!!

  private fun applyWindowInsets() {
    // Keeps the left and right padding and adds the system window's top and bottom insets to the
    // given padding, so the first and last rows clear the system bars.
    binding.listView.applyInsets { view, insets, padding, _ ->
      view.setPadding(
        view.paddingLeft,
        padding.top + insets.systemWindowInsetTop,
        view.paddingRight,
        padding.bottom + insets.systemWindowInsetBottom
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    _binding = ListViewBinding.inflate(layoutInflater)
    setContentView(binding.root)

    applyWindowInsets()

    try {
      // The whole file is read into memory at once, and use closes the reader even if reading
      // throws.
      openFileInput(fileName)
        .bufferedReader()
        .use { it.readLines() }
        .run {
          // The lines are copied into a mutable list so the adapter's add and remove can work on
          // them.
          binding.listView.adapter = ArrayAdapter(
            this@DebugLogActivity,
            android.R.layout.simple_list_item_1,
            toMutableList()
          )
        }
    } catch (e: Exception) {
      Logger.AppLogger.d(e)
    }
  }
}
