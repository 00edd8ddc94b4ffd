/* Stand-in for WebLogic's HttpParsing: builds the URL of a forward or include with parameters. */
package weblogic.utils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpParsing
{
    /** url?name=value&... with each name and value URL-encoded in enc. */
    public static String makeURI(String url, String[][] params, String enc) throws UnsupportedEncodingException
    {
        StringBuffer sb = new StringBuffer(url);
        for (int i = 0; i < params.length; i++)
        {
            sb.append(i == 0 && url.indexOf('?') < 0 ? '?' : '&');
            sb.append(URLEncoder.encode(params[i][0], enc)).append('=').append(URLEncoder.encode(params[i][1], enc));
        }
        return sb.toString();
    }
}
