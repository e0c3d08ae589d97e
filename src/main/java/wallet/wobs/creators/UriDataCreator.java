package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.UriData;

import safeparcel.ParcelReader;

public final class UriDataCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    String description = null;
    // End position of this object's fields; reading stops there.
    int end = ParcelReader.validateObjectHeader(parcel);
    String uri = null;
    // Fields may arrive in any order; for a repeated id the last one is kept.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 2:
          uri = ParcelReader.createString(parcel, header);
          break;
        case 3:
          description = ParcelReader.createString(parcel, header);
          break;
        default:
          // Unrecognised ids are skipped; an absent uri or description stays null.
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if the position is not at the declared end after the loop.
    ParcelReader.ensureAtEnd(parcel, end);
    return new UriData(uri, description);
  }

  public final Object[] newArray(int size) {
    return new UriData[size];
  }
}
