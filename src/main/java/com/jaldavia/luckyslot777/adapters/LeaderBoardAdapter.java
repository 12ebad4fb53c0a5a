/*
 * Feeds a list view of players. The constructor sorts the given list by descending score, gives
 * tied scores a shared rank and URL-decodes each name in place. If the session's name is found, it
 * pushes that player's rank to Dialog's static rank view. getView binds each row through a cached
 * ViewHolder and alternates two colour schemes by position. The caller's list is reordered and its
 * Player objects are changed, so the caller sees the same edits.
 */
package com.jaldavia.luckyslot777.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bbhouseofgames.StarShipWarsTrilogyPartOne.R;
import com.jaldavia.luckyslot777.sync.Player;
import com.jaldavia.luckyslot777.utils.Dialog;
import com.jaldavia.luckyslot777.utils.Session;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LeaderBoardAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Player> mPlayers;
	private NumberFormat mFormat;
	private Resources mRes;

	public LeaderBoardAdapter(Activity activity, List<Player> players) {
		mPlayers = players;
		mInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRes = activity.getResources();
		mFormat = DecimalFormat.getInstance(Locale.US);
		// Subtracting player1 from player2 puts the highest score first, which the rank loop below
		// relies on.
		Collections.sort(mPlayers, new Comparator<Player>() {
			@Override
			public int compare(Player player1, Player player2) {
				return (int) (player2.score - player1.score);
			}
		});
		Player player, playerPrevious;
		int scorePrevious = 0, score = 0, rank = 0;
		for (int i = 0; i < mPlayers.size(); i++) {
			player = mPlayers.get(i);
			playerPrevious = null;
			try {
				// On the first pass get(-1) throws and the catch leaves playerPrevious null, so
				// the first player always gets rank 1.
				playerPrevious = mPlayers.get(i - 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			score = (int) player.score;
			try {
				scorePrevious = (int) playerPrevious.score;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Tied players share the earlier rank, and the next distinct score takes its list
			// position; scores 500, 500, 300 give ranks 1, 1, 3.
			if (playerPrevious != null && scorePrevious == score) {
				try {
					mPlayers.get(i).rank = playerPrevious.rank;
				} catch (Exception e) {
				}
			} else {
				mPlayers.get(i).rank = i + 1;
			}
			try {
				// Names are decoded before the comparison with the session name below, so the
				// match uses the decoded form.
				mPlayers.get(i).name = URLDecoder.decode(mPlayers.get(i).name,
						"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// get current player's rank
			if (mPlayers.get(i).name.equalsIgnoreCase(Session.getName())) {
				rank = mPlayers.get(i).rank;
			}
		}

		// update current player's rank
		if (rank != 0) {
			// When no name matched, rank keeps its starting value of 0 and the view is left
			// unchanged.
			Dialog.mTxtRank.setText("" + rank);
		}
	}

	@Override
	public int getCount() {
		return mPlayers.size();
	}

	@Override
	public Object getItem(int position) {
		return mPlayers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A row is inflated only when no recycled view is given, and the holder saved in its
			// tag spares findViewById on reuse.
			convertView = mInflater.inflate(R.layout.list_player, null);
			holder = new ViewHolder();
			holder.txtName = convertView.findViewById(R.id.txt_name);
			holder.txtScore = convertView
					.findViewById(R.id.txt_score);
			holder.txtRank = convertView.findViewById(R.id.txt_rank);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Player player = mPlayers.get(position);
		holder.txtName.setText(player.name);
		holder.txtScore.setText(mFormat.format(player.score));
		holder.txtRank.setText("" + player.rank);

		// Every row sets both the text colour and the background, because a recycled view may
		// still carry the other scheme.
		if ((position % 2) == 0) {
			holder.txtName.setTextColor(mRes.getColor(R.color.blue));
			holder.txtScore.setTextColor(mRes.getColor(R.color.blue));
			holder.txtRank.setTextColor(mRes.getColor(R.color.blue));
			convertView.setBackgroundResource(R.drawable.list_lightblue);
		} else {
			holder.txtName.setTextColor(mRes.getColor(R.color.white));
			holder.txtScore.setTextColor(mRes.getColor(R.color.white));
			holder.txtRank.setTextColor(mRes.getColor(R.color.white));
			convertView.setBackgroundResource(R.drawable.list_darkblue);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView txtName, txtScore, txtRank;
	}
}
