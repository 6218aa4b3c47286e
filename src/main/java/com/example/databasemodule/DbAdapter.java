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
public class DbAdapter {

	/**
	 * mDbHelper and mDb stay null until open() runs, so every query, update and close() needs
	 * open() called first.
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
	public DbAdapter(Context ctx) {
		mCtx = ctx;
	}

	/**
	 * Open database.
	 * 
	 * @return this adapter
	 * @throws SQLException
	 *             SQLException
	 */
	public DbAdapter open() throws SQLException {
		mDbHelper = new SQliteHelper(mCtx);
		// On first use this runs SQliteHelper.onCreate to build the tables, and runs onUpgrade
		// when the stored version differs.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * close the database.
	 */
	public void close() {
		// Closing the helper also closes mDb. Calling open() again builds a new helper and
		// database handle.
		mDbHelper.close();
	}

	/**
	 * Add new rec to the database and return its id.
	 * 
	 * @param rec
	 *            the rec to add
	 * @return id of the rec recently added.
	 */
	public long addRecord(OneRecord rec) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(DbConstents.colName, rec.getPlayerName());
		// The id comes from the record, so the caller picks the primary key. insert returns -1 if
		// the row cannot be added, for example when that id already exists.
		initialValues.put(DbConstents.colID, rec.getId());
		initialValues.put(DbConstents.colScore, rec.getScore());
		initialValues.put(DbConstents.colLevel, rec.getLevelNumber());
		initialValues.put(DbConstents.colTime, rec.getTime());
		initialValues.put(DbConstents.colStars, rec.getStars());
		return mDb.insert(DbConstents.highScoresTable, null, initialValues);
	}

	/**
	 * delete a specific rec from the database, using its rowId.
	 * 
	 * @param rowId
	 *            the row id of the rec to delete
	 * @return the id of the deleted rec, or 0 when no rec has that rowId
	 */
	public int deleteRecord(long rowId) {
		// The row is read before the delete so its id can still be returned. With no such row
		// nothing is deleted and 0 is returned.
		OneRecord temp = fetchoneRecord(rowId);
		mDb.delete(DbConstents.highScoresTable, DbConstents.colID + " = "
				+ rowId, null);
		return temp != null ? temp.getId() : 0;
	}

	/**
	 * Update a specific rec, using its rowId.
	 * 
	 * @param rowId
	 *            the row id to update
	 * @param rec
	 *            the rec to update
	 * @return return true, if updated successfully
	 */
	public boolean updateTask(String rowId, OneRecord rec) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(DbConstents.colName, rec.getPlayerName());
		initialValues.put(DbConstents.colScore, rec.getScore());
		initialValues.put(DbConstents.colLevel, rec.getLevelNumber());
		initialValues.put(DbConstents.colTime, rec.getTime());
		initialValues.put(DbConstents.colStars, rec.getStars());
		// colID is written too, so the row's key becomes rec.getId(). The where clause still
		// matches on the old rowId.
		initialValues.put(DbConstents.colID, rec.getId());
		String where = DbConstents.colID + "=?";
		String[] whereArgs = { String.valueOf(rowId) };
		return mDb.update(DbConstents.highScoresTable, initialValues, where,
				whereArgs) > 0;
	}

	/**
	 * fetch all records in our database.
	 * 
	 * @return ArrayList of OneRecord objects
	 */
	public ArrayList<OneRecord> fetchAllRecords() {
		// Rows come back highest score first.
		Cursor mCursor = mDb.query(DbConstents.highScoresTable, new String[] {
				DbConstents.colID, DbConstents.colName, DbConstents.colScore,
				DbConstents.colLevel, DbConstents.colTime, DbConstents.colStars },
				null, null, null, null,
				DbConstents.colScore + " DESC");
		ArrayList<OneRecord> records = courserToList(mCursor);
		mCursor.close();
		return records;
	}

	/**
	 * fetch the one rec which have a specific rowId.
	 * 
	 * @param rowId
	 *            the row id of the OneRecord to fetch
	 * @return one OneRecord object, or null when no row has that rowId
	 */
	public OneRecord fetchoneRecord(long rowId) {
		Cursor mCursor = mDb.query(DbConstents.highScoresTable, new String[] {
				DbConstents.colID, DbConstents.colName, DbConstents.colScore,
				DbConstents.colLevel, DbConstents.colTime, DbConstents.colStars },
				DbConstents.colID + " = " + rowId, null, null, null, null);
		OneRecord aRecord = null;
		if (mCursor != null) {
			// With no matching row, moveToFirst leaves no current row, so null is returned.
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
				DbConstents.highScoresTable,
				new String[] { DbConstents.colID, DbConstents.colName,
						DbConstents.colScore, DbConstents.colLevel,
						DbConstents.colTime, DbConstents.colStars }, DbConstents.colScore
						+ " = " + "(Select MIN(" + DbConstents.colScore + ") from "
						+ DbConstents.highScoresTable + ")", null, null, null,
				null);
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
		// Columns are read by position, so the projection must list _id, name, score, level, time,
		// stars in that order, as every query here does.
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
		// Starts from the first row whatever the cursor's position, so an empty cursor gives an
		// empty list.
		for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor
				.moveToNext()) {
			mArrayList.add(cursorToObject(mCursor));
		}
		return mArrayList;
	}

}
