/*
 * Checks Record.getDegrees on a 400-wide screen: a tap at either edge scores 10, the score falls
 * to 2 well inside each quarter, and the middle scores 2.
 */
package com.galbevex.lsq.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecordTest {

	@Test
	public void scoresRiseTowardEitherEdgeAndTheMiddleScoresLowest() {
		Record record = new Record();
		// Width 400: the left quarter ends at 100, the right one starts at 300.
		int[][] scores = { { 5, 10 }, { 10, 9 }, { 45, 6 }, { 85, 2 }, { 95, 2 },
				{ 395, 10 }, { 390, 9 }, { 360, 6 }, { 315, 2 }, { 305, 2 }, { 200, 2 }, { 100, 2 } };
		for (int[] row : scores) {
			assertEquals("x " + row[0], row[1], record.getDegrees(row[0], 400));
		}
	}
}
