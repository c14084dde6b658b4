/*
 * Tests the pager, which shows one item at a time. It opens on item 1 and plays its sound. Right
 * and left move and play the new item, a tap on the picture replays it, Back stops the sound, and
 * at either end a dialog appears instead of a move.
 */
package com.galbevex.lsq.yyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends ScreenTest {

	@Test
	public void pagesThroughItemsShowingAndPlayingEach() {
		MainActivity pager = Robolectric.buildActivity(MainActivity.class).setup().get();
		View pic = pager.findViewById(R.id.pic);
		assertEquals(R.drawable.a1, shown(pic));
		assertEquals(R.raw.a1, lastSound());
		MediaPlayer first = lastPlayer();

		pager.findViewById(R.id.rightbtn).performClick();
		// Each move or replay releases the previous player before creating the next, so only the
		// newest one can be playing.
		assertReleased(first);
		assertEquals(R.drawable.a2, shown(pic));
		assertEquals(R.raw.a2, lastSound());

		MediaPlayer second = lastPlayer();
		pic.performClick();
		assertReleased(second);
		assertEquals(R.raw.a2, lastSound());
		MediaPlayer third = lastPlayer();
		assertTrue(third.isPlaying());

		pager.findViewById(R.id.leftbtn).performClick();
		assertReleased(third);
		assertEquals(R.drawable.a1, shown(pic));
		assertEquals(R.raw.a1, lastSound());

		pager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Only the key-down event is sent, and that alone is expected to stop the sound.
		assertFalse(lastPlayer().isPlaying());
	}

	@Test
	public void bothEndsOfTheListOnlyShowADialog() {
		MainActivity pager = Robolectric.buildActivity(MainActivity.class).setup().get();
		pager.findViewById(R.id.leftbtn).performClick();
		assertEquals("已是第一条，请点击查看下一条！", message());
		assertEquals(R.drawable.a1, shown(pager.findViewById(R.id.pic)));

		// 113 right clicks move from item 1 to item 114, the last one.
		for (int i = 1; i < 114; i++) {
			pager.findViewById(R.id.rightbtn).performClick();
		}
		assertEquals(R.drawable.a114, shown(pager.findViewById(R.id.pic)));
		int sounds = players.size();
		pager.findViewById(R.id.rightbtn).performClick();
		assertEquals("已到最后一条！", message());
		assertEquals(R.drawable.a114, shown(pager.findViewById(R.id.pic)));
		// An unchanged player count shows that the blocked move created no sound.
		assertEquals(sounds, players.size());
	}

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
