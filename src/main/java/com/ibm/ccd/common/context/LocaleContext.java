/*
 * Holds the locale in which the session's messages and images are looked up.
 */
package com.ibm.ccd.common.context;

import java.util.Locale;

import com.ibm.ccd.common.util.Const;

/**
 * The locale of the session's user interface.
 */
public class LocaleContext
{
    /**
     * Takes the first two characters as language and from the fourth on as country, so "en_US"
     * gives en and US.
     */
    private Locale locale = new Locale(Const.DEFAULT_LOCALE.substring(0, 2), Const.DEFAULT_LOCALE.substring(3));

    public Locale getLocale()
    {
        return locale;
    }

    public void setLocale(Locale locale)
    {
        this.locale = locale;
    }
}
