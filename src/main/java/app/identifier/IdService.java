/*
 * Defines a Binder IPC contract with three calls that return strings, plus both ends of it. Stub
 * is the receiving side: onTransact maps each transaction code to the matching getter and writes
 * the result into the reply. Proxy is the calling side: it marshals the interface token and
 * arguments into a Parcel, transacts and reads the answer back. asInterface returns the local Stub
 * when the binder lives in this process and wraps it in a Proxy otherwise. Both ends must agree on
 * the transaction codes, the argument order and the descriptor strings.
 */
package app.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdService extends IInterface {

    /**
     * get oaid
     *
     * @return oaid
     * @throws RemoteException
     */
    public String getOaid() throws RemoteException;

    /**
     * get aaid
     *
     * @param packageName packageName
     * @return aaid
     * @throws RemoteException
     */
    public String getAaid(String packageName) throws RemoteException;

    /**
     * get vaid
     *
     * @param packageName packageName
     * @return vaid
     * @throws RemoteException
     */
    public String getVaid(String packageName) throws RemoteException;

    /**
     * Receiving side of the contract; subclasses supply getOaid, getAaid and getVaid, and
     * onTransact calls them on behalf of remote callers.
     */
    abstract class Stub extends Binder implements IdService {
        /**
         * Holds several descriptor strings back to back, each 52 entries long; decode turns a
         * start..end range into characters by XOR with a per-range key.
         */
        private static short[] encoded = {2240, 2252, 2254, 2189, 2256, 2242, 2254, 2256, 2262, 2253, 2244, 2189, 2242, 2253, 2247, 2257, 2252, 2250, 2247, 2189, 2247, 2246, 2261, 2250, 2240, 2246, 2250, 2247, 2256, 2246, 2257, 2261, 2250, 2240, 2246, 2189, 2282, 2279, 2246, 2261, 2250, 2240, 2246, 2282, 2247, 2288, 2246, 2257, 2261, 2250, 2240, 2246, 5040, 5052, 5054, 5117, 5024, 5042, 5054, 5024, 5030, 5053, 5044, 5117, 5042, 5053, 5047, 5025, 5052, 5050, 5047, 5117, 5047, 5046, 5029, 5050, 5040, 5046, 5050, 5047, 5024, 5046, 5025, 5029, 5050, 5040, 5046, 5117, 5018, 5015, 5046, 5029, 5050, 5040, 5046, 5018, 5047, 4992, 5046, 5025, 5029, 5050, 5040, 5046, -15817, -15813, -15815, -15750, -15833, -15819, -15815, -15833, -15839, -15814, -15821, -15750, -15819, -15814, -15824, -15834, -15813, -15811, -15824, -15750, -15824, -15823, -15838, -15811, -15817, -15823, -15811, -15824, -15833, -15823, -15834, -15838, -15811, -15817, -15823, -15750, -15843, -15856, -15823, -15838, -15811, -15817, -15823, -15843, -15824, -15865, -15823, -15834, -15838, -15811, -15817, -15823, 3167, 3155, 3153, 3090, 3151, 3165, 3153, 3151, 3145, 3154, 3163, 3090, 3165, 3154, 3160, 3150, 3155, 3157, 3160, 3090, 3160, 3161, 3146, 3157, 3167, 3161, 3157, 3160, 3151, 3161, 3150, 3146, 3157, 3167, 3161, 3090, 3189, 3192, 3161, 3146, 3157, 3167, 3161, 3189, 3160, 3183, 3161, 3150, 3146, 3157, 3167, 3161};

        /**
         * Built once at class initialization from the last 52 entries of the table.
         */
        private static String DESCRIPTOR = decode(156, 208, 3132);

        /**
         * The proxy sends these codes and onTransact switches on them, so both sides must use the
         * same values. FIRST_CALL_TRANSACTION is 1, so the three codes are 1, 2 and 3.
         */
        static final int TRANSACTION_getOaid = 1;
        static final int TRANSACTION_getAaid = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getVaid = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Constructs the stub and attaches it to the interface.
         */
        public Stub() {
            // attachInterface records this object under a descriptor, which lets
            // queryLocalInterface in the same process hand back this object instead of a proxy.
            this.attachInterface(this, decode(0, 52, 2211));
        }

        /**
         * Cast an IBinder object into an IdService interface,
         * generating a proxy if needed.
         */
        public static IdService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // If the binder lives in this process, queryLocalInterface returns the attached object
            // and calls skip Parcel marshalling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(decode(52, 104, 5075));
            if (((iin != null) && (iin instanceof IdService))) {
                return ((IdService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This string is sent back for INTERFACE_TRANSACTION and checked by enforceInterface
            // against the token the caller wrote first.
            String descriptor = decode(104, 156, -15788);
            String _result;
            switch (code) {
                // INTERFACE_TRANSACTION is the system's request for the descriptor; answering it
                // tells callers which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getOaid: {
                    // enforceInterface consumes the interface token before any argument is read,
                    // and throws if the token differs from the descriptor.
                    data.enforceInterface(descriptor);
                    _result = this.getOaid();
                    // The status header must come before the result, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAaid: {
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the proxy wrote them: the interface token
                    // first, then the package name string.
                    String _arg0 = data.readString();
                    _result = this.getAaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getVaid: {
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    _result = this.getVaid(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Calling side: each getter obtains two Parcels and writes the token and any argument. It
         * then transacts synchronously, reads the status and the string, and recycles both Parcels
         * in finally.
         */
        private static class Proxy implements IdService {
            /**
             * Own table holding four descriptor copies, each read with a different key.
             */
            private static short[] encoded = {6591, 6579, 6577, 6642, 6575, 6589, 6577, 6575, 6569, 6578, 6587, 6642, 6589, 6578, 6584, 6574, 6579, 6581, 6584, 6642, 6584, 6585, 6570, 6581, 6591, 6585, 6581, 6584, 6575, 6585, 6574, 6570, 6581, 6591, 6585, 6642, 6549, 6552, 6585, 6570, 6581, 6591, 6585, 6549, 6584, 6543, 6585, 6574, 6570, 6581, 6591, 6585, 2811, 2807, 2805, 2742, 2795, 2809, 2805, 2795, 2797, 2806, 2815, 2742, 2809, 2806, 2812, 2794, 2807, 2801, 2812, 2742, 2812, 2813, 2798, 2801, 2811, 2813, 2801, 2812, 2795, 2813, 2794, 2798, 2801, 2811, 2813, 2742, 2769, 2780, 2813, 2798, 2801, 2811, 2813, 2769, 2812, 2763, 2813, 2794, 2798, 2801, 2811, 2813, 5159, 5163, 5161, 5226, 5175, 5157, 5161, 5175, 5169, 5162, 5155, 5226, 5157, 5162, 5152, 5174, 5163, 5165, 5152, 5226, 5152, 5153, 5170, 5165, 5159, 5153, 5165, 5152, 5175, 5153, 5174, 5170, 5165, 5159, 5153, 5226, 5133, 5120, 5153, 5170, 5165, 5159, 5153, 5133, 5152, 5143, 5153, 5174, 5170, 5165, 5159, 5153, 6170, 6166, 6164, 6231, 6154, 6168, 6164, 6154, 6156, 6167, 6174, 6231, 6168, 6167, 6173, 6155, 6166, 6160, 6173, 6231, 6173, 6172, 6159, 6160, 6170, 6172, 6160, 6173, 6154, 6172, 6155, 6159, 6160, 6170, 6172, 6231, 6192, 6205, 6172, 6159, 6160, 6170, 6172, 6192, 6173, 6186, 6172, 6155, 6159, 6160, 6170, 6172};
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return decode(52, 104, 2712);
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decode(0, 52, 6620));
                    // Flags 0 makes this a blocking call: transact returns once the remote
                    // onTransact has filled reply.
                    remote.transact(TRANSACTION_getOaid, data, reply, 0);
                    // readException rethrows an exception reported by the remote side; even then,
                    // finally returns both Parcels to the pool.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getAaid(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decode(104, 156, 5188));
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_getAaid, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getVaid(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decode(156, 208, 6265));
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_getVaid, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * Character i of the result is encoded[start + i] XOR key, cut to a char. end is
             * exclusive, so decode(52, 104, k) yields 52 characters from entries 52 to 103.
             */
            private static String decode(int start, int end, int key) {
                char[] chars = new char[end - start];
                for (int i = 0; i < end - start; i++) {
                    chars[i] = (char) (encoded[(start + i)] ^ key);
                }
                return new String(chars);
            }
        }

        /**
         * Same scheme as the proxy's decode but over the Stub's table; a range past the table's
         * end throws ArrayIndexOutOfBoundsException.
         */
        private static String decode(int start, int end, int key) {
            char[] chars = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                chars[i] = (char) (encoded[(start + i)] ^ key);
            }
            return new String(chars);
        }
    }
}
