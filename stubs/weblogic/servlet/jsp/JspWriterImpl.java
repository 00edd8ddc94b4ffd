/*
 * Stand-in for WebLogic's page writer: buffers the page's text, sends it to the response when the
 * buffer fills (autoflush) or the page ends, and takes pre-encoded template text as ByteWriter.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;

public class JspWriterImpl extends JspWriter implements ByteWriter
{
    private final ServletResponse response;
    private final StringBuffer buffer = new StringBuffer();
    private boolean flushed = false;
    private boolean closed = false;

    public JspWriterImpl(ServletResponse response, int bufferSize, boolean autoFlush)
    {
        super(bufferSize, autoFlush);
        this.response = response;
    }

    public void write(byte[] bytes, String text) throws IOException
    {
        write(text);
    }

    public void write(char[] cbuf, int off, int len) throws IOException
    {
        // After close, writes are silently dropped here, while the JSP API's JspWriter throws an
        // IOException for any write or flush after close.
        if (closed)
        {
            return;
        }
        buffer.append(cbuf, off, len);
        if (buffer.length() > bufferSize)
        {
            if (!autoFlush)
            {
                throw new IOException("JSP buffer overflow");
            }
            flushBuffer();
        }
    }

    private void flushBuffer() throws IOException
    {
        if (buffer.length() > 0)
        {
            response.getWriter().write(buffer.toString());
            buffer.setLength(0);
            flushed = true;
        }
    }

    public void clear() throws IOException
    {
        if (flushed)
        {
            throw new IOException("Attempt to clear a buffer that has already been flushed");
        }
        buffer.setLength(0);
    }

    public void clearBuffer() throws IOException
    {
        buffer.setLength(0);
    }

    public void flush() throws IOException
    {
        // After close this does nothing, where the JspWriter contract throws an IOException.
        if (!closed)
        {
            flushBuffer();
            response.getWriter().flush();
        }
    }

    public void close() throws IOException
    {
        flush();
        closed = true;
    }

    /** Drops the buffered text and ignores all later output: the page was forwarded. */
    void discard()
    {
        buffer.setLength(0);
        closed = true;
    }

    public int getRemaining()
    {
        return Math.max(0, bufferSize - buffer.length());
    }

    public void newLine() throws IOException
    {
        // Always a bare \n, whereas JspWriter.newLine writes the line.separator system property.
        write("\n");
    }

    public void print(boolean b) throws IOException
    {
        write(String.valueOf(b));
    }

    public void print(char c) throws IOException
    {
        write(String.valueOf(c));
    }

    public void print(int i) throws IOException
    {
        write(String.valueOf(i));
    }

    public void print(long l) throws IOException
    {
        write(String.valueOf(l));
    }

    public void print(float f) throws IOException
    {
        write(String.valueOf(f));
    }

    public void print(double d) throws IOException
    {
        write(String.valueOf(d));
    }

    public void print(char[] s) throws IOException
    {
        write(s);
    }

    public void print(String s) throws IOException
    {
        write(String.valueOf(s));
    }

    public void print(Object obj) throws IOException
    {
        write(String.valueOf(obj));
    }

    public void println() throws IOException
    {
        newLine();
    }

    public void println(boolean x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(char x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(int x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(long x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(float x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(double x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(char[] x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(String x) throws IOException
    {
        print(x);
        newLine();
    }

    public void println(Object x) throws IOException
    {
        print(x);
        newLine();
    }
}
