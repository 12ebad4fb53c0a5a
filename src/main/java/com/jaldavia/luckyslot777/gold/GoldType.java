package com.jaldavia.luckyslot777.gold;

/**
 * Winnings.getGold returns one of these per spin, or null when nothing pays.
 */
public enum GoldType {
	/**
	 * SUPER_JACKPOT - created from JACKPOT + SEVEN_FUEGO + SEVEN
	 */
	SUPER_JACKPOT,
	JACKPOT,
	SEVEN_FUEGO,
	SEVEN,
	DOLLAR,
	BELL,
	CHERRY,
	DOUBLE_CHERRY,
	SINGLE_CHERRY,
	BAR;
}
