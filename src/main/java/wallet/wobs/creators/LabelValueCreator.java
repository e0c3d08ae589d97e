/*
 * Rebuilds a LabelValue from a parcel by reading field headers until the object's end, taking
 * field 2 as the label and field 3 as the value.
 */
package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.LabelValue;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelValueCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    String value = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String label = null;
    // Fields absent from the parcel stay null; a repeated field keeps its last value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          label = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          value = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading did not stop exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LabelValue(label, value);
  }

  public final Object[] newArray(int size) {
    return new LabelValue[size];
  }
}
