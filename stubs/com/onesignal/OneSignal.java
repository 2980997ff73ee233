// Stand-in for the OneSignal push-notification SDK, not the real one: it reaches no server and
// only logs that the service started, with the options it was given.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private OneSignal() {
    }

    public enum OSInFocusDisplayOption {
        /**
         * Only Notification exists here; the SDK also has None and InAppAlert.
         */
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private OSInFocusDisplayOption inFocusDisplaying;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        private Builder() {
        }

        /** How a notification that arrives while the app is in the foreground is shown. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean value) {
            unsubscribeWhenNotificationsAreDisabled = value;
            return this;
        }

        /** Starts the service with the options set so far. */
        public void init() {
            // This only logs, while the SDK's init registers the device for push.
            Log.i("OneSignal", "Started, inFocusDisplaying=" + inFocusDisplaying
                    + ", unsubscribeWhenNotificationsAreDisabled=" + unsubscribeWhenNotificationsAreDisabled);
        }
    }
}
