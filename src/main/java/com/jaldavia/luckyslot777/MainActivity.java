/*
 * Runs the slot screen: onCreate loads the saved credits, bet and name from Session into the views
 * and wires the bet, spin and leaderboard buttons. The bet button cycles the stored bet. The
 * leaderboard button saves the typed name, then opens the dialog. spin takes the bet from
 * Session's credits and draws three random reel indices. It then asks mWinnings which GoldType
 * they make, has mItem pay that prize, and finally lets mWinnings play the sound and update the
 * texts.
 */
package com.jaldavia.luckyslot777;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bbhouseofgames.StarShipWarsTrilogyPartOne.R;
import com.jaldavia.luckyslot777.gold.GoldType;
import com.jaldavia.luckyslot777.gold.Item;
import com.jaldavia.luckyslot777.gold.Winnings;
import com.jaldavia.luckyslot777.utils.Constants;
import com.jaldavia.luckyslot777.utils.Dialog;
import com.jaldavia.luckyslot777.utils.Session;

import java.util.Random;

/**
 * The slot screen: bet, spin, and see the win and the credits count up.
 */
public class MainActivity extends Activity {
	/**
	 * Package-private, like mRandom, so a test can reach the win and credit threads and swap in a
	 * seeded Random.
	 */
	Winnings mWinnings;
	Random mRandom = new Random();
	private Item mItem;
	private MediaPlayer mPlayer;
	private ImageView[] mSlots;
	private TextView mTxtCredits, mTxtWinnings;
	private Button mBtnBet;
	private EditText mEditName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mWinnings = new Winnings(this);
		mItem = new Item(this);
		mPlayer = MediaPlayer.create(this, R.raw.win);
		mSlots = new ImageView[] { findViewById(R.id.img_slot1),
				findViewById(R.id.img_slot2),
				findViewById(R.id.img_slot3) };
		mTxtCredits = findViewById(R.id.txt_credits);
		mTxtWinnings = findViewById(R.id.txt_winnings);
		mBtnBet = findViewById(R.id.btn_bet);
		mEditName = findViewById(R.id.edit_name);
		mTxtCredits.setText("" + Session.getCredits());
		mBtnBet.setText(getString(R.string.bet, Session.getBet()));
		mEditName.setText(Session.getName());

		mBtnBet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// steps 1, 2, 3, 1, ...
				Session.setBet(Session.getBet() % 3 + 1);
				mBtnBet.setText(getString(R.string.bet, Session.getBet()));
			}
		});
		findViewById(R.id.btn_spin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				spin();
			}
		});
		findViewById(R.id.btn_leaderboard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stored first, so Session holds the name as typed while the leaderboard dialog is
				// built.
				Session.setName(mEditName.getText().toString());
				Dialog.showLeaderBoard(MainActivity.this);
			}
		});
	}

	private void spin() {
		// A bet equal to the credits is allowed and leaves 0; with 1 credit and a bet of 2 the
		// result is -1 and the spin does nothing.
		int credits = Session.getCredits() - Session.getBet();
		if (credits < 0) {
			return;
		}
		Session.setCredits(credits);
		// Recorded before any prize, because Item's setters add the prize to Session's credits;
		// with 100 credits and bet 1 this is 99.
		mWinnings.oldCredits = credits;
		mTxtCredits.setText("" + credits);
		int[] slots = new int[3];
		for (int i = 0; i < 3; i++) {
			slots[i] = mRandom.nextInt(Constants.items.length);
			mSlots[i].setImageResource(Constants.items[slots[i]]);
		}
		GoldType gold = mWinnings.getGold(slots[0], slots[1], slots[2]);
		// A losing spin: the bet is already taken and the reels are drawn, but no sound plays and
		// the winnings text is left as it is.
		if (gold == null) {
			return;
		}
		switch (gold) {
		case SUPER_JACKPOT:
			mItem.setSuperJackpot();
			break;
		case JACKPOT:
			mItem.setSingleGun();
			break;
		case SEVEN_FUEGO:
			mItem.setBossBlobBob();
			break;
		case SEVEN:
			mItem.setOverkill();
			break;
		case DOLLAR:
			mItem.setPlasmaTracker();
			break;
		case DOUBLE_CHERRY:
			mItem.setDontWorry();
			break;
		case SINGLE_CHERRY:
			mItem.setDontWorryMinor();
			break;
		default: // BELL, CHERRY and BAR
			mItem.setMinion();
			break;
		}
		mWinnings.playSound(mPlayer, mTxtWinnings);
		mWinnings.updateCredits(mTxtCredits);
	}
}
