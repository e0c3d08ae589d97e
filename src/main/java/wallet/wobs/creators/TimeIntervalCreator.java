/*
 * Rebuilds a TimeInterval from a parcel, reading field 2 as the start time and field 3 as the end
 * time, both as longs.
 */
package wallet.wobs.creators;

import android.os.Parcel;

import com.google.android.gms.wallet.wobs.TimeInterval;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimeIntervalCreator implements android.os.Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    // Missing time fields stay 0; e.g. a parcel holding only field 2 yields an end time of 0.
    long endTime = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    long startTime = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          startTime = SafeParcelReader.readLong(parcel, header);
          break;
        case 3:
          endTime = SafeParcelReader.readLong(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails if the cursor is not exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new TimeInterval(startTime, endTime);
  }

  public final Object[] newArray(int size) {
    return new TimeInterval[size];
  }
}
