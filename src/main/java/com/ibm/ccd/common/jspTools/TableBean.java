/*
 * Builds an HTML table as one string: each added row becomes finished markup at once and is kept
 * in order, and displayTable wraps the rows with the optional title and header rows. The type and
 * empty message are read only in displayTable, so they may be set at any time before it.
 */
package com.ibm.ccd.common.jspTools;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import com.ibm.ccd.common.context.AustinContext;

/**
 * A table of rows with an optional title and column headers; a message when it has no rows.
 * Type 1 is a plain table nested in another's cell.
 */
public class TableBean
{
    private final String title;
    private final int cols;
    private final String[] colNames;
    private final String tableAttrs;
    private final ArrayList rows = new ArrayList();
    private String msgIfEmpty = "";
    private int type = 0;

    public TableBean(HttpServletRequest request, AustinContext ctx, int subMenu, String title, int cols, String[] colNames,
                     String[] colAttrs, String tableAttrs)
    {
        this.title = title;
        // Kept at 1 or more because it is the colspan of the title and empty-message rows; a count
        // of 0 or -3 gives colspan=1.
        this.cols = Math.max(cols, 1);
        this.colNames = colNames;
        // Null becomes "" so the opening tag never prints the word null.
        this.tableAttrs = tableAttrs == null ? "" : tableAttrs;
    }

    public TableBean(HttpServletRequest request, AustinContext ctx, int subMenu, String title, int cols, String[] colNames,
                     String[] colAttrs)
    {
        this(request, ctx, subMenu, title, cols, colNames, colAttrs, null);
    }

    /** Adds a copy of the row. */
    public void addRow(String[] row)
    {
        // The attribute array holds only nulls, so each cell gets no extra attributes.
        addRow(row, new String[row.length]);
    }

    /** Adds a copy of the row, each cell with its attributes. */
    public void addRow(String[] row, String[] cellAttrs)
    {
        StringBuffer sb = new StringBuffer("<tr>");
        for (int i = 0; i < row.length; i++)
        {
            // The stripe comes from the row count before this row is added: the first row (size 0)
            // is even, the second odd. cellAttrs needs at least row.length entries.
            sb.append("<td class='tablebean_").append(rows.size() % 2 == 0 ? "even" : "odd").append("' ")
              .append(cellAttrs[i] == null ? "" : cellAttrs[i]).append(">").append(row[i]).append("</td>");
        }
        // Kept as finished markup, so a row's stripe and cells are fixed once it is added.
        rows.add(sb.append("</tr>").toString());
    }

    public void setMsgIfEmpty(String msg)
    {
        msgIfEmpty = msg;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String displayTable()
    {
        // Type 1 gives the class tablebean_inner; any other value keeps tablebean.
        StringBuffer sb = new StringBuffer("<table class='tablebean" + (type == 1 ? "_inner" : "") + "' " + tableAttrs + ">");
        if (title != null && title.length() > 0)
        {
            sb.append("<tr><th class='tablebean_title' colspan=").append(cols)
              .append(">").append(title).append("</th></tr>");
        }
        if (colNames != null)
        {
            sb.append("<tr>");
            for (int i = 0; i < colNames.length; i++)
            {
                sb.append("<th class='tablebean_headereven'>").append(colNames[i]).append("</th>");
            }
            sb.append("</tr>");
        }
        for (int i = 0; i < rows.size(); i++)
        {
            sb.append(rows.get(i));
        }
        // The message row appears only when there are no rows at all and spans cols; it is blank
        // unless setMsgIfEmpty was called.
        if (rows.isEmpty())
        {
            sb.append("<tr><td class='tablebean_even' colspan=").append(cols)
              .append(">").append(msgIfEmpty).append("</td></tr>");
        }
        return sb.append("</table>").toString();
    }
}
