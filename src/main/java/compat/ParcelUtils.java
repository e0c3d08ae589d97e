package compat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.base.zac;

/**
 * Parcel reads of the Play services binder stubs, handed on to play-services-base's parcel helper:
 * createParcelable reads a presence flag and then the object (null when absent), and
 * enforceNoDataAvail throws when the parcel still holds unread data.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return (T) zac.zaa(parcel, creator);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        zac.zab(parcel);
    }
}
