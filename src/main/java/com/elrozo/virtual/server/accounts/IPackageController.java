/*
 * Defines a Binder IPC contract of four void calls that each take a package name, two of them also
 * taking an int user id before it. Stub.asInterface gives callers either the local object, when
 * the binder lives in the same process, or a Proxy2 that writes the arguments into a Parcel and
 * sends them with transact. On the serving side, Stub.onTransact checks the interface token, reads
 * the arguments in the order the proxy wrote them and calls the abstract methods a subclass
 * supplies. Proxy2 can hand a call to a process-wide default implementation when transact returns
 * false. Descriptor strings are rebuilt at run time by XOR over short tables.
 */
package com.elrozo.virtual.server.accounts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method is void and can throw RemoteException once a call crosses processes; callers reach
 * an implementation either directly or through Stub.Proxy2.
 */
public interface IPackageController extends IInterface {
  void enablePackage(String packageName) throws RemoteException;

  void clearPackageData(String packageName) throws RemoteException;

  /**
   * The proxy writes userId before packageName and onTransact reads them in that order, so the two
   * sides must change together.
   */
  void stopPackage(int userId, String packageName) throws RemoteException;

  void killApplication(int userId, String packageName) throws RemoteException;

  /**
   * Subclass this to serve the interface: the constructor registers the object under its
   * descriptor, and onTransact turns incoming parcels into calls on the abstract methods.
   */
  public abstract static class Stub extends Binder implements IPackageController {
    /**
     * The onTransact switch and the proxy's transact calls use the literals 1 to 4 rather than
     * these constants, so renumbering has to touch all three places by hand.
     */
    static final int TRANSACTION_enablePackage = 1;
    static final int TRANSACTION_clearPackageData = 2;
    static final int TRANSACTION_stopPackage = 3;
    static final int TRANSACTION_killApplication = 4;
    /**
     * decode reads runs of this table by start and end index; the slices used below are 0-51,
     * 51-102, 102-131, 131-182 and 182-233, so those bounds must stay in step with the entries
     * here.
     */
    private static short[] encodedChars = {
      5308,
      5296,
      5298,
      5361,
      5299,
      5296,
      5307,
      5286,
      5361,
      5289,
      5302,
      5293,
      5291,
      5290,
      5310,
      5299,
      5361,
      5292,
      5306,
      5293,
      5289,
      5306,
      5293,
      5361,
      5302,
      5297,
      5291,
      5306,
      5293,
      5305,
      5310,
      5308,
      5306,
      5292,
      5361,
      5270,
      5263,
      5310,
      5308,
      5300,
      5310,
      5304,
      5306,
      5264,
      5309,
      5292,
      5306,
      5293,
      5289,
      5306,
      5293,
      2025,
      2021,
      2023,
      1956,
      2022,
      2021,
      2030,
      2035,
      1956,
      2044,
      2019,
      2040,
      2046,
      2047,
      2027,
      2022,
      1956,
      2041,
      2031,
      2040,
      2044,
      2031,
      2040,
      1956,
      2019,
      2020,
      2046,
      2031,
      2040,
      2028,
      2027,
      2025,
      2031,
      2041,
      1956,
      1987,
      2010,
      2027,
      2025,
      2017,
      2027,
      2029,
      2031,
      1989,
      2024,
      2041,
      2031,
      2040,
      2044,
      2031,
      2040,
      16841,
      16863,
      16846,
      16894,
      16863,
      16860,
      16859,
      16847,
      16854,
      16846,
      16883,
      16855,
      16842,
      16854,
      16786,
      16787,
      16794,
      16857,
      16859,
      16854,
      16854,
      16863,
      16862,
      16794,
      16846,
      16845,
      16851,
      16857,
      16863,
      -15831,
      -15835,
      -15833,
      -15772,
      -15834,
      -15835,
      -15826,
      -15821,
      -15772,
      -15812,
      -15837,
      -15816,
      -15810,
      -15809,
      -15829,
      -15834,
      -15772,
      -15815,
      -15825,
      -15816,
      -15812,
      -15825,
      -15816,
      -15772,
      -15837,
      -15836,
      -15810,
      -15825,
      -15816,
      -15828,
      -15829,
      -15831,
      -15825,
      -15815,
      -15772,
      -15869,
      -15846,
      -15829,
      -15831,
      -15839,
      -15829,
      -15827,
      -15825,
      -15867,
      -15832,
      -15815,
      -15825,
      -15816,
      -15812,
      -15825,
      -15816,
      7601,
      7613,
      7615,
      7676,
      7614,
      7613,
      7606,
      7595,
      7676,
      7588,
      7611,
      7584,
      7590,
      7591,
      7603,
      7614,
      7676,
      7585,
      7607,
      7584,
      7588,
      7607,
      7584,
      7676,
      7611,
      7612,
      7590,
      7607,
      7584,
      7604,
      7603,
      7601,
      7607,
      7585,
      7676,
      7579,
      7554,
      7603,
      7601,
      7609,
      7603,
      7605,
      7607,
      7581,
      7600,
      7585,
      7607,
      7584,
      7588,
      7607,
      7584
    };
    /**
     * Static initializers run in source order, so this field must stay below encodedChars or
     * decode would read a null table; the 182 to 233 slice gives a 51-character string.
     */
    private static String DESCRIPTOR = decode(182, 233, 7634);

    public Stub() {
      // attachInterface makes queryLocalInterface on this binder return this object for the
      // matching descriptor, which is what lets asInterface skip the proxy inside one process.
      this.attachInterface(this, decode(0, 51, 5343));
    }

    public static IPackageController asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        // A binder from another process yields null here, and so does a local binder registered
        // under another descriptor; both cases are wrapped in a new Proxy2.
        android.os.IInterface iin = obj.queryLocalInterface(decode(51, 102, 1930));
        return (IPackageController)
            (iin != null && iin instanceof IPackageController
                ? (IPackageController) iin
                : new IPackageController.Stub.Proxy2(obj));
      }
    }

    /**
     * Proxy2 consults this when transact returns false; it stays null until setDefaultImpl stores
     * a non-null value.
     */
    public static IPackageController getDefaultImpl() {
      return IPackageController.Stub.Proxy2.sDefaultImpl;
    }

    /**
     * The slot can be filled once per process: after a successful set, any further call throws,
     * even with null, while a null first call returns false and leaves the slot empty.
     */
    public static boolean setDefaultImpl(IPackageController impl) {
      if (IPackageController.Stub.Proxy2.sDefaultImpl != null) {
        throw new IllegalStateException(decode(102, 131, 16826));
      } else {
        if (impl != null) {
          IPackageController.Stub.Proxy2.sDefaultImpl = impl;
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
      // Decoded again on every incoming transaction from the 131 to 182 slice, giving 51
      // characters.
      String descriptor = decode(131, 182, -15798);
      switch (code) {
        case 1: {
          // enforceInterface reads the token the proxy wrote first and throws SecurityException on
          // a mismatch, so no argument is read for a call meant for another interface.
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.enablePackage(_arg0);
          // Marks the reply as successful, so the proxy's readException returns normally.
          reply.writeNoException();
          return true;
        }
        case 2: {
          data.enforceInterface(descriptor);
          String _arg0 = data.readString();
          this.clearPackageData(_arg0);
          reply.writeNoException();
          return true;
        }
        case 3: {
          data.enforceInterface(descriptor);
          // userId is read before packageName, mirroring the write order in Proxy2.stopPackage;
          // swapping these would misread the parcel.
          int _arg0 = data.readInt();
          String _arg1 = data.readString();
          this.stopPackage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case 4: {
          data.enforceInterface(descriptor);
          int _arg0 = data.readInt();
          String _arg1 = data.readString();
          this.killApplication(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        // This value is IBinder.INTERFACE_TRANSACTION; the descriptor is returned without checking
        // a token.
        case 1598968902:
          reply.writeString(descriptor);
          return true;
        default:
          // Any other code, including other system codes, goes to the Binder default handling.
          return super.onTransact(code, data, reply, flags);
      }
    }

    // XOR-decodes a slice of the encoded character table.
    private static String decode(int start, int end, int key) {
      // The array length is end minus start, so the 102 to 131 slice builds 29 characters; each
      // short is sign-extended to int, XORed with key, and the cast to char keeps only the low 16
      // bits.
      char[] chars = new char[end - start];

      for (int i = 0; i < end - start; ++i) {
        chars[i] = (char) (encodedChars[start + i] ^ key);
      }

      return new String(chars);
    }

    /**
     * Client-side wrapper for a binder in another process: each method packs its arguments, makes
     * a blocking transaction and rethrows any exception the serving side wrote into the reply.
     */
    private static class Proxy2 implements IPackageController {
      /**
       * Shared by every proxy in the process and written only through Stub.setDefaultImpl.
       */
      public static IPackageController sDefaultImpl;
      private IBinder mRemote;
      /**
       * This table shadows the one in Stub, so Proxy2.decode reads these entries; the slices used
       * are 0-51, 51-102, 102-153, 153-204 and 204-255.
       */
      private static short[] encodedChars = {
        9822,
        9810,
        9808,
        9747,
        9809,
        9810,
        9817,
        9796,
        9747,
        9803,
        9812,
        9807,
        9801,
        9800,
        9820,
        9809,
        9747,
        9806,
        9816,
        9807,
        9803,
        9816,
        9807,
        9747,
        9812,
        9811,
        9801,
        9816,
        9807,
        9819,
        9820,
        9822,
        9816,
        9806,
        9747,
        9844,
        9837,
        9820,
        9822,
        9814,
        9820,
        9818,
        9816,
        9842,
        9823,
        9806,
        9816,
        9807,
        9803,
        9816,
        9807,
        10839,
        10843,
        10841,
        10778,
        10840,
        10843,
        10832,
        10829,
        10778,
        10818,
        10845,
        10822,
        10816,
        10817,
        10837,
        10840,
        10778,
        10823,
        10833,
        10822,
        10818,
        10833,
        10822,
        10778,
        10845,
        10842,
        10816,
        10833,
        10822,
        10834,
        10837,
        10839,
        10833,
        10823,
        10778,
        10877,
        10852,
        10837,
        10839,
        10847,
        10837,
        10835,
        10833,
        10875,
        10838,
        10823,
        10833,
        10822,
        10818,
        10833,
        10822,
        946,
        958,
        956,
        1023,
        957,
        958,
        949,
        936,
        1023,
        935,
        952,
        931,
        933,
        932,
        944,
        957,
        1023,
        930,
        948,
        931,
        935,
        948,
        931,
        1023,
        952,
        959,
        933,
        948,
        931,
        951,
        944,
        946,
        948,
        930,
        1023,
        920,
        897,
        944,
        946,
        954,
        944,
        950,
        948,
        926,
        947,
        930,
        948,
        931,
        935,
        948,
        931,
        6697,
        6693,
        6695,
        6756,
        6694,
        6693,
        6702,
        6707,
        6756,
        6716,
        6691,
        6712,
        6718,
        6719,
        6699,
        6694,
        6756,
        6713,
        6703,
        6712,
        6716,
        6703,
        6712,
        6756,
        6691,
        6692,
        6718,
        6703,
        6712,
        6700,
        6699,
        6697,
        6703,
        6713,
        6756,
        6659,
        6682,
        6699,
        6697,
        6689,
        6699,
        6701,
        6703,
        6661,
        6696,
        6713,
        6703,
        6712,
        6716,
        6703,
        6712,
        8054,
        8058,
        8056,
        7995,
        8057,
        8058,
        8049,
        8044,
        7995,
        8035,
        8060,
        8039,
        8033,
        8032,
        8052,
        8057,
        7995,
        8038,
        8048,
        8039,
        8035,
        8048,
        8039,
        7995,
        8060,
        8059,
        8033,
        8048,
        8039,
        8051,
        8052,
        8054,
        8048,
        8038,
        7995,
        8028,
        8005,
        8052,
        8054,
        8062,
        8052,
        8050,
        8048,
        8026,
        8055,
        8038,
        8048,
        8039,
        8035,
        8048,
        8039
      };

      Proxy2(IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      /**
       * Returns the 51 characters of the 153 to 204 slice.
       */
      public String getInterfaceDescriptor() {
        return decode(153, 204, 6730);
      }

      @Override
      public void enablePackage(String packageName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          // The token goes first because onTransact enforces it before reading any argument.
          _data.writeInterfaceToken(decode(204, 255, 7957));
          _data.writeString(packageName);
          // Flags 0 makes a two-way call that waits for the reply. The reply is read when transact
          // returns true or no default exists; only when transact returns false and a default is
          // set does the call go to the default instead.
          boolean _status =
              this.mRemote.transact(1, _data, _reply, 0)
                  || IPackageController.Stub.getDefaultImpl() == null;
          if (_status) {
            // Rethrows an exception the serving side wrote into the reply and returns normally
            // after writeNoException.
            _reply.readException();
          } else {
            IPackageController.Stub.getDefaultImpl().enablePackage(packageName);
          }
        } finally {
          // The finally block returns both parcels to the pool even when transact or readException
          // throws, so neither may be used after this.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void clearPackageData(String packageName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken(decode(102, 153, 977));
          _data.writeString(packageName);
          // Same fallback rule as enablePackage, with code 2.
          boolean _status =
              this.mRemote.transact(2, _data, _reply, 0)
                  || IPackageController.Stub.getDefaultImpl() == null;
          if (_status) {
            _reply.readException();
          } else {
            IPackageController.Stub.getDefaultImpl().clearPackageData(packageName);
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void stopPackage(int userId, String packageName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken(decode(51, 102, 10804));
          // userId must be written before packageName to match the read order of case 3 in
          // onTransact.
          _data.writeInt(userId);
          _data.writeString(packageName);
          boolean _status =
              this.mRemote.transact(3, _data, _reply, 0)
                  || IPackageController.Stub.getDefaultImpl() == null;
          if (_status) {
            _reply.readException();
          } else {
            IPackageController.Stub.getDefaultImpl().stopPackage(userId, packageName);
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void killApplication(int userId, String packageName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
          _data.writeInterfaceToken(decode(0, 51, 9789));
          // Same argument order as stopPackage, matching case 4 in onTransact.
          _data.writeInt(userId);
          _data.writeString(packageName);
          boolean _status =
              this.mRemote.transact(4, _data, _reply, 0)
                  || IPackageController.Stub.getDefaultImpl() == null;
          if (_status) {
            _reply.readException();
          } else {
            IPackageController.Stub.getDefaultImpl().killApplication(userId, packageName);
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      // XOR-decodes a slice of the encoded character table.
      private static String decode(int start, int end, int key) {
        // Same XOR scheme as Stub.decode, but over Proxy2's own table.
        char[] chars = new char[end - start];

        for (int i = 0; i < end - start; ++i) {
          chars[i] = (char) (encodedChars[start + i] ^ key);
        }

        return new String(chars);
      }
    }
  }

  /**
   * Every body is a no-op and asBinder returns null; an instance can be passed to
   * Stub.setDefaultImpl so that calls not handled remotely simply do nothing.
   */
  class Default implements IPackageController {
    @Override
    public void killApplication(int userId, String packageName) throws RemoteException {}

    @Override
    public void stopPackage(int userId, String packageName) throws RemoteException {}

    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void clearPackageData(String packageName) throws RemoteException {}

    @Override
    public void enablePackage(String packageName) throws RemoteException {}
  }
}
