/*
 * Rebuilds a TextModuleData from a parcel, reading field 2 as the header and field 3 as the body
 * until the end offset given by the object header.
 */
package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.TextModuleData;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextModuleDataCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    // Stays null when field 3 is absent.
    String body = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String header = null;
    while (parcel.dataPosition() < end) {
      int fieldHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldHeader)) {
        case 2:
          header = SafeParcelReader.createString(parcel, fieldHeader);
          break;
        case 3:
          body = SafeParcelReader.createString(parcel, fieldHeader);
          break;
        default:
          // Unknown fields are skipped by their own size, so extra fields do not break reading.
          SafeParcelReader.skipUnknownField(parcel, fieldHeader);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new TextModuleData(header, body);
  }

  public final Object[] newArray(int size) {
    return new TextModuleData[size];
  }
}
