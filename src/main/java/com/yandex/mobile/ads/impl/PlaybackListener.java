package com.yandex.mobile.ads.impl;

/**
 * Receives the playback reports of a Player.
 */
public interface PlaybackListener {

   void onStarted();

   void onPaused();

   void onStopped();
}
