/* Stand-in for WebLogic's StaleChecker: the container side that answers a page's staleness check. */
package weblogic.servlet.jsp;

public interface StaleChecker
{
    boolean isResourceStale(String resource, long lastModified, String release, String timeZone);
}
