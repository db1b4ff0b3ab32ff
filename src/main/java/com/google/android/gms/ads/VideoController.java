/*
 * Lets the callbacks and the remote controller arrive in either order. Each setter stores its
 * value under lock and then passes the callbacks on only if a controller exists, so whichever call
 * comes second does the hand-off. Both fields are read and written only while holding lock.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import app.ads.RemoteLifecycleCallbacksStub;
import app.ads.RemoteVideoController;

import app.ui.AdLog;

import javax.annotation.concurrent.GuardedBy;

/**
 * Holds the remote video controller and the video lifecycle callbacks passed on to it.
 */
public final class VideoController
{
    public final Object lock = new Object();
    /**
     * Kept even when no controller exists yet, so setController can replay it later.
     */
    @GuardedBy("lock")
    public VideoLifecycleCallbacks callbacks;
    @GuardedBy("lock")
    public RemoteVideoController controller;

    /**
     * Abstract class for listening to events on the video.
     */
    public static abstract class VideoLifecycleCallbacks {
        /**
         * a, b and c have empty bodies, so a subclass overrides only the ones it needs.
         */
        public void a() {}

        public void b() {}

        public void c() {}
    }

    /**
     * Sets the video lifecycle callbacks and hands them to the video controller, if one is set.
     *
     * @param callbacks VideoController callbacks.
     */
    public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks callbacks)
    {
        // One lock covers both fields, so setting callbacks and setting the controller cannot
        // interleave and leave the controller without callbacks.
        synchronized (this.lock)
        {
            this.callbacks = callbacks;
            if (this.controller != null)
            {
                try {
                    // A new stub wraps the callbacks on every call, including each replay from
                    // setController.
                    this.controller.setVideoLifecycleCallbacks(new RemoteLifecycleCallbacksStub(callbacks));
                } catch (RemoteException ex) {
                    // A failed remote call is only logged; the callbacks stay stored and are
                    // handed on again when setController() sets a controller.
                    AdLog.log("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
                }
            }
        }
    }

    public final void setController(RemoteVideoController remoteVideoController)
    {
        synchronized (this.lock)
        {
            // Passing null clears the controller. Stored callbacks are then kept, and the setter's
            // null check skips the remote call.
            this.controller = remoteVideoController;
            if (this.callbacks != null) {
                // Replays stored callbacks onto the new controller; the setter takes the same lock again,
                // which Java monitors allow.
                setVideoLifecycleCallbacks(this.callbacks);
            }
        }
    }
}
