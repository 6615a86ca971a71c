/*
 * Defines a Binder interface with a single call, setData, that carries a package name, a list of
 * Info items and a list of Intents across processes. A caller wraps an IBinder with
 * Stub.asInterface. In the same process it gets the local Stub itself; otherwise it gets a Proxy
 * that packs the arguments into a Parcel and transacts with code 1. On the receiving side,
 * Stub.onTransact checks the interface token, unpacks the three arguments in the same order and
 * calls the implementation's setData.
 */
package com.syvovio.data.service.aidl;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface DataService extends IInterface {
    void setData(String packageName, List<Info> infoList, List<Intent> intentList) throws RemoteException;

    public static abstract class Stub extends Binder implements DataService {
        /**
         * Interface token written by the Proxy and checked by onTransact; both ends must use the
         * same string or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.syvovio.data.service.aidl.DataService";
        static final int TRANSACTION_setData = 1;

        public Stub() {
            // Registers this object as the local implementation, so queryLocalInterface in
            // asInterface finds it and same-process callers skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static DataService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface inProcess = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so its calls go through a
            // Proxy that marshals them.
            if (inProcess == null || !(inProcess instanceof DataService)) {
                return new Proxy(binder);
            }
            return (DataService) inProcess;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Arguments are read in the order the Proxy wrote them: string, then Info list, then
            // Intent list.
            data.enforceInterface(DESCRIPTOR);
            setData(data.readString(), data.createTypedArrayList(Info.CREATOR), data.createTypedArrayList(Intent.CREATOR));
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements DataService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void setData(String packageName, List<Info> infoList, List<Intent> intentList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeTypedList(infoList);
                    data.writeTypedList(intentList);
                    // Flags 0 makes this a two-way call that blocks until the remote side has
                    // written its reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows on this side an exception that the remote setData reported through
                    // the reply.
                    reply.readException();
                } finally {
                    // Both parcels came from the pool, so the finally block returns them even when
                    // the transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
