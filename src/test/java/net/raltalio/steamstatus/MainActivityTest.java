/*
 * Robolectric tests of MainActivity's tabbed screen against a local HTTP server that serves a
 * temporary status file, one value per line. Each test writes a changed copy of BASE with serve,
 * triggers a refresh through the options menu, and waits on the main looper until the update time
 * reappears. assertLines then checks each row's text against served and its colour against an
 * expected resource. The update time is cleared before every refresh, so its reappearance marks
 * the end of that refresh.
 */
package net.raltalio.steamstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import statusserver.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The row that shows each line of the status file; line 0 is not shown. */
    private static final int[] ROWS = { 0,
            R.id.valueSteamOnline, R.id.valueSteamClient, R.id.valueSteamDatabase, R.id.valueSteamStore,
            R.id.valueSteamCommunity, R.id.valueSteamWebApi, R.id.valueSteamServerUS,
            R.id.valueSteamServerEU, R.id.valueSteamServerCH,
            R.id.valueD2GameCoord, R.id.valueD2Players, R.id.valueD2AvWaitTime, R.id.valueD2OnlineReg,
            R.id.valueCSGOGameCoord, R.id.valueCSGOPlayers, R.id.valueCSGOAvgWaitTime,
            R.id.valueCSGOMatchSch, R.id.valueCSGOSessions,
            R.id.valueCSGOEUWest, R.id.valueCSGOEUEast, R.id.valueCSGOEUNorth, R.id.valueCSGOUSWest,
            R.id.valueCSGOUSEast, R.id.valueCSGOBrazil, R.id.valueCSGODubai, R.id.valueCSGOSingapore,
            R.id.valueCSGOAustralia, R.id.valueCSGOSouthAfrica };
    /**
     * Lines judged by numeric bounds, in the order numberRulesAtTheirBounds gives its values:
     * Steam online, the three server loads, Dota 2 players, wait and regions, CSGO players and
     * wait.
     */
    private static final int[] NUMBER_LINES = { 1, 7, 8, 9, 11, 12, 13, 15, 16 };
    /**
     * Lines judged by their first word.
     */
    private static final int[] NORMAL_LINES = { 2, 3, 4, 5, 6, 10, 14, 17, 18 };
    /**
     * The CSGO region load lines.
     */
    private static final int[] LOAD_LINES = { 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 };
    /**
     * Index i is line i of the served file; every value here falls in the green range, so each
     * test starts from an all-green screen.
     */
    private static final String[] BASE = { "Steam status",
            "5,000,000", "Normal", "Normal", "Normal", "Normal", "Normal", "70", "40", "30",
            "Normal", "12,000", "100 seconds", "14 of 14",
            "Normal", "5,000", "30 seconds", "Normal", "Normal",
            "Idle", "Idle", "Idle", "Idle", "Idle", "Idle", "Idle", "Idle", "Idle", "Idle" };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path file;
    private String[] served;
    private StatusServer server;
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        file = folder.getRoot().toPath().resolve("steamDB.txt");
        serve(BASE);
        // serve also points the JVM's HTTP proxy settings at this server, so it must run before
        // the activity's start-up refresh.
        server = StatusServer.serve(file);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits out the refresh that start-up runs, so every test begins with BASE on screen.
        awaitRefresh(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void screenHasThreeTabsInStepWithThePagerAndAMenu() {
        ActionBar actionBar = activity.getActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, actionBar.getTabCount());
        assertEquals("Steam", actionBar.getTabAt(0).getText());
        assertEquals("Dota 2", actionBar.getTabAt(1).getText());
        assertEquals("CSGO", actionBar.getTabAt(2).getText());

        // Selecting a tab must move the pager, and moving the pager below must select the tab.
        actionBar.selectTab(actionBar.getTabAt(2));
        assertEquals(2, pager.getCurrentItem());
        // pageOf works out which page lays out each row.
        assertEquals(0, pageOf(pager, R.id.valueSteamOnline));
        assertEquals(1, pageOf(pager, R.id.valueD2GameCoord));
        assertEquals(2, pageOf(pager, R.id.valueCSGOGameCoord));
        pager.setCurrentItem(1);
        assertEquals(1, actionBar.getSelectedNavigationIndex());

        // From page 1, both other pages lie within the pager's default offscreen limit of one, so
        // every row can be found.
        for (int line = 1; line < ROWS.length; line++) {
            assertNotNull("row " + line, activity.findViewById(ROWS[line]));
        }
        // The menu is built by hand to check what onCreateOptionsMenu inflates without opening it.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Refresh", menu.findItem(R.id.action_refresh).getTitle());
        assertNotNull(menu.findItem(R.id.menu_info));
    }

    @Test
    public void refreshOnStartFillsEveryTabAndTheUpdateTime() throws Exception {
        // A sample of each rule (number, word, "x of y" and region load) must be green for BASE.
        assertLines(R.color.steam_green, 1, 2, 10, 13, 14, 28);
        for (int line = 1; line < ROWS.length; line++) {
            assertEquals(BASE[line], text(ROWS[line]));
        }
        // parse reads from the start of the text and throws ParseException unless it matches the
        // pattern, trailing space included; the time must then lie within a minute of now.
        long shown = new SimpleDateFormat("MMMM d, yyyy, HH:mm:ss ").parse(text(R.id.lastUpdated)).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 60000);
    }

    @Test
    public void refreshMenuFetchesAgainAndInfoFetchesNothing() throws Exception {
        ShadowToast.reset();
        setText(R.id.lastUpdated, "");
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_info)));
        // Runs queued main-thread work, so any toast or update the info item caused would have
        // appeared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("", text(R.id.lastUpdated));

        refresh(new int[] { 1, 28 }, "2,000,000", "Full");
        assertEquals("Updating...", ShadowToast.getTextOfLatestToast());
        assertLines(R.color.red, 1, 28);
        assertTrue(text(R.id.lastUpdated).length() > 0);
    }

    @Test
    public void offlineRefreshFetchesNothing() throws Exception {
        // A DISCONNECTED active network makes the connection check report offline.
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        setText(R.id.lastUpdated, "");
        String[] changed = BASE.clone();
        changed[1] = "1";
        serve(changed);

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh)));
        // awaitRefresh can't be used: no refresh runs, so the update time stays empty and it would
        // time out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection found", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.lastUpdated));
        assertEquals(BASE[1], text(ROWS[1]));
    }

    @Test
    public void shortFileUpdatesTheLinesBeforeTheMissingOne() throws Exception {
        String[] changed = BASE.clone();
        changed[12] = "250 seconds";
        serve(Arrays.copyOf(changed, 13));
        refreshServed();
        assertErrorToasts();
        assertEquals("250 seconds", text(ROWS[12]));
        // awaitRefresh returned, so even this failing refresh set the update time.
        assertEquals(BASE[13], text(ROWS[13]));
    }

    @Test
    public void errorAnswerAndNoServerShowTheErrorToasts() throws Exception {
        // A missing file makes the server answer 404.
        Files.delete(file);
        refreshServed();
        assertErrorToasts();

        // With the server stopped, the proxy settings point at a closed port and the connection
        // fails.
        server.stop();
        refreshServed();
        assertErrorToasts();
        assertEquals(BASE[1], text(ROWS[1]));
    }

    @Test
    public void numberRulesAtTheirBounds() throws Exception {
        refresh(NUMBER_LINES, "4,500,000", "62", "38", "24", "10,000", "200 seconds", "14 of 14", "4,000", "59 seconds");
        assertLines(R.color.steam_green, NUMBER_LINES);
        refresh(NUMBER_LINES, "4,499,999", "61", "37", "23", "9,999", "201 seconds", "13 of 14", "3,999", "60 seconds");
        assertLines(R.color.yellow, NUMBER_LINES);
        refresh(NUMBER_LINES, "3,000,000", "58", "36", "20", "3,000", "299 seconds", "13 of 14", "2,000", "119 seconds");
        assertLines(R.color.yellow, NUMBER_LINES);
        refresh(NUMBER_LINES, "2,999,999", "57", "35", "19", "2,999", "300 seconds", "15 of 14", "1,999", "120 seconds");
        assertLines(R.color.red, NUMBER_LINES);
    }

    @Test
    public void textThatDoesNotParseIsRed() throws Exception {
        // Empty or non-numeric text, or a number with a decimal point or words, is still shown as
        // served, but red.
        refresh(NUMBER_LINES, "4.5 million", "", "n/a", "high", "lots", "soon", "", "many", "? seconds");
        assertLines(R.color.red, NUMBER_LINES);
    }

    @Test
    public void wordRulesTakeTheFirstWord() throws Exception {
        // Only the first word counts: "Normal (slow)" is green, "Down for maintenance" red and
        // "Delayed" yellow.
        refreshAll(NORMAL_LINES, "Normal (slow)", R.color.steam_green);
        refreshAll(NORMAL_LINES, "Down for maintenance", R.color.red);
        refreshAll(NORMAL_LINES, "Delayed", R.color.yellow);
        // Low and Medium are green like Idle, High yellow, Full and Offline red.
        refreshAll(LOAD_LINES, "Low", R.color.steam_green);
        refreshAll(LOAD_LINES, "Medium", R.color.steam_green);
        refreshAll(LOAD_LINES, "High load", R.color.yellow);
        refreshAll(LOAD_LINES, "Full", R.color.red);
        refreshAll(LOAD_LINES, "Offline", R.color.red);
    }

    private void refreshAll(int[] lines, String value, int colour) throws Exception {
        String[] values = new String[lines.length];
        Arrays.fill(values, value);
        refresh(lines, values);
        assertLines(colour, lines);
    }

    /** Serves the base file with the given values on the given lines, and refreshes from the menu. */
    private void refresh(int[] lines, String... values) throws Exception {
        // Cloned so BASE stays unchanged; values pairs with lines by position and must be at least
        // as long.
        String[] changed = BASE.clone();
        for (int i = 0; i < lines.length; i++) {
            changed[lines[i]] = values[i];
        }
        serve(changed);
        refreshServed();
    }

    private void serve(String[] lines) throws Exception {
        served = lines;
        // The server rereads the file on each request, so the next refresh sees this content.
        Files.write(file, Arrays.asList(lines));
    }

    private void refreshServed() throws Exception {
        // Cleared first, so toasts and the update time can only come from this refresh.
        ShadowToast.reset();
        setText(R.id.lastUpdated, "");
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh)));
        awaitRefresh(activity);
    }

    /** Runs the main looper until the refresh's last pass has shown the update time. */
    static void awaitRefresh(MainActivity activity) throws InterruptedException {
        TextView lastUpdated = (TextView) activity.findViewById(R.id.lastUpdated);
        // Polls for up to ten seconds; sleeping between idles lets work that isn't on the main
        // looper post its results back.
        long end = System.currentTimeMillis() + 10000;
        while (lastUpdated.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails instead of hanging when the update time never appears.
        assertTrue("refresh finished", lastUpdated.getText().length() > 0);
    }

    private void assertErrorToasts() {
        // Three toasts: "Updating..." when the refresh starts, then the two error toasts, the last
        // being "Please try again".
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("OOPS, unable to reach server"));
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    /** Each line's row shows what was served on it, in the given colour. */
    private void assertLines(int colour, int... lines) {
        for (int line : lines) {
            TextView row = (TextView) activity.findViewById(ROWS[line]);
            assertEquals("line " + line, served[line], row.getText().toString());
            // Compares resolved colour values, because the row holds the colour itself, not its
            // resource id.
            assertEquals("line " + line, activity.getResources().getColor(colour), row.getCurrentTextColor());
        }
    }

    /** The pager position of the page that holds the row. */
    private int pageOf(ViewPager pager, int id) {
        int[] location = new int[2];
        activity.findViewById(id).getLocationInWindow(location);
        // The row's window x plus the pager's scroll gives its x across the pages laid side by
        // side; with width 480 and scroll 960, a page-0 row sits at -960, giving (−960+960)/480 =
        // 0. This assumes the pager starts at the window's left edge.
        return (location[0] + pager.getScrollX()) / pager.getWidth();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void setText(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
