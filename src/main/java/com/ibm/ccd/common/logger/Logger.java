/*
 * Wraps a java.util.logging logger of the same name and writes errors at SEVERE. A Throwable
 * passed as the message is logged as the exception.
 */
package com.ibm.ccd.common.logger;

import java.util.logging.Level;

/**
 * A named logger; the pages log under their own names and under "jsp.footer".
 */
public class Logger
{
    private final java.util.logging.Logger logger;

    private Logger(String name)
    {
        this.logger = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getLogger(String name)
    {
        return new Logger(name);
    }

    public void error(Object message)
    {
        if (message instanceof Throwable)
        {
            // The Throwable's toString becomes the text, and the Throwable itself is passed on so
            // its stack trace is logged too.
            error(message.toString(), (Throwable) message);
        }
        else
        {
            logger.severe(String.valueOf(message));
        }
    }

    public void error(String message, Throwable t)
    {
        logger.log(Level.SEVERE, message, t);
    }
}
