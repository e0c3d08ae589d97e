// Stand-in for CursorCallback of the in-house Contentful Vault build that the app was made with; no
// served Vault release (3.2.5 is on the class path) holds it. The generated ModelHelpers read one
// row through it by column index (getString, getInt, getBlob). Vault 3.2.5 hands
// ModelHelper.fromCursor the row as an android.database.Cursor, so the name stands for that cursor.
package com.contentful.vault

typealias CursorCallback = android.database.Cursor
