/*
 * Mutable holder for one row of a high-score table, set whole by the constructor and then field by
 * field.
 */
package com.example.databasemodule;

/**
 * One high-score record: a row of either high-score table.
 */
public class OneRecord {

	private String playerName;
	private int score;
	/**
	 * levelNumber, time and stars are stored and read back by the adapters, but the list shows
	 * only name and score.
	 */
	private int levelNumber;
	private int time;
	private int stars;
	/**
	 * Key of the row, chosen by the caller; inserting an id the table already holds is refused.
	 */
	private int id;

	public OneRecord(String playerName, int score, int levelNumber, int time,
			int stars, int id) {
		this.playerName = playerName;
		this.score = score;
		this.levelNumber = levelNumber;
		this.time = time;
		this.stars = stars;
		this.id = id;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getStars() {
		return stars;
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
