/*
 * Tests the face-up pair game. Level 1 shows 4 tiles in 2 columns. A tap marks a tile with
 * mask100, and a second tap on it or a wrong pick clears the mark. A matching pick hides both
 * tiles. Clearing every pair plays yes and leads through the overlay to level 2, with 6 tiles and
 * a banner. The level table is checked too.
 */
package com.galbevex.lsq.yyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class XcActivityTest extends ScreenTest {

	/** The level-complete overlay that success() lays over the screen. */
	static View overlay(Activity game) {
		ViewGroup content = game.findViewById(android.R.id.content);
		// The overlay is taken as the first child of the view added last to the content frame, and
		// must show zcm.
		View done = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
		assertEquals(R.drawable.zcm, shown(done));
		return done;
	}

	@Test
	public void matchingPairsVanishAndFindingAllOpensTheNextLevel() {
		XcActivity game = Robolectric.buildActivity(XcActivity.class).setup().get();
		GridView grid = game.findViewById(R.id.gridview);
		Button title = game.findViewById(R.id.xc_title);
		assertEquals("1", title.getText().toString());
		assertEquals(4, grid.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, grid.getNumColumns());
		// Tiles 0 and 1 always hold the two different items; 2 and 3 hold them again, shuffled.
		int partner = shown(grid.getChildAt(2)) == shown(grid.getChildAt(0)) ? 2 : 3;

		View first = tap(grid, 0);
		assertEquals(R.drawable.mask100, shadowOf(first.getBackground()).getCreatedFromResId());
		// Tapping the marked tile again unmarks it: it stays visible and loses its background.
		tap(grid, 0);
		assertEquals(View.VISIBLE, first.getVisibility());
		assertNull(first.getBackground());

		tap(grid, 0);
		// Tiles 0 and 1 differ, so this pick is a mismatch: nothing vanishes and the new tile
		// carries no mark.
		View other = tap(grid, 1);
		assertEquals(View.VISIBLE, first.getVisibility());
		assertNull(other.getBackground());

		tap(grid, 0);
		View pair = tap(grid, partner);
		assertEquals(View.INVISIBLE, first.getVisibility());
		assertEquals(View.INVISIBLE, pair.getVisibility());

		tap(grid, 1);
		// 5 - partner is the other tile of the second pair: 3 when partner is 2, and 2 when
		// partner is 3.
		tap(grid, 5 - partner);
		assertEquals(R.raw.yes, lastSound());
		assertSoundsReleasedOncePlayed();
		overlay(game).performClick();
		assertEquals("2", title.getText().toString());
		assertEquals(1, ((ViewGroup) game.findViewById(R.id.adLayout_xc)).getChildCount());
		assertEquals(6, grid.getAdapter().getCount());
	}

	@Test
	public void levelTableGrowsPairsAndColumns() {
		// No setup(), so no views exist and only the counters set by setPoint are checked.
		XcActivity game = Robolectric.buildActivity(XcActivity.class).get();
		// level, pairs, columns; level 8 keeps level 7's size, which is why 7 comes just before it
		int[][] table = { { 1, 2, 2 }, { 2, 3, 2 }, { 3, 4, 3 }, { 5, 6, 3 }, { 6, 7, 4 }, { 7, 8, 4 },
				{ 8, 8, 4 }, { 9, 9, 4 }, { 11, 11, 4 }, { 12, 12, 5 }, { 14, 14, 5 }, { 15, 15, 5 },
				{ 40, 15, 5 } };
		for (int[] row : table) {
			// For example, level 5 gives 6 pairs in 3 columns, and level 40 stays at the top size
			// of 15 pairs and 5 columns.
			game.setPoint(row[0]);
			assertEquals("pairs at level " + row[0], row[1], game.pairCount);
			assertEquals("columns at level " + row[0], row[2], game.columnCount);
		}
	}
}
