/*
 * Wraps one private SharedPreferences file, session, holding name, credits, bet and winnings
 * behind static accessors.
 */
package com.jaldavia.luckyslot777.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's session, kept in the app's SharedPreferences so that it lasts across restarts.
 * init must run before any getter or setter.
 */
public class Session {
	/**
	 * Null until init runs; every accessor reads through it.
	 */
	private static SharedPreferences mPrefs;

	public static void init(Activity activity) {
		mPrefs = activity.getSharedPreferences("session", Context.MODE_PRIVATE);
	}

	public static String getName() {
		return mPrefs.getString("name", "");
	}

	public static void setName(String name) {
		// apply updates the in-memory values at once and writes to disk later, so a get right
		// after a set sees the new value.
		mPrefs.edit().putString("name", name).apply();
	}

	// a new player starts with 100 credits
	public static int getCredits() {
		return mPrefs.getInt("credits", 100);
	}

	public static void setCredits(int credits) {
		mPrefs.edit().putInt("credits", credits).apply();
	}

	/**
	 * Starts at 1, the lowest bet MainActivity cycles through.
	 */
	public static int getBet() {
		return mPrefs.getInt("bet", 1);
	}

	public static void setBet(int bet) {
		mPrefs.edit().putInt("bet", bet).apply();
	}

	public static int getWinnings() {
		return mPrefs.getInt("winnings", 0);
	}

	public static void setWinnings(int winnings) {
		mPrefs.edit().putInt("winnings", winnings).apply();
	}
}
