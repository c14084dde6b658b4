/*
 * Tests the listening quiz. It shows face1 and plays askani3, and after one second it plays the
 * sound of one item whose picture is among four distinct tiles. A wrong tap plays wrong and shows
 * face3, while the right tap plays yes and shows face2. The speaker repeats the question, and the
 * right button asks a new one.
 */
package com.galbevex.lsq.yyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

public class KknActivityTest extends ScreenTest {

	@Test
	public void quizAsksForOneOfFourPicturesAndJudgesTheTap() {
		KknActivity quiz = Robolectric.buildActivity(KknActivity.class).setup().get();
		Resources res = quiz.getResources();
		View face = quiz.findViewById(R.id.face);
		assertEquals(R.drawable.face1, shown(face));
		// The first player the screen creates is the question prompt.
		assertEquals(R.raw.askani3, shadowOf(players.get(0)).getSourceResId());

		// ScreenTest gives every sound 1000 ms, so this second ends the prompt and lets the screen
		// play the asked item's sound.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertReleased(players.get(0));
		String asked = res.getResourceEntryName(lastSound());
		Set<Integer> pictures = new HashSet<Integer>();
		View right = null;
		View wrong = null;
		for (int id : new int[] { R.id.a1, R.id.a2, R.id.a3, R.id.a4 }) {
			View tile = quiz.findViewById(id);
			pictures.add(shown(tile));
			// The asked sound and its picture share a resource entry name, such as a7 in raw and
			// in drawable, and that is how the right tile is found.
			if (res.getResourceEntryName(shown(tile)).equals(asked)) {
				right = tile;
			} else {
				wrong = tile;
			}
		}
		assertEquals(4, pictures.size());
		assertNotNull(right);

		MediaPlayer answer = lastPlayer();
		wrong.performClick();
		assertReleased(answer);
		assertEquals(R.raw.wrong, lastSound());
		assertEquals(R.drawable.face3, shown(face));
		right.performClick();
		assertEquals(R.raw.yes, lastSound());
		assertEquals(R.drawable.face2, shown(face));

		MediaPlayer yes = lastPlayer();
		quiz.findViewById(R.id.speaker).performClick();
		assertReleased(yes);
		assertEquals(R.raw.askani3, lastSound());
		quiz.findViewById(R.id.rightbtn).performClick();
		assertEquals(R.drawable.face1, shown(face));
		assertEquals(R.raw.askani3, lastSound());
	}

	@Test
	public void backgroundMusicPausesWithTheScreenAndEndsWithIt() {
		assertMusicFollowsTheScreen(KknActivity.class);
	}
}
