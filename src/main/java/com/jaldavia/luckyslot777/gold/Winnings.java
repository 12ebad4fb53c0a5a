/*
 * Decides what a spin pays and animates the result. getGold maps three reel positions through
 * Constants.items to drawable ids and classifies the line as a GoldType, or null. playSound and
 * updateCredits each start a background thread that counts upward every 100 ms. Each value is
 * posted to a Handler, which writes it into a TextView on the thread that created the handler. The
 * caller sets oldCredits before calling updateCredits, since that count starts there.
 */
package com.jaldavia.luckyslot777.gold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.bbhouseofgames.StarShipWarsTrilogyPartOne.R;
import com.jaldavia.luckyslot777.utils.Constants;
import com.jaldavia.luckyslot777.utils.Session;

public class Winnings {
	/**
	 * Starting value for the credit count-up, read by the credit thread when it runs.
	 */
	public int oldCredits;
	private Handler mWinHandler, mCreditHandler;
	private Runnable mWinRunnable, mCreditRunnable;
	private Thread mWinThread, mCreditThread;

	public Winnings(Activity activity) {
		Session.init(activity);
	}

	public GoldType getGold(int slot1, int slot2, int slot3) {
		int s1 = Constants.items[slot1];
		int s2 = Constants.items[slot2];
		int s3 = Constants.items[slot3];
		// This order is checked before three-of-a-kind and matches only left to right.
		if ((s1 == R.drawable.slot_jackpot)
				&& (s2 == R.drawable.slot_sevenfuego)
				&& (s3 == R.drawable.slot_seven)) { // SUPER JACKPOT
			return GoldType.SUPER_JACKPOT;
		} else if ((s1 == s2) && (s1 == s3)) {
			// Three matching symbols with no case here fall out of the if chain and return null.
			switch (s1) {
			case R.drawable.slot_jackpot:
				return GoldType.JACKPOT;
			case R.drawable.slot_sevenfuego:
				return GoldType.SEVEN_FUEGO;
			case R.drawable.slot_seven:
				return GoldType.SEVEN;
			case R.drawable.slot_dollar:
				return GoldType.DOLLAR;
			case R.drawable.slot_bell:
				return GoldType.BELL;
			case R.drawable.slot_cherry:
				return GoldType.CHERRY;
			case R.drawable.slot_bar:
				return GoldType.BAR;
			}
		} else {
			// Double cherry is tested first, since any line with two cherries would also satisfy
			// singleCherry.
			if (doubleCherry(s1, s2, s3)) {
				return GoldType.DOUBLE_CHERRY;
			} else if (singleCherry(s1, s2, s3)) {
				return GoldType.SINGLE_CHERRY;
			}
		}
		return null;
	}

	private boolean singleCherry(int s1, int s2, int s3) {
		return ((s1 == R.drawable.slot_cherry)
				|| (s2 == R.drawable.slot_cherry) || (s3 == R.drawable.slot_cherry));
	}

	private boolean doubleCherry(int s1, int s2, int s3) {
		// Because && binds tighter than ||, each pair is tested for equal symbols that are both
		// cherry.
		return ((s1 == s2) && (s1 == R.drawable.slot_cherry)
				|| (s1 == s3) && (s1 == R.drawable.slot_cherry)
				|| (s2 == s3) && (s2 == R.drawable.slot_cherry));
	}

	@SuppressLint("HandlerLeak")
	public void playSound(final MediaPlayer player, final TextView textView) {
		// The winnings are read once on the calling thread, so later Session changes do not alter
		// this count.
		final int win = Session.getWinnings();
		player.start();
		// The no-argument Handler binds to the looper of the calling thread, so this method must
		// run on a thread that has one, normally the UI thread.
		mWinHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				try {
					int i = message.getData().getInt("i");
					textView.setText("" + i);
					// The sound pauses when the displayed count reaches the win; a win of 150
					// posts 151 values and takes about 15 seconds.
					int num = Integer.parseInt(textView.getText().toString());
					if (win == num) {
						player.pause();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		mWinRunnable = new Runnable() {
			@Override
			public void run() {
				int i = 0;
				try {
					for (; i <= win; i++) {
						Thread.sleep(100);
						Bundle bundle = new Bundle();
						bundle.putInt("i", i);
						Message message = mWinHandler.obtainMessage();
						message.setData(bundle);
						mWinHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};
		mWinThread = new Thread(mWinRunnable);
		mWinThread.start();
	}

	@SuppressLint("HandlerLeak")
	public void updateCredits(final TextView textView) {

		mCreditHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				try {
					int i = message.getData().getInt("i");
					textView.setText("" + i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		mCreditRunnable = new Runnable() {
			@Override
			public void run() {
				int i = 0;
				try {
					// The upper bound is re-read from Session on every step, so a credit change
					// during the count moves the end point.
					for (i=oldCredits; i <= Session.getCredits(); i++) {
						Thread.sleep(100);
						Bundle bundle = new Bundle();
						bundle.putInt("i", i);
						Message message = mCreditHandler.obtainMessage();
						message.setData(bundle);
						mCreditHandler.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		};
		mCreditThread = new Thread(mCreditRunnable);
		mCreditThread.start();
	}

	/**
	 * Returns the thread from the latest playSound call, or null before any call.
	 */
	public Thread getWinThread() {
		return mWinThread;
	}

	public Thread getCreditThread() {
		return mCreditThread;
	}
}
