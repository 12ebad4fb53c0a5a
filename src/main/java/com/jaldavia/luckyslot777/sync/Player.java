/*
 * Mutable holder for one leaderboard entry; rank stays 0 until assigned.
 */
package com.jaldavia.luckyslot777.sync;

/**
 * One row of the leaderboard: the name comes URL-encoded from the server, the rank is set by
 * LeaderBoardAdapter.
 */
public class Player {
	public String name;
	public long score;
	public int rank;
}
