/*
 * Binder interface in the usual Stub/Proxy form. asInterface returns the in-process object when
 * the binder's local interface for the decoded descriptor is an IOaidService. Otherwise it wraps
 * the remote binder in Proxy. The interface itself declares no methods; queryIdentifier exists
 * only on Proxy, so callers cast to Proxy to use it.
 */
package app.oaid.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOaidService extends IInterface {
  abstract class Stub extends Binder implements IOaidService {
    /**
     * Twenty-five masked codes, decoded whole as the descriptor used for the local-interface
     * lookup.
     */
    private static short[] ENCODED = {9343, 9331, 9329, 9266, 9332, 9337, 9317, 9320, 9341, 9324, 9266, 9331, 9324,
        9337, 9330, 9333, 9336, 9266, 9301, 9299, 9324, 9337, 9330, 9301, 9304};

    /**
     * A null binder gives null rather than a Proxy, so callers must null-check the result.
     */
    public static IOaidService asInterface(IBinder service) {
      if (service == null) {
        return null;
      }
      IInterface iInterface = service.queryLocalInterface(
          decode(0, 25, 9244));
      if (iInterface != null && iInterface instanceof IOaidService) {
        return (IOaidService) iInterface;
      }
      // No local match means the binder lives in another process, so calls go through Proxy as
      // transactions.
      return new Stub.Proxy(service);
    }

    private static String decode(int start, int end, int key) {
      char[] chars = new char[end - start];
      for (int i = 0; i < end - start; i++) {
        chars[i] = (char) (ENCODED[start + i] ^ key);
      }
      return new String(chars);
    }

    /**
     * Client-side marshalling wrapper; it holds the remote binder and owns no other state.
     */
    static class Proxy implements IOaidService {
      private static short[] ENCODED = {4578, 4590, 4588, 4527, 4585, 4580, 4600, 4597, 4576, 4593, 4527, 4590,
          4593, 4580, 4591, 4584, 4581, 4527, 4552, 4558, 4593, 4580, 4591, 4552, 4549};

      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      public String queryIdentifier(String packageName, String signatureHash, String action)
          throws RemoteException {
        // Both parcels come from the platform pool and are recycled in the finally block, even
        // when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          // The receiving side checks this interface token before reading the three strings, which
          // must be written in this order.
          data.writeInterfaceToken(decode(0, 25, 4481));
          data.writeString(packageName);
          data.writeString(signatureHash);
          data.writeString(action);
          // Flags 0 make a synchronous call, so this blocks until the remote side replies.
          remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
          // Rethrows any exception the remote side wrote into the reply before the result string
          // is read.
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
          chars[i] = (char) (ENCODED[start + i] ^ key);
        }
        return new String(chars);
      }
    }
  }
}
