/*
 * Wraps an optional IHook service, looked up once through ServiceUtils, so callers can open a
 * remote editor, read a remote file's text or check a remote path. Every public method first calls
 * isRdzAdditionsAvailable, which does the lookup only on its first call and caches the outcome in
 * static state shared by all callers. When the service is absent, the methods skip the hook call
 * and return false, null or nothing. getContent copies the hook's stream into a StringBuilder and
 * closes the stream afterwards.
 */
package com.ez.mainframe.gui.rdz;

import com.ez.internal.rdz.IHook;
import com.ez.internal.utils.ServiceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hook for RDZ
 * 
 */
public class HookUtils
{
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Northwind\n" + //$NON-NLS-1$
                    "5737-B16\n" + //$NON-NLS-1$
                    "\ufffd\ufffd Copyright Northwind Ltd. 2003, 2018.\n" + //$NON-NLS-1$
                    "US Government Users Restricted Rights - Use, duplication or disclosure\n" + //$NON-NLS-1$
                    "restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n"; //$NON-NLS-1$

    private final static Logger L = LoggerFactory.getLogger(HookUtils.class);

    private static final boolean test = false;

    /**
     * Set after the first lookup whether or not a service was found, so a missing service is not
     * looked up again and hookUtils stays null from then on.
     */
    private static boolean initialized = false;
    private static IHook hookUtils = null;

    /**
     * Returns whether the hook service was found. The lookup and its info or error log happen on
     * the first call only, and later calls just test the cached reference.
     */
    public static boolean isRdzAdditionsAvailable()
    {
        if (!initialized)
        {
            hookUtils = ServiceUtils.getService(IHook.class);
            if (hookUtils != null)
            {
                L.info("RDZHook utils loaded!");
            }
            else
            {
                L.error("could not load RDZHook utils!, check service!");
            }
            
            initialized = true;
        }

        return hookUtils != null;
    }

    /**
     * The returned value reflects only whether the service was available when the editor was
     * requested, not what openRDZEditor did.
     */
    public static boolean openRemoteEditor(IProgressMonitor monitor, String mainframeProjectName, String path)
    {
        boolean rdzAdditionsAvailable = isRdzAdditionsAvailable();
        if (hookUtils != null && rdzAdditionsAvailable)
        {
            L.debug("RDZAdditions are available. Opening editor[mainframeProjectName={}, path={} ].", mainframeProjectName, path); //$NON-NLS-1$
            hookUtils.openRDZEditor(monitor, mainframeProjectName, path);
        }
        else
        {
            L.error("failed to open remote editor [mainframeProjectName={}, path={}]. Cause: RDZAdditions are not available.", mainframeProjectName, path); //$NON-NLS-1$
        }

        return rdzAdditionsAvailable;
    }

    /**
     * Same as the three-argument overload, but it passes a line and a character range to the
     * editor. It returns nothing, so a missing service shows only in the error log.
     */
    public static void openRemoteEditor(IProgressMonitor monitor, String mainframeProjectName, String path, int lineNumber, int charStart, int charEnd)
    {
        boolean rdzAdditionsAvailable = isRdzAdditionsAvailable();
        if (hookUtils != null && rdzAdditionsAvailable)
        {
            L.debug("RDZAdditions are available. Opening editor [mainframeProjectName={}, path={}, lineNumber={}, charStart={}, charEnd={}]. ", mainframeProjectName, path,
                    lineNumber, charStart, charEnd); //$NON-NLS-1$
            hookUtils.openRDZEditor(monitor, mainframeProjectName, path, lineNumber, charStart, charEnd);
        }
        else
        {
            L.error("failed to open remote editor [mainframeProjectName={}, path={}, lineNumber={}, charStart={}, charEnd={}]. Cause: RDZAdditions are not available.",
                    mainframeProjectName, path, lineNumber, charStart, charEnd); //$NON-NLS-1$
        }
    }

    /**
     * Returns the whole file text, or null when the service is missing or the hook returns no
     * stream. The stream is closed in finally, so it is released even if the copy throws. An
     * IOException from copy or close reaches the caller, and IOUtils.copy into a Writer decodes
     * with the platform default charset.
     */
    public static StringBuilder getContent(IProgressMonitor monitor, String mainframeProjectName, String path) throws IOException
    {
        boolean rdzAdditionsAvailable = isRdzAdditionsAvailable();
        StringBuilder sb = null;
        if (hookUtils != null && rdzAdditionsAvailable)
        {
            InputStream is = hookUtils.getFileContent(monitor, mainframeProjectName, path);
            if (is != null)
            {
                StringWriter writer = new StringWriter();
                try
                {
                    IOUtils.copy(is, writer);
                }
                finally
                {
                    is.close();
                }
                sb = new StringBuilder(writer.getBuffer());
            }
            else
            {
                L.warn("null content for the file {} ", path);
            }
        }

        return sb;
    }

    /**
     * Returns false when the service is missing, and otherwise the hook's verdict on the path.
     */
    public static boolean isValitRemotePath(String path)
    {
        boolean b = false;
        
        // isRdzAdditionsAvailable() runs first, so the first call here looks up the hook.
        if (isRdzAdditionsAvailable() && hookUtils != null)
        {
            b = hookUtils.isValidRdzPath(path);
        }
        
        return b;
    }

}
