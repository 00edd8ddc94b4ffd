package com.ibm.ccd.common.util;

/**
 * Request-value checks and escaping for the pages.
 */
public class StringUtils
{
    /** s, or def when s is null or blank. */
    public static String checkString(String s, String def)
    {
        return s == null || s.trim().length() == 0 ? def : s;
    }

    /** s, or "" when s is null or blank. */
    public static String checkString(String s)
    {
        return checkString(s, "");
    }

    /** s as an int, or def when s is missing or not a number. */
    public static int checkInt(String s, int def)
    {
        try
        {
            return Integer.parseInt(s.trim());
        }
        catch (RuntimeException e)
        {
            return def;
        }
    }

    /** s made safe inside a quoted JavaScript string. */
    public static String escapeForJS(String s)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; s != null && i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3C"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** s made safe as HTML text or attribute value; "" for null. */
    public static String escapeForHTML(String s)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; s != null && i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
