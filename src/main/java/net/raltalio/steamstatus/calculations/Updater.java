/*
 * Declares an empty class with no fields or methods, so nothing here runs.
 */
package net.raltalio.steamstatus.calculations;

public class Updater {
}
