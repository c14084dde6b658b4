/*
 * Drives the menu screen. Each game button plays the click sound and queues an Intent, and the
 * test builds the target screen from that Intent to check its first view. More queues nothing.
 * Back shows the exit dialog: its negative button keeps the menu, and its positive button finishes
 * every screen and releases the click player.
 */
package com.galbevex.lsq.yyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class IndexActivityTest extends ScreenTest {

	private IndexActivity startMenu() {
		// setup() runs create, start and resume, so the menu's views and listeners exist before
		// any click.
		return Robolectric.buildActivity(IndexActivity.class).setup().get();
	}

	private static int tiles(Activity screen) {
		return ((GridView) screen.findViewById(R.id.gridview)).getAdapter().getCount();
	}

	/** Answers the exit dialog; the dialog runs its buttons' listeners through the main looper. */
	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gameButtonsOpenTheirScreensWhichStart() {
		IndexActivity index = startMenu();
		int[] buttons = { R.id.indexBt1, R.id.indexBt2, R.id.indexBt3, R.id.indexBt4, R.id.indexBt5 };
		Class<?>[] screens = { MainActivity.class, KpActivity.class, KknActivity.class, XcActivity.class,
				JyActivity.class };
		Activity[] started = new Activity[5];
		for (int i = 0; i < 5; i++) {
			index.findViewById(buttons[i]).performClick();
			assertEquals(R.raw.onclink, lastSound());
			assertTrue(lastPlayer().isPlaying());
			// getNextStartedActivity takes the Intent off the queue, so each pass sees only the
			// Intent its own click started.
			Intent intent = shadowOf(index).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// asSubclass lets the Class<?> array feed buildActivity, which needs an Activity type.
			started[i] = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
		}
		// Each screen shows it started: the pager shows item 1, the study grid has 114 tiles, the
		// quiz shows its first face, and both pair games begin with 4 tiles.
		assertEquals(R.drawable.a1, shown(started[0].findViewById(R.id.pic)));
		assertEquals(114, tiles(started[1]));
		assertEquals(R.drawable.face1, shown(started[2].findViewById(R.id.face)));
		assertEquals(4, tiles(started[3]));
		assertEquals(4, tiles(started[4]));
	}

	@Test
	public void moreOpensTheAppWallAndNoScreen() {
		IndexActivity index = startMenu();
		index.findViewById(R.id.indexBtMore).performClick();
		assertEquals(R.raw.onclink, lastSound());
		// Null means the click queued no Intent for any screen.
		assertNull(shadowOf(index).getNextStartedActivity());
	}

	@Test
	public void backOnlyAsksAndKeepPlayingKeepsTheMenu() {
		IndexActivity index = startMenu();
		pressBack(index);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗？", shadowOf(dialog).getMessage().toString());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(index.isFinishing());
	}

	@Test
	public void confirmClosesEveryScreenAndReleasesTheClickSound() {
		IndexActivity index = startMenu();
		index.findViewById(R.id.indexBt1).performClick();
		MediaPlayer click = lastPlayer();
		// Built from the queued Intent, so a second live screen exists for the confirmation to
		// finish.
		Activity pager = Robolectric
				.buildActivity(MainActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
		pressBack(index);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(index.isFinishing());
		assertTrue(pager.isFinishing());
		// END is the state a MediaPlayer enters once release() is called.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
	}
}
