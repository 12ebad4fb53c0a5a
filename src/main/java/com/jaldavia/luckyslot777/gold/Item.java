/*
 * Applies a payout to the shared Session. Each method reads the current credits and bet, then adds
 * a fixed amount chosen by the bet (1, 2 or 3). It records that amount as the winnings and writes
 * the new credit total back. The constructor calls Session.init with the activity before any
 * method reads from it.
 */
package com.jaldavia.luckyslot777.gold;

import android.app.Activity;

import com.jaldavia.luckyslot777.utils.Session;

public class Item {
	// initialise the session
	public Item(Activity activity)
	{
		Session.init(activity);
		
	}
	
	// set values for super jackpot win
	public void setSuperJackpot() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		// A bet other than 1, 2 or 3 matches no case, so the winnings stay as they were and the
		// credits are written back unchanged.
		switch (bet) {
		case 1:
			// Super jackpot pays 1000 per unit of bet, so 500 credits at bet 3 become 3500.
			credits = credits + 1000;
			Session.setWinnings(1000);
			break;
		case 2:
			credits = credits + 2000;
			Session.setWinnings(2000);
			break;
		case 3:
			credits = credits + 3000;
			Session.setWinnings(3000);
			break;
		}
	    Session.setCredits(credits);
	}
	
	// set values for single gun win
	public void setSingleGun() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			// Unlike the other payouts, this one doubles at bet 3 instead of growing by a fixed
			// step: 150, 300, 600.
			credits = credits + 150;
			Session.setWinnings(150);
			break;
		case 2:
			credits = credits + 300;
			Session.setWinnings(300);
			break;
		case 3:
			credits = credits + 600;
			Session.setWinnings(600);
			break;
		}
		// Credits are saved once after the switch for all cases, while the winnings are saved
		// inside each case.
		Session.setCredits(credits);
	}

	// set values for minion win
	public void setMinion() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			// Every method here has the same shape and only the amounts differ; at bet 2, 100
			// credits become 150 with winnings of 50.
			credits = credits + 25;
			Session.setWinnings(25);
			break;
		case 2:
			credits = credits + 50;
			Session.setWinnings(50);
			break;
		case 3:
			credits = credits + 75;
			Session.setWinnings(75);
			break;
		}
		Session.setCredits(credits);
	}

	// set values for plasma tracker win
	public void setPlasmaTracker() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits = credits + 50;
			Session.setWinnings(50);
			break;
		case 2:
			credits = credits + 100;
			Session.setWinnings(100);
			break;
		case 3:
			credits = credits + 150;
			Session.setWinnings(150);
			break;
		}
		Session.setCredits(credits);
	}

	// set values for over kill win
	public void setOverkill() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits = credits + 75;
			Session.setWinnings(75);
			break;
		case 2:
			credits = credits + 150;
			Session.setWinnings(150);
			break;
		case 3:
			credits = credits + 225;
			Session.setWinnings(225);
			break;
		}
		Session.setCredits(credits);
	}

	// set values for don't worry win
	public void setDontWorry() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			// These payouts run 20, 40, 60, twice those of setDontWorryMinor.
			credits = credits + 20;
			Session.setWinnings(20);
			break;
		case 2:
			credits = credits + 40;
			Session.setWinnings(40);
			break;
		case 3:
			credits = credits + 60;
			Session.setWinnings(60);
			break;
		}
		Session.setCredits(credits);
	}

	// set values for boss blob bob win
	public void setBossBlobBob() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			credits = credits + 100;
			Session.setWinnings(100);
			break;
		case 2:
			credits = credits + 200;
			Session.setWinnings(200);
			break;
		case 3:
			credits = credits + 300;
			Session.setWinnings(300);
			break;
		}
		Session.setCredits(credits);
	}

	// set values for minor don't worry win
	public void setDontWorryMinor() {
		int credits = Session.getCredits();
		int bet = Session.getBet();
		switch (bet) {
		case 1:
			// This is the smallest payout in the class, 10 per unit of bet.
			credits = credits + 10;
			Session.setWinnings(10);
			break;
		case 2:
			credits = credits + 20;
			Session.setWinnings(20);
			break;
		case 3:
			credits = credits + 30;
			Session.setWinnings(30);
			break;
		}
		Session.setCredits(credits);
	}
}
