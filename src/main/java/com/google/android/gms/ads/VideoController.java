package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.RemoteVideoController;
import com.google.android.gms.internal.ads.VideoLifecycleCallbacksWrapper;

import javax.annotation.concurrent.GuardedBy;

/**
 * Provides methods to retrieve information about the video playback of an ad, to control it and to
 * register callbacks for its lifecycle.
 */
public final class VideoController {
    private static short[] encoded = {1683, 1704, 1703, 1700, 1706, 1699, 1766, 1714, 1705, 1766, 1701, 1703, 1706,
            1706, 1766, 1697, 1699, 1714, 1686, 1706, 1703, 1727, 1700, 1703, 1701, 1709, 1685, 1714, 1703, 1714, 1699,
            1766, 1705, 1704, 1766, 1712, 1711, 1698, 1699, 1705, 1766, 1701, 1705, 1704, 1714, 1716, 1705, 1706, 1706,
            1699, 1716, 1768, 480, 475, 468, 471, 473, 464, 405, 449, 474, 405, 470, 468, 473, 473, 405, 476, 454, 502,
            473, 476, 470, 478, 481, 474, 496, 461, 453, 468, 475, 465, 496, 475, 468, 471, 473, 464, 465, 411, 7229,
            7174, 7177, 7178, 7172, 7181, 7240, 7196, 7175, 7240, 7179, 7177, 7172, 7172, 7240, 7169, 7195, 7229, 7195,
            7169, 7174, 7183, 7211, 7197, 7195, 7196, 7175, 7173, 7224, 7172, 7177, 7185, 7181, 7194, 7211, 7175, 7174,
            7196, 7194, 7175, 7172, 7195, 7238, 5359, 5332, 5339, 5336, 5334, 5343, 5274, 5326, 5333, 5274, 5337, 5339,
            5334, 5334, 5274, 5331, 5321, 5367, 5327, 5326, 5343, 5342, 5274, 5333, 5332, 5274, 5324, 5331, 5342, 5343,
            5333, 5274, 5337, 5333, 5332, 5326, 5320, 5333, 5334, 5334, 5343, 5320, 5268, 504, 451, 460, 463, 449, 456,
            397, 473, 450, 397, 462, 460, 449, 449, 397, 448, 472, 473, 456, 397, 450, 451, 397, 475, 452, 457, 456,
            450, 397, 462, 450, 451, 473, 479, 450, 449, 449, 456, 479, 387, 1133, 1110, 1113, 1114, 1108, 1117, 1048,
            1100, 1111, 1048, 1115, 1113, 1108, 1108, 1048, 1096, 1113, 1101, 1099, 1117, 1048, 1111, 1110, 1048, 1102,
            1105, 1116, 1117, 1111, 1048, 1115, 1111, 1110, 1100, 1098, 1111, 1108, 1108, 1117, 1098, 1046, 5034, 5009,
            5022, 5021, 5011, 5018, 5087, 5003, 5008, 5087, 5020, 5022, 5011, 5011, 5087, 5007, 5011, 5022, 4998, 5087,
            5008, 5009, 5087, 5001, 5014, 5019, 5018, 5008, 5087, 5020, 5008, 5009, 5003, 5005, 5008, 5011, 5011, 5018,
            5005, 5073, 6946, 6941, 6928, 6929, 6939, 6968, 6941, 6930, 6929, 6935, 6925, 6935, 6936, 6929, 6967, 6933,
            6936, 6936, 6934, 6933, 6935, 6943, 6919, 6996, 6937, 6933, 6925, 6996, 6938, 6939, 6912, 6996, 6934, 6929,
            6996, 6938, 6913, 6936, 6936, 7002, 8881, 8842, 8837, 8838, 8840, 8833, 8900, 8848, 8843, 8900, 8839, 8837,
            8840, 8840, 8900, 8855, 8833, 8848, 8882, 8845, 8832, 8833, 8843, 8872, 8845, 8834, 8833, 8839, 8861, 8839,
            8840, 8833, 8871, 8837, 8840, 8840, 8838, 8837, 8839, 8847, 8855, 8900, 8843, 8842, 8900, 8850, 8845, 8832,
            8833, 8843, 8900, 8839, 8843, 8842, 8848, 8854, 8843, 8840, 8840, 8833, 8854, 8906, 3473, 3498, 3493, 3494,
            3496, 3489, 3556, 3504, 3499, 3556, 3495, 3493, 3496, 3496, 3556, 3511, 3504, 3499, 3508, 3556, 3499, 3498,
            3556, 3506, 3501, 3488, 3489, 3499, 3556, 3495, 3499, 3498, 3504, 3510, 3499, 3496, 3496, 3489, 3510, 3562};

    /**
     * Indicates the video playback state is unknown or video content is not available.
     */

    // Decodes the characters between start and end of the encoded table with the given XOR key.
    private static String decode(int start, int end, int key) {
        // Requires start <= end <= table length. Otherwise the allocation or the indexing throws.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Valid states are 0 to 3 and 5; 4 is not defined here.
     */
    @KeepForSdk
    public static final int STATE_IDLE = 0;

    /**
     * Indicates that the video is playing.
     */
    @KeepForSdk
    public static final int STATE_PLAYING = 1;

    /**
     * Indicates that the video playback is paused.
     */
    @KeepForSdk
    public static final int STATE_PAUSED = 2;

    /**
     * Indicates that the video playback has ended.
     */
    @KeepForSdk
    public static final int STATE_ENDED = 3;

    /**
     * Indicates that something went wrong during playback.
     */
    @KeepForSdk


    public static final int STATE_ERROR = 5;

    /**
     * Lifecycle callback for video controls.
     */

    @Nullable
    @GuardedBy("lock")
    private VideoLifecycleCallbacks lifecycleCallbacks;

    @Nullable
    @GuardedBy("lock")
    private RemoteVideoController remoteController;

    /**
     * Guards both lifecycleCallbacks and remoteController. Every accessor takes it, so the remote
     * calls below run while it is held and are serialized per controller.
     */
    private final Object lock = new Object();

    /**
     * Returns the current video playback state.
     *
     * @return one of the following constants: {@link #STATE_IDLE}, {@link #STATE_PLAYING},
     *     {@link #STATE_PAUSED}, {@link #STATE_ENDED} or {@link #STATE_ERROR}.
     */
    @KeepForSdk
    public int getPlaybackState() {
        Object monitor = this.lock;
        synchronized(monitor) {
            // With no controller attached, the state reads as STATE_IDLE (0) rather than failing.
            if(this.remoteController == null) {
                return 0;
            }
            try {
                return this.remoteController.getPlaybackState();
            } catch(RemoteException e) {
                // A RemoteException is only logged. Execution falls through to return STATE_IDLE,
                // so a failed query looks the same as an idle video.
                AdsLogger.log(VideoController.decode(0, 52, 1734), e);
            }
            return 0;
        }
    }

    /**
     * Returns the current lifecycle callback.
     *
     * @return the current {@link VideoLifecycleCallbacks} instance.
     */
    @RecentlyNullable
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        // Null until setVideoLifecycleCallbacks has been called.
        Object monitor = this.lock;
        synchronized(monitor) {
            return this.lifecycleCallbacks;
        }
    }

    /**
     * Indicates whether an ad has a {@code VideoController} attached.
     *
     * @return {@code true} if this ad has a {@code VideoController} attached; {@code false}
     *     otherwise.
     */
    public boolean hasRemoteController() {

        Object monitor = this.lock;
        synchronized(monitor) {
            return this.remoteController != null;
        }
    }

    /**
     * Indicates whether the video asset is playing.
     *
     * @return {@code true} if the video is playing; {@code false} otherwise.
     */
    public boolean isPlaying() {

        Object monitor = this.lock;
        synchronized(monitor) {
            // Reports false both when no controller is attached and when the remote call fails.
            if(this.remoteController == null) {
                return false;
            }
            try {
                return this.remoteController.isPlaying();
            } catch(RemoteException e) {
                AdsLogger.log(VideoController.decode(52, 90, 437), e);
            }
            return false;
        }
    }

    /**
     * Indicates whether an app's audio is muted or unmuted for a video ad.
     *
     * @return {@code true} indicates that the volume is set to 0 and {@code false} indicates that
     *     the volume is not 0.
     */
    public boolean isMuted() {

        Object monitor = this.lock;
        synchronized(monitor) {
            // Reports false both when no controller is attached and when the remote call fails.
            if(this.remoteController == null) {
                return false;
            }
            try {
                return this.remoteController.isMuted();
            } catch(RemoteException e) {
                AdsLogger.log(VideoController.decode(90, 133, 7272), e);
            }
            return false;
        }
    }

    /**
     * Indicates whether the ad declared itself as using custom video controls.
     *
     * @return {@code true} if the ad uses custom controls or no controller is attached;
     *     {@code false} otherwise.
     */
    public boolean isCustomControlsEnabled() {

        Object monitor = this.lock;
        synchronized(monitor) {
            // Unlike the other boolean queries, this defaults to true both with no controller and
            // after a failed remote call.
            if(this.remoteController == null) {
                return true;
            }
            try {
                return this.remoteController.isCustomControlsEnabled();
            } catch(RemoteException e) {
                AdsLogger.log(VideoController.decode(133, 176, 5306), e);
            }
            return true;
        }
    }

    /**
     * Mutes or unmutes the app's audio for video ads.
     */
    public void setMuted(boolean z) {
        Object monitor = this.lock;
        synchronized(monitor) {
            // Without a controller the request is dropped. The mute state is not kept for a
            // controller attached later, unlike the lifecycle callbacks.
            if(this.remoteController != null) {
                try {
                    this.remoteController.setMuted(z);
                } catch(RemoteException e) {
                    AdsLogger.log(VideoController.decode(176, 216, 429), e);
                }
            }
        }
    }

    /**
     * Plays the video.
     */
    public void play() {

        Object monitor = this.lock;
        synchronized(monitor) {
            // Without a controller this is a no-op; remote failures are only logged.
            if(this.remoteController != null) {
                try {
                    this.remoteController.play();
                } catch(RemoteException e) {
                    AdsLogger.log(VideoController.decode(216, 257, 1080), e);
                }
            }
        }
    }

    /**
     * Pauses the video.
     */
    public void pause() {

        Object monitor = this.lock;
        synchronized(monitor) {
            // Without a controller this is a no-op; remote failures are only logged.
            if(this.remoteController != null) {
                try {
                    this.remoteController.pause();
                } catch(RemoteException e) {
                    AdsLogger.log(VideoController.decode(257, 297, 5119), e);
                }
            }
        }
    }

    /**
     * Sets the lifecycle callback.
     *
     * @param videoLifecycleCallbacks the {@link VideoLifecycleCallbacks} to set.
     */
    public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks videoLifecycleCallbacks) {
        // Throws before the lock is taken, so a null never replaces the stored callbacks.
        Preconditions.checkNotNull(videoLifecycleCallbacks, VideoController.decode(297, 337, 7028));


        Object monitor = this.lock;
        synchronized(monitor) {
            // Stored before forwarding, so a controller attached later still receives them through
            // setRemoteController.
            this.lifecycleCallbacks = videoLifecycleCallbacks;
            if(this.remoteController != null) {
                try {
                    // Every call forwards a new wrapper around the given callbacks.
                    this.remoteController.setVideoLifecycleCallbacks(new VideoLifecycleCallbacksWrapper(videoLifecycleCallbacks));
                } catch(RemoteException e) {
                    AdsLogger.log(VideoController.decode(337, 399, 8932), e);
                }
            }
        }
    }

    /**
     * Stops the video.
     */
    public void stop() {

        Object monitor = this.lock;
        synchronized(monitor) {
            // Without a controller this is a no-op; remote failures are only logged.
            if(this.remoteController != null) {
                try {
                    this.remoteController.stop();
                } catch(RemoteException e) {
                    AdsLogger.log(VideoController.decode(399, 439, 3524), e);
                }
            }
        }
    }

    /**
     * Accepts null to detach. A newly attached controller is handed any callbacks registered
     * earlier.
     */
    public final void setRemoteController(@Nullable RemoteVideoController remoteController) {
        Object monitor = this.lock;
        synchronized(monitor) {
            this.remoteController = remoteController;
            if(this.lifecycleCallbacks != null) {
                // Calls back into a method that locks the same monitor. This works because Java
                // monitors are reentrant.
                this.setVideoLifecycleCallbacks(this.lifecycleCallbacks);
            }
        }
    }

    /**
     * Null when no controller is attached.
     */
    @Nullable
    public final RemoteVideoController getRemoteController() {

        Object monitor = this.lock;
        synchronized(monitor) {
            return this.remoteController;
        }
    }

    /**
     * Lifecycle callbacks for video playback.
     */

    public abstract static class VideoLifecycleCallbacks {
        /**
         * Called when playback has ended for a video asset.
         */
        public void onVideoEnd() {

        }

        /**
         * Called when mute state has changed.
         *
         * @param isMuted whether the video is muted.
         */
        public void onMuteChange(boolean isMuted) {

        }

        /**
         * Called when video playback is paused.
         */
        public void onVideoPause() {

        }

        /**
         * Called when video playback begins.
         */
        public void onVideoPlay() {

        }

        /**
         * Called when the video starts.
         */
        public void onVideoStart() {

        }
    }

}
