package com.ibm.ccd.common.jspTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;

/**
 * Picks attribute groups: the available groups in one list, the selected ones in the other, and
 * buttons that move the chosen entries between them. Each option's value is the group's id and
 * its text the group's name.
 */
public class AttrGroupCtrl
{
    private static final String MOVE_SCRIPT = "<script>\nfunction attrGroupCtrlMove(form, from, to)\n{\n"
            + "    var source = form[from], target = form[to];\n"
            + "    for (var i = 0; i < source.options.length;)\n    {\n"
            + "        if (source.options[i].selected) target.appendChild(source.options[i]); else i++;\n    }\n}\n</script>\n";

    /**
     * The two lists in the form: available holds the names offered, selected (may be null) the
     * names already chosen, in order; those are not offered again. sortAvailable sorts the offered
     * names; disabled shows both lists without letting them change.
     */
    public static String getEntrySelectionCtrl(AustinContext ctx, Set available, List selected, String form,
            String availableName, String selectedName, boolean sortAvailable, boolean disabled) throws AustinException
    {
        List chosen = selected == null ? new ArrayList() : selected;
        ArrayList offered = new ArrayList(available);
        offered.removeAll(chosen);
        if (sortAvailable)
        {
            Collections.sort(offered);
        }
        String off = disabled ? " disabled" : "";
        String move = "attrGroupCtrlMove(document.forms['" + form + "'], '";
        return MOVE_SCRIPT + "<table><tr><td>" + list(ctx, availableName, offered, off) + "</td><td>"
                + "<input type=button value='&gt;&gt;'" + off + " onclick=\"" + move + availableName + "', '" + selectedName + "')\"><br>"
                + "<input type=button value='&lt;&lt;'" + off + " onclick=\"" + move + selectedName + "', '" + availableName + "')\">"
                + "</td><td>" + list(ctx, selectedName, chosen, off) + "</td></tr></table>";
    }

    private static String list(AustinContext ctx, String name, List names, String off) throws AustinException
    {
        AttrGroupDataGatherer groups = new AttrGroupDataGatherer(ctx);
        StringBuffer sb = new StringBuffer("<select name='" + name + "' multiple size=10" + off + ">");
        for (int i = 0; i < names.size(); i++)
        {
            String text = (String) names.get(i);
            sb.append("<option value='").append(groups.getIdByName(text)).append("'>")
              .append(StringUtils.escapeForHTML(text)).append("</option>");
        }
        return sb.append("</select>").toString();
    }
}
