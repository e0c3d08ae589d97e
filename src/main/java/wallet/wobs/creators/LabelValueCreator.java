package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.LabelValue;

import safeparcel.ParcelReader;

public final class LabelValueCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    String value = null;
    // Returns the position where this object's fields end; fields are read until then.
    int end = ParcelReader.validateObjectHeader(parcel);
    String label = null;
    // Fields may come in any order; if an id repeats, the last value wins.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 2:
          label = ParcelReader.createString(parcel, header);
          break;
        case 3:
          value = ParcelReader.createString(parcel, header);
          break;
        default:
          // Unknown ids are skipped so extra fields still parse; a missing field stays null.
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading did not stop exactly at the declared end.
    ParcelReader.ensureAtEnd(parcel, end);
    return new LabelValue(label, value);
  }

  public final Object[] newArray(int size) {
    return new LabelValue[size];
  }
}
