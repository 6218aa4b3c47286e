package com.example.databasemodule;

/**
 * This class contain the columns names and the table name.
 */
public class DbConstents {
	// Table Name
	public static final String highScoresTable = "HeighScores";

	// Column names
	public static final String colName = "playerName";
	/**
	 * colID is the primary key of highScoresTable. Adapters read columns by index, so projection
	 * order matters more than these names.
	 */
	public static final String colID = "_id";
	public static final String colScore = "score";
	public static final String colLevel = "levelNumber";
	public static final String colTime = "time";
	public static final String colStars = "stars";

	// DataBase name
	public static final String dbName = "GameDataBase";

	
	// Table Name Single Player
	public static final String highScoresTable_Single = "HeighScoresSingle";
	
	// Column names Single Player
	public static final String colName_Single = "playerNameSingle";
	/**
	 * The single-player table uses its own suffixed column names in the same database named
	 * dbName.
	 */
	public static final String colID_Single = "_idSingle";
	public static final String colScore_Single = "scoreSingle";
	public static final String colLevel_Single = "levelNumberSingle";
	public static final String colTime_Single = "timeSingle";
	public static final String colStars_Single = "starsSingle";
	
}
