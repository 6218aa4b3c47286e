/*
 * Holds app-wide state in static fields: the player names and scores, the question counter and
 * game length, and a bank of 100 questions. The bank is three parallel arrays indexed by question
 * number, filled once by the static initializer when the class first loads. correctAnswars[i] is
 * the answer text, options[i] the three button texts and images[i] the drawable showing the
 * question. GameActivity2 draws indices 0..99, reads all three arrays at one index and compares
 * the clicked option's text with correctAnswars[i], so an entry changed in one array must be
 * changed in the others.
 */
package com.dortenex.softdrug.multi_players_quiz;

import android.app.Application;

// Global Variables
public class Globle extends Application {

	// For player 1 & 2
	public static String playerOneName = "player1";
	/**
	 * The name written into each high-score record that GameActivity2 stores.
	 */
	public static String playerTwoName = "player2";
	public static int playerOneScore=0;
	/**
	 * Changed by 10 up or 5 down per answer and reset to 0 when a game starts. It can go negative:
	 * three wrong answers give −15, which is the score then stored or compared in the high-score
	 * table.
	 */
	public static int playerTwoScore=0;

	// For game Logic
	public static int currentQuestionInProgress = 0;
	/**
	 * Answers per game. GameActivity2 ends the game when its counter reaches this. Each question is
	 * asked at most once a game, so this must stay at most 100.
	 */
	public static int GameLevel=10;
	/**
	 * The length 100 here, in options and in images must match, and must match the 100 indices
	 * GameActivity2 puts in its pool. An index past 99 would throw ArrayIndexOutOfBoundsException.
	 */
	public static String correctAnswars[] = new String[100];
	/**
	 * One row of three texts per question: [0] goes to the centre button, [1] to the right of it
	 * and [2] to the left.
	 */
	public static String options[][] = new String[100][3];
	public static int images[] = new int[100];

	static {		
		// Each entry here places its correct answer among its three options, checked entry by
		// entry. An answer missing from its row could never be scored as right. The answer's
		// position in the row varies: it is first in entry 0.
		correctAnswars[0] = "1";
		options[0][0] = "1";
		options[0][1] = "2";
		options[0][2] = "3";

		correctAnswars[1] = "2";
		options[1][0] = "2";
		options[1][1] = "3";
		options[1][2] = "1";

		// Answers are matched as text, so "21" matches only the option "21"; choosing the near
		// values 19 or 22 costs 5 points.
		correctAnswars[2] = "21";
		options[2][0] = "19";
		options[2][1] = "21";
		options[2][2] = "22";

		correctAnswars[3] = "24";
		options[3][0] = "24";
		options[3][1] = "26";
		options[3][2] = "28";

		correctAnswars[4] = "2";
		options[4][0] = "1";
		options[4][1] = "2";
		options[4][2] = "3";

		correctAnswars[5] = "3";
		options[5][0] = "1";
		options[5][1] = "2";
		options[5][2] = "3";

		correctAnswars[6] = "3";
		options[6][0] = "1";
		options[6][1] = "2";
		options[6][2] = "3";

		correctAnswars[7] = "39";
		options[7][0] = "38";
		options[7][1] = "39";
		options[7][2] = "40";

		// The answer "0" is an ordinary one-character string, matched like any other, and here it
		// is the middle option.
		correctAnswars[8] = "0";
		options[8][0] = "1";
		options[8][1] = "0";
		options[8][2] = "7";

		correctAnswars[9] = "3";
		options[9][0] = "1";
		options[9][1] = "2";
		options[9][2] = "3";

		correctAnswars[10] = "1";
		options[10][0] = "1";
		options[10][1] = "2";
		options[10][2] = "3";

		correctAnswars[11] = "1";
		options[11][0] = "1";
		options[11][1] = "2";
		options[11][2] = "3";

		correctAnswars[12] = "6";
		options[12][0] = "6";
		options[12][1] = "7";
		options[12][2] = "5";

		// Entry 13 is shown left to right as 6, 5, 4, because options[13][2] sits left of the
		// centre button; the correct 6 ends up on the left.
		correctAnswars[13] = "6";
		options[13][0] = "5";
		options[13][1] = "4";
		options[13][2] = "6";

		correctAnswars[14] = "6";
		options[14][0] = "1";
		options[14][1] = "6";
		options[14][2] = "8";

		correctAnswars[15] = "5";
		options[15][0] = "1";
		options[15][1] = "4";
		options[15][2] = "5";

		correctAnswars[16] = "13";
		options[16][0] = "6";
		options[16][1] = "13";
		options[16][2] = "12";

		correctAnswars[17] = "12";
		options[17][0] = "0";
		options[17][1] = "1";
		options[17][2] = "12";

		correctAnswars[18] = "80";
		options[18][0] = "8";
		options[18][1] = "80";
		options[18][2] = "72";

		correctAnswars[19] = "9";
		options[19][0] = "7";
		options[19][1] = "8";
		options[19][2] = "9";

		correctAnswars[20] = "2";
		options[20][0] = "1";
		options[20][1] = "2";
		options[20][2] = "3";

		correctAnswars[21] = "30";
		options[21][0] = "75";
		options[21][1] = "30";
		options[21][2] = "25";

		correctAnswars[22] = "9";
		options[22][0] = "2";
		options[22][1] = "6";
		options[22][2] = "9";

		correctAnswars[23] = "1";
		options[23][0] = "1";
		options[23][1] = "2";
		options[23][2] = "3";

		correctAnswars[24] = "3";
		options[24][0] = "1";
		options[24][1] = "2";
		options[24][2] = "3";

		correctAnswars[25] = "6";
		options[25][0] = "7";
		options[25][1] = "6";
		options[25][2] = "15";

		correctAnswars[26] = "1";
		options[26][0] = "1";
		// Options need not be near the answer. The buttons wrap their content at 30 sp, though, so
		// a long value such as this one widens the answer row.
		options[26][1] = "54325";
		options[26][2] = "0";

		correctAnswars[27] = "0";
		options[27][0] = "0";
		options[27][1] = "2";
		options[27][2] = "6";

		correctAnswars[28] = "1";
		options[28][0] = "0";
		options[28][1] = "2";
		options[28][2] = "1";

		correctAnswars[29] = "1";
		options[29][0] = "1";
		options[29][1] = "2";
		options[29][2] = "6";

		correctAnswars[30] = "1";
		options[30][0] = "0";
		options[30][1] = "1";
		options[30][2] = "2";

		correctAnswars[31] = "1";
		options[31][0] = "0";
		options[31][1] = "2";
		options[31][2] = "1";

		correctAnswars[32] = "1";
		options[32][0] = "1";
		options[32][1] = "0";
		options[32][2] = "6";

		correctAnswars[33] = "1";
		options[33][0] = "1";
		options[33][1] = "32";
		options[33][2] = "14";

		correctAnswars[34] = "1";
		options[34][0] = "0";
		options[34][1] = "2";
		options[34][2] = "1";

		correctAnswars[35] = "1";
		options[35][0] = "1";
		options[35][1] = "2";
		options[35][2] = "6";

		correctAnswars[36] = "1";
		options[36][0] = "3";
		options[36][1] = "2";
		options[36][2] = "1";

		correctAnswars[37] = "18";
		options[37][0] = "1";
		options[37][1] = "32";
		options[37][2] = "18";

		// Within a row the three options must differ, because a click is judged by text alone: two
		// equal options would both count as right or both as wrong.
		correctAnswars[38] = "125";
		options[38][0] = "151";
		options[38][1] = "125";
		options[38][2] = "75";

		correctAnswars[39] = "40";
		options[39][0] = "40";
		options[39][1] = "1";
		options[39][2] = "38";

		correctAnswars[40] = "3";
		options[40][0] = "1";
		options[40][1] = "3";
		options[40][2] = "6";

		correctAnswars[41] = "7";
		options[41][0] = "1";
		options[41][1] = "7";
		options[41][2] = "3";

		correctAnswars[42] = "6";
		options[42][0] = "1";
		options[42][1] = "9";
		options[42][2] = "6";

		correctAnswars[43] = "16";
		options[43][0] = "16";
		options[43][1] = "32";
		options[43][2] = "66";

		correctAnswars[44] = "6";
		options[44][0] = "1";
		options[44][1] = "3";
		options[44][2] = "6";

		correctAnswars[45] = "71";
		options[45][0] = "71";
		options[45][1] = "72";
		options[45][2] = "67";

		correctAnswars[46] = "5";
		options[46][0] = "1";
		options[46][1] = "5";
		options[46][2] = "9";

		correctAnswars[47] = "7";
		options[47][0] = "1";
		options[47][1] = "3";
		options[47][2] = "7";

		correctAnswars[48] = "9";
		options[48][0] = "9";
		options[48][1] = "3";
		options[48][2] = "6";

		correctAnswars[49] = "37";
		options[49][0] = "38";
		options[49][1] = "52";
		options[49][2] = "37";

		correctAnswars[50] = "2";
		options[50][0] = "10";
		options[50][1] = "2";
		options[50][2] = "1";

		correctAnswars[51] = "6";
		options[51][0] = "0";
		options[51][1] = "4";
		options[51][2] = "6";

		correctAnswars[52] = "4";
		options[52][0] = "8";
		options[52][1] = "5";
		options[52][2] = "4";

		correctAnswars[53] = "23";
		options[53][0] = "1";
		options[53][1] = "23";
		options[53][2] = "22";

		correctAnswars[54] = "7";
		options[54][0] = "1";
		options[54][1] = "5";
		options[54][2] = "7";

		correctAnswars[55] = "4";
		options[55][0] = "3";
		options[55][1] = "5";
		options[55][2] = "4";

		correctAnswars[56] = "22";
		options[56][0] = "8";
		options[56][1] = "6";
		options[56][2] = "22";

		correctAnswars[57] = "1";
		options[57][0] = "1";
		options[57][1] = "2";
		options[57][2] = "3";

		correctAnswars[58] = "3";
		options[58][0] = "1";
		options[58][1] = "2";
		options[58][2] = "3";

		correctAnswars[59] = "3";
		options[59][0] = "1";
		options[59][1] = "2";
		options[59][2] = "3";

		correctAnswars[60] = "2";
		options[60][0] = "1";
		options[60][1] = "2";
		options[60][2] = "3";

		correctAnswars[61] = "2";
		options[61][0] = "1";
		options[61][1] = "2";
		options[61][2] = "3";

		correctAnswars[62] = "3";
		options[62][0] = "1";
		options[62][1] = "2";
		options[62][2] = "3";

		correctAnswars[63] = "7";
		options[63][0] = "6";
		options[63][1] = "24";
		options[63][2] = "7";

		correctAnswars[64] = "7";
		options[64][0] = "5";
		options[64][1] = "7";
		options[64][2] = "3";

		correctAnswars[65] = "22";
		options[65][0] = "11";
		options[65][1] = "22";
		options[65][2] = "33";

		correctAnswars[66] = "6";
		options[66][0] = "1";
		options[66][1] = "6";
		options[66][2] = "3";

		correctAnswars[67] = "6";
		options[67][0] = "7";
		options[67][1] = "3";
		options[67][2] = "6";

		// A three-digit answer works the same way; the text comparison has no length limit, only
		// the button width grows.
		correctAnswars[68] = "253";
		options[68][0] = "253";
		options[68][1] = "66";
		options[68][2] = "12";

		correctAnswars[69] = "96";
		options[69][0] = "97";
		options[69][1] = "96";
		options[69][2] = "99";

		correctAnswars[70] = "90";
		options[70][0] = "70";
		options[70][1] = "90";
		options[70][2] = "100";

		correctAnswars[71] = "56";
		options[71][0] = "56";
		options[71][1] = "22";
		options[71][2] = "45";

		correctAnswars[72] = "42";
		options[72][0] = "41";
		options[72][1] = "42";
		options[72][2] = "43";

		correctAnswars[73] = "26";
		options[73][0] = "0";
		options[73][1] = "26";
		options[73][2] = "27";

		correctAnswars[74] = "2";
		options[74][0] = "1";
		options[74][1] = "2";
		options[74][2] = "3";

		correctAnswars[75] = "22";
		options[75][0] = "0";
		options[75][1] = "22";
		options[75][2] = "6";

		correctAnswars[76] = "8";
		options[76][0] = "10";
		options[76][1] = "8";
		options[76][2] = "3";

		correctAnswars[77] = "51";
		options[77][0] = "31";
		options[77][1] = "41";
		options[77][2] = "51";

		correctAnswars[78] = "68";
		options[78][0] = "66";
		options[78][1] = "68";
		options[78][2] = "70";

		correctAnswars[79] = "72";
		options[79][0] = "70";
		options[79][1] = "72";
		options[79][2] = "74";

		// Here the answer is the last option, so on screen it appears on the left.
		correctAnswars[80] = "2";
		options[80][0] = "1";
		options[80][1] = "0";
		options[80][2] = "2";

		correctAnswars[81] = "9";
		options[81][0] = "1";
		options[81][1] = "6";
		options[81][2] = "9";

		correctAnswars[82] = "16";
		options[82][0] = "16";
		options[82][1] = "3";
		options[82][2] = "20";

		correctAnswars[83] = "43";
		options[83][0] = "11";
		options[83][1] = "22";
		options[83][2] = "43";

		correctAnswars[84] = "16";
		options[84][0] = "3";
		options[84][1] = "6";
		options[84][2] = "16";

		correctAnswars[85] = "6";
		options[85][0] = "4";
		options[85][1] = "5";
		options[85][2] = "6";

		correctAnswars[86] = "13";
		options[86][0] = "11";
		options[86][1] = "12";
		options[86][2] = "13";

		correctAnswars[87] = "11";
		options[87][0] = "11";
		options[87][1] = "21";
		options[87][2] = "13";

		correctAnswars[88] = "3";
		options[88][0] = "1";
		options[88][1] = "2";
		options[88][2] = "3";

		correctAnswars[89] = "11";
		options[89][0] = "11";
		options[89][1] = "12";
		options[89][2] = "13";

		correctAnswars[90] = "2";
		options[90][0] = "1";
		options[90][1] = "2";
		options[90][2] = "3";

		correctAnswars[91] = "9";
		options[91][0] = "7";
		options[91][1] = "2";
		options[91][2] = "9";

		correctAnswars[92] = "7";
		options[92][0] = "7";
		options[92][1] = "2";
		options[92][2] = "0";

		correctAnswars[93] = "9";
		options[93][0] = "5";
		options[93][1] = "7";
		options[93][2] = "9";

		correctAnswars[94] = "4";
		options[94][0] = "4";
		options[94][1] = "2";
		options[94][2] = "6";

		correctAnswars[95] = "1";
		options[95][0] = "1";
		options[95][1] = "2";
		options[95][2] = "3";

		correctAnswars[96] = "2";
		options[96][0] = "1";
		options[96][1] = "2";
		options[96][2] = "3";

		correctAnswars[97] = "2";
		options[97][0] = "1";
		options[97][1] = "2";
		options[97][2] = "3";

		correctAnswars[98] = "9";
		options[98][0] = "6";
		options[98][1] = "3";
		options[98][2] = "9";

		// Entry 99 fills the last slot. Adding a question means enlarging all three arrays and the
		// 100 used for GameActivity2's index pool.
		correctAnswars[99] = "6";
		options[99][0] = "2";
		options[99][1] = "4";
		options[99][2] = "6";

		// Each slot holds a compiled drawable resource id. In every line here, the first number in
		// the name is i + 1 and the second equals correctAnswars[i] as a number: quiz_13_6 sits at
		// index 12, whose answer is "6". Keeping that pattern helps keep the arrays aligned.
		images[0] = R.drawable.quiz_01_01;
		images[1] = R.drawable.quiz_02_02;
		images[2] = R.drawable.quiz_03_21;
		images[3] = R.drawable.quiz_04_24;
		images[4] = R.drawable.quiz_05_02;
		images[5] = R.drawable.quiz_06_03;
		images[6] = R.drawable.quiz_07_03;
		images[7] = R.drawable.quiz_08_39;
		// This name pairs "00" with the answer "0". The names take part in no comparison; only
		// correctAnswars is checked.
		images[8] = R.drawable.quiz_09_00;
		images[9] = R.drawable.quiz_10_03;
		images[10] = R.drawable.quiz_11_01;
		images[11] = R.drawable.quiz_12_01;
		// From this index on, the second number in the names has no zero padding. Each name has to
		// match a drawable resource exactly, since R.drawable fields exist only for resources
		// present at build time.
		images[12] = R.drawable.quiz_13_6;
		images[13] = R.drawable.quiz_14_6;
		images[14] = R.drawable.quiz_15_6;
		images[15] = R.drawable.quiz_16_5;
		images[16] = R.drawable.quiz_17_13;
		images[17] = R.drawable.quiz_18_12;
		images[18] = R.drawable.quiz_19_80;
		images[19] = R.drawable.quiz_20_9;
		images[20] = R.drawable.quiz_21_2;
		images[21] = R.drawable.quiz_22_30;
		images[22] = R.drawable.quiz_23_9;
		images[23] = R.drawable.quiz_24_1;
		images[24] = R.drawable.quiz_25_3;
		images[25] = R.drawable.quiz_26_6;
		images[26] = R.drawable.quiz_27_1;
		images[27] = R.drawable.quiz_28_0;
		images[28] = R.drawable.quiz_29_1;
		images[29] = R.drawable.quiz_30_1;
		images[30] = R.drawable.quiz_31_1;
		images[31] = R.drawable.quiz_32_1;
		images[32] = R.drawable.quiz_33_1;
		images[33] = R.drawable.quiz_34_1;
		images[34] = R.drawable.quiz_35_1;
		images[35] = R.drawable.quiz_36_1;
		images[36] = R.drawable.quiz_37_1;
		images[37] = R.drawable.quiz_38_18;
		images[38] = R.drawable.quiz_39_125;
		images[39] = R.drawable.quiz_40_40;
		images[40] = R.drawable.quiz_41_3;
		images[41] = R.drawable.quiz_42_7;
		images[42] = R.drawable.quiz_43_6;
		images[43] = R.drawable.quiz_44_16;
		images[44] = R.drawable.quiz_45_6;
		images[45] = R.drawable.quiz_46_71;
		images[46] = R.drawable.quiz_47_5;
		images[47] = R.drawable.quiz_48_7;
		images[48] = R.drawable.quiz_49_9;
		images[49] = R.drawable.quiz_50_37;
		images[50] = R.drawable.quiz_51_2;
		images[51] = R.drawable.quiz_52_6;
		images[52] = R.drawable.quiz_53_4;
		images[53] = R.drawable.quiz_54_23;
		images[54] = R.drawable.quiz_55_7;
		images[55] = R.drawable.quiz_56_4;
		images[56] = R.drawable.quiz_57_22;
		images[57] = R.drawable.quiz_58_1;
		images[58] = R.drawable.quiz_59_3;
		images[59] = R.drawable.quiz_60_3;
		images[60] = R.drawable.quiz_61_2;
		images[61] = R.drawable.quiz_62_2;
		images[62] = R.drawable.quiz_63_3;
		images[63] = R.drawable.quiz_64_7;
		images[64] = R.drawable.quiz_65_7;
		images[65] = R.drawable.quiz_66_22;
		images[66] = R.drawable.quiz_67_6;
		images[67] = R.drawable.quiz_68_6;
		images[68] = R.drawable.quiz_69_253;
		images[69] = R.drawable.quiz_70_96;
		images[70] = R.drawable.quiz_71_90;
		images[71] = R.drawable.quiz_72_56;
		images[72] = R.drawable.quiz_73_42;
		images[73] = R.drawable.quiz_74_26;
		images[74] = R.drawable.quiz_75_2;
		images[75] = R.drawable.quiz_76_22;
		images[76] = R.drawable.quiz_77_8;
		images[77] = R.drawable.quiz_78_51;
		images[78] = R.drawable.quiz_79_68;
		images[79] = R.drawable.quiz_80_72;
		images[80] = R.drawable.quiz_81_2;
		images[81] = R.drawable.quiz_82_9;
		images[82] = R.drawable.quiz_83_16;
		images[83] = R.drawable.quiz_84_43;
		images[84] = R.drawable.quiz_85_16;
		images[85] = R.drawable.quiz_86_6;
		images[86] = R.drawable.quiz_87_13;
		images[87] = R.drawable.quiz_88_11;
		images[88] = R.drawable.quiz_89_3;
		images[89] = R.drawable.quiz_90_11;
		images[90] = R.drawable.quiz_91_2;
		images[91] = R.drawable.quiz_92_9;
		images[92] = R.drawable.quiz_93_7;
		images[93] = R.drawable.quiz_94_9;
		images[94] = R.drawable.quiz_95_4;
		images[95] = R.drawable.quiz_96_1;
		images[96] = R.drawable.quiz_97_2;
		images[97] = R.drawable.quiz_98_2;
		images[98] = R.drawable.quiz_99_9;
		// The last id fills index 99, so all 100 slots of images are set and every drawn index
		// shows a picture.
		images[99] = R.drawable.quiz_100_6;
		
	}// static

}// globle
