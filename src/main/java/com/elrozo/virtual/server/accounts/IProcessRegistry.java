/*
 * Defines a Binder IPC contract with two void calls, registerProcess and unregisterProcess, each
 * carrying a package name and a process name as two strings. Stub.asInterface returns the local
 * object for a same-process binder and otherwise wraps the binder in Proxy2, which marshals both
 * strings and calls transact. Stub.onTransact checks the interface token, reads the two strings in
 * write order and dispatches to the abstract methods. When transact returns false, Proxy2 can pass
 * the call to a process-wide default implementation, and Default supplies no-op bodies. Descriptor
 * strings are rebuilt at run time by XOR over short tables.
 */
package com.elrozo.virtual.server.accounts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Both methods take the package name first and the process name second; the proxy and onTransact
 * rely on that order.
 */
public interface IProcessRegistry extends IInterface {
  void unregisterProcess(String pkg, String processName) throws RemoteException;

  void registerProcess(String pkg, String processName) throws RemoteException;

  /**
   * Subclass this to serve registrations; the constructor attaches the object under its descriptor
   * and onTransact unpacks parcels into method calls.
   */
  public abstract static class Stub extends Binder implements IProcessRegistry {
    /**
     * The switch and the proxy use the literals 1 and 2 rather than these constants, so they must
     * be kept in step by hand.
     */
    static final int TRANSACTION_registerProcess = 1;
    static final int TRANSACTION_unregisterProcess = 2;
    /**
     * decode slices this table at 0-51, 51-102, 102-131, 131-182 and 182-233; those bounds must
     * keep matching the entries.
     */
    private static short[] encodedChars = {
      2461,
      2449,
      2451,
      2512,
      2450,
      2449,
      2458,
      2439,
      2512,
      2440,
      2455,
      2444,
      2442,
      2443,
      2463,
      2450,
      2512,
      2445,
      2459,
      2444,
      2440,
      2459,
      2444,
      2512,
      2455,
      2448,
      2442,
      2459,
      2444,
      2456,
      2463,
      2461,
      2459,
      2445,
      2512,
      2487,
      2478,
      2444,
      2449,
      2461,
      2459,
      2445,
      2445,
      2481,
      2460,
      2445,
      2459,
      2444,
      2440,
      2459,
      2444,
      15065,
      15061,
      15063,
      14996,
      15062,
      15061,
      15070,
      15043,
      14996,
      15052,
      15059,
      15048,
      15054,
      15055,
      15067,
      15062,
      14996,
      15049,
      15071,
      15048,
      15052,
      15071,
      15048,
      14996,
      15059,
      15060,
      15054,
      15071,
      15048,
      15068,
      15067,
      15065,
      15071,
      15049,
      14996,
      15091,
      15082,
      15048,
      15061,
      15065,
      15071,
      15049,
      15049,
      15093,
      15064,
      15049,
      15071,
      15048,
      15052,
      15071,
      15048,
      31930,
      31916,
      31933,
      31885,
      31916,
      31919,
      31912,
      31932,
      31909,
      31933,
      31872,
      31908,
      31929,
      31909,
      31969,
      31968,
      31977,
      31914,
      31912,
      31909,
      31909,
      31916,
      31917,
      31977,
      31933,
      31934,
      31904,
      31914,
      31916,
      -9836,
      -9832,
      -9830,
      -9767,
      -9829,
      -9832,
      -9837,
      -9842,
      -9767,
      -9855,
      -9826,
      -9851,
      -9853,
      -9854,
      -9834,
      -9829,
      -9767,
      -9852,
      -9838,
      -9851,
      -9855,
      -9838,
      -9851,
      -9767,
      -9826,
      -9831,
      -9853,
      -9838,
      -9851,
      -9839,
      -9834,
      -9836,
      -9838,
      -9852,
      -9767,
      -9794,
      -9817,
      -9851,
      -9832,
      -9836,
      -9838,
      -9852,
      -9852,
      -9800,
      -9835,
      -9852,
      -9838,
      -9851,
      -9855,
      -9838,
      -9851,
      5407,
      5395,
      5393,
      5458,
      5392,
      5395,
      5400,
      5381,
      5458,
      5386,
      5397,
      5390,
      5384,
      5385,
      5405,
      5392,
      5458,
      5391,
      5401,
      5390,
      5386,
      5401,
      5390,
      5458,
      5397,
      5394,
      5384,
      5401,
      5390,
      5402,
      5405,
      5407,
      5401,
      5391,
      5458,
      5429,
      5420,
      5390,
      5395,
      5407,
      5401,
      5391,
      5391,
      5427,
      5406,
      5391,
      5401,
      5390,
      5386,
      5401,
      5390
    };
    /**
     * Must stay below encodedChars, because static initializers run in source order; the 182 to
     * 233 slice yields 51 characters.
     */
    private static String DESCRIPTOR = decode(182, 233, 5500);

    public Stub() {
      // Lets queryLocalInterface return this object in-process, so asInterface can skip the proxy.
      this.attachInterface(this, decode(0, 51, 2558));
    }

    public static IProcessRegistry asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        // A null result, meaning a remote binder or another descriptor, makes asInterface build a
        // Proxy2 around the binder.
        android.os.IInterface iin = obj.queryLocalInterface(decode(51, 102, 15034));
        return (IProcessRegistry)
            (iin != null && iin instanceof IProcessRegistry
                ? (IProcessRegistry) iin
                : new IProcessRegistry.Stub.Proxy2(obj));
      }
    }

    public static IProcessRegistry getDefaultImpl() {
      return IProcessRegistry.Stub.Proxy2.sDefaultImpl;
    }

    public static boolean setDefaultImpl(IProcessRegistry impl) {
      if (IProcessRegistry.Stub.Proxy2.sDefaultImpl != null) {
        // Thrown on any call after a default is already stored, even when impl is null; a null
        // first call just returns false.
        throw new IllegalStateException(decode(102, 131, 31945));
      } else {
        if (impl != null) {
          IProcessRegistry.Stub.Proxy2.sDefaultImpl = impl;
          return true;
        }

        return false;
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Decoded from the 131 to 182 slice on every transaction.
      String descriptor = decode(131, 182, -9737);
      switch (code) {
        case 1: {
          data.enforceInterface(descriptor);
          // The package name is read before the process name, in the order Proxy2 writes them; a
          // swap would register under the wrong names.
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          this.registerProcess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case 2: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          this.unregisterProcess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // IBinder.INTERFACE_TRANSACTION: the descriptor is returned without enforcing a token.
        case 1598968902:
          reply.writeString(descriptor);
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    // XOR-decodes a slice of the encoded character table.
    private static String decode(int start, int end, int key) {
      // end minus start sets the length, so the 102 to 131 slice gives 29 characters; the cast to
      // char keeps the low 16 bits of each XORed short.
      char[] chars = new char[end - start];

      for (int i = 0; i < end - start; ++i) {
        chars[i] = (char) (encodedChars[start + i] ^ key);
      }

      return new String(chars);
    }

    /**
     * Proxy for a binder in another process; both methods send a blocking transaction and rethrow
     * any exception that comes back in the reply.
     */
    private static class Proxy2 implements IProcessRegistry {
      public static IProcessRegistry sDefaultImpl;
      private IBinder mRemote;
      /**
       * Shadows Stub's table, so Proxy2.decode reads these entries, sliced at 0-51, 51-102 and
       * 102-153.
       */
      private static short[] encodedChars = {
        8359,
        8363,
        8361,
        8426,
        8360,
        8363,
        8352,
        8381,
        8426,
        8370,
        8365,
        8374,
        8368,
        8369,
        8357,
        8360,
        8426,
        8375,
        8353,
        8374,
        8370,
        8353,
        8374,
        8426,
        8365,
        8362,
        8368,
        8353,
        8374,
        8354,
        8357,
        8359,
        8353,
        8375,
        8426,
        8333,
        8340,
        8374,
        8363,
        8359,
        8353,
        8375,
        8375,
        8331,
        8358,
        8375,
        8353,
        8374,
        8370,
        8353,
        8374,
        1679,
        1667,
        1665,
        1730,
        1664,
        1667,
        1672,
        1685,
        1730,
        1690,
        1669,
        1694,
        1688,
        1689,
        1677,
        1664,
        1730,
        1695,
        1673,
        1694,
        1690,
        1673,
        1694,
        1730,
        1669,
        1666,
        1688,
        1673,
        1694,
        1674,
        1677,
        1679,
        1673,
        1695,
        1730,
        1701,
        1724,
        1694,
        1667,
        1679,
        1673,
        1695,
        1695,
        1699,
        1678,
        1695,
        1673,
        1694,
        1690,
        1673,
        1694,
        840,
        836,
        838,
        773,
        839,
        836,
        847,
        850,
        773,
        861,
        834,
        857,
        863,
        862,
        842,
        839,
        773,
        856,
        846,
        857,
        861,
        846,
        857,
        773,
        834,
        837,
        863,
        846,
        857,
        845,
        842,
        840,
        846,
        856,
        773,
        866,
        891,
        857,
        836,
        840,
        846,
        856,
        856,
        868,
        841,
        856,
        846,
        857,
        861,
        846,
        857
      };

      Proxy2(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        // Returns the 51 characters of the 102 to 153 slice.
        return decode(102, 153, 811);
      }

      @Override
      public void registerProcess(String pkg, String processName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          // The token is written first, since onTransact enforces it before reading the two
          // strings.
          _data.writeInterfaceToken(decode(0, 51, 8388));
          _data.writeString(pkg);
          _data.writeString(processName);
          // Flags 0 waits for the reply. The reply is read unless transact returns false while a
          // default exists, in which case the default receives the same two arguments.
          boolean _status =
              this.mRemote.transact(1, _data, _reply, 0)
                  || IProcessRegistry.Stub.getDefaultImpl() == null;
          if (_status) {
            _reply.readException();
          } else {
            IProcessRegistry.Stub.getDefaultImpl().registerProcess(pkg, processName);
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unregisterProcess(String pkg, String processName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken(decode(51, 102, 1772));
          _data.writeString(pkg);
          _data.writeString(processName);
          boolean _status =
              this.mRemote.transact(2, _data, _reply, 0)
                  || IProcessRegistry.Stub.getDefaultImpl() == null;
          if (_status) {
            _reply.readException();
          } else {
            // Gets the original arguments unchanged when the remote side did not handle code 2.
            IProcessRegistry.Stub.getDefaultImpl().unregisterProcess(pkg, processName);
          }
        } finally {
          // Both parcels are recycled in finally, even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      // XOR-decodes a slice of the encoded character table.
      private static String decode(int start, int end, int key) {
        // Same XOR scheme as Stub.decode, applied to Proxy2's table.
        char[] chars = new char[end - start];

        for (int i = 0; i < end - start; ++i) {
          chars[i] = (char) (encodedChars[start + i] ^ key);
        }

        return new String(chars);
      }
    }
  }

  /**
   * No-op bodies and a null binder; suitable for Stub.setDefaultImpl so that calls not handled
   * remotely are dropped.
   */
  class Default implements IProcessRegistry {
    @Override
    public void registerProcess(String pkg, String processName) throws RemoteException {}

    @Override
    public void unregisterProcess(String pkg, String processName) throws RemoteException {}

    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
