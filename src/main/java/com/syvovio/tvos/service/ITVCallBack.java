/*
 * Defines the callback contract a client implements and the binder plumbing that carries each call
 * across processes. A client subclasses Stub, whose constructor registers it under DESCRIPTOR; the
 * receiving end turns the client's IBinder into an ITVCallBack with asInterface, which returns the
 * object itself when it lives in the same process and otherwise wraps it in Proxy. Each Proxy
 * method writes the interface token and its arguments into a Parcel, sends them under a fixed
 * transaction code and waits for the reply; Stub.onTransact checks the token, reads the arguments
 * back in the same order and calls the matching method. Codes, argument order and encodings are
 * shared between both ends, so any change must be made in Proxy and onTransact together.
 */
package com.syvovio.tvos.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which TVService reports middleware events to a client process.
 */
public interface ITVCallBack extends IInterface {
    /**
     * Calls on this interface are two-way: Proxy sends them with flag 0, so the sender waits until
     * the client's method returns.
     */
    void onScanFreq(int freqPercent, int chanNum) throws RemoteException;

    /**
     * Three ints travel in declared order: newChanNum, then freqPercent, then sigStrength.
     */
    void onScanChannel(int newChanNum, int freqPercent, int sigStrength) throws RemoteException;

    void onScanCompleted() throws RemoteException;

    void onScanStopped() throws RemoteException;

    void onScanError(int errCode) throws RemoteException;

    void onSignalLock() throws RemoteException;

    void onSignalLost() throws RemoteException;

    void onSignalUnsupported() throws RemoteException;

    void onSignalBlocked() throws RemoteException;

    void onChannelInfoChange(int audioSystem) throws RemoteException;

    /**
     * plugOn crosses the binder as int 1 or 0; inputSource is sent as a plain int, not as an
     * EnumInputSource.
     */
    void onSourcePlugOnOff(boolean plugOn, int inputSource) throws RemoteException;

    void onCaptureLogoEnd(boolean ok) throws RemoteException;

    void onPcAutoTune(boolean start, boolean complete) throws RemoteException;

    void onDetected3D(int mode) throws RemoteException;

    void onResourceLose() throws RemoteException;

    void onDebugLevel(int level) throws RemoteException;

    /**
     * buf may be null; Parcel encodes that as length -1 and the receiver gets null back.
     */
    void onUartData(int port, int[] buf) throws RemoteException;

    /**
     * compInfo travels as a Parcel string, so a null value arrives as null.
     */
    void onComponent(String compInfo) throws RemoteException;

    /**
     * Receiving side: a client extends Stub and implements the methods, and incoming transactions
     * reach onTransact on a binder thread of the client's process.
     */
    public static abstract class Stub extends Binder implements ITVCallBack {
        /**
         * Token written first by every Proxy call and checked by onTransact; both ends must use
         * the same string, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.syvovio.tvos.service.ITVCallBack";
        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, so onScanFreq is 1 and onComponent,
         * at +17, is 18; renumbering breaks any peer that still sends the earlier numbers.
         */
        static final int TRANSACTION_onScanFreq = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onScanChannel = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onScanCompleted = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onScanStopped = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onScanError = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onSignalLock = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onSignalLost = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onSignalUnsupported = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onSignalBlocked = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onChannelInfoChange = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_onSourcePlugOnOff = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_onCaptureLogoEnd = (IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_onPcAutoTune = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_onDetected3D = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_onResourceLose = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_onDebugLevel = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_onUartData = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_onComponent = (IBinder.FIRST_CALL_TRANSACTION + 17);

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
            // finds it and asInterface can skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when DESCRIPTOR resolves to an
         * ITVCallBack in this process, and a new Proxy otherwise; a fresh Proxy is made on each
         * call, so two results for one remote binder are distinct objects.
         */
        public static ITVCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Finds the registered local object only when the Stub lives in this process; for a
            // remote binder this yields null.
            IInterface inProcess = binder.queryLocalInterface(DESCRIPTOR);
            if (inProcess instanceof ITVCallBack) {
                return (ITVCallBack) inProcess;
            }
            return new Proxy(binder);
        }

        /**
         * The Stub is its own binder, so handing this callback to another process passes this very
         * object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for each code it handles; any other code is left to Binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a remote getInterfaceDescriptor request; no interface token is sent with
                // this code, so none is checked.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onScanFreq: {
                    // enforceInterface throws SecurityException when the token is not DESCRIPTOR;
                    // it must run before any argument is read, since the token sits first in the
                    // parcel.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads follow Proxy's write order, freqPercent then chanNum; swapping the two
                    // reads would swap the values without any error.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onScanFreq(_arg0, _arg1);
                    // Marks the reply as successful so Proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScanChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    this.onScanChannel(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScanCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onScanCompleted();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScanStopped: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onScanStopped();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScanError: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onScanError(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSignalLock: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSignalLock();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSignalLost: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSignalLost();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSignalUnsupported: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSignalUnsupported();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSignalBlocked: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSignalBlocked();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onChannelInfoChange: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onChannelInfoChange(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSourcePlugOnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans cross as ints: any nonzero value is true, so Proxy's 1 becomes true
                    // and 0 becomes false.
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    this.onSourcePlugOnOff(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCaptureLogoEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = (0 != data.readInt());
                    this.onCaptureLogoEnd(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPcAutoTune: {
                    data.enforceInterface(DESCRIPTOR);
                    // Two booleans, start then complete; for example the ints 1 and 0 give start
                    // true and complete false.
                    boolean _arg0 = (0 != data.readInt());
                    boolean _arg1 = (0 != data.readInt());
                    this.onPcAutoTune(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDetected3D: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onDetected3D(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onResourceLose: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onResourceLose();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDebugLevel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onDebugLevel(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUartData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Reads a length and then that many ints; a length of -1 yields null.
                    int[] _arg1 = data.createIntArray();
                    this.onUartData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onComponent: {
                    data.enforceInterface(DESCRIPTOR);
                    // readString gives null when the sender wrote a null string.
                    String _arg0 = data.readString();
                    this.onComponent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Unknown codes go to Binder.onTransact, which handles the binder's own system
                // codes and returns false for the rest.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Sending side, used when the callback object lives in another process; it holds only the
         * remote binder and keeps no other state.
         */
        private static class Proxy implements ITVCallBack {
            private IBinder mRemote;

            /**
             * remote must not be null, or every method fails on transact; asInterface checks for
             * null before constructing.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so the proxy can be passed on or compared by binder
                // identity.
                return mRemote;
            }

            /**
             * Not part of ITVCallBack; gives the DESCRIPTOR this proxy writes as its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onScanFreq(int freqPercent, int chanNum) throws RemoteException {
                // Both parcels come from Parcel's pool and go back in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Token first, then the arguments in declared order; onTransact reads them
                    // back in exactly this order.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(freqPercent);
                    _data.writeInt(chanNum);
                    // Flag 0 makes the call two-way: this thread blocks until the client's method
                    // returns, and if the client's process has died transact throws a
                    // RemoteException such as DeadObjectException.
                    mRemote.transact(Stub.TRANSACTION_onScanFreq, _data, _reply, 0);
                    // Rethrows any exception the receiving side recorded in the reply; a reply
                    // written with writeNoException returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScanChannel(int newChanNum, int freqPercent, int sigStrength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(newChanNum);
                    _data.writeInt(freqPercent);
                    _data.writeInt(sigStrength);
                    mRemote.transact(Stub.TRANSACTION_onScanChannel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScanCompleted() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token for this call, so onTransact reads nothing
                    // after enforceInterface.
                    mRemote.transact(Stub.TRANSACTION_onScanCompleted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScanStopped() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onScanStopped, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onScanError(int errCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errCode);
                    mRemote.transact(Stub.TRANSACTION_onScanError, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSignalLock() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSignalLock, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSignalLost() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSignalLost, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSignalUnsupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSignalUnsupported, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSignalBlocked() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSignalBlocked, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onChannelInfoChange(int audioSystem) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(audioSystem);
                    mRemote.transact(Stub.TRANSACTION_onChannelInfoChange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSourcePlugOnOff(boolean plugOn, int inputSource) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the nonzero test in onTransact.
                    _data.writeInt(((plugOn) ? (1) : (0)));
                    _data.writeInt(inputSource);
                    mRemote.transact(Stub.TRANSACTION_onSourcePlugOnOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCaptureLogoEnd(boolean ok) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same 1-or-0 encoding that onTransact decodes with its nonzero test.
                    _data.writeInt(((ok) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onCaptureLogoEnd, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPcAutoTune(boolean start, boolean complete) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((start) ? (1) : (0)));
                    _data.writeInt(((complete) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_onPcAutoTune, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDetected3D(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_onDetected3D, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onResourceLose() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onResourceLose, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDebugLevel(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_onDebugLevel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUartData(int port, int[] buf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(port);
                    // writeIntArray writes the length and then each int, or -1 for a null array,
                    // which createIntArray on the other side reverses.
                    _data.writeIntArray(buf);
                    mRemote.transact(Stub.TRANSACTION_onUartData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onComponent(String compInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null compInfo is written as a null string and read back as null.
                    _data.writeString(compInfo);
                    mRemote.transact(Stub.TRANSACTION_onComponent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
