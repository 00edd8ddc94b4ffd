/* Stand-in for WebLogic's StaleIndicator: a page that can tell whether its source changed. */
package weblogic.servlet.jsp;

public interface StaleIndicator
{
    boolean _isStale();
}
