package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.TextModuleData;

import safeparcel.ParcelReader;

public final class TextModuleDataCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    String body = null;
    // Gives the end position of this object's fields in the parcel.
    int end = ParcelReader.validateObjectHeader(parcel);
    String header = null;
    // Field order does not matter, and a repeated id keeps its last value.
    while (parcel.dataPosition() < end) {
      int fieldHeader = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(fieldHeader)) {
        case 2:
          header = ParcelReader.createString(parcel, fieldHeader);
          break;
        case 3:
          body = ParcelReader.createString(parcel, fieldHeader);
          break;
        default:
          // Skipping unknown ids lets parcels with extra fields still be read; absent header or
          // body stays null.
          ParcelReader.skipUnknownField(parcel, fieldHeader);
          break;
      }
    }
    // Throws when the read position does not match the declared end.
    ParcelReader.ensureAtEnd(parcel, end);
    return new TextModuleData(header, body);
  }

  public final Object[] newArray(int size) {
    return new TextModuleData[size];
  }
}
