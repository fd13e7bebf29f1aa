/*
 * Sits between a Player and an optional outer PlaybackListener, keeping the playback state in a
 * StateHolder. Each handle method is a command: it reads the current state, maps it to a case
 * number, and then either drives the player (load, play, pause, resume, stop) or repeats the
 * matching callback to the listener. The player reports back through onStarted, onPaused and
 * onStopped. Those callbacks record the new state before forwarding the event, so later commands
 * branch on what the player last reported.
 */
package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlaybackController
      implements PlaybackListener {

   @NonNull
   private final Player player;
   @NonNull
   private final StateHolder state;
   @Nullable
   private PlaybackListener listener;

   /**
    * Registers itself as the player's listener, so player events pass through this controller
    * before they reach the outer listener.
    */
   public PlaybackController(@NonNull Player player) {
      this.player = player;
      this.player.setListener(this);
      state = new StateHolder();
   }

   /**
    * Null detaches the outer listener; every forward below checks for null, so player events still
    * update the state without one.
    */
   public final void setListener(@Nullable PlaybackListener listener) {
      this.listener = listener;
   }

   public final void handleLoading() {
      // The state value is 1-based; the switch map turns it into the case number.
      switch (PlaybackStateSwitchMap.CASES[state.getState() - 1]) {
         case 1:
            player.load();
            break;
         // This case only repeats the started event to the listener; neither the player nor the
         // stored state changes.
         case 2:
            if (listener != null) {
               listener.onStarted();
            }

            return;
         case 3:
            if (listener != null) {
               listener.onStopped();
            }
         default:
            return;
      }

   }

   public final void handlePlayback() {
      switch (PlaybackStateSwitchMap.CASES[state.getState() - 1]) {
         case 1:
            player.load();
            break;
         case 2:
            // The state becomes PLAYING before play() is called, so a callback the player raises
            // during play() sets its own state instead of being overwritten.
            state.setState(PlaybackState.PLAYING);
            player.play();
            break;
         case 3:
            if (listener != null) {
               listener.onStopped();
            }
            break;
         case 4:
            if (listener != null) {
               listener.onPaused();
            }
            break;
         case 5:
            player.resume();
         default:
            return;
      }

   }

   public final void handlePause() {
      // Only case numbers 2 and 5 reach the player; any other state leaves it untouched.
      switch (PlaybackStateSwitchMap.CASES[state.getState() - 1]) {
         case 2:
         case 5:
            player.pause();
         default:
            return;
      }
   }

   public final void handleStop() {
      // The state is not changed here; it changes only when the player later reports onStopped
      // through this controller.
      switch (PlaybackStateSwitchMap.CASES[state.getState() - 1]) {
         case 1:
         case 2:
         case 5:
            player.stop();
         default:
      }
   }

   public final void handleResume() {
      // Unlike handlePlayback, case 2 is absent here, so a resume in that state does nothing.
      switch (PlaybackStateSwitchMap.CASES[state.getState() - 1]) {
         case 1:
            player.load();
            break;
         case 3:
            if (listener != null) {
               listener.onStopped();
            }
            break;
         case 4:
            if (listener != null) {
               listener.onPaused();
            }
            break;
         case 5:
            player.resume();
      }

   }

   @Override
   public final void onStarted() {
      // Each callback stores its state before forwarding, so a listener that issues a new command
      // from inside the callback already sees the updated state.
      state.setState(PlaybackState.STARTED);
      if (listener != null) {
         listener.onStarted();
      }

   }

   @Override
   public final void onPaused() {
      state.setState(PlaybackState.PAUSED);
      if (listener != null) {
         listener.onPaused();
      }

   }

   @Override
   public final void onStopped() {
      state.setState(PlaybackState.STOPPED);
      if (listener != null) {
         listener.onStopped();
      }

   }
}
