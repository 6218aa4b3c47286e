package com.example.databasemodule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * This is the adapter of the database, All the methods needed to deal with the
 * database are here.
 */
public class DbAdapterSinglePlayer {

	/**
	 * This uses the same database file and helper as DbAdapter but only the single-player table.
	 * mDbHelper and mDb are null until open() runs.
	 */
	SQliteHelper mDbHelper;
	SQLiteDatabase mDb;
	Context mCtx;

	/**
	 * constructor to set the context.
	 * 
	 * @param ctx
	 *            the context to set
	 */
	public DbAdapterSinglePlayer(Context ctx) {
		mCtx = ctx;
	}

	/**
	 * Open database.
	 * 
	 * @return this adapter
	 * @throws SQLException
	 *             SQLException
	 */
	public DbAdapterSinglePlayer open() throws SQLException {
		mDbHelper = new SQliteHelper(mCtx);
		// The first open creates both tables through SQliteHelper.onCreate, so this table exists
		// even if DbAdapter was never opened.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * close the database.
	 */
	public void close() {
		// This closes the helper together with mDb. A later open() builds a new helper.
		mDbHelper.close();
	}

	/**
	 * Add new record to the database and return its id.
	 * 
	 * @param record
	 *            the record to add
	 * @return id of the record recently added.
	 */
	public long addRecord(OneRecord record) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(DbConstents.colName_Single, record.getPlayerName());
		// The caller supplies the primary key. insert returns -1 when the row cannot be added,
		// such as on a repeated id.
		initialValues.put(DbConstents.colID_Single, record.getId());
		initialValues.put(DbConstents.colScore_Single, record.getScore());
		initialValues.put(DbConstents.colLevel_Single, record.getLevelNumber());
		initialValues.put(DbConstents.colTime_Single, record.getTime());
		initialValues.put(DbConstents.colStars_Single, record.getStars());
		return mDb
				.insert(DbConstents.highScoresTable_Single, null, initialValues);
	}

	/**
	 * delete a specific rec from the database, using its rowId.
	 * 
	 * @param rowId
	 *            the row id of the rec to delete
	 * @return the id of the deleted rec, or 0 when no rec has that rowId
	 */
	public int deleteRecord(long rowId) {
		// The row is fetched first so its id can be returned after the delete. When no row has
		// this id, nothing is deleted and 0 is returned.
		OneRecord temp = fetchoneRecord(rowId);
		mDb.delete(DbConstents.highScoresTable_Single, DbConstents.colID_Single
				+ " = " + rowId, null);
		return temp != null ? temp.getId() : 0;
	}

	/**
	 * Update a specific record, using its rowId.
	 * 
	 * @param rowId
	 *            the row id to update
	 * @param record
	 *            the record to update
	 * @return return true, if updated successfully
	 */
	public boolean updateTask(String rowId, OneRecord record) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(DbConstents.colName_Single, record.getPlayerName());
		initialValues.put(DbConstents.colScore_Single, record.getScore());
		initialValues.put(DbConstents.colLevel_Single, record.getLevelNumber());
		initialValues.put(DbConstents.colTime_Single, record.getTime());
		initialValues.put(DbConstents.colStars_Single, record.getStars());
		// The key column is rewritten from record.getId(), while the match uses the rowId passed
		// in. The result is true only if at least one row changed.
		initialValues.put(DbConstents.colID_Single, record.getId());
		String where = DbConstents.colID_Single + "=?";
		String[] whereArgs = { String.valueOf(rowId) };
		return mDb.update(DbConstents.highScoresTable_Single, initialValues,
				where, whereArgs) > 0;
	}

	/**
	 * fetch all records in our database.
	 * 
	 * @return ArrayList of OneRecord objects
	 */
	public ArrayList<OneRecord> fetchAllRecords() {
		// The result is ordered by scoreSingle, highest first.
		Cursor mCursor = mDb.query(DbConstents.highScoresTable_Single,
				new String[] { DbConstents.colID_Single,
						DbConstents.colName_Single, DbConstents.colScore_Single,
						DbConstents.colLevel_Single, DbConstents.colTime_Single,
						DbConstents.colStars_Single }, null, null, null, null,
				DbConstents.colScore_Single + " DESC");
		ArrayList<OneRecord> records = courserToList(mCursor);
		mCursor.close();
		return records;
	}

	/**
	 * fetch the one record which have a specific rowId.
	 * 
	 * @param rowId
	 *            the row id of the OneRecord to fetch
	 * @return one OneRecord object, or null when no row has that rowId
	 */
	public OneRecord fetchoneRecord(long rowId) {
		Cursor mCursor = mDb.query(DbConstents.highScoresTable_Single,
				new String[] { DbConstents.colID_Single,
						DbConstents.colName_Single, DbConstents.colScore_Single,
						DbConstents.colLevel_Single, DbConstents.colTime_Single,
						DbConstents.colStars_Single }, DbConstents.colID_Single
						+ " = " + rowId, null, null, null, null);
		OneRecord aRecord = null;
		if (mCursor != null) {
			// When nothing matches, no row is current after moveToFirst, and null is returned.
			if (mCursor.moveToFirst()) {
				aRecord = cursorToObject(mCursor);
			}
			mCursor.close();
		}
		return aRecord;
	}

	/**
	 * Fetch the record that have the lowest score.
	 * 
	 * @return OneRecord object with the lowest score, or null when the table is empty
	 */
	public OneRecord fetchLowestScoreRecord() {
		Cursor mCursor = mDb.query(
				DbConstents.highScoresTable_Single,
				new String[] { DbConstents.colID_Single,
						DbConstents.colName_Single, DbConstents.colScore_Single,
						DbConstents.colLevel_Single, DbConstents.colTime_Single,
						DbConstents.colStars_Single }, DbConstents.colScore_Single
						+ " = " + "(Select MIN(" + DbConstents.colScore_Single
						+ ") from " + DbConstents.highScoresTable_Single
						+ ")", null, null, null, null);
		OneRecord aRecord = null;
		if (mCursor != null) {
			if (mCursor.moveToFirst()) {
				aRecord = cursorToObject(mCursor);
			}
			mCursor.close();
		}
		return aRecord;
	}

	/**
	 * convert a cursor object to OneRecord object.
	 * 
	 * @param mCursor the Cursor
	 * @return OneRecord object
	 */
	public OneRecord cursorToObject(Cursor mCursor) {
		// Values are taken by column index 0 to 5, matching the projection order _idSingle, name,
		// score, level, time, stars.
		OneRecord aRecord = new OneRecord(" ", 0, 0, 0, 0, 0);
		aRecord.setId(mCursor.getInt(0));
		aRecord.setPlayerName(mCursor.getString(1));
		aRecord.setScore(mCursor.getInt(2));
		aRecord.setLevelNumber(mCursor.getInt(3));
		aRecord.setTime(mCursor.getInt(4));
		aRecord.setStars(mCursor.getInt(5));
		return aRecord;
	}

	/**
	 * Convert Cursor to ArrayList of OneRecord objects.
	 * 
	 * @param mCursor the Cursor to read all rows from
	 * @return ArrayList of OneRecord objects
	 */
	ArrayList<OneRecord> courserToList(Cursor mCursor) {
		ArrayList<OneRecord> mArrayList = new ArrayList<OneRecord>();
		// Rewinds to the first row before looping. No rows gives an empty list.
		for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor
				.moveToNext()) {
			mArrayList.add(cursorToObject(mCursor));
		}
		return mArrayList;
	}

}
