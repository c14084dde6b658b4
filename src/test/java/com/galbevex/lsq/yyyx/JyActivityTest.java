/*
 * Tests the face-down memory game. Every tile starts as jy_question and a tapped tile turns up. A
 * mismatched pair turns back on the next pick, and a found pair goes invisible. Clearing all pairs
 * plays yes and leads through the overlay to level 2 with a banner. Background music and the level
 * table are checked too.
 */
package com.galbevex.lsq.yyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JyActivityTest extends ScreenTest {

	private static void assertAllFaceDown(GridView grid) {
		// Idling lets the grid lay out its children before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			assertEquals(R.drawable.jy_question, shown(grid.getChildAt(i)));
		}
	}

	@Test
	public void faceDownTilesTurnUpAndAMismatchTurnsBackOnTheNextPick() {
		JyActivity game = Robolectric.buildActivity(JyActivity.class).setup().get();
		GridView grid = game.findViewById(R.id.gridview);
		assertAllFaceDown(grid);
		// Tiles 0 and 1 always hold the two different items, so they are a mismatch.
		View first = tap(grid, 0);
		View second = tap(grid, 1);
		assertNotEquals(R.drawable.jy_question, shown(first));
		assertNotEquals(shown(first), shown(second));
		assertEquals(View.VISIBLE, second.getVisibility());

		// The third pick turns the mismatched pair face down again and marks itself with the
		// mask100 background.
		View third = tap(grid, 2);
		assertEquals(R.drawable.jy_question, shown(first));
		assertEquals(R.drawable.jy_question, shown(second));
		assertEquals(R.drawable.mask100, shadowOf(third.getBackground()).getCreatedFromResId());
		// Tapping tile 0 after tile 2 is either a match or a mismatch; after a mismatch, tile 2 is
		// picked again and paired with tile 1.
		int partner = shown(third) == shown(tap(grid, 0)) ? 0 : 1;
		if (partner == 1) {
			tap(grid, 2);
			tap(grid, 1);
		}
		assertEquals(View.INVISIBLE, third.getVisibility());
		assertEquals(View.INVISIBLE, grid.getChildAt(partner).getVisibility());

		// The two tiles left are the other pair, so this pick finishes level 1.
		tap(grid, 1 - partner);
		tap(grid, 3);
		assertEquals(R.raw.yes, lastSound());
		assertSoundsReleasedOncePlayed();
		XcActivityTest.overlay(game).performClick();
		assertEquals("2", ((Button) game.findViewById(R.id.xc_title)).getText().toString());
		assertEquals(1, ((ViewGroup) game.findViewById(R.id.adLayout_xc)).getChildCount());
		assertAllFaceDown(grid);
	}

	@Test
	public void backgroundMusicPausesWithTheScreenAndEndsWithIt() {
		assertMusicFollowsTheScreen(JyActivity.class);
	}

	@Test
	public void levelTableGrowsPairsAndColumns() {
		// Built without setup(), so onCreate never runs and only the counters that setPoint sets
		// are read.
		JyActivity game = Robolectric.buildActivity(JyActivity.class).get();
		// level, pairs, columns; level 0 keeps the size before it
		int[][] table = { { 1, 2, 2 }, { 2, 2, 2 }, { 3, 3, 2 }, { 4, 4, 3 }, { 5, 4, 3 }, { 6, 5, 3 },
				{ 8, 5, 3 }, { 9, 6, 3 }, { 12, 7, 4 }, { 15, 8, 4 }, { 18, 9, 4 }, { 21, 10, 4 },
				{ 24, 11, 4 }, { 26, 11, 4 }, { 27, 12, 5 }, { 30, 13, 5 }, { 35, 14, 5 }, { 36, 15, 5 },
				{ 0, 15, 5 } };
		for (int[] row : table) {
			game.setPoint(row[0]);
			assertEquals("pairs at level " + row[0], row[1], game.pairCount);
			assertEquals("columns at level " + row[0], row[2], game.columnCount);
		}
	}
}
