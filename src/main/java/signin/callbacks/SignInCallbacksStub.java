/*
 * Receives Binder transactions for the descriptor given to RemoteServiceStub and decodes each one
 * by transaction code. Each known code reads its Parcelable arguments in order, then calls
 * ParcelUtils.enforceNoDataAvail on the parcel. Only code 8 passes its decoded value on, giving
 * the zak to onResolveAccount. The known codes end by writing a no-exception reply and returning
 * true, while unknown codes return false and write nothing.
 */
package signin.callbacks;

import android.os.Parcel;
import android.os.RemoteException;

import app.platform.compat.RemoteServiceStub;
import compat.ParcelUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends RemoteServiceStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        // Interface descriptor string that identifies which Binder interface this stub answers.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean handleTransaction(int transactionCode,
                                              Parcel parcel,
                                              Parcel reply,
                                              int pref) throws RemoteException {
        // Arguments must be read in the order the caller wrote them; for code 7, for example, the
        // Status comes before the GoogleSignInAccount.
        switch (transactionCode) {
            case 3: {
                ConnectionResult connectionResult = ParcelUtils.createParcelable(parcel, ConnectionResult.CREATOR);
                zaa zaaResponse = ParcelUtils.createParcelable(parcel, zaa.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 4: {
                Status status = ParcelUtils.createParcelable(parcel, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 6: {
                Status status = ParcelUtils.createParcelable(parcel, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 7: {
                Status status = ParcelUtils.createParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelUtils.createParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            case 8: {
                zak zakResponse = ParcelUtils.createParcelable(parcel, zak.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                // The callback runs only after the whole parcel has been read and checked.
                onResolveAccount(zakResponse);
            }
            break;
            case 9: {
                zag zagResponse = ParcelUtils.createParcelable(parcel, zag.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                break;
            }
            default:
                // Unknown codes return false here with no reply written, leaving the base class to
                // deal with them.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
