/*
 * Declares a Binder call, play, that carries six values of mixed types, with Stub as the receiving
 * side. A Stub subclass supplies play. Incoming transactions reach onTransact, which answers
 * descriptor queries, unpacks play's arguments in a fixed order and calls play. Any other code is
 * passed on to Binder.
 */
package app.databinding2;

import android.os.RemoteException;

public interface PlayAidlInterface extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements PlayAidlInterface {
        private static final java.lang.String DESCRIPTOR = "com.selvatra.sleep.music.plus.IPlayAidlInterface";
        // Transaction code of play()
        static final int TRANSACTION_play = FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under DESCRIPTOR, so a same-process queryLocalInterface with
            // that string returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_play: {
                    // Rejects a parcel whose leading interface token differs from DESCRIPTOR, so
                    // the caller must write that token before the arguments.
                    data.enforceInterface(DESCRIPTOR);
                    int anInt;
                    // Reads must follow the sender's write order exactly: int, long,
                    // boolean-as-int, float, double, string. Swapping two reads misaligns every
                    // value after them.
                    anInt = data.readInt();
                    long aLong;
                    aLong = data.readLong();
                    boolean aBoolean;
                    // Any nonzero int counts as true: 1 or 2 give true, and 0 gives false.
                    aBoolean = (0 != data.readInt());
                    float aFloat;
                    aFloat = data.readFloat();
                    double aDouble;
                    aDouble = data.readDouble();
                    java.lang.String string;
                    string = data.readString();
                    this.play(anInt, aLong, aBoolean, aFloat, aDouble, string);
                    // This line runs only if play returns, because an exception from play leaves
                    // onTransact uncaught.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    void play(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String string) throws RemoteException;
}
