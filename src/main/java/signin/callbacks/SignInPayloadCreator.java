/*
 * Rebuilds a zag from a SafeParcel-encoded parcel. Field 1 is read as a string list and field 2 as
 * a string, and any other field is skipped, so fields can arrive in any order and missing ones
 * stay null. ensureAtEnd then checks that reading stopped exactly at the end offset from the
 * object header.
 */
package signin.callbacks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> stringList = null;
        String string = null;
        // Loops until the position reaches the end offset; a field id that repeats overwrites the
        // earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                stringList = SafeParcelReader.createStringList(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                string = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zag(stringList, string);
    }
    @Override
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
