package com.galbevex.lsq.yyyx;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the screens under Robolectric with every sound known to last 1000 ms, and keeps the players
 * that the screens create, so a test can tell which sound plays.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void knowEverySound() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	MediaPlayer lastPlayer() {
		return players.get(players.size() - 1);
	}

	int lastSound() {
		return shadowOf(lastPlayer()).getSourceResId();
	}

	static int shown(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/** Lays the screen out, then taps the grid's tile at position as a player would. */
	static View tap(GridView grid, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		View tile = grid.getChildAt(position);
		grid.performItemClick(tile, position, position);
		return tile;
	}

	static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
