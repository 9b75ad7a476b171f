/*
 * Declares a Binder IPC contract with three calls (resolve an Intent, register a callback binder,
 * fetch a service binder) and carries both sides of it. Stub is the receiving side: a subclass
 * implements the three methods, and onTransact unpacks each incoming Parcel, calls the matching
 * method and writes the reply. Proxy2 is the calling side: it writes arguments into a Parcel,
 * sends it through the remote IBinder with the same transaction codes, and reads the reply back.
 * asInterface picks between the local object and a Proxy2. Interface descriptor strings are
 * produced at run time by XOR over the short tables held in Stub and Proxy2.
 */
package com.elrozo.virtual.server.accounts;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Extends IInterface so every implementation must also supply asBinder, which returns the binder
 * used to carry the calls.
 */
public interface IRemoteService extends IInterface {
    /**
     * A null Intent is allowed in both directions; it crosses the Parcel as a 0 presence flag.
     */
    Intent resolveIntent(Intent var1) throws RemoteException;

    /**
     * The argument travels as a strong binder reference, so the receiver gets a live handle to the
     * caller's object, or null if null was sent.
     */
    void registerCallback(IBinder var1) throws RemoteException;

    /**
     * The result travels back as a strong binder reference and may be null.
     */
    IBinder getService() throws RemoteException;

    /**
     * Every method returns null or does nothing, and asBinder returns null, so an instance of this
     * class has no binder to send to another process.
     */
    class NoOpImpl implements IRemoteService {
        public IBinder asBinder() {
            return null;
        }

        public Intent resolveIntent(Intent intent) throws RemoteException {
            return null;
        }

        public void registerCallback(IBinder callBack) throws RemoteException {
        }

        public IBinder getService() throws RemoteException {
            return null;
        }
    }

    /**
     * Extends Binder so a subclass instance can be handed to another process, and implements the
     * interface so subclasses supply the three calls that onTransact dispatches to.
     */
    abstract class Stub extends Binder implements IRemoteService {
        /**
         * Set once when the class loads, from entries 197 to 253 of STRING_TABLE.
         */
        private static String DESCRIPTOR;
        /**
         * Several encoded strings stored back to back; each decrypt call picks one half-open range
         * with its own key, at offsets 0, 56, 112, 141 and 197.
         */
        private static short[] STRING_TABLE = new short[]{(short)6245, (short)6249, (short)6251, (short)6184, (short)6250, (short)6249, (short)6242, (short)6271, (short)6184, (short)6256, (short)6255, (short)6260, (short)6258, (short)6259, (short)6247, (short)6250, (short)6184, (short)6261, (short)6243, (short)6260, (short)6256, (short)6243, (short)6260, (short)6184, (short)6255, (short)6248, (short)6258, (short)6243, (short)6260, (short)6240, (short)6247, (short)6245, (short)6243, (short)6261, (short)6184, (short)6223, (short)6223, (short)6248, (short)6258, (short)6243, (short)6248, (short)6258, (short)6208, (short)6255, (short)6250, (short)6258, (short)6243, (short)6260, (short)6217, (short)6244, (short)6261, (short)6243, (short)6260, (short)6256, (short)6243, (short)6260, (short)912, (short)924, (short)926, (short)989, (short)927, (short)924, (short)919, (short)906, (short)989, (short)901, (short)922, (short)897, (short)903, (short)902, (short)914, (short)927, (short)989, (short)896, (short)918, (short)897, (short)901, (short)918, (short)897, (short)989, (short)922, (short)925, (short)903, (short)918, (short)897, (short)917, (short)914, (short)912, (short)918, (short)896, (short)989, (short)954, (short)954, (short)925, (short)903, (short)918, (short)925, (short)903, (short)949, (short)922, (short)927, (short)903, (short)918, (short)897, (short)956, (short)913, (short)896, (short)918, (short)897, (short)901, (short)918, (short)897, (short)17439, (short)17417, (short)17432, (short)17448, (short)17417, (short)17418, (short)17421, (short)17433, (short)17408, (short)17432, (short)17445, (short)17409, (short)17436, (short)17408, (short)17476, (short)17477, (short)17484, (short)17423, (short)17421, (short)17408, (short)17408, (short)17417, (short)17416, (short)17484, (short)17432, (short)17435, (short)17413, (short)17423, (short)17417, (short)-8779, (short)-8775, (short)-8773, (short)-8712, (short)-8774, (short)-8775, (short)-8782, (short)-8785, (short)-8712, (short)-8800, (short)-8769, (short)-8796, (short)-8798, (short)-8797, (short)-8777, (short)-8774, (short)-8712, (short)-8795, (short)-8781, (short)-8796, (short)-8800, (short)-8781, (short)-8796, (short)-8712, (short)-8769, (short)-8776, (short)-8798, (short)-8781, (short)-8796, (short)-8784, (short)-8777, (short)-8779, (short)-8781, (short)-8795, (short)-8712, (short)-8801, (short)-8801, (short)-8776, (short)-8798, (short)-8781, (short)-8776, (short)-8798, (short)-8816, (short)-8769, (short)-8774, (short)-8798, (short)-8781, (short)-8796, (short)-8807, (short)-8780, (short)-8795, (short)-8781, (short)-8796, (short)-8800, (short)-8781, (short)-8796, (short)8972, (short)8960, (short)8962, (short)9025, (short)8963, (short)8960, (short)8971, (short)8982, (short)9025, (short)8985, (short)8966, (short)8989, (short)8987, (short)8986, (short)8974, (short)8963, (short)9025, (short)8988, (short)8970, (short)8989, (short)8985, (short)8970, (short)8989, (short)9025, (short)8966, (short)8961, (short)8987, (short)8970, (short)8989, (short)8969, (short)8974, (short)8972, (short)8970, (short)8988, (short)9025, (short)8998, (short)8998, (short)8961, (short)8987, (short)8970, (short)8961, (short)8987, (short)9001, (short)8966, (short)8963, (short)8987, (short)8970, (short)8989, (short)8992, (short)8973, (short)8988, (short)8970, (short)8989, (short)8985, (short)8970, (short)8989};

        static {
            // This block must stay below the STRING_TABLE declaration. Static initializers run in
            // text order, so moving it above the table would make decrypt read a null array and
            // fail class loading.
            DESCRIPTOR = decrypt(197, 253, 9071);
        }

        /**
         * These codes must equal the first argument each Proxy2 method passes to transact, and the
         * case labels in onTransact.
         */
        static final int TRANSACTION_registerCallback = 2;
        static final int TRANSACTION_resolveIntent = 1;
        static final int TRANSACTION_getService = 3;

        public Stub() {
            // Registers this object under a descriptor so that queryLocalInterface on this binder,
            // within the same process, returns this object itself rather than null.
            this.attachInterface(this, decrypt(0, 56, 6150));
        }

        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A non-null result means the binder lives in this process, so it can be called
                // directly. Otherwise the binder is wrapped in a Proxy2 that marshals every call.
                IInterface iin = obj.queryLocalInterface(decrypt(56, 112, 1011));
                return (IRemoteService) (iin != null && iin instanceof IRemoteService ? (IRemoteService) iin : new IRemoteService.Stub.Proxy2(obj));
            }
        }

        public static IRemoteService getDefaultImpl() {
            return IRemoteService.Stub.Proxy2.sDefaultImpl;
        }

        /**
         * The default can be set only while it is still null. A second call throws, and a null
         * argument returns false without changing the field.
         */
        public static boolean setDefaultImpl(IRemoteService impl) {
            if (IRemoteService.Stub.Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException(decrypt(112, 141, 17516));
            } else if (impl != null) {
                IRemoteService.Stub.Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each call-handling case first checks the interface token, then reads arguments in the
         * order the proxy wrote them. It writes the no-exception header before any result, because
         * the proxy calls readException before reading the result.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = decrypt(141, 197, -8746);
            switch(code) {
                case 1:
                    data.enforceInterface(descriptor);
                    Intent _arg0;
                    // Presence flag convention: 0 means a null Intent follows no data, and any
                    // other value means the Intent's fields follow.
                    if (0 != data.readInt()) {
                        _arg0 = (Intent)Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    _arg0 = this.resolveIntent(_arg0);
                    // If resolveIntent throws, this line is skipped and the exception propagates
                    // out of onTransact instead of a normal reply being written.
                    reply.writeNoException();
                    if (_arg0 != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        _arg0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    // Yields null if the caller wrote a null binder.
                    IBinder _arg01 = data.readStrongBinder();
                    this.registerCallback(_arg01);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    IBinder _result = this.getService();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                // This is IBinder.INTERFACE_TRANSACTION, the Binder framework's query for the
                // interface descriptor. It is answered without an interface token check.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling, which deals with
                    // framework-defined codes and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        // Decodes STRING_TABLE[start..end) by XOR with the given key.
        private static String decrypt(int start, int end, int key) {
            // The output length is end minus start. For example, start 0 and end 56 give 56 chars.
            // Each short is XORed with the int key, and the cast to char keeps the low 16 bits, so
            // negative table entries still produce valid chars.
            char[] chars = new char[end - start];

            for(int i = 0; i < end - start; ++i) {
                chars[i] = (char)(STRING_TABLE[start + i] ^ key);
            }

            return new String(chars);
        }

        private static class Proxy2 implements IRemoteService {
            /**
             * Shared by all proxies and written only through Stub.setDefaultImpl. It is used only
             * when a transact call returns false.
             */
            public static IRemoteService sDefaultImpl;
            /**
             * Separate from Stub's table, with its own layout of four 56-entry segments starting
             * at 0, 56, 112 and 168.
             */
            private static short[] STRING_TABLE = new short[]{(short)1532, (short)1520, (short)1522, (short)1457, (short)1523, (short)1520, (short)1531, (short)1510, (short)1457, (short)1513, (short)1526, (short)1517, (short)1515, (short)1514, (short)1534, (short)1523, (short)1457, (short)1516, (short)1530, (short)1517, (short)1513, (short)1530, (short)1517, (short)1457, (short)1526, (short)1521, (short)1515, (short)1530, (short)1517, (short)1529, (short)1534, (short)1532, (short)1530, (short)1516, (short)1457, (short)1494, (short)1494, (short)1521, (short)1515, (short)1530, (short)1521, (short)1515, (short)1497, (short)1526, (short)1523, (short)1515, (short)1530, (short)1517, (short)1488, (short)1533, (short)1516, (short)1530, (short)1517, (short)1513, (short)1530, (short)1517, (short)5422, (short)5410, (short)5408, (short)5475, (short)5409, (short)5410, (short)5417, (short)5428, (short)5475, (short)5435, (short)5412, (short)5439, (short)5433, (short)5432, (short)5420, (short)5409, (short)5475, (short)5438, (short)5416, (short)5439, (short)5435, (short)5416, (short)5439, (short)5475, (short)5412, (short)5411, (short)5433, (short)5416, (short)5439, (short)5419, (short)5420, (short)5422, (short)5416, (short)5438, (short)5475, (short)5380, (short)5380, (short)5411, (short)5433, (short)5416, (short)5411, (short)5433, (short)5387, (short)5412, (short)5409, (short)5433, (short)5416, (short)5439, (short)5378, (short)5423, (short)5438, (short)5416, (short)5439, (short)5435, (short)5416, (short)5439, (short)184, (short)180, (short)182, (short)245, (short)183, (short)180, (short)191, (short)162, (short)245, (short)173, (short)178, (short)169, (short)175, (short)174, (short)186, (short)183, (short)245, (short)168, (short)190, (short)169, (short)173, (short)190, (short)169, (short)245, (short)178, (short)181, (short)175, (short)190, (short)169, (short)189, (short)186, (short)184, (short)190, (short)168, (short)245, (short)146, (short)146, (short)181, (short)175, (short)190, (short)181, (short)175, (short)157, (short)178, (short)183, (short)175, (short)190, (short)169, (short)148, (short)185, (short)168, (short)190, (short)169, (short)173, (short)190, (short)169, (short)1395, (short)1407, (short)1405, (short)1342, (short)1404, (short)1407, (short)1396, (short)1385, (short)1342, (short)1382, (short)1401, (short)1378, (short)1380, (short)1381, (short)1393, (short)1404, (short)1342, (short)1379, (short)1397, (short)1378, (short)1382, (short)1397, (short)1378, (short)1342, (short)1401, (short)1406, (short)1380, (short)1397, (short)1378, (short)1398, (short)1393, (short)1395, (short)1397, (short)1379, (short)1342, (short)1369, (short)1369, (short)1406, (short)1380, (short)1397, (short)1406, (short)1380, (short)1366, (short)1401, (short)1404, (short)1380, (short)1397, (short)1378, (short)1375, (short)1394, (short)1379, (short)1397, (short)1378, (short)1382, (short)1397, (short)1378};
            private IBinder mRemote;

            /**
             * The proxy keeps the remote binder and does not check it for null here.
             */
            Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return decrypt(112, 168, 219);
            }

            public Intent resolveIntent(Intent intent) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block on
                // every path, including the early fallback return and any thrown exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Intent _result;
                try {
                    _data.writeInterfaceToken(decrypt(168, 224, 1296));
                    if (intent != null) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make this a synchronous call that waits for the reply. A false
                    // result means the remote side did not handle code 1.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // The fallback is used only when the remote did not handle the call and a
                    // default implementation is set. Otherwise the reply is read normally.
                    if (!_status && IRemoteService.Stub.getDefaultImpl() != null) {
                        _result = IRemoteService.Stub.getDefaultImpl().resolveIntent(intent);
                        return _result;
                    }

                    // Rethrows any exception the remote side recorded in the reply, before the
                    // result is read.
                    _reply.readException();
                    // Reads the same presence flag that onTransact wrote: 0 gives null, and 1
                    // means an Intent follows.
                    if (0 != _reply.readInt()) {
                        _result = (Intent)Intent.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void registerCallback(IBinder callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(decrypt(0, 56, 1439));
                    _data.writeStrongBinder(callBack);
                    // Synchronous transaction with code 2. The reply carries only the exception
                    // header.
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    // The reply is read when the call was handled, or when there is no default
                    // implementation to fall back to.
                    if (_status || IRemoteService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    // Reached only when transact returned false and a default is set. The reply is
                    // not read, because nothing was written into it.
                    IRemoteService.Stub.getDefaultImpl().registerCallback(callBack);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public IBinder getService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                IBinder _result;
                try {
                    // Code 3 sends no arguments after the interface token.
                    _data.writeInterfaceToken(decrypt(56, 112, 5453));
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (_status || IRemoteService.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // May be null if the remote getService returned null.
                        _result = _reply.readStrongBinder();
                        return _result;
                    }

                    // The same fallback as in the other methods. The result is returned after the
                    // finally block has recycled both parcels.
                    _result = IRemoteService.Stub.getDefaultImpl().getService();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            // Decodes STRING_TABLE[start..end) by XOR with the given key.
            private static String decrypt(int start, int end, int key) {
                // Same algorithm as Stub.decrypt, but it reads this class's own table.
                char[] chars = new char[end - start];

                for(int i = 0; i < end - start; ++i) {
                    chars[i] = (char)(STRING_TABLE[start + i] ^ key);
                }

                return new String(chars);
            }
        }
    }
}
