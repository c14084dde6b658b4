/*
 * Tests the 114-tile study grid in 3 columns. Each tap plays the tile's own sound, and every third
 * tap puts a new banner in adLayout_xc. Background music follows the screen.
 */
package com.galbevex.lsq.yyyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KpActivityTest extends ScreenTest {

	@Test
	public void tilesPlayTheirOwnSoundAndEveryThirdTapShowsANewBanner() {
		KpActivity study = Robolectric.buildActivity(KpActivity.class).setup().get();
		GridView grid = study.findViewById(R.id.gridview);
		ViewGroup ads = study.findViewById(R.id.adLayout_xc);
		assertEquals(114, grid.getAdapter().getCount());

		assertEquals(R.drawable.a1, shown(tap(grid, 0)));
		assertEquals(3, grid.getNumColumns());
		assertEquals(R.raw.a1, lastSound());
		assertEquals(R.drawable.a5, shown(tap(grid, 4)));
		assertEquals(R.raw.a5, lastSound());
		assertEquals(0, ads.getChildCount());
		tap(grid, 2);
		assertEquals(R.raw.a3, lastSound());
		// The third tap adds the first banner; three more taps replace it rather than add a second
		// one.
		assertEquals(1, ads.getChildCount());
		View banner = ads.getChildAt(0);
		for (int i = 0; i < 3; i++) {
			tap(grid, i);
		}
		assertEquals(1, ads.getChildCount());
		assertNotSame(banner, ads.getChildAt(0));
		assertSoundsReleasedOncePlayed();
	}

	@Test
	public void backgroundMusicPausesWithTheScreenAndEndsWithIt() {
		assertMusicFollowsTheScreen(KpActivity.class);
	}
}
