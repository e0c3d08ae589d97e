/*
 * Rebuilds a UriData from a parcel, reading field 2 as the uri and field 3 as the description,
 * each as a string.
 */
package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.UriData;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UriDataCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    String description = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String uri = null;
    // Loops while the cursor is before the end offset; a field id seen twice keeps its last value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          uri = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          description = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new UriData(uri, description);
  }

  public final Object[] newArray(int size) {
    // Returns an array of the given size with every slot null.
    return new UriData[size];
  }
}
