package app.platform.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base implementation for an RPC proxy.
 *
 * <p>This class does nothing but share some useful implementation between calling Binder#transact.
 */
public class RemoteServiceProxy implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected RemoteServiceProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  /** Obtain a {@link Parcel} with the interface token pre-populated. */
  protected final Parcel obtainParcelWithToken() {
    Parcel data = Parcel.obtain();
    // The token goes first so the stub's enforceInterface check accepts the parcel. Callers append
    // arguments after it.
    data.writeInterfaceToken(descriptor);
    return data;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  /**
   * Safely pass data to the remote stub by calling {@link IBinder#transact(int, Parcel, Parcel,
   * int)} and check the {@link Parcel} of the response for an exception.
   *
   * <p>This method will always recycle the pass-in {@link Parcel}.
   */
  protected final void transactChecked(int what, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(what, data, reply, 0);
      // Rethrows an exception that the remote side wrote into the reply. No exception means the
      // call succeeded.
      reply.readException();
    } finally {
      // Both parcels are recycled even when transact or readException throws, so callers must not
      // touch data afterwards.
      data.recycle();
      reply.recycle();
    }
  }

  /**
   * Pass data to the remote stub by calling {@link IBinder#transact(int, Parcel, Parcel, int)}
   * with {@link IBinder#FLAG_ONEWAY}.
   *
   * <p>This method will always recycle the pass-in {@link Parcel}.
   */
  protected final void transactOneway(int what, Parcel data) throws RemoteException {
    try {
      // With FLAG_ONEWAY the call returns without waiting and no reply is produced, hence the null
      // reply parcel.
      binder.transact(what, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }
}
