/*
 * Downloads a status text file over HTTP and copies its lines, by fixed position, into the static
 * fields of SteamValues and GamesValues. All the work happens in the constructor, so creating a
 * Reader blocks until the whole file is read and the fields are set. The object itself keeps no
 * state.
 */
package net.raltalio.steamstatus.calculations;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Reader {


    @SuppressLint("NewApi")
    public Reader() throws IOException {

        List<String> list = new ArrayList<>();

        // If the address is malformed or openStream cannot connect, an IOException leaves the
        // constructor before any field is touched.
        URL url = new URL("http://steamstatus.example/steam/steamDB.txt");
        // The stream is decoded with the default charset and closed by try-with-resources, even
        // when a get below throws.
        try (BufferedReader br =
                     new BufferedReader(new InputStreamReader(url.openStream()))) {
            String line;
            // Every line is buffered before any field changes, so the indexes below count from the
            // file's first line; entry 0 is never read and lines after entry 28 are ignored.
            while ((line = br.readLine()) != null) {

                list.add(line);

            }


            //Steam Info
            SteamValues.setOnlineSteam(list.get(1));
            SteamValues.setSteamClient(list.get(2));
            SteamValues.setSteamDB(list.get(3));
            SteamValues.setSteamStore(list.get(4));
            SteamValues.setSteamCom(list.get(5));
            SteamValues.setSteamWebApi(list.get(6));
            SteamValues.setSteamServerUS(list.get(7));
            SteamValues.setSteamServerEU(list.get(8));
            SteamValues.setSteamServerCH(list.get(9));

            //D2 Info
            GamesValues.setD2GameCoord(list.get(10));
            GamesValues.setD2PlayersSearch(list.get(11));
            GamesValues.setD2AvgWaitTime(list.get(12));
            GamesValues.setD2OnlineReg(list.get(13));

            //CS:GO Info
            GamesValues.setCsgoGameCoord(list.get(14));
            GamesValues.setCsgoPlayersSearch(list.get(15));
            GamesValues.setCsgoAvgWaitTime(list.get(16));
            GamesValues.setCsgoMatchSch(list.get(17));
            // A file with fewer than 29 lines throws IndexOutOfBoundsException at the first
            // missing index, after the setters before it have already replaced their fields.
            GamesValues.setCsgoSessions(list.get(18));

            //EU Server West
            GamesValues.setCsgoEUWest(list.get(19));

            //EU Server East
            GamesValues.setCsgoEUEast(list.get(20));

            //EU Server North
            GamesValues.setCsgoEUNorth(list.get(21));

            //US Server West
            GamesValues.setCsgoUSWest(list.get(22));

            //US Server East
            GamesValues.setCsgoUSEast(list.get(23));

            //Brazil Server
            GamesValues.setCsgoBrazil(list.get(24));

            //Dubai Server
            GamesValues.setCsgoDubai(list.get(25));

            //Singapore Server
            GamesValues.setCsgoSingapore(list.get(26));

            //Australia Server
            GamesValues.setCsgoAustralia(list.get(27));

            //South Africa Server
            GamesValues.setCsgoSAfrica(list.get(28));



        }


        }


}
