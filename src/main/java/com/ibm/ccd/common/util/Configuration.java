/*
 * Loads common.properties from the class path once, on first use, and returns trimmed setting
 * values from it. A missing file gives an empty set of settings, not an error, while a read
 * failure throws IllegalStateException.
 */
package com.ibm.ccd.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The server's settings, read once from common.properties on the class path.
 */
public class Configuration
{
    private static Properties properties = null;

    private static synchronized Properties getProperties()
    {
        if (properties == null)
        {
            Properties p = new Properties();
            InputStream in = Configuration.class.getResourceAsStream("/common.properties");
            try
            {
                if (in != null)
                {
                    p.load(in);
                    in.close();
                }
            }
            catch (IOException e)
            {
                throw new IllegalStateException("Cannot read common.properties: " + e);
            }
            // Set only after a full load, so a failed read is tried again on the next call.
            properties = p;
        }
        return properties;
    }

    /** The setting, or null when it is not set. */
    public static String getValue(String name)
    {
        return getValue(name, null);
    }

    public static String getValue(String name, String defaultValue)
    {
        String value = getProperties().getProperty(name);
        // The default is used only when the name is absent; a value of spaces is trimmed to "" and
        // that is returned.
        return value == null ? defaultValue : value.trim();
    }

    /** The names of all settings. */
    public static Enumeration getNames()
    {
        return getProperties().propertyNames();
    }
}
