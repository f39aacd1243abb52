/*
 * Writes messages at INFO level through a log4j logger and marker named by Settings.MOD_ID; debug
 * output is dropped unless Settings.DEBUG is true.
 */
package info.miratra.torchplacemod.util;

import info.miratra.torchplacemod.settings.Settings;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class Log {

    private static void log(Object object) {
        Logger logger = LogManager.getLogger(Settings.MOD_ID);
        Marker marker = MarkerManager.getMarker(Settings.MOD_ID);
        // String.valueOf turns a null argument into the text null, so any object can be logged.
        logger.log(Level.INFO, marker, String.valueOf(object));
    }

    public static void debug(Object object) {
        if (Settings.DEBUG) {
            log(object);
        }
    }

    public static void info(Object object) {
        log(object);
    }
}
