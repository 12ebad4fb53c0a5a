/*
 * Drives MainActivity under Robolectric. It spins until a win and checks credits and winnings,
 * cycles the bet and refuses an unaffordable spin, and reads the leaderboard from a local HTTP
 * server. Each test starts from an activity freshly built in setUp. The helpers read TextView
 * text, open the leaderboard and wait for its adapter, and check one ranked row.
 */
package com.jaldavia.luckyslot777;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bbhouseofgames.StarShipWarsTrilogyPartOne.R;
import com.jaldavia.luckyslot777.utils.Constants;
import com.jaldavia.luckyslot777.utils.Dialog;
import com.jaldavia.luckyslot777.utils.Session;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final int[] SLOTS = { R.id.img_slot1, R.id.img_slot2, R.id.img_slot3 };
	private MainActivity mActivity;
	private String mBoard;

	@Before
	public void setUp() {
		// ShadowMediaPlayer needs media info for the win sound's resource URI, or
		// MediaPlayer.create in onCreate fails; the info gives a 1000 ms duration and no
		// preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.win),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void spinTakesTheBetAndCountsUpTheWin() throws Exception {
		View screen = mActivity.findViewById(android.R.id.content);
		assertEquals("100", text(screen, R.id.txt_credits));
		// this seed loses once, then wins a single cherry: small amounts count up fast
		mActivity.mRandom = new Random(9);
		int spins = 0;
		// Stops at the first spin that starts a win thread, or after 50 spins; each spin costs the
		// default bet of 1.
		while (mActivity.mWinnings.getWinThread() == null && spins < 50) {
			mActivity.findViewById(R.id.btn_spin).performClick();
			spins++;
		}
		for (int id : SLOTS) {
			int symbol = shadowOf(((ImageView) mActivity.findViewById(id)).getDrawable()).getCreatedFromResId();
			assertTrue(Arrays.stream(Constants.items).anyMatch(item -> item == symbol));
		}
		int win = Session.getWinnings();
		assertTrue(win > 0);
		// Both count-up threads must finish and the main looper must run its queued work before
		// the texts are read.
		mActivity.mWinnings.getWinThread().join();
		mActivity.mWinnings.getCreditThread().join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("" + win, text(screen, R.id.txt_winnings));
		// For example, 2 spins and a win of 10 give 100 - 2 + 10 = 108.
		assertEquals("" + (100 - spins + win), text(screen, R.id.txt_credits));
		assertEquals(100 - spins + win, Session.getCredits());
	}

	@Test
	public void betStepsAndASpinBeyondTheCreditsChangesNothing() {
		View screen = mActivity.findViewById(android.R.id.content);
		assertEquals("Bet 1", text(screen, R.id.btn_bet));
		for (String bet : new String[] { "Bet 2", "Bet 3", "Bet 1", "Bet 2" }) {
			mActivity.findViewById(R.id.btn_bet).performClick();
			assertEquals(bet, text(screen, R.id.btn_bet));
		}
		// After four clicks the bet is 2, so 1 - 2 = -1 and spin returns before touching Session,
		// the credits text or the reels.
		Session.setCredits(1);
		mActivity.findViewById(R.id.btn_spin).performClick();
		assertEquals(1, Session.getCredits());
		assertEquals("100", text(screen, R.id.txt_credits));
		assertNull(((ImageView) mActivity.findViewById(R.id.img_slot1)).getDrawable());
	}

	private ListView openLeaderBoard(String name) throws Exception {
		((EditText) mActivity.findViewById(R.id.edit_name)).setText(name);
		mActivity.findViewById(R.id.btn_leaderboard).performClick();
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_players);
		// Polls up to 100 times, 50 ms apart, idling the main looper so the adapter posted by the
		// fetch thread gets set.
		for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	private void assertRow(ListView list, int position, String rank, String name, String score,
			int color, int background) {
		// A null convertView makes the adapter inflate a fresh row; the three texts are joined so
		// a mismatch shows the whole row.
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(rank + " " + name + " " + score, text(row, R.id.txt_rank) + " "
				+ text(row, R.id.txt_name) + " " + text(row, R.id.txt_score));
		assertEquals(mActivity.getColor(color), ((TextView) row.findViewById(R.id.txt_name)).getCurrentTextColor());
		assertEquals(background, shadowOf(row.getBackground()).getCreatedFromResId());
	}

	@Test
	public void leaderboardRanksThePlayersFromTheServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		// The handler reads mBoard at request time, so each openLeaderBoard call sees the board
		// set just before it.
		server.createContext("/players.json", exchange -> {
			byte[] body = mBoard.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			mBoard = "[{\"name\":\"Cy\",\"score\":90},{\"name\":\"Bob%20Lee\",\"score\":100},"
					+ "{\"name\":\"Ann\",\"score\":100}]";
			ListView list = openLeaderBoard("cy");
			assertEquals("cy", Session.getName());
			assertEquals(3, list.getAdapter().getCount());
			// Ties share a rank and keep server order, and the next score skips to rank 3. Rows
			// alternate blue on light blue and white on dark blue, and names arrive URL-decoded.
			assertRow(list, 0, "1", "Bob Lee", "100", R.color.blue, R.drawable.list_lightblue);
			assertRow(list, 1, "1", "Ann", "100", R.color.white, R.drawable.list_darkblue);
			assertRow(list, 2, "3", "Cy", "90", R.color.blue, R.drawable.list_lightblue);
			// The typed name cy matches Cy regardless of case.
			assertEquals("3", Dialog.mTxtRank.getText().toString());

			mBoard = "[{\"name\":\"Max\",\"score\":12345}]";
			list = openLeaderBoard("Zed");
			// Scores show grouping separators, and a name not on the board gives the rank -.
			assertRow(list, 0, "1", "Max", "12,345", R.color.blue, R.drawable.list_lightblue);
			assertEquals("-", Dialog.mTxtRank.getText().toString());

			mBoard = "[{\"name\":\"Zed\",\"score\":0},{\"name\":\"Al\",\"score\":0}]";
			list = openLeaderBoard("Zed");
			assertRow(list, 1, "1", "Al", "0", R.color.white, R.drawable.list_darkblue);
			assertEquals("1", Dialog.mTxtRank.getText().toString());
		} finally {
			server.stop(0);
		}
		// With the server stopped the fetch fails and the dialog gets an empty list.
		assertEquals(0, openLeaderBoard("Zed").getAdapter().getCount());
	}
}
