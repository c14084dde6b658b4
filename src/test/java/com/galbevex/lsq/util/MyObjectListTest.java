/*
 * Checks the MyObjectList singleton: its 114 items run in order and are tied by reflection to
 * drawable and raw resources named a plus the number. It also checks lookups by index, by type
 * "xx" and by order number, on a list rebuilt from null, and that random draws give distinct
 * items.
 */
package com.galbevex.lsq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galbevex.lsq.yyyx.R;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

public class MyObjectListTest {
	private final MyObjectList list = MyObjectList.getInstance();

	@Test
	public void everyItemPairsItsPictureWithItsOwnSound() throws Exception {
		List<MyObject> items = list.getMyObjectList();
		assertEquals(114, items.size());
		for (int n = 1; n <= 114; n++) {
			MyObject item = items.get(n - 1);
			assertEquals(n, item.getOrderNo());
			// Reflection reads the R field named a<n>, so item 7 must carry R.drawable.a7 and
			// R.raw.a7.
			assertEquals("picture of " + n, R.drawable.class.getField("a" + n).getInt(null), item.getPic());
			assertEquals("sound of " + n, R.raw.class.getField("a" + n).getInt(null), item.getMusic1());
		}
	}

	@Test
	public void lookupsFindByIndexTypeAndOrderNoAndRebuildAnEmptyList() {
		// Nulling the shared list makes the lookups below rebuild it before they use it.
		list.myList = null;
		// The index is zero-based, so position 97 holds order number 98.
		assertEquals(98, list.getOneMyObject(97).getOrderNo());
		assertSame(list.getOneMyObject(97), list.getMyObjectByType_OrderNo("xx", 98));
		assertNull(list.getMyObjectByType_OrderNo("xx", 115));
		assertNull(list.getMyObjectByType_OrderNo("yy", 98));
		assertEquals(114, list.getMyObjectsByType("xx").size());
		assertTrue(list.getMyObjectsByType("yy").isEmpty());
	}

	@Test
	public void randomDrawsGiveDistinctItemsOfTheCountAsked() {
		List<MyObject> four = list.getFourMyObjects();
		assertEquals(4, four.size());
		// A HashSet keeps only distinct items, so a size of 4 proves that no item was drawn twice.
		assertEquals(4, new HashSet<MyObject>(four).size());
		List<MyObject> six = list.getNoMyObjects(6);
		assertEquals(6, six.size());
		assertEquals(6, new HashSet<MyObject>(six).size());
	}
}
