/*
 * Declares the cross-process Binder interface for the workout service and a server-side Stub that
 * maps each incoming transaction code to the matching method on itself and writes the result into
 * the reply Parcel. Replies are laid out as a no-exception header followed by the value: booleans
 * as int 1 or 0, and DisplayPoint values as a presence flag and then the parcelable. setTime is
 * the only call that reads an argument, one long. A caller must write this interface's descriptor
 * as its token, because the Stub enforces it for ordinary call codes before dispatching.
 */
package com.lorvodex.lib.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.lorvodex.lib.core.calc.data.DisplayPoint;

public interface IWorkoutRemoteService extends IInterface {
    
    DisplayPoint getDisplayPoint();
    
    void stopSport();
    
    void pauseTrack();
    
    boolean isReady();
    
    DisplayPoint getAltDisplayPoint();
    
    void setTime(long startTime);
    
    boolean isSporting();
    
    void resumeTrack();
    
    void flushPoints();

    abstract class ParcelWriter {
        /**
         * Writes 1 and then the object, or a lone 0 for null, so the reading side must read the
         * int before deciding whether to unparcel. The n flags are passed straight to
         * writeToParcel.
         */
        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int n) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, n);
            }
            else {
                parcel.writeInt(0);
            }
        }
    }
    
    abstract class Stub extends Binder implements IWorkoutRemoteService {
        /**
         * The codes are not in declaration order; dispatch depends only on these values, so the
         * sending side must use exactly the same numbers.
         */
        static final int TRANSACTION_getDisplayPoint = 2;
        static final int TRANSACTION_stopSport = 6;
        static final int TRANSACTION_pauseTrack = 8;
        static final int TRANSACTION_isReady = 1;
        static final int TRANSACTION_getAltDisplayPoint = 3;
        static final int TRANSACTION_setTime = 5;
        static final int TRANSACTION_isSporting = 7;
        static final int TRANSACTION_resumeTrack = 9;
        static final int TRANSACTION_flushPoints = 4;

        public Stub() {
            // Registers this object under the descriptor, so a caller in the same process can get
            // the object itself back instead of a proxy.
            this.attachInterface(this, "com.lorvodex.lib.core.service.IWorkoutRemoteService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes from 1 to 0xFFFFFF must start with the interface token; enforceInterface
            // throws if it does not match. Codes outside that range skip the check.
            if (code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface("com.lorvodex.lib.core.service.IWorkoutRemoteService");
            }
            switch (code) {
                // This code lies outside the enforced range; the reply is just the descriptor
                // string, with no exception header.
                case 1598968902: {
                    reply.writeString("com.lorvodex.lib.core.service.IWorkoutRemoteService");
                    return true;
                }
                case TRANSACTION_isReady: {
                    boolean ready = this.isReady();
                    // The no-exception header is written before the value, so a reader gets status
                    // first and result second.
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getDisplayPoint: {
                    DisplayPoint displayPoint = this.getDisplayPoint();
                    reply.writeNoException();
                    ParcelWriter.writeParcelable(reply, displayPoint, 1);
                    return true;
                }
                case TRANSACTION_getAltDisplayPoint: {
                    DisplayPoint altDisplayPoint = this.getAltDisplayPoint();
                    reply.writeNoException();
                    ParcelWriter.writeParcelable(reply, altDisplayPoint, 1);
                    return true;
                }
                case TRANSACTION_flushPoints: {
                    this.flushPoints();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTime: {
                    // The long is read straight after the token that enforceInterface consumed.
                    this.setTime(data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopSport: {
                    this.stopSport();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isSporting: {
                    boolean sporting = this.isSporting();
                    reply.writeNoException();
                    reply.writeInt(sporting ? 1 : 0);
                    return true;
                }
                case TRANSACTION_pauseTrack: {
                    this.pauseTrack();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resumeTrack: {
                    this.resumeTrack();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed above go to Binder's default handling, which decides the
                    // return value.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
