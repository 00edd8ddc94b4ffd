/* Stand-in for WebLogic's ByteWriter: a page writer that takes template text already encoded. */
package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter
{
    void write(byte[] bytes, String text) throws IOException;
}
