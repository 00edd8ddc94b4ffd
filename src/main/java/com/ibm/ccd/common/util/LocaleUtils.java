package com.ibm.ccd.common.util;

import java.util.Locale;

/**
 * The locales the user interface is offered in.
 */
public class LocaleUtils
{
    private static final Locale[] UI_LOCALES = {
        Locale.US, Locale.GERMANY, Locale.FRANCE, Locale.JAPAN, Locale.CHINA,
        new Locale("ar", "SA"), new Locale("iw", "IL")
    };

    /** True for the right-to-left languages. */
    public static boolean isBidiRegion(Locale locale)
    {
        String language = locale.getLanguage();
        return "ar".equals(language) || "iw".equals(language) || "he".equals(language);
    }

    /**
     * The UI locale of the same language and country, else the first of the same language, or
     * null when the language is not offered.
     */
    public static Locale getClosestMatchingLocaleForUserInterfaceDisplay(String lang, String country, String variant)
    {
        String language = new Locale(lang).getLanguage();
        Locale match = null;
        for (int i = 0; i < UI_LOCALES.length; i++)
        {
            if (UI_LOCALES[i].getLanguage().equals(language))
            {
                if (UI_LOCALES[i].getCountry().equalsIgnoreCase(country))
                {
                    return UI_LOCALES[i];
                }
                if (match == null)
                {
                    match = UI_LOCALES[i];
                }
            }
        }
        return match;
    }
}
