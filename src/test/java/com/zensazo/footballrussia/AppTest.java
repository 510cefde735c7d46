/*
 * Drives the app's screens under Robolectric against a local HTTP server that serves the sample
 * data file. Each test points MatchesInGroup.DATA_URL at a fresh server and builds an activity. It
 * then uses await to pump the main looper while the background fetch completes, and reads list
 * rows through the adapter with column. Started activities are checked through the shadow's queue
 * of next started intents, which each call consumes in order.
 */
package com.zensazo.footballrussia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import dataserver.DataServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() throws Exception {
        // Picasso takes its context from this provider, so it must be registered before any screen
        // loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Every test gets its own server on a free loopback port; the unreachable-data test
        // overrides this URL afterwards.
        MatchesInGroup.DATA_URL = DataServer.start();
    }

    private static <T extends Activity> T launch(Class<T> screen, String group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("group", group);
        // setup() runs create, start and resume, so the fetch has already begun when the activity
        // is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main looper run until the list has its adapter, or three seconds have passed. */
    static ListAdapter await(ListView list) throws InterruptedException {
        // The sleep lets the fetch thread finish, and idling the main looper runs the callback
        // that thread posted; 150 rounds of 20 ms make the limit, after which a null adapter is
        // returned.
        for (int i = 0; i < 150 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getAdapter();
    }

    /** The text of one view in each row of the list. */
    private static List<String> column(ListView list, int id) throws InterruptedException {
        ListAdapter adapter = await(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        return texts;
    }

    @Test
    public void launcherListsGroupsAndItsMatchesLinkOpensThatGroup() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("Group A", "Group B"), column(main.listView, R.id.group_name));
        // Row 1 is Group B, so its matches link must start MatchesInGroup with that name as the
        // extra.
        main.listView.getAdapter().getView(1, null, main.listView).findViewById(R.id.matches).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchesInGroup.class.getName(), next.getComponent().getClassName());
        assertEquals("Group B", next.getStringExtra("group"));
        main.findViewById(R.id.stadiums).performClick();
        assertEquals(StadiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.radio).performClick();
        assertEquals(RadioActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stadiumsAreListedByNameAndCity() throws Exception {
        ListView list = Robolectric.buildActivity(StadiumActivity.class).setup().get().listView;
        // Rows follow the order of the stadiums array in the data file.
        assertEquals(List.of("Luzhniki Stadium", "Saint Petersburg Stadium", "Fisht Stadium"), column(list, R.id.stadium_name));
        assertEquals(List.of("Moscow", "Saint Petersburg", "Sochi"), column(list, R.id.stadium_city));
    }

    @Test
    public void tappingAStadiumOpensItsWikipediaPage() throws Exception {
        StadiumActivity stadiums = Robolectric.buildActivity(StadiumActivity.class).setup().get();
        await(stadiums.listView).getView(2, null, stadiums.listView).findViewById(R.id.container).performClick();
        Intent next = shadowOf(stadiums).getNextStartedActivity();
        assertEquals(Wiki.class.getName(), next.getComponent().getClassName());
        // Row 2 is Fisht Stadium; the URL keeps the space unescaped.
        assertEquals("https://en.wikipedia.org/wiki/Fisht Stadium", next.getStringExtra("url"));
    }

    @Test
    public void groupTeamsAreListedInTheOrderTheirMatchesNameThem() throws Exception {
        TeamsInGroup teams = launch(TeamsInGroup.class, "Group B");
        // The order follows each team's first appearance in the group's matches, as teamsOf
        // collects it.
        assertEquals(List.of("Morocco", "Iran", "Portugal", "Spain"), column(teams.listView, R.id.team_name));
    }

    @Test
    public void tappingATeamOpensTheTeamsPage() throws Exception {
        ListView list = launch(TeamsInGroup.class, "Group A").listView;
        await(list).getView(1, null, list).findViewById(R.id.container).performClick();
        // TeamAdapter was given the application context, so the started intent is read from the
        // application's shadow, not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Wiki wiki = Robolectric.buildActivity(Wiki.class, next).setup().get();
        // Robolectric's WebView loads nothing, so the test checks the last URL it was asked to
        // load.
        assertEquals("https://www.fifa.com/worldcup/teams/", shadowOf(wiki.webView).getLastLoadedUrl());
    }

    @Test
    public void groupMatchesAreListedByMatchDayKeepingDataOrderWithinADay() throws Exception {
        MatchesInGroup matches = launch(MatchesInGroup.class, "Group A");
        ListView list = matches.listView;
        assertEquals(List.of("Russia", "Egypt", "Russia", "Uruguay"), column(list, R.id.home_team));
        assertEquals(List.of("Saudi Arabia", "Uruguay", "Egypt", "Russia"), column(list, R.id.away_team));
        // A match without a score shows as "___".
        assertEquals(List.of("5", "0", "3", "___"), column(list, R.id.home_team_score));
        assertEquals("2018-06-14 18:00:00", column(list, R.id.match_date).get(0));
        assertEquals("Luzhniki Stadium", column(list, R.id.stadium).get(0));
        assertTrue(matches.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void radioStationPlaysWhenItsPageHasLoadedAndFirstBackRestarts() {
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class).setup().get();
        assertTrue(radio.findViewById(R.id.adView) instanceof AdView);
        radio.radio1.performClick();
        assertEquals(View.INVISIBLE, radio.radio2.getVisibility());
        assertEquals(Color.BLACK, ((ColorDrawable) radio.relativeLayout.getBackground()).getColor());
        // Advancing the main looper's clock by 600 ms runs the delayed work that starts radio1's
        // animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertSame(radio.alphaAnimation, radio.radio1.getAnimation());

        ShadowWebView web = shadowOf(radio.webView);
        assertEquals("http://talksport.com/radioplayer/live/", web.getLastLoadedUrl());
        // The page-finished callback is called by hand, since no page really loads; after it,
        // script1 is the last URL loaded.
        web.getWebViewClient().onPageFinished(radio.webView, web.getLastLoadedUrl());
        assertEquals(radio.script1, web.getLastLoadedUrl());

        // The first back press restarts the screen with a "reset" extra and keeps it open; the
        // second finishes it.
        radio.onBackPressed();
        Intent next = shadowOf(radio).getNextStartedActivity();
        assertEquals(RadioActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("reset", false));
        assertFalse(radio.isFinishing());
        radio.onBackPressed();
        assertTrue(radio.isFinishing());
    }

    @Test
    public void unreachableOrGarbageDataLeavesTheListEmpty() throws Exception {
        // Port 1 on localhost refuses connections, so the fetch ends in onError.
        MatchesInGroup.DATA_URL = "http://localhost:1/data.json";
        MatchesInGroup matches = launch(MatchesInGroup.class, "Group A");
        assertNull(await(matches.listView));
        assertFalse(matches.isFinishing());

        HttpServer garbage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        garbage.createContext("/", exchange -> {
            // A response length of 0 makes HttpServer send a chunked body of any length; "<html>"
            // is not JSON, so parsing fails and onError is called.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html>".getBytes());
            exchange.close();
        });
        garbage.start();
        MatchesInGroup.DATA_URL = "http://localhost:" + garbage.getAddress().getPort() + "/";
        TeamsInGroup teams = launch(TeamsInGroup.class, "Group A");
        assertNull(await(teams.listView));
        assertFalse(teams.isFinishing());
        garbage.stop(0);
    }

    @Test
    public void unknownGroupFallsBackToGroupA() throws Exception {
        // No group is named "Group Z", yet the rows equal those of Group A.
        MatchesInGroup matches = launch(MatchesInGroup.class, "Group Z");
        assertEquals(List.of("Russia", "Egypt", "Russia", "Uruguay"), column(matches.listView, R.id.home_team));
    }

    @Test
    public void matchShowsNullScoreAsBlankAndLeavesFieldsAfterAMissingKeyNull() throws Exception {
        JSONObject team = new JSONObject("{\"name\":\"Spain\",\"flag\":\"https://flagcdn.com/w80/es.png\"}");
        // The keys for date, stadium and match day are absent; the assertions below expect those
        // fields to stay null or 0 while both results are still set.
        FootballMatch match = new FootballMatch(new JSONObject("{\"home_result\":null,\"away_result\":2}"),
                team, team, new JSONObject("{\"name\":\"Fisht Stadium\"}"));
        assertEquals("___", match.home_result);
        assertEquals("2", match.away_result);
        assertNull(match.match_date);
        assertNull(match.stadium);
        assertEquals(0, match.match_day);

        // A result given as the string "null" is shown blank too.
        match = new FootballMatch(new JSONObject("{\"home_result\":1,\"away_result\":\"null\"}"),
                team, team, new JSONObject("{\"name\":\"Fisht Stadium\"}"));
        assertEquals("___", match.away_result);
    }
}
