package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.TimeInterval;

import safeparcel.ParcelReader;

public final class TimeIntervalCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    long endTime = 0;
    // The loop reads fields up to this end position.
    int end = ParcelReader.validateObjectHeader(parcel);
    long startTime = 0;
    // Order is free; a repeated field id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 2:
          startTime = ParcelReader.readLong(parcel, header);
          break;
        case 3:
          endTime = ParcelReader.readLong(parcel, header);
          break;
        default:
          // Unknown ids are skipped; a missing start or end time stays 0.
          ParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws unless reading ended exactly at the declared end.
    ParcelReader.ensureAtEnd(parcel, end);
    return new TimeInterval(startTime, endTime);
  }

  public final Object[] newArray(int size) {
    return new TimeInterval[size];
  }
}
