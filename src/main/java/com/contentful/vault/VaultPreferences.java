/*
 * Remembers which database variant was last synced by storing its suffix string in a private
 * shared-preferences file and mapping it back on read.
 */
package com.contentful.vault;

import android.content.Context;
import android.content.SharedPreferences;

class VaultPreferences {
  private static String LAST_SYNCED_KEY = "LastSyncedVariant";

  private final SharedPreferences preferences;

  VaultPreferences(Context context) {
    preferences = context.getSharedPreferences("VaultPrefs", Context.MODE_PRIVATE);
  }

  public SqliteHelper.DatabaseVariant getLastSyncedDatabaseVariant() {
    final String lastSyncedVariant = preferences.getString(LAST_SYNCED_KEY, null);
    if (lastSyncedVariant == null) {
      // Nothing stored yet, so there is no last synced variant.
      return null;
    }

    // Any stored string other than VARIANT_A's suffix is read as VARIANT_B.
    return lastSyncedVariant.equals(SqliteHelper.DatabaseVariant.VARIANT_A.variantSuffix)
        ? SqliteHelper.DatabaseVariant.VARIANT_A
        : SqliteHelper.DatabaseVariant.VARIANT_B;
  }

  public void setLastSyncedDatabaseVariant(SqliteHelper.DatabaseVariant variant) {
    // apply() commits to disk asynchronously, but later reads still see the new value at once.
    preferences.edit().putString(LAST_SYNCED_KEY, variant.variantSuffix).apply();
  }
}
