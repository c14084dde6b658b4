/*
 * Base class for the screen tests. Before each test it installs the shadow player's media info and
 * creation hooks. Its helpers read the latest player or the latest one for a given sound, check
 * release by the END state, read the resource a view's drawable came from, tap grid tiles after
 * layout, and press Back as a down and up pair. One helper walks a screen's background music
 * through pause, resume and both ways of leaving.
 */
package com.galbevex.lsq.yyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the screens under Robolectric with every sound known to last 1000 ms, and keeps the players
 * that the screens create, so a test can tell which sound plays.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	/**
	 * Filled in creation order by the create listener; JUnit makes a new instance for each test,
	 * so the list starts empty every time.
	 */
	final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void knowEverySound() {
		// The shadow player can only prepare sources it has media info for; a 1000 ms length with
		// no preparation delay lets looper idling play any sound to its end.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	MediaPlayer lastPlayer() {
		// Fails with an index error if no player has been created yet.
		return players.get(players.size() - 1);
	}

	int lastSound() {
		return shadowOf(lastPlayer()).getSourceResId();
	}

	MediaPlayer lastPlayerOf(int sound) {
		// Searches from the newest player backwards with no end test, so a sound that never played
		// fails with an index error at -1.
		for (int i = players.size() - 1;; i--) {
			if (shadowOf(players.get(i)).getSourceResId() == sound) {
				return players.get(i);
			}
		}
	}

	static void assertReleased(MediaPlayer player) {
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	/** Lets every sound play to its end; each player but the background music's is then released. */
	void assertSoundsReleasedOncePlayed() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		for (MediaPlayer player : players) {
			// Background music plays on for as long as the screen lives, so it is not expected to
			// be released.
			if (shadowOf(player).getSourceResId() != R.raw.bg_media) {
				assertReleased(player);
			}
		}
	}

	/**
	 * Home pauses the screen's background music and coming back plays it on. Leaving releases it,
	 * with Back or without, and the music fails as a device's does if used after that.
	 */
	void assertMusicFollowsTheScreen(Class<? extends Activity> screen) {
		ActivityController<? extends Activity> home = Robolectric.buildActivity(screen).setup();
		MediaPlayer music = lastPlayerOf(R.raw.bg_media);
		home.pause().stop();
		assertFalse(music.isPlaying());
		home.restart().resume();
		assertTrue(music.isPlaying());
		home.pause().stop().destroy();
		assertReleased(music);

		ActivityController<? extends Activity> back = Robolectric.buildActivity(screen).setup();
		music = lastPlayerOf(R.raw.bg_media);
		// EMULATE makes calls in an invalid state behave as on a device instead of throwing inside
		// the test.
		shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		pressBack(back.get());
		assertTrue(back.get().isFinishing());
		// Back only marks the screen as finishing; the controller still has to drive destroy
		// before the release can happen.
		back.pause().stop().destroy();
		assertReleased(music);
	}

	static int shown(View view) {
		// The view must be an ImageView; the value is the resource id its drawable was loaded
		// from.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/** Lays the screen out, then taps the grid's tile at position as a player would. */
	static View tap(GridView grid, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		View tile = grid.getChildAt(position);
		// position is passed both as the position and as the row id.
		grid.performItemClick(tile, position, position);
		return tile;
	}

	static void pressBack(Activity activity) {
		// Both events are sent because Activity acts on Back when the key comes up after a tracked
		// down.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
