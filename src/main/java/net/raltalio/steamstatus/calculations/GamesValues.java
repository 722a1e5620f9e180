/*
 * Holds the latest per-game status texts as class-wide static strings, so every caller in the
 * process shares one copy. Reader fills all nineteen fields from one fetched text file, and any
 * code can read them through the static getters at any time. Until a load runs, each getter
 * returns its built-in default. Values are stored exactly as received, with nothing parsed,
 * trimmed or checked, and each later load overwrites the one before.
 */
package net.raltalio.steamstatus.calculations;

public class GamesValues {

    /**
     * The four d2 defaults look like real readings (a count, a wait time, an "x of y" ratio)
     * rather than saying no data, so a caller cannot tell a placeholder from fetched text by its
     * form alone.
     */
    private static String d2GameCoord = "no values";
    private static String d2PlayersSearch = "00,000";
    private static String d2AvgWaitTime = "000 seconds";
    private static String d2OnlineReg = "00 of 00";

    /**
     * Every csgo field starts as "no values" and changes only when Reader reaches its list entry;
     * entries 14 to 18 feed these five general fields.
     */
    private static String csgoGameCoord = "no values";
    private static String csgoPlayersSearch = "no values";
    private static String csgoAvgWaitTime = "no values";
    private static String csgoMatchSch = "no values";
    private static String csgoSessions = "no values";
    /**
     * The ten region fields from csgoEUWest down to csgoSAfrica take list entries 19 to 28 in
     * Reader, in declaration order.
     */
    private static String csgoEUWest = "no values";
    private static String csgoEUEast = "no values";
    private static String csgoEUNorth = "no values";
    private static String csgoUSWest = "no values";
    private static String csgoUSEast = "no values";
    private static String csgoBrazil = "no values";
    private static String csgoDubai = "no values";
    private static String csgoSingapore = "no values";
    private static String csgoAustralia = "no values";
    private static String csgoSAfrica = "no values";


    /**
     * Returns the shared value directly; every getter here works this way, giving the default
     * before a load and the raw fetched line after it.
     */
    public static String getD2GameCoord() {
        return d2GameCoord;
    }

    /**
     * Replaces the value for every caller; every setter here accepts any string, null included,
     * and the matching getter then returns it unchanged.
     */
    public static void setD2GameCoord(String d2GameCoord) {
        GamesValues.d2GameCoord = d2GameCoord;
    }

    public static String getD2PlayersSearch() {
        return d2PlayersSearch;
    }

    public static void setD2PlayersSearch(String d2PlayersSearch) {
        GamesValues.d2PlayersSearch = d2PlayersSearch;
    }

    public static String getD2AvgWaitTime() {
        return d2AvgWaitTime;
    }

    public static void setD2AvgWaitTime(String d2AvgWaitTime) {
        GamesValues.d2AvgWaitTime = d2AvgWaitTime;
    }

    public static String getD2OnlineReg() {
        return d2OnlineReg;
    }

    public static void setD2OnlineReg(String d2OnlineReg) {
        GamesValues.d2OnlineReg = d2OnlineReg;
    }

    public static String getCsgoGameCoord() {
        return csgoGameCoord;
    }

    public static void setCsgoGameCoord(String csgoGameCoord) {
        GamesValues.csgoGameCoord = csgoGameCoord;
    }

    public static String getCsgoPlayersSearch() {
        return csgoPlayersSearch;
    }

    public static void setCsgoPlayersSearch(String csgoPlayersSearch) {
        GamesValues.csgoPlayersSearch = csgoPlayersSearch;
    }

    public static String getCsgoAvgWaitTime() {
        return csgoAvgWaitTime;
    }

    public static void setCsgoAvgWaitTime(String csgoAvgWaitTime) {
        GamesValues.csgoAvgWaitTime = csgoAvgWaitTime;
    }

    public static String getCsgoMatchSch() {
        return csgoMatchSch;
    }

    public static void setCsgoMatchSch(String csgoMatchSch) {
        GamesValues.csgoMatchSch = csgoMatchSch;
    }

    public static String getCsgoSessions() {
        return csgoSessions;
    }

    public static void setCsgoSessions(String csgoSessions) {
        GamesValues.csgoSessions = csgoSessions;
    }

    public static String getCsgoEUWest() {
        return csgoEUWest;
    }

    public static void setCsgoEUWest(String csgoEUWest) {
        GamesValues.csgoEUWest = csgoEUWest;
    }

    public static String getCsgoEUEast() {
        return csgoEUEast;
    }

    public static void setCsgoEUEast(String csgoEUEast) {
        GamesValues.csgoEUEast = csgoEUEast;
    }

    public static String getCsgoEUNorth() {
        return csgoEUNorth;
    }

    public static void setCsgoEUNorth(String csgoEUNorth) {
        GamesValues.csgoEUNorth = csgoEUNorth;
    }

    public static String getCsgoUSWest() {
        return csgoUSWest;
    }

    public static void setCsgoUSWest(String csgoUSWest) {
        GamesValues.csgoUSWest = csgoUSWest;
    }

    public static String getCsgoUSEast() {
        return csgoUSEast;
    }

    public static void setCsgoUSEast(String csgoUSEast) {
        GamesValues.csgoUSEast = csgoUSEast;
    }

    public static String getCsgoBrazil() {
        return csgoBrazil;
    }

    public static void setCsgoBrazil(String csgoBrazil) {
        GamesValues.csgoBrazil = csgoBrazil;
    }

    public static String getCsgoDubai() {
        return csgoDubai;
    }

    public static void setCsgoDubai(String csgoDubai) {
        GamesValues.csgoDubai = csgoDubai;
    }

    public static String getCsgoSingapore() {
        return csgoSingapore;
    }

    public static void setCsgoSingapore(String csgoSingapore) {
        GamesValues.csgoSingapore = csgoSingapore;
    }

    public static String getCsgoAustralia() {
        return csgoAustralia;
    }

    public static void setCsgoAustralia(String csgoAustralia) {
        GamesValues.csgoAustralia = csgoAustralia;
    }

    public static String getCsgoSAfrica() {
        return csgoSAfrica;
    }

    /**
     * When Reader calls it, this is the last write of a load, so every other field has already
     * been replaced by then.
     */
    public static void setCsgoSAfrica(String csgoSAfrica) {
        GamesValues.csgoSAfrica = csgoSAfrica;
    }
}
