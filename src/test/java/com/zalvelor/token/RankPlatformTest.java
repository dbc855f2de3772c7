/*
 * Checks the rankings screen and the platform figures screen against the test server. The ranking
 * tests log in one or two members, start the screen and wait for its rows. One of them strips the
 * total list from the server's answer. The figures test fetches the platform data straight from
 * the server and compares each figure the screen shows.
 */
package com.zalvelor.token;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvelor.token.activity.PingtaishujuActivity;
import com.zalvelor.token.activity.RankActivity;
import com.zalvelor.token.server.ApiServer;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;

/** Rankings; platform figures. */
public class RankPlatformTest extends AppHarness {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingsListTheMembersAndTheOwnRank() {
        // The first member gets a wallet of 1e9 so it ranks first. The second login is the member
        // whose own rank and nickname the screen shows.
        ApiServer.Member rich = login();
        synchronized (server) {
            rich.wallet = 1e9;
        }
        ApiServer.Member me = login();
        RankActivity rank = start(RankActivity.class);
        LinearLayout rows = rank.findViewById(R.id.rankTotalLayout);
        waitFor("the token ranking", () -> rows.getChildCount() > 1);
        assertEquals(rich.nickname, text(rows.getChildAt(0), R.id.rankName));
        assertEquals("1", text(rows.getChildAt(0), R.id.rankNumber));
        // Stays null, and so fails the comparison, unless the member's own nickname appears in a
        // row.
        String myRank = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (me.nickname.equals(text(rows.getChildAt(i), R.id.rankName))) myRank = text(rows.getChildAt(i), R.id.rankNumber);
        }
        assertEquals(myRank, ((TextView) rank.findViewById(R.id.rankZichan)).getText().toString());
        assertEquals(me.nickname, ((TextView) rank.findViewById(R.id.rankNickName)).getText().toString());
        // The upload ranking loads separately and must end with as many rows as the token ranking.
        waitFor("the upload ranking", () -> ((LinearLayout) rank.findViewById(R.id.rankGongxianLayout)).getChildCount() == rows.getChildCount());
    }

    @Test
    public void rankingWithoutItsTotalListStillShowsTheOwnRank() throws Exception {
        ApiServer.Member me = login();
        // The answer is edited before it is sent: its data loses totalRanking.
        serverAnswers("/wallet/tokenRanking", answer -> {
            answer.getJSONObject("data").remove("totalRanking");
            return answer;
        });
        RankActivity rank = start(RankActivity.class);
        TextView myRank = rank.findViewById(R.id.rankZichan);
        // The own rank shows a dash until it is set; a change shows the answer was read even
        // though the list was missing.
        waitFor("the own token rank", () -> !"-".equals(myRank.getText().toString()));
        assertEquals(0, ((LinearLayout) rank.findViewById(R.id.rankTotalLayout)).getChildCount());
        assertEquals(me.nickname, ((TextView) rank.findViewById(R.id.rankNickName)).getText().toString());
    }

    @Test
    public void platformDataShowsTheServerFigures() throws Exception {
        ApiServer.Member me = login();
        JSONObject data;
        // Reads the whole body: the \A delimiter makes Scanner return all the input as one token.
        try (InputStream in = new URL(server.getHost() + "/platformData/getData?token=" + me.token).openStream()) {
            data = JSON.parseObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getJSONObject("data");
        }
        PingtaishujuActivity platform = start(PingtaishujuActivity.class);
        // The screen loads its figures on its own, so the first one is waited for and the rest are
        // then checked directly.
        waitFor("the figures", () -> data.getString("grantTotalToken").equals(platform.czTotalToken.getText().toString()));
        assertEquals(data.getString("yesterdayToken"), platform.czYeTotalToken.getText().toString());
        assertEquals(data.getString("historyContribution"), platform.czHistoryCount.getText().toString());
        assertEquals(data.getString("historyContributionToken"), platform.czHistoryJiazhi.getText().toString());
    }
}
