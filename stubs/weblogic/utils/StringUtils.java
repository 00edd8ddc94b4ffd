/* Stand-in for WebLogic's StringUtils: the one member the compiled pages call. */
package weblogic.utils;

public class StringUtils
{
    /** The string itself, or "null" for null, as the pages' include parameters expect. */
    public static String valueOf(String s)
    {
        return String.valueOf(s);
    }
}
