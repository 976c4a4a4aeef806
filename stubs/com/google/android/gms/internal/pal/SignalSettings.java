/*
 * Stand-in for PAL's settings message for the signal service, a protobuf-lite message with its builder (internal to
 * the library, which gives them no public names): four flags, each switched on by its setter.
 */
package com.google.android.gms.internal.pal;

public final class SignalSettings {
    public int flags;

    public static Builder newBuilder() {
        return new Builder(new SignalSettings());
    }

    public static void setFirstFlag(SignalSettings message) {
        message.flags |= 1;
    }

    public static void setSecondFlag(SignalSettings message) {
        message.flags |= 2;
    }

    public static void setThirdFlag(SignalSettings message) {
        message.flags |= 4;
    }

    public static void setFourthFlag(SignalSettings message) {
        message.flags |= 8;
    }

    /** Changes go to instance after copyOnWrite(), which copies it first if it was built already. */
    public static final class Builder {
        public SignalSettings instance;
        private boolean built;

        Builder(SignalSettings message) {
            instance = message;
        }

        public void copyOnWrite() {
            if (built) {
                SignalSettings copy = new SignalSettings();
                copy.flags = instance.flags;
                instance = copy;
                built = false;
            }
        }

        public SignalSettings build() {
            built = true;
            return instance;
        }
    }
}
