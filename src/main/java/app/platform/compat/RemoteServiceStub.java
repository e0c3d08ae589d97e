/*
 * Binder base for service stubs that registers itself as the local interface under its descriptor
 * and hands each incoming call to handleTransaction, which subclasses override. Call codes must
 * pass an interface-token check first, while codes above the call range are first offered to
 * Binder's own handling.
 */
package app.platform.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base implementation for an RPC stub. */
public class RemoteServiceStub extends Binder implements IInterface {
  protected RemoteServiceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  /**
   * Handles an incoming call transaction; subclasses override this.
   */
  protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    throw null;
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // Throws when the caller's token, as written by a proxy's obtainParcelWithToken, differs
      // from this stub's descriptor.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return handleTransaction(code, data, reply, flags);
  }
}
