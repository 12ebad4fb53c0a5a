/*
 * Checks the prize table: which three reel indices make which GoldType, and how much each Item
 * setter pays for bets 1 to 4.
 */
package com.jaldavia.luckyslot777.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.jaldavia.luckyslot777.utils.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoldTest {
	private Activity mActivity;

	@Before
	public void setUp() {
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void getGoldPaysEachLine() {
		Winnings winnings = new Winnings(mActivity);
		// reel: 0 jackpot, 1 seven fuego, 2 seven, 3 dollar, 4 bell, 5 cherry, 6 bar
		assertEquals(GoldType.SUPER_JACKPOT, winnings.getGold(0, 1, 2));
		// Order matters: jackpot, seven fuego, seven reversed pays nothing.
		assertNull(winnings.getGold(2, 1, 0));
		GoldType[] triples = { GoldType.JACKPOT, GoldType.SEVEN_FUEGO, GoldType.SEVEN,
				GoldType.DOLLAR, GoldType.BELL, GoldType.CHERRY, GoldType.BAR };
		for (int i = 0; i < triples.length; i++) {
			assertEquals(triples[i], winnings.getGold(i, i, i));
		}
		// Two cherries pay in any two positions. One cherry alone, here on the third reel, pays
		// SINGLE_CHERRY, and no cherry and no triple pays nothing.
		assertEquals(GoldType.DOUBLE_CHERRY, winnings.getGold(3, 5, 5));
		assertEquals(GoldType.DOUBLE_CHERRY, winnings.getGold(5, 4, 5));
		assertEquals(GoldType.SINGLE_CHERRY, winnings.getGold(4, 3, 5));
		assertNull(winnings.getGold(3, 4, 6));
	}

	@Test
	public void itemPaysItsPrizeForBetsOneToThreeOnly() {
		Item item = new Item(mActivity);
		Runnable[] prizes = { item::setSuperJackpot, item::setSingleGun, item::setBossBlobBob,
				item::setOverkill, item::setPlasmaTracker, item::setMinion, item::setDontWorry,
				item::setDontWorryMinor };
		// Rows follow the prizes array; most scale with the bet, but setSingleGun doubles to 600
		// at bet 3.
		int[][] amounts = { { 1000, 2000, 3000 }, { 150, 300, 600 }, { 100, 200, 300 },
				{ 75, 150, 225 }, { 50, 100, 150 }, { 25, 50, 75 }, { 20, 40, 60 }, { 10, 20, 30 } };
		for (int p = 0; p < prizes.length; p++) {
			for (int bet = 1; bet <= 4; bet++) {
				Session.setBet(bet);
				Session.setCredits(100);
				Session.setWinnings(7);
				prizes[p].run();
				// A bet of 4 pays nothing and leaves winnings at the 7 set above; for example
				// setOverkill with bet 2 pays 150, so credits go from 100 to 250.
				int prize = bet <= 3 ? amounts[p][bet - 1] : 0;
				assertEquals(bet <= 3 ? prize : 7, Session.getWinnings());
				assertEquals(100 + prize, Session.getCredits());
			}
		}
	}
}
