/*
 * Sends messages to the error log by wrapping each one in an Eclipse Status for the plugin id and
 * handing it to LogUtil. Public static flags gate ok, debug and info, while warn and err log on
 * every call.
 */
package com.ez.mainframe.gui.internal;

import com.ez.internal.utils.LogUtil;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * helpers to dump messages to error log file
 */
public class MainframeGUIErrorLog {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\ufffd\ufffd Copyright Example Corp. 2003, 2016.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
    /**
     * Mutable switches, all on by default; setting one to false silences only its matching method.
     */
    public static boolean DEBUG = true;
    public static boolean OK= true;
    public static boolean INFO  = true;

    /**
     * Every helper passes through here. debug and info share INFO severity and differ only in the
     * code, 1 versus 2, while ok passes IStatus.OK as both severity and code.
     */
    public static void log(int severity, int code, String message, Throwable exception) {
    	LogUtil.displayErrorMessage(new Status(severity, "com.ez.mainframe.gui", code, message, exception), false);
    }
    
    public static void ok(String message) {
    	if (OK)
    		MainframeGUIErrorLog.log(IStatus.OK, IStatus.OK, message, null);
    }

    public static void debug(String message) {
    	if (DEBUG)
    		MainframeGUIErrorLog.log(IStatus.INFO, 1, message, null);
    }

    public static void info(String message) {
    	if (INFO)
    		MainframeGUIErrorLog.log(IStatus.INFO, 2, message, null);
    }

    public static void warn(String message, Throwable exception) {
    	MainframeGUIErrorLog.log(IStatus.WARNING, 3, message, exception);
    }

    public static void err(String message, Throwable exception) {
    	MainframeGUIErrorLog.log(IStatus.ERROR, 4, message, exception);
    }
}
