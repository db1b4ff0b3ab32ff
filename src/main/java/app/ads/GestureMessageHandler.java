/*
 * Handles a message map in one of two modes fixed at construction. Mode 0 reads the "gesture"
 * entry and forwards a matching DebugGesture to the ActionSink. Any other mode stores the
 * "policy_violations" string on the sink, but only when the policyViolationsEnabled flag reads
 * true.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;

public final class GestureMessageHandler implements MessageHandler {
    public final int mode;
    public final ActionSink listener;

    public GestureMessageHandler(ActionSink listener, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0:
            default:
                this.listener = listener;
                break;
            case 1:
                this.listener = listener;
        }
    }

    @Override
    public final void handle(Map map) {
        switch (mode) {
            case 0:
                String gesture = (String) map.get("gesture");
                // A missing or empty gesture does nothing, while any unrecognised word reaches the
                // default case and reports NONE.
                if (!TextUtils.isEmpty(gesture)) {
                    byte gestureIndex = -1;
                    // The hash switch only narrows the candidates. equals confirms the word, so
                    // another string with the same hash stays at -1 and maps to NONE.
                    switch (gesture.hashCode()) {
                        case 97520651:
                            if (gesture.equals("flick")) {
                                gestureIndex = 1;
                                break;
                            }
                            break;
                        case 109399814:
                            if (gesture.equals("shake")) {
                                gestureIndex = 0;
                            }
                    }

                    switch (gestureIndex) {
                        case 0:
                            this.listener.handleGesture(DebugGesture.SHAKE, true);
                            break;
                        case 1:
                            this.listener.handleGesture(DebugGesture.FLICK, true);
                            break;
                        default:
                            this.listener.handleGesture(DebugGesture.NONE, true);
                    }
                }
                break;
            default:
                // Mode 1 and any other nonzero mode land here.
                if (AdsRegistry.instance.flags.read(ConfigFlags.policyViolationsEnabled)) {
                    String violations = (String) map.get("policy_violations");
                    // A missing or empty entry leaves any earlier value on the sink unchanged.
                    if (!TextUtils.isEmpty(violations)) {
                        // Writes under the sink's own lock, so readers synchronising on the same
                        // object see the new value.
                        synchronized (this.listener) {
                            this.listener.policyViolations = violations;
                        }
                    }
                }
        }
    }
}
