/*
 * Binder interface with one callback that receives a zak through onResolveAccount.
 */
package signin.callbacks;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onResolveAccount(zak zakResponse) throws RemoteException;
}
