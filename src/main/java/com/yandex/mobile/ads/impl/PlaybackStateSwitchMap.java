package com.yandex.mobile.ads.impl;

/**
 * Turns a state's value, less one, into the case number of the controller's switches.
 */
final class PlaybackStateSwitchMap {

   static final int[] CASES = new int[PlaybackState.values().length];

   static {
      CASES[PlaybackState.IDLE.ordinal()] = 1;
      CASES[PlaybackState.STARTED.ordinal()] = 2;
      CASES[PlaybackState.STOPPED.ordinal()] = 3;
      CASES[PlaybackState.PAUSED.ordinal()] = 4;
      CASES[PlaybackState.PLAYING.ordinal()] = 5;
   }

   private PlaybackStateSwitchMap() {
   }
}
