/*
 * An empty FileProvider subclass that inherits all behavior from AndroidX FileProvider.
 */
package com.ralretia.app.metadata

import androidx.core.content.FileProvider

class CMFileProvider : FileProvider()
