package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;

/**
 * Holds the tracked playback state, which starts as IDLE.
 */
final class StateHolder {

   @NonNull
   private PlaybackState state = PlaybackState.IDLE;

   /**
    * Returns the state's 1-based value.
    */
   final int getState() {
      return state.ordinal() + 1;
   }

   final void setState(@NonNull PlaybackState state) {
      this.state = state;
   }
}
