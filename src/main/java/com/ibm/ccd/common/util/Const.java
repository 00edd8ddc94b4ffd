package com.ibm.ccd.common.util;

public class Const
{
    /** The charset the pages declare; it matches their ISO-8859-1 response header. */
    public static final String CHARSET_VALUE = "ISO-8859-1";

    /** The server's default locale. */
    public static final String DEFAULT_LOCALE = "en_US";
}
