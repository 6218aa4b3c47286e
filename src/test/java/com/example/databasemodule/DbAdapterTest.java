/*
 * Robolectric tests of the two table adapters, DbAdapter for two players and DbAdapterSinglePlayer
 * for one, opened side by side on one context. They cover inserting under caller-chosen ids,
 * reading rows highest score first, reading one row or the lowest, updating and deleting. They
 * also cover the null and zero results on empty tables.
 */
package com.example.databasemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

	/**
	 * Flattens records as id:name:score:level time stars; the last three have no separator, so 1,
	 * 2 and 3 read 123.
	 */
	private static String rows(List<OneRecord> records) {
		StringBuilder rows = new StringBuilder();
		for (OneRecord r : records) {
			rows.append(r.getId()).append(':').append(r.getPlayerName()).append(':').append(r.getScore())
					.append(':').append(r.getLevelNumber()).append(r.getTime()).append(r.getStars()).append(' ');
		}
		return rows.toString().trim();
	}

	@Test
	public void bothTablesStoreFetchUpdateAndDelete() {
		Context context = RuntimeEnvironment.getApplication();
		DbAdapter two = new DbAdapter(context).open();
		DbAdapterSinglePlayer one = new DbAdapterSinglePlayer(context).open();
		assertEquals("", rows(two.fetchAllRecords()));

		// addRecord returns the id the row was stored under, here the record's own id.
		assertEquals(1, two.addRecord(new OneRecord("ann", 30, 1, 2, 3, 1)));
		assertEquals(2, two.addRecord(new OneRecord("bob", 50, 0, 0, 0, 2)));
		// The caller picks the id: a taken one is refused.
		assertEquals(-1, two.addRecord(new OneRecord("dup", 90, 0, 0, 0, 2)));
		assertEquals(7, one.addRecord(new OneRecord("cy", 20, 4, 5, 6, 7)));
		assertEquals(8, one.addRecord(new OneRecord("di", 60, 0, 0, 0, 8)));
		assertEquals(-1, one.addRecord(new OneRecord("dup", 90, 0, 0, 0, 8)));

		// One database file, two tables: each adapter sees its own rows, highest score first.
		two.close();
		two.open();
		assertEquals("2:bob:50:000 1:ann:30:123", rows(two.fetchAllRecords()));
		assertEquals("8:di:60:000 7:cy:20:456", rows(one.fetchAllRecords()));
		assertEquals("1:ann:30:123", rows(List.of(two.fetchoneRecord(1))));
		assertEquals("7:cy:20:456", rows(List.of(one.fetchoneRecord(7))));
		// The lowest rows are ann's 30 and cy's 20.
		assertEquals("1:ann:30:123", rows(List.of(two.fetchLowestScoreRecord())));
		assertEquals("7:cy:20:456", rows(List.of(one.fetchLowestScoreRecord())));

		// An update may move a row to another id; one that matches no row reports false.
		assertTrue(two.updateTask("1", new OneRecord("eve", 70, 0, 0, 0, 3)));
		assertFalse(two.updateTask("1", new OneRecord("none", 0, 0, 0, 0, 1)));
		assertTrue(one.updateTask("7", new OneRecord("fay", 10, 0, 0, 0, 9)));
		assertFalse(one.updateTask("7", new OneRecord("none", 0, 0, 0, 0, 7)));
		assertEquals("3:eve:70:000 2:bob:50:000", rows(two.fetchAllRecords()));
		assertEquals("8:di:60:000 9:fay:10:000", rows(one.fetchAllRecords()));

		// Deleting row 2 returns 2 and row 9 returns 9; an absent row returns 0, as the next test
		// shows.
		assertEquals(2, two.deleteRecord(2));
		assertEquals(9, one.deleteRecord(9));
		assertEquals("3:eve:70:000", rows(two.fetchAllRecords()));
		assertEquals("8:di:60:000", rows(one.fetchAllRecords()));
		two.close();
		one.close();
	}

	@Test
	public void aMissingRowIsNullAndDeletingItDoesNothing() {
		Context context = RuntimeEnvironment.getApplication();
		DbAdapter two = new DbAdapter(context).open();
		DbAdapterSinglePlayer one = new DbAdapterSinglePlayer(context).open();
		// Empty tables have no lowest row and no row 5.
		assertNull(two.fetchLowestScoreRecord());
		assertNull(one.fetchLowestScoreRecord());
		assertNull(two.fetchoneRecord(5));
		assertNull(one.fetchoneRecord(5));
		// Deleting an absent id returns 0 rather than failing.
		assertEquals(0, two.deleteRecord(5));
		assertEquals(0, one.deleteRecord(5));
		two.close();
		one.close();
	}
}
