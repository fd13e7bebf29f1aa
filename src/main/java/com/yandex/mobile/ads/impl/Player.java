package com.yandex.mobile.ads.impl;

import androidx.annotation.Nullable;

/**
 * A media player driven by a PlaybackController; it reports what it does to its listener.
 */
public interface Player {

   void setListener(@Nullable PlaybackListener listener);

   void load();

   void play();

   void pause();

   void stop();

   void resume();
}
