/*
 * Lists the seven reel symbol drawables; MainActivity draws a random index into items for each of
 * three reels.
 */
package com.jaldavia.luckyslot777.utils;

import com.bbhouseofgames.StarShipWarsTrilogyPartOne.R;

public class Constants {
	// the reel: each symbol once, indexed by a reel's position
	public static final int[] items = { R.drawable.slot_jackpot,
			R.drawable.slot_sevenfuego, R.drawable.slot_seven,
			R.drawable.slot_dollar, R.drawable.slot_bell,
			R.drawable.slot_cherry, R.drawable.slot_bar };
}
