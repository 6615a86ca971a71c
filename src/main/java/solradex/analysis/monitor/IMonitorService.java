/*
 * Binder interface for reading memory, CPU and FPS figures and starting or stopping monitoring
 * across processes. Stub is the service side: onTransact checks the interface token, calls the
 * matching method and writes the result into the reply. Proxy is the client side: each call writes
 * the token, sends a numbered transaction, then reads back an exception marker and the result.
 * asInterface chooses between the local object and a Proxy, and a process-wide default
 * implementation can stand in when a transaction is not handled.
 */
package solradex.analysis.monitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IMonitorService extends IInterface {

    MemoryInfo getMemoryInfo() throws RemoteException;

    CPUInfo getCPUInfo() throws RemoteException;

    FPSInfo getFPSInfo() throws RemoteException;

    void startMonitor() throws RemoteException;

    void stopMonitor() throws RemoteException;

    abstract class Stub extends Binder implements IMonitorService {
        /**
         * Token each Proxy call writes first and each Stub case checks; also the key under which
         * the Stub registers itself for in-process lookup.
         */
        private static final String DESCRIPTOR = "solradex.analysis.monitor.IMonitorService";
        /**
         * Transaction codes dispatched by onTransact; Stub and Proxy must agree on each value or
         * calls reach the wrong method.
         */
        static final int TRANSACTION_getMemoryInfo = 1;
        static final int TRANSACTION_getCPUInfo = 2;
        static final int TRANSACTION_getFPSInfo = 3;
        static final int TRANSACTION_startMonitor = 4;
        static final int TRANSACTION_stopMonitor = 5;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it within the
            // same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMonitorService interface,
         * generating a proxy if needed.
         */
        public static IMonitorService asInterface(IBinder obj) {
            // A null binder gives null. If the binder is a local object carrying this descriptor,
            // it is returned itself and calls skip parcelling; otherwise every call goes through a
            // Proxy.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMonitorService))) {
                return ((IMonitorService) iin);
            }
            return new IMonitorService.Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query without any token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getMemoryInfo: {
                    // Rejects a call whose token does not match DESCRIPTOR;
                    // Parcel.enforceInterface throws SecurityException then.
                    data.enforceInterface(DESCRIPTOR);
                    MemoryInfo _result = this.getMemoryInfo();
                    // The no-exception marker goes first because Proxy.readException reads it
                    // before the result.
                    reply.writeNoException();
                    // A leading int tells null from non-null: 1 followed by the object's fields,
                    // or 0 alone, which Proxy turns back into null.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCPUInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    CPUInfo _result = this.getCPUInfo();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // CPUInfo writes no fields, so a non-null reply holds only the 1.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getFPSInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    FPSInfo _result = this.getFPSInfo();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_startMonitor: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startMonitor();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopMonitor: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopMonitor();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder.
            return this;
        }

        private static class Proxy implements IMonitorService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public MemoryInfo getMemoryInfo() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, on normal return,
                // on the default-implementation return and when an exception escapes.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MemoryInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a two-way call that blocks until the reply is filled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getMemoryInfo, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; with a
                    // default implementation set, the call is served by it instead.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getMemoryInfo();
                    }
                    // Rethrows an exception the service wrote into the reply; otherwise it
                    // consumes the marker written by writeNoException.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        // CREATOR reads the fields in the order MemoryInfo.writeToParcel wrote
                        // them.
                        _result = MemoryInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public CPUInfo getCPUInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                CPUInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCPUInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getCPUInfo();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = CPUInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public FPSInfo getFPSInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                FPSInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getFPSInfo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getFPSInfo();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        // Same flag-then-fields layout as getMemoryInfo; FPSInfo reads no fields,
                        // so a non-null result is an empty instance.
                        _result = FPSInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void startMonitor() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startMonitor, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startMonitor();
                        return;
                    }
                    // Void calls read only the exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopMonitor() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopMonitor, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopMonitor();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one default implementation serves every Proxy in the process.
             */
            public static IMonitorService sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is kept: returns true when it is stored, false
         * for null or when one is already set.
         */
        public static boolean setDefaultImpl(IMonitorService impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                return false;
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMonitorService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Do-nothing implementation: getters return null, start and stop do nothing, and asBinder
     * returns null.
     */
    class Default implements IMonitorService {
        @Override
        public MemoryInfo getMemoryInfo() throws RemoteException {
            return null;
        }

        @Override
        public CPUInfo getCPUInfo() throws RemoteException {
            return null;
        }

        @Override
        public FPSInfo getFPSInfo() throws RemoteException {
            return null;
        }

        @Override
        public void startMonitor() throws RemoteException {

        }

        @Override
        public void stopMonitor() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
