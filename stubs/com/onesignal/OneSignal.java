// Stand-in for the OneSignal push-notification SDK, not the real one: it reaches no server and
// only logs that the service started, with the options it was given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private OneSignal() {
    }

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private OSInFocusDisplayOption inFocusDisplaying;
        private boolean c;

        private Builder() {
        }

        /** How a notification that arrives while the app is in the foreground is shown. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder c(boolean value) {
            c = value;
            return this;
        }

        /** Starts the service with the options set so far. */
        public void init() {
            Log.i("OneSignal", "Started, inFocusDisplaying=" + inFocusDisplaying + ", c=" + c);
        }
    }
}
