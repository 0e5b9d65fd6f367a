/*
 * Defines a Binder IPC contract of six calls: three with no argument and three that take one name
 * string, each returning a string or a boolean. Stub runs in the serving process, reads each
 * incoming transaction by its code and dispatches to the abstract methods a subclass implements.
 * Proxy runs in the caller and turns each method call into a Parcel that it sends through an
 * IBinder, then reads the reply. Both ends must agree on the descriptor token, the numeric codes
 * and the order of fields: token first, then any argument, and in the reply an exception header
 * before the value.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface VersionService extends IInterface
{
    String getVersion() throws RemoteException;

    String getStatus() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getVersionFor(String arg0) throws RemoteException;

    String getStatusFor(String arg0) throws RemoteException;

    boolean isReadyFor(String arg0) throws RemoteException;


    /**
     * A subclass supplies the six methods in the serving process; the constructor registers this
     * object under DESCRIPTOR so same-process callers can reach it without parceling.
     */
    abstract class Stub extends Binder implements VersionService
    {
        /**
         * Written as the interface token at the start of every proxy request and checked by
         * enforceInterface on arrival, so both ends must use exactly this string.
         */
        private static final String DESCRIPTOR = "k.f.b.e.a.a";

        public static final int TRANSACTION_getVersion = 1;

        public static final int TRANSACTION_getStatus = TRANSACTION_getVersion + 1;

        public static final int TRANSACTION_isReady = TRANSACTION_getVersion + 2;

        /**
         * The six codes come out as 1, 2, 3, 4, 5 and 6; this one is a literal but equals
         * TRANSACTION_getVersion + 3, so changing either breaks the sequence that Stub and Proxy
         * share.
         */
        public static final int TRANSACTION_getVersionFor = 4;

        public static final int TRANSACTION_getStatusFor = TRANSACTION_getVersion + 4;

        public static final int TRANSACTION_isReadyFor = TRANSACTION_getVersion + 5;

        public Stub()
        {
            // After this, queryLocalInterface(DESCRIPTOR) on this binder returns the stub itself,
            // which asInterface relies on.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static VersionService asInterface(IBinder binder)
        {
            // A null binder yields null rather than a Proxy around nothing.
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the local stub is returned so calls are plain Java calls with no
            // Parcel; the instanceof test also rejects a different interface registered under the
            // same descriptor, which falls through to a Proxy.
            if (iInterface != null && iInterface instanceof VersionService)
            {
                return (VersionService) iInterface;
            }
            return new VersionService.Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Stays true for every code handled here; only the default branch can change it,
            // taking Binder's own answer, which is false for codes it does not know.
            boolean result = true;
            switch (code)
            {
                // The descriptor query is answered without enforceInterface and without an
                // exception header, since the caller sends no token for it.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    break;
                case TRANSACTION_getVersion:
                    // Reads the token the proxy wrote first and throws if it differs, before any
                    // implementation code runs.
                    data.enforceInterface(DESCRIPTOR);
                    final String version = this.getVersion();
                    // The header comes before the value because the proxy calls readException
                    // first and only then reads the result.
                    reply.writeNoException();
                    reply.writeString(version);
                    break;
                case TRANSACTION_getStatus:
                    data.enforceInterface(DESCRIPTOR);
                    final String status = this.getStatus();
                    reply.writeNoException();
                    reply.writeString(status);
                    break;
                case TRANSACTION_isReady:
                    data.enforceInterface(DESCRIPTOR);
                    final boolean ready = this.isReady();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt(ready ? 1 : 0);
                    break;
                case TRANSACTION_getVersionFor:
                    data.enforceInterface(DESCRIPTOR);
                    // The name is read right after the token, matching the proxy's write order; a
                    // null name arrives as null.
                    final String nameVersion = this.getVersionFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(nameVersion);
                    break;
                case TRANSACTION_getStatusFor:
                    data.enforceInterface(DESCRIPTOR);
                    final String nameStatus = this.getStatusFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(nameStatus);
                    break;
                case TRANSACTION_isReadyFor:
                    data.enforceInterface(DESCRIPTOR);
                    final boolean nameReady = this.isReadyFor(data.readString());
                    reply.writeNoException();
                    reply.writeInt(nameReady ? 1 : 0);
                    break;
                default:
                    // Codes outside 1 to 6 and the interface query go to Binder, which handles its
                    // system codes.
                    result = super.onTransact(code, data, reply, flags);

            }
            return result;
        }

        /**
         * Caller-side implementation that holds the remote binder and sends one synchronous
         * transaction per call.
         */
        public static class Proxy implements VersionService
        {
            private IBinder remote;

            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            /**
             * Returns the same token each request carries.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public String getVersion() throws RemoteException
            {
                // Both parcels come from the shared pool and are recycled in the finally block
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 means a two-way call: transact blocks until the reply parcel is
                    // filled.
                    this.remote.transact(TRANSACTION_getVersion, data, reply, 0);
                    // Rethrows an exception the serving side wrote into the reply; otherwise it
                    // consumes the header written by writeNoException so readString lands on the
                    // value.
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getStatus() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_getStatus, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isReady() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_isReady, data, reply, 0);
                    reply.readException();
                    // Decodes the 1 or 0 written by onTransact.
                    result = reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getVersionFor(String name) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The argument goes after the token and before transact, the order onTransact
                    // reads it in.
                    data.writeString(name);
                    this.remote.transact(TRANSACTION_getVersionFor, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public String getStatusFor(String name) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result = null;
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    this.remote.transact(TRANSACTION_getStatusFor, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isReadyFor(String name) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    this.remote.transact(TRANSACTION_isReadyFor, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
