/*
 * Binder-facing interface for an opaque wrapped object, with a stub base class that registers its
 * descriptor and turns a raw IBinder into an IObjectWrapper. Both descriptor strings are rebuilt
 * at run time by decode from the s table.
 */
package app.dynamic.lifecycle;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import app.internal.common.BaseBinderStub;

/**
 * Interface for an object which will be passed across Binder boundaries.
 */
public interface IObjectWrapper extends IInterface {
    abstract class IObjectWrapperStub extends BaseBinderStub implements IObjectWrapper {
        private static short[] s = {1446, 1450, 1448, 1515, 1442, 1450, 1450, 1442, 1449, 1440, 1515, 1444, 1451,
                1441, 1463, 1450, 1452, 1441, 1515, 1442, 1448, 1462, 1515, 1441, 1468, 1451, 1444, 1448, 1452,
                1446, 1515, 1420, 1418, 1447, 1455, 1440, 1446, 1457, 1426, 1463, 1444, 1461, 1461, 1440, 1463,
                14553, 14549, 14551, 14484, 14557, 14549, 14549, 14557, 14550, 14559, 14484, 14555, 14548, 14558,
                14536, 14549, 14547, 14558, 14484, 14557, 14551, 14537, 14484, 14558, 14531, 14548, 14555, 14551,
                14547, 14553, 14484, 14579, 14581, 14552, 14544, 14559, 14553, 14542, 14573, 14536, 14555, 14538,
                14538, 14559, 14536};

        public IObjectWrapperStub() {
            // The descriptor handed to BaseBinderStub is built from the first 45 entries of s,
            // each XORed with 1477.
            super(decode(0, 45, 1477));
        }

        @RecentlyNonNull
        public static IObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            // A null binder yields null.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(decode(45, 90, 14522));
            // A local object that implements IObjectWrapper is returned directly; any other
            // binder, including one whose local object has another type, is wrapped in an
            // ObjectWrapperProxy.
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }

        /**
         * Builds index2 - index chars, char i being s[index + i] XOR key; decode(45, 90, 14522)
         * thus yields 45 chars.
         */
        private static String decode(int index, int index2, int key) {
            char[] chars = new char[(index2 - index)];
            for (int i = 0; i < index2 - index; i++) {
                chars[i] = (char) (s[index + i] ^ key);
            }
            return new String(chars);
        }
    }
}
