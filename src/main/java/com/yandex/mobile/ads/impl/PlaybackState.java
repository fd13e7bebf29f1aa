package com.yandex.mobile.ads.impl;

/**
 * The playback states that a PlaybackController tracks.
 */
public enum PlaybackState {
   IDLE,
   STARTED,
   STOPPED,
   PAUSED,
   PLAYING
}
