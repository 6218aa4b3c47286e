package com.example.databasemodule;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This is an extended SQliteOpenHelper, we use it to manage the database, like
 * create the database and the tables, and update it if needed.
 */
public class SQliteHelper extends SQLiteOpenHelper {

	/**
	 * constructor to set the name of this SQliteOpenHelper = dbName and its
	 * version = 1.
	 * 
	 * @param context
	 *            the context to set
	 */
	public SQliteHelper(Context context) {
		// Version 1. Raising it makes onUpgrade run on existing databases, which drops both
		// tables.
		super(context, DbConstents.dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// This runs once, when the database file is first created. Both tables are made here
		// because both adapters share this helper and file.
		String CREATE_TABLE = "CREATE TABLE " + DbConstents.highScoresTable + "("
				+ DbConstents.colID + " INTEGER PRIMARY KEY NOT NULL, "
				+ DbConstents.colName + " TEXT NOT NULL, "
				+ DbConstents.colLevel + " INTEGER NOT NULL, "
				+ DbConstents.colScore + " INTEGER NOT NULL, "
				+ DbConstents.colTime + " INTEGER NOT NULL, "
				+ DbConstents.colStars + " INEGER NOT NULL);";

		db.execSQL(CREATE_TABLE);
		
		CREATE_TABLE = "CREATE TABLE " + DbConstents.highScoresTable_Single + "("
				+ DbConstents.colID_Single + " INTEGER PRIMARY KEY NOT NULL, "
				+ DbConstents.colName_Single + " TEXT NOT NULL, "
				+ DbConstents.colLevel_Single + " INTEGER NOT NULL, "
				+ DbConstents.colScore_Single + " INTEGER NOT NULL, "
				+ DbConstents.colTime_Single + " INTEGER NOT NULL, "
				+ DbConstents.colStars_Single + " INEGER NOT NULL);";

		db.execSQL(CREATE_TABLE);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Both tables are dropped whatever oldVersion is, so every stored record is lost before
		// onCreate rebuilds them.
		db.execSQL("DROP TABLE IF EXISTS " + DbConstents.highScoresTable);
		db.execSQL("DROP TABLE IF EXISTS " + DbConstents.highScoresTable_Single);
		onCreate(db);
	}

}
