/*
 * Unit tests of PlaybackController's dispatch. For each of the five playback states, a controller
 * is brought into that state only through the fake player's reports. Then one handle method is
 * called, and the player calls and listener forwards it makes are compared, in order, with the
 * expected string for that state. The fake Player records its calls and captures the listener the
 * controller registers on it, so tests can feed in reports; a second listener records what the
 * controller forwards.
 */
package com.yandex.mobile.ads.impl;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;

public class PlaybackControllerTest {
   /** The states that a controller is put in, in the order of the expected calls below. */
   private static final String[] STATES = {"idle", "started", "stopped", "paused", "playing"};

   /** What the player is told and what reaches the listener, in order. */
   private final List<String> calls = new ArrayList<>();
   /**
    * The controller's listener on the fake player, captured when the controller registers; tests
    * call it to feed in player reports.
    */
   private PlaybackListener reports;

   private final Player player = new Player() {
      @Override public void setListener(PlaybackListener listener) { reports = listener; }
      @Override public void load() { calls.add("load"); }
      @Override public void play() { calls.add("play"); }
      @Override public void pause() { calls.add("pause"); }
      @Override public void stop() { calls.add("stop"); }
      @Override public void resume() { calls.add("resume"); }
   };

   private final PlaybackListener listener = new PlaybackListener() {
      @Override public void onStarted() { calls.add("onStarted"); }
      @Override public void onPaused() { calls.add("onPaused"); }
      @Override public void onStopped() { calls.add("onStopped"); }
   };

   /** A controller with a listener, brought into a state by the player's reports. */
   private PlaybackController controllerIn(String state) {
      PlaybackController controller = new PlaybackController(player);
      controller.setListener(listener);
      switch (state) {
         case "started": reports.onStarted(); break;
         case "stopped": reports.onStopped(); break;
         case "paused": reports.onPaused(); break;
         // PLAYING has no report of its own; it is reached from STARTED by one handlePlayback
         // call, which per the expectations calls play.
         case "playing": reports.onStarted(); controller.handlePlayback(); break;
         default:
      }
      // Clears what setup produced, such as the onStarted forward and the play, so only the handle
      // call under test is compared.
      calls.clear();
      return controller;
   }

   private void assertCallsPerState(Consumer<PlaybackController> handle, String... expected) {
      // expected[i] belongs to STATES[i], and the state name is the assertion message, so a
      // failure names the state.
      for (int i = 0; i < STATES.length; i++) {
         handle.accept(controllerIn(STATES[i]));
         assertEquals(STATES[i], expected[i], String.join(",", calls));
      }
   }

   @Test
   public void handleLoadingLoadsWhenIdleAndReplaysStartOrStop() {
      // From IDLE the controller loads. From STARTED or STOPPED it only repeats the matching
      // report to the listener. From PAUSED or PLAYING it does nothing.
      assertCallsPerState(PlaybackController::handleLoading, "load", "onStarted", "onStopped", "", "");
   }

   @Test
   public void handlePlaybackPlaysOnceStartedThenResumes() {
      // "playing" is reached by handlePlayback from "started", so its resume shows PLAYING was set.
      assertCallsPerState(PlaybackController::handlePlayback, "load", "play", "onStopped", "onPaused", "resume");
   }

   @Test
   public void handlePausePausesOnlyStartedOrPlaying() {
      assertCallsPerState(PlaybackController::handlePause, "", "pause", "", "", "pause");
   }

   @Test
   public void handleStopStopsUnlessStoppedOrPaused() {
      assertCallsPerState(PlaybackController::handleStop, "stop", "stop", "", "", "stop");
   }

   @Test
   public void handleResumeLoadsReplaysOrResumes() {
      assertCallsPerState(PlaybackController::handleResume, "load", "", "onStopped", "onPaused", "resume");
   }

   @Test
   public void playerReportsReachTheListenerAndChangeTheNextCall() {
      PlaybackController controller = controllerIn("idle");
      // Reports are forwarded as they arrive; handlePause in PAUSED adds nothing, so the list
      // holds only the three forwards.
      reports.onStarted();
      reports.onPaused();
      controller.handlePause();
      reports.onStopped();
      assertEquals("onStarted,onPaused,onStopped", String.join(",", calls));
   }

   @Test
   public void nothingIsForwardedWithoutListener() {
      PlaybackController controller = controllerIn("idle");
      // With the listener removed, the replays that handleLoading in STARTED and handleResume in
      // STOPPED would forward are dropped, and neither calls the player.
      controller.setListener(null);
      reports.onStarted();
      controller.handleLoading();
      reports.onStopped();
      controller.handleResume();
      assertEquals("", String.join(",", calls));
   }
}
