/*
 * Holds the latest general service status texts as shared static strings that any code in the
 * process can read and write. Reader fills all nine from entries 1 to 9 of its fetched file, in
 * declaration order. Until then each getter returns "no values". Strings are stored as given, with
 * no parsing or checks.
 */
package net.raltalio.steamstatus.calculations;

public class SteamValues {

    /**
     * onlineSteam takes entry 1, the first line Reader uses, because entry 0 of the file never
     * reaches any field.
     */
    private static String onlineSteam = "no values";
    private static String steamClient = "no values";
    private static String steamDB = "no values";
    private static String steamStore = "no values";
    private static String steamCom = "no values";
    private static String steamWebApi = "no values";
    /**
     * The three server fields take entries 7, 8 and 9, the last ones Reader writes here before it
     * moves on to GamesValues.
     */
    private static String steamServerUS = "no values";
    private static String steamServerEU = "no values";
    private static String steamServerCH = "no values";


    public static String getOnlineSteam() {
        return onlineSteam;
    }

    /**
     * Like every setter here, it overwrites the single shared copy and accepts null, which the
     * getter then returns.
     */
    public static void setOnlineSteam(String onlineSteam) {
        SteamValues.onlineSteam = onlineSteam;
    }

    public static String getSteamClient() {
        return steamClient;
    }

    public static void setSteamClient(String steamClient) {
        SteamValues.steamClient = steamClient;
    }

    public static String getSteamDB() {
        return steamDB;
    }

    public static void setSteamDB(String steamDB) {
        SteamValues.steamDB = steamDB;
    }

    public static String getSteamStore() {
        return steamStore;
    }

    public static void setSteamStore(String steamStore) {
        SteamValues.steamStore = steamStore;
    }

    public static String getSteamCom() {
        return steamCom;
    }

    public static void setSteamCom(String steamCom) {
        SteamValues.steamCom = steamCom;
    }

    public static String getSteamWebApi() {
        return steamWebApi;
    }

    public static void setSteamWebApi(String steamWebApi) {
        SteamValues.steamWebApi = steamWebApi;
    }

    public static String getSteamServerUS() {
        return steamServerUS;
    }

    public static void setSteamServerUS(String steamServerUS) {
        SteamValues.steamServerUS = steamServerUS;
    }

    public static String getSteamServerEU() {
        return steamServerEU;
    }

    public static void setSteamServerEU(String steamServerEU) {
        SteamValues.steamServerEU = steamServerEU;
    }

    public static String getSteamServerCH() {
        return steamServerCH;
    }

    public static void setSteamServerCH(String steamServerCH) {
        SteamValues.steamServerCH = steamServerCH;
    }
}
