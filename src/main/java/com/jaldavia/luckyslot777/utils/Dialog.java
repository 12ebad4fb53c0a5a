/*
 * Builds and shows the leaderboard dialog at once with an empty list. It then fetches the players
 * on a new thread and hands them to a LeaderBoardAdapter on the UI thread.
 */
package com.jaldavia.luckyslot777.utils;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.bbhouseofgames.StarShipWarsTrilogyPartOne.R;
import com.jaldavia.luckyslot777.adapters.LeaderBoardAdapter;
import com.jaldavia.luckyslot777.sync.LeaderBoardSync;
import com.jaldavia.luckyslot777.sync.Player;

import java.util.List;

/**
 * The leaderboard dialog: the player's own rank, which LeaderBoardAdapter writes into mTxtRank,
 * and the players from the game's server.
 */
public class Dialog {
	/**
	 * Static and replaced each time a dialog is shown, so it always points at the latest dialog's
	 * rank view.
	 */
	public static TextView mTxtRank;

	public static void showLeaderBoard(final Activity activity) {
		android.app.Dialog dialog = new android.app.Dialog(activity);
		dialog.setContentView(R.layout.dialog_leaderboard);
		mTxtRank = dialog.findViewById(R.id.txt_my_rank);
		final ListView listPlayers = dialog.findViewById(R.id.list_players);
		dialog.show();
		final String url = activity.getString(R.string.leaderboard_url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<Player> players = LeaderBoardSync.getPlayers(url);
				// The adapter must be set on the UI thread, so the result is posted back through
				// runOnUiThread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listPlayers.setAdapter(new LeaderBoardAdapter(activity, players));
					}
				});
			}
		}).start();
	}
}
