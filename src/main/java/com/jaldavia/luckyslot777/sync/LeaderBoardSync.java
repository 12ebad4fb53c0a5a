/*
 * Downloads the leaderboard JSON over HTTP and turns each array element into a Player, leaving
 * rank unset and the name exactly as sent.
 */
package com.jaldavia.luckyslot777.sync;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads the players from the game's leaderboard server: a JSON array of objects with a URL-encoded
 * "name" and a "score".
 */
public class LeaderBoardSync {
	// Blocks, so it runs off the UI thread. A server that can't be reached gives an empty list.
	public static List<Player> getPlayers(String url) {
		List<Player> players = new ArrayList<Player>();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				// The \\A delimiter makes the whole body a single token; an empty body makes
				// next() throw, which ends in an empty list.
				JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Player player = new Player();
					player.name = object.getString("name");
					player.score = object.getLong("score");
					players.add(player);
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return players;
	}
}
