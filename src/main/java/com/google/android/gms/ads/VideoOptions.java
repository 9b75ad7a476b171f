package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.VideoOptionsConfig;

/**
 * Video options for the video controller at the time an ad is requested.
 *
 * <p>Use {@link VideoOptions.Builder} to obtain an instance of this class.
 */
public final class VideoOptions {
    /**
     * Indicates the video ad should mute when it starts playing.
     */

    private final boolean startMuted;

    /**
     * Indicates whether the video should start expanded or in a medium rectangle size.
     */

    private final boolean clickToExpandRequested;

    /**
     * Indicates whether the user should be given custom video controls.
     */
    private final boolean customControlsRequested;

    /**
     * Indicates the mute state of the video to be requested.
     */
    public boolean getStartMuted() {
        return this.startMuted;
    }

    /**
     * Indicates whether the video will be full screen or set to the medium rectangle size.
     */
    public boolean getClickToExpandRequested() {

        return this.clickToExpandRequested;
    }

    /**
     * Indicates whether custom video controls are requested.
     */
    public boolean getCustomControlsRequested() {

        return this.customControlsRequested;
    }

    /**
     * The three flags are copied at build time. Changing the builder afterwards does not affect
     * instances already built.
     */
    VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
        this.clickToExpandRequested = builder.clickToExpandRequested;
        this.customControlsRequested = builder.customControlsRequested;
    }
    /**
     * Takes the same three flags directly from a VideoOptionsConfig without going through the
     * builder.
     */
    public VideoOptions(VideoOptionsConfig config) {
        this.startMuted = config.startMuted;
        this.clickToExpandRequested = config.clickToExpandRequested;
        this.customControlsRequested = config.customControlsRequested;
    }

    /**
     * Builder for {@link VideoOptions}.
     */
    public static final class Builder {
        /**
         * Indicates the video ad should mute when it starts playing.
         */

        private boolean startMuted = true;
        /**
         * Indicates whether a video will cover the medium rectangle ad format or not.
         */

        private boolean clickToExpandRequested = false;
        /**
         * Indicates whether the user should be given custom video controls.
         */
        private boolean customControlsRequested = false;

        /**
         * Builds a {@link VideoOptions} object.
         *
         * @return the constructed {@link VideoOptions}.
         */
        @RecentlyNonNull
        public VideoOptions build() {

            // Each call returns a new instance, so one builder can produce several VideoOptions.
            // Untouched settings keep their defaults: muted start, no click-to-expand, no custom
            // controls.
            return new VideoOptions(this);
        }

        /**
         * Denotes whether the user should be given custom video controls.
         *
         * @param customControlsRequested whether custom video controls should be requested.
         * @return the {@link Builder} with the 'customControlsRequested' flag updated (useful for
         *     chaining method calls).
         */
        @RecentlyNonNull
        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            // Returns the same builder so setter calls can be chained.
            return this;
        }

        /**
         * Denotes whether a video should start expanded to its full size or in a medium rectangle
         * size. In the case of starting expanded, the video can return to its original size via a
         * click.
         *
         * @param clickToExpandRequested a boolean denoting the start size state of the video.
         * @return the {@link Builder} with the 'clickToExpandRequested' flag updated (useful for
         *     chaining method calls).
         */
        @RecentlyNonNull
        public Builder setClickToExpandRequested(boolean clickToExpandRequested) {
            this.clickToExpandRequested = clickToExpandRequested;
            // Returns the same builder so setter calls can be chained.
            return this;
        }

        /**
         * Indicates whether to mute video at the start.
         *
         * @param startMuted Whether to mute video at the start.
         * @return the {@link Builder} with the 'startMuted' flag updated (useful for chaining
         *     method calls).
         */
        @RecentlyNonNull
        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            // Returns the same builder so setter calls can be chained.
            return this;
        }
    }

}
