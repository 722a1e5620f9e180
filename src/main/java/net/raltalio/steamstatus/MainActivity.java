/*
 * Shows live status for Steam and two games on three swipeable tabs, and refreshes that status
 * from a background thread. onCreate links the action-bar tabs and the ViewPager so that selecting
 * either one moves the other. start is called from onStart and from the refresh menu item. It
 * checks connectivity, builds a Reader on a worker thread, then posts one pass to the main thread.
 * That pass copies each static getter of SteamValues and GamesValues into a TextView and colours
 * it green, yellow or red by fixed rules. A second posted runnable stamps the update time and
 * clears isRunning, the flag that stops two refreshes from overlapping.
 */
package net.raltalio.steamstatus;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Date;

import net.raltalio.steamstatus.adapter.TabsPagerAdapter;
import net.raltalio.steamstatus.calculations.ConnectionDetector;
import net.raltalio.steamstatus.calculations.GamesValues;
import net.raltalio.steamstatus.calculations.Reader;
import net.raltalio.steamstatus.calculations.SteamValues;

/**
 * The activity is its own tab listener, so the tab callbacks at the end of the class are where the
 * action bar passes selection changes to the pager.
 */
public class MainActivity extends FragmentActivity implements ActionBar.TabListener {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private ActionBar actionBar;
    private TabsPagerAdapter mAdapter;
    private ViewPager viewPager;
    /**
     * Tab titles in page order. The loop in onCreate adds one tab per entry, so an entry's index
     * here is the position of the tab and of the pager page it selects.
     */
    private String[] tabs = { "Steam", "Dota 2", "CSGO" };
    private AdView adView;
    /**
     * Guards against overlapping refreshes. It is set on the main thread when start accepts a
     * call. It is cleared either at once when no connection is found, or by the last runnable the
     * worker posts back. While it is true, further calls to start do nothing at all, not even show
     * a toast.
     */
    boolean isRunning = false;

    /**
     * Entry point for a refresh, called on the main thread. It returns at once. The fetch runs on
     * a new thread, and results reach the views only through runnables posted back to the main
     * thread.
     */
    public void start () {
        if (!isRunning) {
            isRunning = true;
            // Connectivity is checked before any thread exists, so with no network no worker is
            // created.
            ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

            boolean isInternetPresent = false;
            isInternetPresent = cd.isConnectingToInternet();

            // This toast appears before the connectivity result is used. An offline device
            // therefore sees it, followed by the no-connection toast.
            Toast.makeText(getBaseContext(), "Updating...", Toast.LENGTH_SHORT).show();

            if (isInternetPresent) {
                // Network work has to stay off the main thread. This thread does the fetch and
                // then queues the two UI passes below, in that order.
                Thread t = new Thread() {

                    @Override
                    public void run() {
                        try {
                            // Building the Reader is the only statement in this try, so it is the
                            // step whose failure leads to the catch. The view pass further down
                            // reads only the static SteamValues and GamesValues getters.
                            Reader reader = new Reader();
                        } catch (IOException | IndexOutOfBoundsException e) {
                            // The worker is a plain Thread without a Looper of its own, so the
                            // failure toasts are handed to the main looper instead of being shown
                            // from here.
                            Handler refresh = new Handler(Looper.getMainLooper());
                            refresh.post(new Runnable() {
                                public void run() {
                                    Toast.makeText(getBaseContext(), "OOPS, unable to reach server", Toast.LENGTH_SHORT)
                                            .show();
                                    Toast.makeText(getBaseContext(), "Please try again", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                            // After logging, control leaves the catch and carries on to the view
                            // pass. A failed fetch therefore still repaints the labels and still
                            // reaches the runnable that clears isRunning.
                            e.printStackTrace();
                        }
                        // Views may only be touched on the main thread, so all label and colour
                        // updates are posted from the worker. This pass also runs after the catch
                        // above has fired. The screen then shows whatever SteamValues and
                        // GamesValues hold at that moment. Posting through the pager holds
                        // the pass until its pages exist.
                        viewPager.post(new Runnable() {

                            // Runs on the main thread. Each block finds a TextView by id through
                            // the activity, sets its text from a getter, then reads the same
                            // getter again to choose a colour. Because the lookup goes through the
                            // activity, it can reach views on any tab page that is currently
                            // attached to the pager.
                            public void run() {
                                // Start with Steam
                                TextView steamClient = (TextView) findViewById(R.id.valueSteamClient);
                                steamClient.setText(SteamValues.getSteamClient());
                                String steam_client = SteamValues.getSteamClient();
                                // Only the first space-separated word decides the colour, so
                                // "Normal" followed by any detail still counts as normal. For
                                // example, "Down for maintenance" gives "Down" and turns red. Any
                                // other first word, including an empty one, falls through to
                                // yellow.
                                steam_client = steam_client.split(" ")[0];
                                if (steam_client.equals("Normal")) {
                                    steamClient.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (steam_client.equals("Down")) {
                                    steamClient.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    steamClient.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                TextView steamOnline = (TextView) findViewById(R.id.valueSteamOnline);
                                steamOnline.setText(SteamValues.getOnlineSteam());
                                // Read again only for parsing. The label keeps the full text set
                                // on the line above.
                                String steamOnlineTxt = SteamValues.getOnlineSteam();
                                int steamOnlineDigit;
                                try {
                                    // Everything except digits and dots is stripped. For example,
                                    // "4,512,345 online" becomes "4512345".
                                    steamOnlineTxt = steamOnlineTxt.replaceAll("[^\\d.]", ""); //Regex to extract only the number
                                    // parseInt throws if the stripped text is empty, keeps a dot,
                                    // or is larger than the int range. The catch below turns each
                                    // of those cases into red.
                                    steamOnlineDigit = Integer.parseInt(steamOnlineTxt);
                                    // A count of 4,500,000 or more is green, 3,000,000 up to
                                    // 4,499,999 is yellow, and anything lower is red. So 4512345
                                    // is green and 2999999 is red.
                                    if (steamOnlineDigit >= 4500000) {
                                        steamOnline.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (steamOnlineDigit < 4500000 && steamOnlineDigit >= 3000000) {
                                        steamOnline.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        steamOnline.setTextColor(getResources().getColor(R.color.red));
                                    }

                                } catch (NumberFormatException nfe) {
                                    // An unparseable count is coloured the same as a very low one.
                                    steamOnline.setTextColor(getResources().getColor(R.color.red));
                                }

                                // Database, store, community and web API all use the client's
                                // first-word rule: "Normal" is green, "Down" is red, and
                                // everything else is yellow.
                                TextView steamDB = (TextView) findViewById(R.id.valueSteamDatabase);
                                steamDB.setText(SteamValues.getSteamDB());
                                String steam_db = SteamValues.getSteamDB();
                                steam_db = steam_db.split(" ")[0];
                                if (steam_db.equals("Normal")) {
                                    steamDB.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (steam_db.equals("Down")) {
                                    steamDB.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    steamDB.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                // Store status; a first word such as "Slow" lands in the yellow
                                // branch.
                                TextView steamStore = (TextView) findViewById(R.id.valueSteamStore);
                                steamStore.setText(SteamValues.getSteamStore());
                                String steam_store = SteamValues.getSteamStore();
                                steam_store = steam_store.split(" ")[0];
                                if (steam_store.equals("Normal")) {
                                    steamStore.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (steam_store.equals("Down")) {
                                    steamStore.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    steamStore.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                // Community status, coloured by the same three-way rule.
                                TextView steamCommunity = (TextView) findViewById(R.id.valueSteamCommunity);
                                steamCommunity.setText(SteamValues.getSteamCom());
                                String steam_com = SteamValues.getSteamCom();
                                steam_com = steam_com.split(" ")[0];
                                if (steam_com.equals("Normal")) {
                                    steamCommunity.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (steam_com.equals("Down")) {
                                    steamCommunity.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    steamCommunity.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                // Web API status, coloured by the same three-way rule, and the
                                // last Steam service row before the server rows.
                                TextView steamWebApi = (TextView) findViewById(R.id.valueSteamWebApi);
                                steamWebApi.setText(SteamValues.getSteamWebApi());
                                String steam_api = SteamValues.getSteamWebApi();
                                steam_api = steam_api.split(" ")[0];
                                if (steam_api.equals("Normal")) {
                                    steamWebApi.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (steam_api.equals("Down")) {
                                    steamWebApi.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    steamWebApi.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                // Server rows parse the first token as an integer. For the US, 62
                                // or more is green and 58 to 61 is yellow (strictly between 57 and
                                // 62). 57 or less is red, so a text starting "60 " gives 60 and
                                // turns yellow.
                                TextView usServer = (TextView) findViewById(R.id.valueSteamServerUS);
                                usServer.setText(SteamValues.getSteamServerUS());
                                // Only NumberFormatException is caught. A first token that is not
                                // a whole number, such as "60%" or "60.5", shows red.
                                try {
                                    String server_us = SteamValues.getSteamServerUS();
                                    String[] us_ping = server_us.split(" ");
                                    int us_usage = Integer.parseInt(us_ping[0]);
                                    if (us_usage >= 62) {
                                        usServer.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (us_usage < 62 && us_usage > 57) {
                                        usServer.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        usServer.setTextColor(getResources().getColor(R.color.red));
                                    }
                                } catch (NumberFormatException nfe) {
                                    usServer.setTextColor(getResources().getColor(R.color.red));
                                }

                                // EU thresholds: 38 or more is green, 36 or 37 is yellow, and 35
                                // or less is red. A first token of 37 is yellow.
                                TextView euServer = (TextView) findViewById(R.id.valueSteamServerEU);
                                euServer.setText(SteamValues.getSteamServerEU());
                                try {
                                    String server_eu = SteamValues.getSteamServerEU();
                                    String[] eu_ping = server_eu.split(" ");
                                    int eu_usage = Integer.parseInt(eu_ping[0]);
                                    // The yellow band here is only two values wide, so 38 is green
                                    // while 35 is already red.
                                    if (eu_usage >= 38) {
                                        euServer.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (eu_usage < 38 && eu_usage > 35) {
                                        euServer.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        euServer.setTextColor(getResources().getColor(R.color.red));
                                    }
                                } catch (NumberFormatException nfe) {
                                    euServer.setTextColor(getResources().getColor(R.color.red));
                                }

                                // CH thresholds: 24 or more is green, 20 to 23 is yellow, and 19
                                // or less is red. A first token of 21 is yellow.
                                TextView chServer = (TextView) findViewById(R.id.valueSteamServerCH);
                                chServer.setText(SteamValues.getSteamServerCH());
                                try {
                                    String server_ch = SteamValues.getSteamServerCH();
                                    String[] ch_ping = server_ch.split(" ");
                                    int ch_usage = Integer.parseInt(ch_ping[0]);
                                    if (ch_usage >= 24) {
                                        chServer.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (ch_usage < 24 && ch_usage > 19) {
                                        chServer.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        chServer.setTextColor(getResources().getColor(R.color.red));
                                    }
                                } catch (NumberFormatException nfe) {
                                    chServer.setTextColor(getResources().getColor(R.color.red));
                                }

                                // DOTA 2
                                TextView d2_coord = (TextView) findViewById(R.id.valueD2GameCoord);
                                // The Dota 2 coordinator uses the same first-word status rule as
                                // the Steam services.
                                d2_coord.setText(GamesValues.getD2GameCoord());
                                String d2_coord_txt = GamesValues.getD2GameCoord();
                                d2_coord_txt = d2_coord_txt.split(" ")[0];
                                if (d2_coord_txt.equals("Normal")) {
                                    d2_coord.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (d2_coord_txt.equals("Down")) {
                                    d2_coord.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    d2_coord.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                TextView d2_players = (TextView) findViewById(R.id.valueD2Players);
                                d2_players.setText(GamesValues.getD2PlayersSearch());
                                String d2_playersSearch = GamesValues.getD2PlayersSearch();
                                int d2_ingame;
                                try {
                                    // As with the Steam online count, only digits and dots
                                    // survive, so "12,300" becomes "12300".
                                    d2_playersSearch = d2_playersSearch.replaceAll("[^\\d.]", ""); //Regex to extract only the number
                                    d2_ingame = Integer.parseInt(d2_playersSearch);
                                    // 10,000 or more searching players is green, 3,000 to 9,999 is
                                    // yellow, and fewer is red. So 12300 is green and 2999 is red.
                                    if (d2_ingame >= 10000) {
                                        d2_players.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (d2_ingame < 10000 && d2_ingame >= 3000) {
                                        d2_players.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        d2_players.setTextColor(getResources().getColor(R.color.red));
                                    }

                                } catch (NumberFormatException nfe) {
                                    d2_players.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView d2_waitTime = (TextView) findViewById(R.id.valueD2AvWaitTime);
                                d2_waitTime.setText(GamesValues.getD2AvgWaitTime());
                                try {
                                    // The wait-time text is parsed by its first token, as with the
                                    // server rows.
                                    String d2Time = GamesValues.getD2AvgWaitTime();
                                    int d2WaitTime = 0;
                                    String[] time = d2Time.split(" ");
                                    d2WaitTime = Integer.parseInt(time[0]);

                                    // Lower is better here: 200 or less is green, 201 to 299 is
                                    // yellow, and 300 or more is red. A text starting "250 " is
                                    // yellow.
                                    if (d2WaitTime <= 200) {
                                        d2_waitTime.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (d2WaitTime > 200 && d2WaitTime < 300) {
                                        d2_waitTime.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        d2_waitTime.setTextColor(getResources().getColor(R.color.red));
                                    }
                                } catch (NumberFormatException nfe) {
                                    d2_waitTime.setTextColor(getResources().getColor(R.color.red));
                                }
                                // Only the first token is read. Exactly 14 is green, exactly 13 is
                                // yellow, and any other number, larger or smaller, is red. A
                                // non-numeric token is also red.
                                TextView d2_matchReg = (TextView) findViewById(R.id.valueD2OnlineReg);
                                d2_matchReg.setText(GamesValues.getD2OnlineReg());
                                try {
                                    String d2MatchReg = GamesValues.getD2OnlineReg();
                                    String[] d2MatchArr = d2MatchReg.split(" ");
                                    int d2Match = Integer.parseInt(d2MatchArr[0]);
                                    if (d2Match == 14) {
                                        d2_matchReg.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (d2Match == 13) {
                                        d2_matchReg.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        d2_matchReg.setTextColor(getResources().getColor(R.color.red));
                                    }
                                } catch (NumberFormatException nfe) {
                                    d2_matchReg.setTextColor(getResources().getColor(R.color.red));
                                }

                                // CSGO
                                TextView csgo_coord = (TextView) findViewById(R.id.valueCSGOGameCoord);
                                // The CSGO coordinator uses the first-word status rule: "Normal"
                                // is green, "Down" is red, and anything else is yellow.
                                csgo_coord.setText(GamesValues.getCsgoGameCoord());
                                String csgo_coord_txt = GamesValues.getCsgoGameCoord();
                                csgo_coord_txt = csgo_coord_txt.split(" ")[0];
                                if (csgo_coord_txt.equals("Normal")) {
                                    csgo_coord.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (csgo_coord_txt.equals("Down")) {
                                    csgo_coord.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_coord.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                TextView csgo_players = (TextView) findViewById(R.id.valueCSGOPlayers);
                                csgo_players.setText(GamesValues.getCsgoPlayersSearch());
                                String csgo_playersSearch = GamesValues.getCsgoPlayersSearch();
                                int csgo_ingame;
                                try {
                                    // Same digit-and-dot stripping as the other player counts, so
                                    // "3,450" becomes "3450".
                                    csgo_playersSearch = csgo_playersSearch.replaceAll("[^\\d.]", ""); //Regex to extract only the number
                                    csgo_ingame = Integer.parseInt(csgo_playersSearch);
                                    // 4,000 or more is green, 2,000 to 3,999 is yellow, and fewer
                                    // is red. So 3450 is yellow.
                                    if (csgo_ingame >= 4000) {
                                        csgo_players.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (csgo_ingame < 4000 && csgo_ingame >= 2000) {
                                        csgo_players.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        csgo_players.setTextColor(getResources().getColor(R.color.red));
                                    }

                                } catch (NumberFormatException nfe) {
                                    csgo_players.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView csgo_waitTime = (TextView) findViewById(R.id.valueCSGOAvgWaitTime);
                                csgo_waitTime.setText(GamesValues.getCsgoAvgWaitTime());
                                try {
                                    String csgo_time = GamesValues.getCsgoAvgWaitTime();
                                    int csgo_timeSec = 0;
                                    String[] csgo_time_arr = csgo_time.split(" ");
                                    csgo_timeSec = Integer.parseInt(csgo_time_arr[0]);

                                    // Lower is better: under 60 is green, 60 to 119 is yellow, and
                                    // 120 or more is red. A text starting "75 " is yellow and "120
                                    // " is red.
                                    if (csgo_timeSec < 60) {
                                        csgo_waitTime.setTextColor(getResources().getColor(R.color.steam_green));
                                    } else if (csgo_timeSec >= 60 && csgo_timeSec < 120) {
                                        csgo_waitTime.setTextColor(getResources().getColor(R.color.yellow));
                                    } else {
                                        csgo_waitTime.setTextColor(getResources().getColor(R.color.red));
                                    }
                                } catch (NumberFormatException nfe) {
                                    csgo_waitTime.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView csgo_match = (TextView) findViewById(R.id.valueCSGOMatchSch);
                                csgo_match.setText(GamesValues.getCsgoMatchSch());
                                String csgo_match_sched = GamesValues.getCsgoMatchSch();
                                // The matchmaking scheduler uses the first-word status rule.
                                csgo_match_sched = csgo_match_sched.split(" ")[0];
                                if (csgo_match_sched.equals("Normal")) {
                                    csgo_match.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (csgo_match_sched.equals("Down")) {
                                    csgo_match.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_match.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                TextView csgo_sessions = (TextView) findViewById(R.id.valueCSGOSessions);
                                csgo_sessions.setText(GamesValues.getCsgoSessions());
                                String csgo_sessiontxt = GamesValues.getCsgoSessions();
                                // Sessions use the same rule, so a first word other than "Normal"
                                // or "Down" shows yellow.
                                csgo_sessiontxt = csgo_sessiontxt.split(" ")[0];
                                if (csgo_sessiontxt.equals("Normal")) {
                                    csgo_sessions.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (csgo_sessiontxt.equals("Down")) {
                                    csgo_sessions.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_sessions.setTextColor(getResources().getColor(R.color.yellow));
                                }

                                // CSGO Europe
                                TextView csgo_euWest = (TextView) findViewById(R.id.valueCSGOEUWest);
                                csgo_euWest.setText(GamesValues.getCsgoEUWest());
                                String euWest = GamesValues.getCsgoEUWest();
                                // Region rows map a load word instead of a status word. "Idle",
                                // "Low" and "Medium" are all green, "High" is yellow, and "Full"
                                // is red. Unlike the status rows, an unrecognised first word falls
                                // to red, not yellow.
                                euWest = euWest.split(" ")[0];
                                if (euWest.equals("Idle")) {
                                    csgo_euWest.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euWest.equals("Low")) {
                                    csgo_euWest.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euWest.equals("Medium")) {
                                    csgo_euWest.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euWest.equals("High")) {
                                    csgo_euWest.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (euWest.equals("Full")) {
                                    csgo_euWest.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_euWest.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView csgo_euEast = (TextView) findViewById(R.id.valueCSGOEUEast);
                                csgo_euEast.setText(GamesValues.getCsgoEUEast());
                                String euEast = GamesValues.getCsgoEUEast();
                                // EU East uses the same load-word mapping; only the getter and the
                                // view id differ.
                                euEast = euEast.split(" ")[0];
                                if (euEast.equals("Idle")) {
                                    csgo_euEast.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euEast.equals("Low")) {
                                    csgo_euEast.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euEast.equals("Medium")) {
                                    csgo_euEast.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euEast.equals("High")) {
                                    csgo_euEast.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (euEast.equals("Full")) {
                                    csgo_euEast.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_euEast.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView csgo_euNorth = (TextView) findViewById(R.id.valueCSGOEUNorth);
                                csgo_euNorth.setText(GamesValues.getCsgoEUNorth());
                                String euNorth = GamesValues.getCsgoEUNorth();
                                // EU North uses the same load-word mapping; for example, "High
                                // load" gives "High" and turns yellow.
                                euNorth = euNorth.split(" ")[0];
                                if (euNorth.equals("Idle")) {
                                    csgo_euNorth.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euNorth.equals("Low")) {
                                    csgo_euNorth.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euNorth.equals("Medium")) {
                                    csgo_euNorth.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (euNorth.equals("High")) {
                                    csgo_euNorth.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (euNorth.equals("Full")) {
                                    csgo_euNorth.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_euNorth.setTextColor(getResources().getColor(R.color.red));
                                }

                                // CSGO USA
                                TextView csgo_usWest = (TextView) findViewById(R.id.valueCSGOUSWest);
                                csgo_usWest.setText(GamesValues.getCsgoUSWest());
                                String usWest = GamesValues.getCsgoUSWest();
                                // The US regions repeat the load mapping. Text with a leading
                                // space yields an empty first word and ends in the red branch.
                                usWest = usWest.split(" ")[0];
                                if (usWest.equals("Idle")) {
                                    csgo_usWest.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (usWest.equals("Low")) {
                                    csgo_usWest.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (usWest.equals("Medium")) {
                                    csgo_usWest.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (usWest.equals("High")) {
                                    csgo_usWest.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (usWest.equals("Full")) {
                                    csgo_usWest.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_usWest.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView csgo_usEast = (TextView) findViewById(R.id.valueCSGOUSEast);
                                csgo_usEast.setText(GamesValues.getCsgoUSEast());
                                String usEast = GamesValues.getCsgoUSEast();
                                // US East is coloured by the same load words.
                                usEast = usEast.split(" ")[0];
                                if (usEast.equals("Idle")) {
                                    csgo_usEast.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (usEast.equals("Low")) {
                                    csgo_usEast.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (usEast.equals("Medium")) {
                                    csgo_usEast.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (usEast.equals("High")) {
                                    csgo_usEast.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (usEast.equals("Full")) {
                                    csgo_usEast.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_usEast.setTextColor(getResources().getColor(R.color.red));
                                }

                                // CSGO South America
                                TextView csgo_brazil = (TextView) findViewById(R.id.valueCSGOBrazil);
                                csgo_brazil.setText(GamesValues.getCsgoBrazil());
                                String brazil = GamesValues.getCsgoBrazil();
                                // The Brazil row uses the load mapping; "Medium" is still green.
                                brazil = brazil.split(" ")[0];
                                if (brazil.equals("Idle")) {
                                    csgo_brazil.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (brazil.equals("Low")) {
                                    csgo_brazil.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (brazil.equals("Medium")) {
                                    csgo_brazil.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (brazil.equals("High")) {
                                    csgo_brazil.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (brazil.equals("Full")) {
                                    csgo_brazil.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_brazil.setTextColor(getResources().getColor(R.color.red));
                                }

                                // CSGO Asia and Oceania
                                TextView csgo_Dubai = (TextView) findViewById(R.id.valueCSGODubai);
                                csgo_Dubai.setText(GamesValues.getCsgoDubai());
                                String dubai = GamesValues.getCsgoDubai();
                                // The Asia and Oceania rows follow: Dubai first, then Singapore
                                // and Australia, each with the same mapping.
                                dubai = dubai.split(" ")[0];
                                if (dubai.equals("Idle")) {
                                    csgo_Dubai.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (dubai.equals("Low")) {
                                    csgo_Dubai.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (dubai.equals("Medium")) {
                                    csgo_Dubai.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (dubai.equals("High")) {
                                    csgo_Dubai.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (dubai.equals("Full")) {
                                    csgo_Dubai.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_Dubai.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView csgo_Singapore = (TextView) findViewById(R.id.valueCSGOSingapore);
                                csgo_Singapore.setText(GamesValues.getCsgoSingapore());
                                String singapore = GamesValues.getCsgoSingapore();
                                // Singapore is coloured by the same load words.
                                singapore = singapore.split(" ")[0];
                                if (singapore.equals("Idle")) {
                                    csgo_Singapore.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (singapore.equals("Low")) {
                                    csgo_Singapore.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (singapore.equals("Medium")) {
                                    csgo_Singapore.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (singapore.equals("High")) {
                                    csgo_Singapore.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (singapore.equals("Full")) {
                                    csgo_Singapore.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_Singapore.setTextColor(getResources().getColor(R.color.red));
                                }

                                TextView csgo_Australia = (TextView) findViewById(R.id.valueCSGOAustralia);
                                csgo_Australia.setText(GamesValues.getCsgoAustralia());
                                String australia = GamesValues.getCsgoAustralia();
                                // Australia is coloured by the same load words.
                                australia = australia.split(" ")[0];
                                if (australia.equals("Idle")) {
                                    csgo_Australia.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (australia.equals("Low")) {
                                    csgo_Australia.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (australia.equals("Medium")) {
                                    csgo_Australia.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (australia.equals("High")) {
                                    csgo_Australia.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (australia.equals("Full")) {
                                    csgo_Australia.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_Australia.setTextColor(getResources().getColor(R.color.red));
                                }

                                // CSGO Africa
                                TextView csgo_SAfrica = (TextView) findViewById(R.id.valueCSGOSouthAfrica);
                                csgo_SAfrica.setText(GamesValues.getCsgoSAfrica());
                                String sAfrica = GamesValues.getCsgoSAfrica();
                                // Last row of the pass. Its colour follows the same mapping, and
                                // nothing after it depends on the result.
                                sAfrica = sAfrica.split(" ")[0];
                                if (sAfrica.equals("Idle")) {
                                    csgo_SAfrica.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (sAfrica.equals("Low")) {
                                    csgo_SAfrica.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (sAfrica.equals("Medium")) {
                                    csgo_SAfrica.setTextColor(getResources().getColor(R.color.steam_green));
                                } else if (sAfrica.equals("High")) {
                                    csgo_SAfrica.setTextColor(getResources().getColor(R.color.yellow));
                                } else if (sAfrica.equals("Full")) {
                                    csgo_SAfrica.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    csgo_SAfrica.setTextColor(getResources().getColor(R.color.red));
                                }
                            }
                        });
                        // A separate runnable, queued after the view pass. It stamps the refresh
                        // time and is the one place where the worker's path clears isRunning,
                        // whether or not the fetch failed.
                        runOnUiThread(new Runnable() { // Format the last updated date
                                    @Override
                                    public void run() {
                                        // The pattern gives the full month name, the day, a
                                        // four-digit year and 24-hour time, with a trailing space,
                                        // taken from the device clock when this runs.
                                        CharSequence s = DateFormat.format("MMMM d, yyyy, HH:mm:ss ",
                                                new Date().getTime());
                                        ((TextView) findViewById(R.id.lastUpdated)).setText(s);
                                        // Clearing the flag here, on the main thread, lets the
                                        // next call to start begin a new refresh.
                                        isRunning = false;
                                    }
                                });
                        }
                };
                // start returns right after this. isRunning stays true until the posted runnable
                // above clears it.
                t.start();
            } else {
                // Without a connection no worker runs, so the labels keep their last values and
                // the update time is not changed.
                Toast.makeText(getBaseContext(), "No internet connection found",
                        Toast.LENGTH_SHORT).show();
                // No thread was started, so nothing else would clear the flag. Resetting it here
                // lets the user try again.
                isRunning = false;
            }
        }
    }

    /**
     * Builds the screen: the layout is inflated, then the pager gets its adapter, then one
     * action-bar tab is added per title. The pager must exist before the tabs are added, because
     * adding a tab can call onTabSelected, which uses viewPager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The framework action bar is used here, which is why the tab callbacks take the framework
        // Tab and FragmentTransaction types.
        actionBar = getActionBar();
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        actionBar.setHomeButtonEnabled(false);
        // Tab navigation mode is what makes the added tabs show as a tab bar.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Adding Tabs
        for (String tab_name : tabs) {
            // The first tab added becomes selected, which calls onTabSelected and puts the pager
            // on page 0.
            actionBar.addTab(actionBar.newTab().setText(tab_name)
                .setTabListener(this));
        }

        // With three pages, a limit of three keeps every page alive. The activity-wide lookups in
        // the refresh pass can then reach views on tabs that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // A swipe selects the matching tab. That tab selection calls onTabSelected, which sets
            // the pager to the page it is already on.
            @Override
            public void onPageSelected(int position) {
            // on changing the page
            // make respected tab selected
            actionBar.setSelectedNavigationItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the action menu that holds the refresh and info items handled below.
        getMenuInflater().inflate(R.menu.main_activity_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // Handle item selection
        switch (item.getItemId()) {
            // Refresh goes through the same start path as onStart. A tap during a running refresh
            // is ignored by the isRunning guard but is still reported as handled.
            case R.id.action_refresh:
                start();
                handled = true;
                break;

            // The info item is consumed without any action.
            case R.id.menu_info:
                handled = true;
                break;

            default:
                // Any other item is passed to the framework's default handling, and its result is
                // returned.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Let's refresh the list on activity start
     */
    @Override
    protected void onStart() {
        // A refresh starts each time the activity becomes visible, including on return from the
        // background. If one is already in flight, the guard skips this call.
        start();
        super.onStart();
    }

    /**
     * Reselecting the current tab needs no change, because the pager is already on that page.
     */
    @Override
    public void onTabReselected(ActionBar.Tab tab,
            FragmentTransaction ft) {
    }

    /**
     * Moves the pager to the chosen tab's page. Tab positions equal page positions because tabs
     * are added in the order of the tabs array.
     */
    @Override
    public void onTabSelected(ActionBar.Tab tab,
            FragmentTransaction ft) {
            // on tab selected
            // show respected fragment view
            viewPager.setCurrentItem(tab.getPosition());

    }

    /**
     * Nothing to undo when a tab loses selection; the pager only follows the newly selected tab.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab,
            FragmentTransaction ft) {
    }
}
