/* Stand-in for WebLogic's EL function mapper; these pages call no EL functions. */
package javelin.jsp;

public class JspFunctionMapper
{
    private static final JspFunctionMapper INSTANCE = new JspFunctionMapper();

    public static JspFunctionMapper getInstance()
    {
        return INSTANCE;
    }
}
