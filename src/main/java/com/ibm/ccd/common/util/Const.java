package com.ibm.ccd.common.util;

public class Const
{
    /** The charset the pages declare; it matches their UTF-8 response header. */
    public static final String CHARSET_VALUE = "UTF-8";

    /** The server's default locale. */
    public static final String DEFAULT_LOCALE = "en_US";
}
