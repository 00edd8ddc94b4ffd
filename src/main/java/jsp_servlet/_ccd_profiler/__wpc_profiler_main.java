/*
 * Renders the profiler main page of the web UI, writing fixed markup chunks and values from a
 * session-scoped AustinContext into one buffered response. _jspService drives everything: it gets
 * or creates the context and forwards to the login page when the security context is invalid. It
 * then checks page access and writes the header with the session-timeout script and breadcrumb.
 * The body holds one tab per service type and, for a chosen service, includes the page for the
 * configured profiler. A finally block closes the performance log and the database transaction,
 * and a forward requested during processing is honored at the end; writeText, hasEncodingChanged
 * and getBytes share the static _encodedBytesOk flag to choose between pre-encoded bytes and
 * character output.
 */
package jsp_servlet._ccd_profiler;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.profiler.ProfilerUtils;
import com.ibm.ccd.profiler.client.ProfilerClient;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import weblogic.utils.http.HttpParsing;

public final class __wpc_profiler_main extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {

    /**
     * Set false by getBytes when the ISO-8859-1 conversion is unavailable. It is declared before
     * the text fields because static initializers run in textual order, so a failure recorded
     * while encoding a later field is not overwritten by this initializer. Once false, writeText
     * never touches the byte arrays, which are null in that case.
     */
    private static boolean _encodedBytesOk = true;
    /**
     * Charset used to pre-encode every text chunk at class load, and the fallback for building
     * URIs when the request declares no character encoding.
     */
    private static final String _originalEncoding = "ISO-8859-1";

    /**
     * Each literal chunk of page markup is kept twice, as a String and as bytes from getBytes, so
     * writeText can copy the bytes straight to the output when the response charset allows it. The
     * numbered pairs are written in the order _jspService needs them, and several short whitespace
     * chunks are reused many times.
     */
    private static final String _text0 = "<!--\n/*********************************************** {COPYRIGHT-TOP} ***\n* Contoso Confidential\n* OCO Source Materials\n* 5724-I68\n*\n* \u00a9 Copyright Contoso Ltd. 2008 All Rights Reserved.\n*\n* The source code for this program is not published or otherwise\n* divested of its trade secrets, irrespective of what has been\n* deposited with the U.S. Copyright Office.\n************************************************ {COPYRIGHT-END} **/\n-->\n\n";
    private static final byte[] _text0Bytes = getBytes(_text0);
    private static final String _text1 = "\n";
    private static final byte[] _text1Bytes = getBytes(_text1);
    private static final String _text2 = "\n\n\n";
    private static final byte[] _text2Bytes = getBytes(_text2);
    private static final String _text3 = "\n\n";
    private static final byte[] _text3Bytes = getBytes(_text3);
    /**
     * Client-side tab switch: sets the TabForm hidden service_type field, sets service_name to
     * null and posts the form back to this page. The server-side check treats that name as missing
     * whether it arrives empty or as the text null, and then picks the first profiler-enabled
     * service of that type.
     */
    private static final String _text4 = "\n\n<script>\n\n  function switchTab(serviceType){\n    var form = document.forms['TabForm'];\n    form.elements['service_type'].value = serviceType;\n    form.elements['service_name'].value = null;\n    form.submit();\n    return false;\n  }\n\n</script>\n\n";
    private static final byte[] _text4Bytes = getBytes(_text4);
    private static final String _text5 = "\n<html ";
    private static final byte[] _text5Bytes = getBytes(_text5);
    /**
     * Added to both html tags only when the context locale is in a bidi region.
     */
    private static final String _text6 = " dir=\"RTL\" ";
    private static final byte[] _text6Bytes = getBytes(_text6);
    private static final String _text7 = ">\n";
    private static final byte[] _text7Bytes = getBytes(_text7);
    private static final String _text8 = "<!-- \n-- Contoso Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Contoso Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Contoso Ltd.\n-->\n";
    private static final byte[] _text8Bytes = getBytes(_text8);
    private static final String _text9 = "\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private static final byte[] _text9Bytes = getBytes(_text9);
    private static final String _text10 = "\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n";
    private static final byte[] _text10Bytes = getBytes(_text10);
    /**
     * _text11 and _text12 surround the optional font style string. Together they define a popup
     * showing the selected option's text of a select element, first shown at zero width to measure
     * scrollWidth and then shown again at that width next to the mouse.
     */
    private static final String _text11 = "\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private static final byte[] _text11Bytes = getBytes(_text11);
    private static final String _text12 = " style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private static final byte[] _text12Bytes = getBytes(_text12);
    private static final String _text13 = "\n\n<html ";
    private static final byte[] _text13Bytes = getBytes(_text13);
    private static final String _text14 = ">\n<head>\n<title>";
    private static final byte[] _text14Bytes = getBytes(_text14);
    private static final String _text15 = "</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private static final byte[] _text15Bytes = getBytes(_text15);
    private static final String _text16 = "\">\n\n";
    private static final byte[] _text16Bytes = getBytes(_text16);
    private static final String _text17 = "\n<script src=\"/js/tools.js\"></script>\n\n";
    private static final byte[] _text17Bytes = getBytes(_text17);
    private static final String _text18 = "\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n\n\nMenu.prototype.__original_destroy = Menu.prototype.destroy;\n\nMenu.prototype.destroy = function () {\n    try {\n      this.__original_destroy();\n    } catch(e) { // ignore any exception that might bethrown\n    }\n};\n\n\n</script>\n\n\n";
    private static final byte[] _text18Bytes = getBytes(_text18);
    /**
     * _text19 to _text29 form the session-timeout script. _jspService inserts the warning delay in
     * milliseconds and the localized warning message between them, so each chunk ends exactly
     * where one of those values goes.
     */
    private static final String _text19 = "\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    \n    if (parent){\n\t        parent.top.lastPostTime = (new Date()).valueOf();\n        }//This will take care of any child and parent frame timer issues.\n    if (opener){\n\t        opener.top.lastPostTime = (new Date()).valueOf();\n        }// This will take care of the scenario where current window is opened as a popup \n    \n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _text19Bytes = getBytes(_text19);
    private static final String _text20 = ")\n        {\n            if (window.confirm(\"";
    private static final byte[] _text20Bytes = getBytes(_text20);
    private static final String _text21 = "\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _text21Bytes = getBytes(_text21);
    private static final String _text22 = ");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _text22Bytes = getBytes(_text22);
    private static final String _text23 = "-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private static final byte[] _text23Bytes = getBytes(_text23);
    private static final String _text24 = ")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private static final byte[] _text24Bytes = getBytes(_text24);
    private static final String _text25 = "\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _text25Bytes = getBytes(_text25);
    private static final String _text26 = ");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _text26Bytes = getBytes(_text26);
    private static final String _text27 = "-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private static final byte[] _text27Bytes = getBytes(_text27);
    private static final String _text28 = ");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private static final byte[] _text28Bytes = getBytes(_text28);
    private static final String _text29 = ");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private static final byte[] _text29Bytes = getBytes(_text29);
    private static final String _text30 = "\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private static final byte[] _text30Bytes = getBytes(_text30);
    private static final String _text31 = "\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private static final byte[] _text31Bytes = getBytes(_text31);
    private static final String _text32 = "\n   page_bookmark_mylinks_submenu_id = '";
    private static final byte[] _text32Bytes = getBytes(_text32);
    /**
     * _text32 to _text35 wrap the page id, the numeric subMenu and the JS-escaped bookmark link
     * that are passed to addLink on the left frame's LastVisitedModule, but only when that nested
     * frame and its instance exist.
     */
    private static final String _text33 = "';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private static final byte[] _text33Bytes = getBytes(_text33);
    private static final String _text34 = "', '";
    private static final byte[] _text34Bytes = getBytes(_text34);
    private static final String _text35 = "');\n           }\n        }\n    }\n";
    private static final byte[] _text35Bytes = getBytes(_text35);
    private static final String _text36 = "\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private static final byte[] _text36Bytes = getBytes(_text36);
    private static final String _text37 = "\";\n    }\n}\n\n</script>\n\n";
    private static final byte[] _text37Bytes = getBytes(_text37);
    private static final String _text38 = "\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private static final byte[] _text38Bytes = getBytes(_text38);
    private static final String _text39 = "\";\n  this.ITEM_MODIFIED_JS = \"";
    private static final byte[] _text39Bytes = getBytes(_text39);
    /**
     * isBidiUser and ignoreLengthCheck are completed by _jspService with the literal true or
     * false.
     */
    private static final String _text40 = "\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private static final byte[] _text40Bytes = getBytes(_text40);
    private static final String _text41 = ";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private static final byte[] _text41Bytes = getBytes(_text41);
    private static final String _text42 = ";\n\n</script>\n";
    private static final byte[] _text42Bytes = getBytes(_text42);
    private static final String _text43 = "\n\t";
    private static final byte[] _text43Bytes = getBytes(_text43);
    /**
     * The tab form posts back to this same page, carrying the current service_type and
     * service_name in hidden fields.
     */
    private static final String _text44 = "\n<!-- Begin tab  -->\n<form name=\"TabForm\" action=\"/ccd_profiler/wpc_profiler_main.jsp\" method=\"post\">\n";
    private static final byte[] _text44Bytes = getBytes(_text44);
    private static final String _text45 = "\n<input type=\"hidden\" name=\"service_type\" value=\"";
    private static final byte[] _text45Bytes = getBytes(_text45);
    private static final String _text46 = "\"/>\n<input type=\"hidden\" name=\"service_name\" value=\"";
    private static final byte[] _text46Bytes = getBytes(_text46);
    private static final String _text47 = "\"/>\n\n";
    private static final byte[] _text47Bytes = getBytes(_text47);
    private static final String _text48 = "\n\n\n</form>\n<!-- End tab -->\n\n";
    private static final byte[] _text48Bytes = getBytes(_text48);
    private static final String _text49 = "\n\n    ";
    private static final byte[] _text49Bytes = getBytes(_text49);
    private static final String _text50 = "<br/><br/>\n";
    private static final byte[] _text50Bytes = getBytes(_text50);
    private static final String _text51 = "\n            ";
    private static final byte[] _text51Bytes = getBytes(_text51);
    private static final String _text52 = " <br/>\n            ";
    private static final byte[] _text52Bytes = getBytes(_text52);
    private static final String _text53 = "<br/><br/>\n            ";
    private static final byte[] _text53Bytes = getBytes(_text53);
    /**
     * Shell command hint; _jspService inserts the HTML-escaped service type after --serviceType=,
     * while the profiler and service names stay as literal placeholders.
     */
    private static final String _text54 = "\n\t\t\t<code>. $TOP/bin/wpcprof.sh --enable --serviceType=";
    private static final byte[] _text54Bytes = getBytes(_text54);
    private static final String _text55 = " --profilerName=&lt;profilerName&gt; --serviceName=&lt;serviceName&gt;</code><br/><br/>\n\n\n";
    private static final byte[] _text55Bytes = getBytes(_text55);
    private static final String _text56 = "\n                ";
    private static final byte[] _text56Bytes = getBytes(_text56);
    private static final String _text57 = "\n                    ";
    private static final byte[] _text57Bytes = getBytes(_text57);
    private static final String _text58 = "\n\n\n\n";
    private static final byte[] _text58Bytes = getBytes(_text58);
    private static final String _text59 = "\n\n\n<!-- start footer -->\n\n";
    private static final byte[] _text59Bytes = getBytes(_text59);
    /**
     * The client timing script computes elapsed client milliseconds from initialTime; _jspService
     * then appends the server time to sPerformance before _text61 closes the script.
     */
    private static final String _text60 = "\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private static final byte[] _text60Bytes = getBytes(_text60);
    private static final String _text61 = "\n// alert(sPerformance);\n</script>\n\n";
    private static final byte[] _text61Bytes = getBytes(_text61);
    private static final String _text62 = "\n\n</body>\n</html>\n";
    private static final byte[] _text62Bytes = getBytes(_text62);

    /**
     * Static fields are shared by every request served by this class.
     */
    static int subMenu = ResourceList.PAGE_OBJ_WPC_PROFILER_MAIN;

    private static javelin.jsp.JspFunctionMapper functionMapper = javelin.jsp.JspFunctionMapper.getInstance();

	/**
	 * Walks from the given tag up through its ancestors, calling release on each classic Tag and
	 * ignoring any exception so one failing handler does not stop the rest. SimpleTag handlers
	 * have no release method and are only stepped past. The parent is read before release because
	 * release may clear the handler's state. A null tag makes the loop do nothing.
	 */
	private static void releaseTags(javax.servlet.jsp.tagext.JspTag tag) {
		for(javax.servlet.jsp.tagext.JspTag _aTag = tag ; _aTag!=null ;) {                
			if(_aTag instanceof javax.servlet.jsp.tagext.Tag) {
				javax.servlet.jsp.tagext.Tag t= (javax.servlet.jsp.tagext.Tag) _aTag;
				_aTag=t.getParent();
				try {
					t.release();
				} catch (Exception ex){
					// best-effort cleanup
				}
			} else {
				_aTag=((javax.servlet.jsp.tagext.SimpleTag) _aTag).getParent();
			}
		}                
	}// releaseTags

    /**
     * Reports whether this page must be reloaded. The servlet context is cast to the platform's
     * StaleChecker, so this only works where the context implements that interface.
     */
    public boolean _isStale() {
        return _staticIsStale((weblogic.servlet.jsp.StaleChecker) getServletConfig().getServletContext());
    }

    /**
     * Checks the page source and its five included resources against their recorded timestamps. It
     * returns true at the first stale one and false only when none is stale.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
        if (sc.isResourceStale("/ccd_profiler/wpc_profiler_main.jsp",1216775259000L,"9.2.2.0","America/Los_Angeles")) return true;
        if (sc.isResourceStale("//utils/login_footer.jsp.include",1216775280000L,"9.2.2.0","America/Los_Angeles")) return true;
        if (sc.isResourceStale("//utils/header.jsp.include",1216775280000L,"9.2.2.0","America/Los_Angeles")) return true;
        if (sc.isResourceStale("//utils/footer.jsp.include",1216775280000L,"9.2.2.0","America/Los_Angeles")) return true;
        if (sc.isResourceStale("//utils/menus.jsp.include",1216775280000L,"9.2.2.0","America/Los_Angeles")) return true;
        if (sc.isResourceStale("//utils/login.jsp.include",1216775280000L,"9.2.2.0","America/Los_Angeles")) return true;
        return false;
    }

    /**
     * The fast path copies the pre-encoded bytes through the platform ByteWriter, which is correct
     * only while those bytes match the response charset; otherwise the String is printed and the
     * writer encodes it. Both paths emit the same text, so callers must pass each chunk as a
     * matching String and byte pair.
     */
    private static void writeText(javax.servlet.ServletResponse pResp,javax.servlet.jsp.JspWriter out, String text, byte[] textBytes) 
            throws java.io.IOException {
        if (_encodedBytesOk && !hasEncodingChanged(pResp)) {
            ((weblogic.servlet.jsp.ByteWriter)out).write(textBytes, text);
        } else {
            out.print(text);
        }
    }

    /**
     * Only four encoding names count as matching the pre-encoded bytes. Any other value, including
     * null when no encoding is reported, counts as changed; for example UTF-8 returns true, so
     * chunks are then printed as characters.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse pResp) {
        String respEncoding = pResp.getCharacterEncoding();
        if (_originalEncoding.equals(respEncoding) ||
                "Cp1252".equals(respEncoding) ||
                "ISO8859_1".equals(respEncoding) ||
                "ASCII".equals(respEncoding)) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Encodes one chunk at class load. A missing charset clears _encodedBytesOk for all chunks and
     * returns null, which writeText then never uses.
     */
    private static byte[] getBytes(String s) {
        try {
            return s.getBytes(_originalEncoding);
        } catch (java.io.UnsupportedEncodingException e) {
            _encodedBytesOk = false;
            return null;
        }
    }

    // escapes a request value for output inside HTML markup
    private static String escapeHtml(String s) {
        // Null passes through as null, which JspWriter.print then writes as the text null.
        if (s == null) {
            return null;
        }
        // Each of the five markup-significant characters becomes its entity and every other
        // character is copied, so a<b&"c' becomes a&lt;b&amp;&quot;c&#39;. The buffer starts at
        // the input length and grows when entities make the result longer.
        StringBuffer escaped = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '&': escaped.append("&amp;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
            throws javax.servlet.ServletException, java.io.IOException {
        // Stays null because this page starts no custom tags, so releaseTags in the outer catch
        // has nothing to release.
        javax.servlet.jsp.tagext.JspTag __jsp_tag_starteval = null;
        javax.servlet.jsp.JspFactory __jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        // Arguments: no error page URL, a session is needed, an 8192-byte buffer and auto-flush.
        // Output can be discarded by clear() only until that buffer first fills and is flushed.
        javax.servlet.jsp.PageContext pageContext = __jspFactory.getPageContext(this, request, response, null, true, 8192, true);
        
        // Set before any output so the header is applied while the response is uncommitted; the
        // meta tag written later carries Const.CHARSET_VALUE separately.
        response.setHeader("Content-Type","text/html; charset=UTF-8");
        
        javax.servlet.jsp.JspWriter out = pageContext.getOut();
        // Kept so the outer catch can pop any pushed body writers until out is the page writer
        // again.
        javax.servlet.jsp.JspWriter _originalOut = out;
        javax.servlet.http.HttpSession session = request.getSession(true);
        
        try {
            writeText(response,out,_text0,_text0Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text2,_text2Bytes);
            writeText(response,out,_text3,_text3Bytes);
            writeText(response,out,_text4,_text4Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text3,_text3Bytes);
            // Called while only a few short chunks are buffered, so the response is not yet
            // committed and header changes still take effect.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            writeText(response,out,_text3,_text3Bytes);
            writeText(response,out,_text2,_text2Bytes);

            // session-scoped context bean
            AustinContext ctx;
            // Locking the session makes the get-or-create atomic, so two concurrent requests in
            // one session share one AustinContext instead of each storing its own and one
            // overwriting the other.
            synchronized (session) {
                ctx = (AustinContext) pageContext.getAttribute("ctx", PageContext.SESSION_SCOPE);
                if (ctx == null) {
                    ctx = new AustinContext();
                    pageContext.setAttribute("ctx", ctx, PageContext.SESSION_SCOPE);
                }
            }

            writeText(response,out,_text5,_text5Bytes);
            // Uses the locale held in the context before any locale request parameter is applied,
            // so this first html tag can differ in direction from the second one written after a
            // locale switch.
            if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                writeText(response,out,_text6,_text6Bytes);
            }
            writeText(response,out,_text7,_text7Bytes);

            // All later parameter reads go through this wrapper rather than the raw request.
            HttpServletRequest req = new FuzaoRequest(request);
            boolean showPerfPopup = true;

            // A present trigo_login parameter marks a login submission: it reinitializes the
            // context from the request and, if the security context is still invalid, makes the
            // current URL the return target.
            String trigoLogin = StringUtils.checkString(req.getParameter("trigo_login"), null);

            if (null != trigoLogin) {
                ctx.initializeContextFromRequest(req);
            }

            // not logged in: remember where to come back to and forward to the login page
            if (!ctx.getSecurityContext().isValid()) {
                // The return URL is the request URI plus query string, for example
                // /ccd_profiler/wpc_profiler_main.jsp?trigo_login=1. It is kept only for the
                // secure invoker page or a login attempt; otherwise null is stored in its place.
                String forwardUrl = (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigoLogin)
                        ? req.getRequestURI() + "?" + req.getQueryString() : null;
                ctx.getGUIContext().setJSPForwardURL(forwardUrl);
                writeText(response,out,_text1,_text1Bytes);
                // Discards the buffered markup so the forward starts with an empty body; this
                // works because far less than the 8192-byte buffer has been written at this point.
                out.clear();
                String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN);
                String[][] params = new String[0][];
                String enc = req.getCharacterEncoding();
                if (enc == null) {
                    enc = _originalEncoding;
                }
                // The parameter array is empty, so the login URL is forwarded to as is. Returning
                // here happens before the inner try, so no performance log, thread registration or
                // database cleanup takes place for this request.
                if (params.length == 0) {
                    pageContext.forward(url);
                    return;
                }
                pageContext.forward(HttpParsing.makeURI(url, params, enc));
                return;
            }

            try {
                // From here the finally block below owns cleanup: it ends the Page:: timer begun
                // on the next lines, commits or rolls back the database work, and unregisters the
                // thread even when the page body throws.
                FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
                ctx.getPerfLog().reset();
                ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

                // The view permission is looked up by name, the page id with __view appended, so a
                // page id X maps to the action X__view; hasAccess then checks the resulting
                // numeric id.
                int intPageId =
                    ObjectActionInfo.getObjectActionId(ctx.getPageId(subMenu)+
                                                       "__view");
                boolean view = ctx.getSecurityContext().hasAccess(intPageId);

                // Pages whose view action is the enterprise page, or whose action name ends in
                // PANE__view or SERVER__view, are shown regardless of hasAccess.
                if ( (ObjectActionInfo.getObjectActionName(intPageId)).equals("PAGE_OBJ_TRIGO_ENTERPRISE__view") ||
                     (ObjectActionInfo.getObjectActionName(intPageId)).endsWith("PANE__view") ||
                     (ObjectActionInfo.getObjectActionName(intPageId)).endsWith("SERVER__view")) {
                    view = true;
                }

                // check authorization; "By-Pass" pages are excluded
                boolean noAccess = subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE
                        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT
                        && !view
                        && subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY
                        && subMenu != ResourceList.PAGE_OBJ_RENDERER
                        && subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP
                        && subMenu != ResourceList.PAGE_OBJ_SIGN_OUT;
                // noAccess holds only when view is false and the page is none of the listed exempt
                // pages. austinOnly holds when the page carries that flag and ctx.isAustin() is
                // false.
                boolean austinOnly = ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin();

                //skip check for help page to add bookmark on help page
                if ((noAccess || austinOnly) && !ctx.getPageId(subMenu).startsWith("HELP_")) {
                    // Invalidating does not stop rendering: the header still appears and the body
                    // is replaced by a privilege warning. Pages whose id starts with HELP_ are
                    // never invalidated here.
                    ctx.setValid(false);
                }

                ctx.getGUIContext().setCurrentSubMenu(subMenu);
                int companyId = ctx.getCompanyId();

                writeText(response,out,_text3,_text3Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text8,_text8Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text9,_text9Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                String fontSize = "";
                // When the GB18030_enabled setting is on, a fixed font-family style is inserted
                // into the popup cell's td tag; otherwise the empty string leaves that tag
                // unchanged.
                if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
                    {
                       fontSize = "style=\"font-family:宋体-18030\"";
                    }
                writeText(response,out,_text10,_text10Bytes);
                writeText(response,out,_text11,_text11Bytes);
                out.print( fontSize );
                writeText(response,out,_text12,_text12Bytes);

                // Server-side timer whose difference is reported in the footer script and to
                // AustinPerformance.
                AustinTimer timer = new AustinTimer();

                //check passed in locale
                String sLocale = req.getParameter("locale");
                // A locale parameter overrides the context locale for this and later requests,
                // since ctx lives in the session; an empty value or the text null is ignored.
                if( null != sLocale && !sLocale.equals("") && !sLocale.equals("null")){
                    
                    String country = "", language = "", variant = "";
                    // Underscore-separated parts fill language, country and variant in that order,
                    // so en_US_POSIX gives en, US and POSIX, while fr leaves country and variant
                    // empty. StringTokenizer skips empty tokens, so _US yields the language US.
                    StringTokenizer st = new StringTokenizer(sLocale, "_");
                
                    if( st.hasMoreTokens())
                       { language = st.nextToken();
                         if( st.hasMoreTokens())
                             { country = st.nextToken();
                               if( st.hasMoreTokens()) variant = st.nextToken();
                             }
                       }
                
                    Locale preferredLocale = LocaleUtils.getClosestMatchingLocaleForUserInterfaceDisplay(language,country,variant);
                
                    // When no close match is found, the current locale stays unchanged.
                    if( preferredLocale != null ) {
                        ctx.getLocaleContext().setLocale(preferredLocale);
                    }
                }

                // write a security log entry
                if((1&ctx.getSecurityContext().getLogFlag())==1) {
                    // Bit 0 of the log flag enables user-activity logging: a flag of 3 logs, a
                    // flag of 2 does not.
                    int userID = ctx.getSecurityContext().getUserId();	
                    // The logged company is the context's company id when ctx.isAustin() holds and
                    // the security context's own company otherwise.
                    int logCompanyId = ctx.isAustin()?companyId:ctx.getSecurityContext().getCompanyId();
                    GenSecLogUseractivityTable.insert(ctx,
                                                      new GenSecLogUseractivity(userID,  logCompanyId, subMenu, new Date()));
                }
                ctx.getLocalContext().setPage(subMenu);
                // Header timing spans from here to the end of the breadcrumb and hidden inputs.
                ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
                
                // A display_look parameter rebuilds the GUI look before any look-dependent output,
                // such as the style sheet written below.
                if (null != req.getParameter("display_look")) {
                    ctx.getGUIContext().buildLook(req.getParameter("display_look"));
                }

                // The second html tag opens the document proper; its dir attribute reflects the
                // locale after any change made above.
                writeText(response,out,_text13,_text13Bytes);
                if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) {
                    writeText(response,out,_text6,_text6Bytes);
                }
                writeText(response,out,_text14,_text14Bytes);
                out.print( Tools.displayTitle(ctx,subMenu) );
                writeText(response,out,_text15,_text15Bytes);
                out.print( Const.CHARSET_VALUE );
                writeText(response,out,_text16,_text16Bytes);
                out.print( UtilBean.getHeadFont() );
                writeText(response,out,_text17,_text17Bytes);
                writeText(response,out,_text18,_text18Bytes);
                writeText(response,out,_text3,_text3Bytes);
                out.print( ctx.getGUIContext().getLook().getStyleSheet() );
                writeText(response,out,_text3,_text3Bytes);
                out.print( UtilBean.getAppFont(ctx) );
                writeText(response,out,_text3,_text3Bytes);

                // max_inactive_interval is in seconds, with 1800 as the fallback, and the warning
                // fires a sixth of that before expiry. With 1800, warningLead is 300, the script
                // delay is (1800-300)*1000 = 1500000 ms and the message shows 300/60 = 5. Integer
                // division matters: a 100-second timeout gives warningLead 16 and shows 0 minutes.
                int timeOut = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 60 * 30);
                int warningLead = timeOut / 6;

                writeText(response,out,_text19,_text19Bytes);
                // Each numeric insert lands in a setTimeout call or a comparison in the script;
                // the two identical message inserts serve the inline confirm variant and the popup
                // window variant.
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text20,_text20Bytes);
                out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ((warningLead / 60) + "") }) );
                writeText(response,out,_text21,_text21Bytes);
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text22,_text22Bytes);
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text23,_text23Bytes);
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text24,_text24Bytes);
                out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { ((warningLead / 60) + "") }) );
                writeText(response,out,_text25,_text25Bytes);
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text26,_text26Bytes);
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text27,_text27Bytes);
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text28,_text28Bytes);
                out.print( (timeOut-warningLead)*1000 );
                writeText(response,out,_text29,_text29Bytes);
                out.print( UtilBean.getToolbarPos(ctx) );
                writeText(response,out,_text30,_text30Bytes);

                // breadcrumb path of the current page
                StringBuffer stHeader = new StringBuffer();
                // The breadcrumb is built right to left: the current page's main name is the last
                // cell, unlinked and full width, and each loop pass puts a linked ancestor cell
                // and a separator in front of what was built so far.
                StringBuffer stLinks = new StringBuffer();
                
                // Menu lookups and all other ctx page lookups in this method are keyed by subMenu.
                TopMenu2 submenu = (ctx.getMenu(subMenu));
                
                // The separator image comes from the color scheme of the current page's menu and
                // is used at every level.
                IColorScheme color = ctx.getGUIContext().getColorScheme(submenu.getColorSchemeName());
                stHeader.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                
                stLinks.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                stLinks.append("<b><font color='#111111'>");
                stLinks.append(submenu.getMainPageName(ctx));
                stLinks.append("</font></b></td>");
                
                // For a menu C under B under the root A, the row ends up as A link, separator, B
                // link, separator, C. Only the root uses getName; other ancestors use their main
                // page name.
                while (submenu.getParentMenu() != null) {
                    submenu = submenu.getParentMenu();
                    StringBuffer lowerLinks = stLinks;
                    stLinks = new StringBuffer();                                        
                    
                    String menuName = (null == submenu.getParentMenu() ? submenu.getName() :
                                       submenu.getMainPageName(ctx));
                    
                    stLinks.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    stLinks.append(ctx.getPageURL(submenu.getMainPageId()));
                    stLinks.append("'><b><font color='#111111'>");
                    stLinks.append(menuName);
                    stLinks.append("</font></b></a></td>");
                    stLinks.append("<td valign='middle'>"+ color.getSeparatorImgTag(ctx) +"</td>");
                    stLinks.append(lowerLinks);
                }
                
                stHeader.append(stLinks);
                stHeader.append("</tr></table>");

                writeText(response,out,_text31,_text31Bytes);
                
                // The bookmark entry is emitted only for pages flagged as addable or bookmarkable;
                // getPageURL supplies the base URL and the current request parameters are
                // appended.
                if (ctx.getPageAddFlag(subMenu) ||
                    ctx.getPageBookmarkableFlag(subMenu)) {
                    StringBuffer link = new StringBuffer("<a class=popupMenu target=rightframe href=\"");
                    link.append(ctx.getPageURL(subMenu));
                    
                    // Parameter names and values are HTML-escaped and joined with &amp; because
                    // the URL sits inside an HTML href attribute; the finished link is escaped
                    // again for JavaScript when written into a quoted script string.
                    Enumeration params = req.getParameterNames();
                    // The first parameter follows ? and the rest follow &amp;. Order is whatever
                    // the container's enumeration gives, and only the first value of a repeated
                    // parameter is kept; service_type=admin and service_name=db give
                    // ?service_type=admin&amp;service_name=db.
                    if (params.hasMoreElements()) {
                        link.append("?");
                        String param = (String)params.nextElement();
                        link.append(escapeHtml(param));
                        link.append("=");
                        link.append(escapeHtml(req.getParameter(param)));
                        
                        while (params.hasMoreElements()) {
                            link.append("&amp;");
                            param = (String)params.nextElement();
                            link.append(escapeHtml(param));
                            link.append("=");
                            link.append(escapeHtml(req.getParameter(param)));
                        }
                    }
                    link.append("\"><td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
                    link.append(ctx.getPageTitle(subMenu));
                    link.append("</td></a>");
                    
                    String sLink = link.toString();
                    
                    writeText(response,out,_text32,_text32Bytes);
                    out.print( ctx.getPageId(subMenu) );
                    writeText(response,out,_text33,_text33Bytes);
                    out.print( subMenu );
                    writeText(response,out,_text34,_text34Bytes);
                    // The link is written inside a single-quoted JS string argument, hence
                    // escapeForJS.
                    out.print( StringUtils.escapeForJS(sLink) );
                    writeText(response,out,_text35,_text35Bytes);
                }
                writeText(response,out,_text36,_text36Bytes);
                // The attributes built above use single quotes, which do not end the double-quoted
                // JS string this is written into; the script sets it as the innerHTML of the
                // parent's path_of_active_page element when that element exists.
                out.print( stHeader.toString() );
                writeText(response,out,_text37,_text37Bytes);
                // Hidden fields carry the numeric page id and its string id.
                out.println("<input type=hidden name=pageId value='"+subMenu+"'>");
                out.println("<input type=hidden name=pageStr value='"+ctx.getPageId(subMenu)+"'>");
                ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));

                // Check if the request is valid: (show warning or not) 
                ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));
                // Body timing, begun just above, ends after either the warning or the profiler
                // body. Setting the context valid again matters because ctx is session-scoped and
                // the flag would otherwise block the next page the user opens.
                if(!ctx.isValid()) 
                {
                    out.println(ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(),-1));
                    out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString()+"<br>");
                    out.println(ctx.getGUIContext().getLook().endParagraph());
                    ctx.setValid(true);
                }
                else {
                    writeText(response,out,_text38,_text38Bytes);
                    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));
                    writeText(response,out,_text39,_text39Bytes);
                    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));
                    writeText(response,out,_text40,_text40Bytes);
                    out.print( LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())?"true":"false" );
                    writeText(response,out,_text41,_text41Bytes);
                    // Client length checks are skipped only when the default locale is exactly
                    // ja_JP.
                    out.print( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" );
                    writeText(response,out,_text42,_text42Bytes);
                    writeText(response,out,_text2,_text2Bytes);

                    try {
                        writeText(response,out,_text1,_text1Bytes);
                        // The whole profiler section sits inside one look paragraph that is closed
                        // after the tab content.
                        out.print( ctx.getGUIContext().getLook().startParagraph(subMenu,ctx.getMessage(ResourceList.PROFILER_INFO_WPC_PROFILER).toString(),-1) );
                        writeText(response,out,_text1,_text1Bytes);
                        writeText(response,out,_text1,_text1Bytes);
                        
                        boolean noYK = false;
                        boolean noJP = false;
                        
                        // Each Class.forName probes for one profiler controller API class, and a
                        // ClassNotFoundException marks that API as absent. Only when both are
                        // absent is the tab form replaced by a next-steps message.
                        try {
                            Class.forName("com.yourkit.api.Controller");
                        } catch( java.lang.ClassNotFoundException e ) {
                            // Cannot find the YourKit API's
                            noYK = true;
                        }
                        
                        try {
                            Class.forName("com.jprofiler.api.agent.Controller");
                        } catch( java.lang.ClassNotFoundException e ) {
                            // Cannot find the JProfiler API's
                            noJP = true;
                        }
                        
                        if( noYK && noJP ) {
                            writeText(response,out,_text43,_text43Bytes);
                            out.print( ctx.getMessage(ResourceList.PROFILER_INFO_PROFILER_LIBRARIES_MISSING_NEXT_STEPS) );
                            writeText(response,out,_text1,_text1Bytes);
                        } else {
                            writeText(response,out,_text44,_text44Bytes);

                            // service_type defaults to none, and a blank value or the text null
                            // counts as missing. The trim is used only in the test, so a value
                            // like " admin " is kept with its spaces.
                            String serviceType = req.getParameter("service_type");
                            if (serviceType == null || serviceType.trim().length() == 0 || serviceType.trim().equals("null")) {
                                serviceType = "none";
                            }

                            // An absent name is printed into the hidden field below as the text
                            // null, so a later post sends that text back; it is treated as missing
                            // here.
                            String serviceName = req.getParameter("service_name");
                            if (serviceName == null || serviceName.trim().length() == 0 || serviceName.trim().equals("null")) {
                                serviceName = null;
                            }

                            // The client and message of this request alone.
                            ProfilerClient profClient = null;
                            String message = "";
                            // The included profiler pages run within this request and can read
                            // ctx, profiler_client and profiler_enabled from its attributes.
                            req.setAttribute("ctx", ctx);

                            writeText(response,out,_text45,_text45Bytes);
                            out.print( escapeHtml(serviceType) );
                            writeText(response,out,_text46,_text46Bytes);
                            out.print( escapeHtml(serviceName) );
                            writeText(response,out,_text47,_text47Bytes);

                            try {
                                // For a chosen tab, a missing name is replaced by the first
                                // profiler-enabled service of that type; with no such services the
                                // name stays null. A client is then built and published on the
                                // request. A throwable during lookup or construction becomes a red
                                // error message and profiler_enabled false, leaving profClient
                                // null.
                                if (!serviceType.equals("none")) {
                                    if (serviceName == null || serviceName.trim().length() == 0 || serviceName.equals("null") ) {
                                        // get the first one found
                                        String[] serviceNames = ProfilerUtils.findProfilerEnabledSvcNamesByType(serviceType);
                                        if (serviceNames != null) {
                                            serviceName = serviceNames[0];
                                        }
                                    }
                                    
                                    profClient = new ProfilerClient(serviceType, serviceName);
                                    req.setAttribute("profiler_client", profClient);
                                    req.setAttribute("profiler_enabled", "true");
                                    message = "";
                                }
                            } catch (Throwable t) {
                                t.printStackTrace();
                                message = ctx.getMessage(ResourceList.PROFILER_ERROR_WITH_PROFILING).toString() + ": " + t.getMessage();
                                message = "<font color='red'>" + message + "</font>";
                                req.setAttribute("profiler_enabled", "false" );
                            }

                            writeText(response,out,_text3,_text3Bytes);

                            // Six buttons, one per service type; each calls switchTab with the
                            // value the server later reads as service_type.
                            ButtonList buttons = new ButtonList();

                            buttons.addButton(
                                UtilBean.getSubmitButtonJS(ctx,
                                                           ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_ADMIN_SERVICES_STATUS),
                                                           "onclick='return switchTab(\"admin\")'", true,ctx.getMessage(ResourceList.PROFILER_INFO_ADMIN).toString()));
                            
                            buttons.addButton(
                                UtilBean.getSubmitButtonJS(ctx,
                                                           ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_EVENT_PROC_STATUS),
                                                           "onclick='return switchTab(\"event\")'", true,ctx.getMessage(ResourceList.PROFILER_INFO_EVENT).toString()));
                            
                            buttons.addButton(
                                UtilBean.getSubmitButtonJS(ctx,
                                                           ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_QUEUE_MGR_STATUS),
                                                           "onclick='return switchTab(\"queuemanager\")'", true,ctx.getMessage(ResourceList.PROFILER_INFO_QUEUE_MANAGER).toString()));
                            
                            buttons.addButton(
                                UtilBean.getSubmitButtonJS(ctx,
                                                           ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_SCHEDULER_STATUS),
                                                           "onclick='return switchTab(\"scheduler\")'", true,ctx.getMessage(ResourceList.PROFILER_INFO_SCHEDULER).toString()));
                            
                            buttons.addButton(
                                UtilBean.getSubmitButtonJS(ctx,
                                                           ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_WORKFLOW_STATUS),
                                                           "onclick='return switchTab(\"workflow\")'", true,ctx.getMessage(ResourceList.PROFILER_INFO_WORKFLOW).toString()));
                            
                            buttons.addButton(
                                UtilBean.getSubmitButtonJS(ctx,
                                                           ctx.getImage(ResourceList.ADMINISTRATION_IMAGE_APP_SERVER_STATUS),
                                                           "onclick='return switchTab(\"appsvr\")'", true,ctx.getMessage(ResourceList.PROFILER_INFO_APPSERVER).toString()));

                            out.println( buttons );

                            writeText(response,out,_text48,_text48Bytes);

                            // Three outcomes: no tab yet gives a prompt; a chosen tab without a
                            // client gives enablement instructions; with a client, its
                            // PROFILER_NAME parameter chooses the included page.
                            if( "none".equals( serviceType ) ) {
                                // Inform user to select a tab above
                                writeText(response,out,_text49,_text49Bytes);
                                out.print( ctx.getMessage(ResourceList.PROFILER_INFO_SELECT_FROM_ABOVE).toString() );
                                writeText(response,out,_text50,_text50Bytes);
                            } else {
                                // profClient is null here only when creating it failed above; that
                                // error message is passed only to the included pages, so it is not
                                // shown in this branch.
                                if( profClient == null ) {
                                    writeText(response,out,_text51,_text51Bytes);
                                    out.print( ctx.getMessage(ResourceList.PROFILER_INFO_TO_ENABLE_PROFILING).toString() );
                                    writeText(response,out,_text52,_text52Bytes);
                                    out.print( ctx.getMessage(ResourceList.PROFILER_INFO_RESTART_SERVICE).toString() );
                                    writeText(response,out,_text53,_text53Bytes);

                                    // The tab value queuemanager is printed as queuemgr in the
                                    // command hint; only this local copy changes.
                                    if( "queuemanager".equals( serviceType ) ) serviceType = "queuemgr";

                                    writeText(response,out,_text54,_text54Bytes);
                                    out.print( escapeHtml(serviceType) );
                                    writeText(response,out,_text55,_text55Bytes);
                                } else {
                                    // The name is matched case-insensitively; any other value,
                                    // including null, writes nothing for the profiler content.
                                    String profilerName = profClient.getParameter( "PROFILER_NAME" );
                                    
                                    if( "yourkit".equalsIgnoreCase( profilerName ) ) {
                                        writeText(response,out,_text56,_text56Bytes);
                                        
                                        String url = "/ccd_profiler/yourkit.jsp" ;
                                        // Type, name and message reach the included page as query
                                        // parameters, built by makeURI with the request's encoding
                                        // or ISO-8859-1; the message may carry the red error
                                        // markup set above.
                                        String[][] params = new String[][] {
                                            {weblogic.utils.StringUtils.valueOf("service_type"),
                                            weblogic.utils.StringUtils.valueOf(serviceType)} ,
                                            {weblogic.utils.StringUtils.valueOf("service_name"),
                                                    weblogic.utils.StringUtils.valueOf(serviceName)},
                                            {weblogic.utils.StringUtils.valueOf("message"),
                                                    weblogic.utils.StringUtils.valueOf(message)} 
                                        };
                                        
                                        String enc = req.getCharacterEncoding();
                                        if (enc == null) {
                                            enc = _originalEncoding;
                                        }
                                        if (params.length == 0) {
                                            pageContext.include(url, true);
                                        } else {
                                            // The include flushes the buffer first, so the
                                            // response is committed afterwards and a forward
                                            // requested later can no longer clear it.
                                            pageContext.include(weblogic.utils.http.HttpParsing.makeURI(url,params, enc), true );
                                        }
                                        
                                        writeText(response,out,_text3,_text3Bytes);
                                    } else if( "jprofiler".equalsIgnoreCase( profilerName ) ) {
                                        writeText(response,out,_text56,_text56Bytes);
                                        
                                        // Same as the branch above, including the flushing
                                        // include, but with the other profiler's page.
                                        String url = "/ccd_profiler/jprofiler.jsp" ;
                                        String[][] params = new String[][] {
                                            {weblogic.utils.StringUtils.valueOf("service_type"),
                                            weblogic.utils.StringUtils.valueOf(serviceType)} ,
                                            {weblogic.utils.StringUtils.valueOf("service_name"),
                                                    weblogic.utils.StringUtils.valueOf(serviceName)},
                                            {weblogic.utils.StringUtils.valueOf("message"),
                                                    weblogic.utils.StringUtils.valueOf(message)} 
                                        };
                                        
                                        String enc = req.getCharacterEncoding();
                                        if (enc == null) {
                                            enc = _originalEncoding;
                                        }
                                        if (params.length == 0) {
                                            pageContext.include(url, true);
                                        } else {
                                            pageContext.include(weblogic.utils.http.HttpParsing.makeURI(url,params, enc), true );
                                        }
                                        
                                        writeText(response,out,_text3,_text3Bytes);
                                    }
                                }
                            }
                        }

                        writeText(response,out,_text58,_text58Bytes);
                        out.print( ctx.getGUIContext().getLook().endParagraph() );
                        writeText(response,out,_text1,_text1Bytes);
                    } catch (Throwable t) {
                        // Any throwable in the profiler section is printed and swallowed, so the
                        // footer and timing still render; the closing paragraph may then be
                        // missing.
                        t.printStackTrace();
                    }//try-catch
                    writeText(response,out,_text1,_text1Bytes);
                    writeText(response,out,_text1,_text1Bytes);
                    writeText(response,out,_text1,_text1Bytes);
                    writeText(response,out,_text1,_text1Bytes);
                    writeText(response,out,_text59,_text59Bytes);
                } //else is VALID=TRUE
                // Reached for both valid and invalid contexts.
                ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));

                writeText(response,out,_text60,_text60Bytes);
                try {
                    // The server time is the timer's difference, emitted as a JS statement
                    // appending to sPerformance and recorded per page in AustinPerformance;
                    // failures here are printed and ignored.
                    timer.stop();
                    out.println("sPerformance += \"[Server (ms): "+timer.getDiff()+"]\";");
                    
                    AustinPerformance.update(subMenu,timer.getDiff());
                } catch(Throwable t) {
                    t.printStackTrace();
                }
                writeText(response,out,_text61,_text61Bytes);

                // bottom row
                out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
                writeText(response,out,_text62,_text62Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text1,_text1Bytes);
                writeText(response,out,_text3,_text3Bytes);
                writeText(response,out,_text1,_text1Bytes);
            } catch(Throwable t) {
                // Handles any throwable from the page body. The default output is a script that
                // sends the top window to the static error page, passing the user's locale setting
                // (empty when unset) as a parameter.
                String language = 
                    StringUtils.checkString(ctx.getSecurityContext().
                                            getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");

                // redirect to the static error page unless the stack trace is to be shown
                String sDebug = "<script language=\"JavaScript\">\ntop.document.location.href = \""
                        + Tools.getURL(ctx,ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + language + "\"\n"
                        + "</script>\n";
                try {
                    // Only non-AustinException throwables are logged. The stack trace replaces the
                    // redirect script only when exception_visible is exactly true and
                    // ctx.isAustin() holds. Any throwable during this handling is swallowed, and
                    // whatever sDebug holds is printed in the finally.
                    if(!(t instanceof AustinException)){
                        Logger.getLogger("jsp.footer").error("Not an AustinException",t);
                    }
                    if ("true".equals(Configuration.getValue("exception_visible", ""))&&ctx.isAustin())
                    {	
                        java.io.CharArrayWriter errorBuffer = new java.io.CharArrayWriter(1000);
                        java.io.PrintWriter pw = new java.io.PrintWriter(errorBuffer);

                        t.printStackTrace(pw);
                        sDebug =UtilBean.showError(ctx, errorBuffer.toString());
                        pw.close();
                    }
                } catch (Throwable t2){
                } finally {
                    out.println(sDebug);
                }
            } finally {
                try {
                    // Cleanup runs first, then the Page:: timer is closed, a transaction is opened
                    // and the perf log is dumped, yielding the profile id used in the optional
                    // popup link.
                    ctx.getDBContext().cleanUp();
                    ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));	
                    ctx.getDBContext().useTransaction();
                    int prof_id = ctx.getPerfLog().dump();
                    
                    try {
                        // The popup link appears only when the session holds PERF_POPUP;
                        // showPerfPopup is never cleared in this method. A failure here is logged
                        // and does not prevent the commit.
                        if(null != ctx.getSessionContext().getFromSession("PERF_POPUP") && showPerfPopup == true) {
                            String url = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) + "?profile_id="+prof_id;
                            String button = UtilBean.getSubmitButtonJS(ctx,"<b><u> Page Profile </u></b>","onClick=\"openTrigoPopupWin('"+url+"'); return false;\"", false, null);
                            out.println(UtilBean.showResult(ctx, "Profile info for "+prof_id + " ready at " + button));
                        }
                    } catch (Throwable t){
                        Logger.getLogger("jsp.footer").error("Could not display popup",t);
                    }
                
                    // The commit happens only if everything above in this block succeeded; any
                    // throwable rolls back and is logged, and the inner finally cleans up the
                    // database context either way.
                    ctx.getDBContext().commit();
                } catch(Throwable t) {
                    ctx.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                } finally
                {
                    ctx.getDBContext().cleanUp();
                }
                // Runs after the database cleanup whether or not the body failed, pairing with
                // registerJSP above.
                FuzaoThread.unregisterThread();
            } //finally body

            // forward to a URL requested during page processing
            if ((ctx != null) && (ctx.getGUIContext() != null) && (ctx.getGUIContext().isJSPForwardSet())) {
                // A forward URL set on the GUI context during processing takes over the response,
                // and the buffered page is dropped.
                StringBuffer paramBuff = new StringBuffer("");
                // Map entries become the query string: the first gets ?, later ones get &, with
                // values appended as stored. For a map holding a=1 and b=2 the suffix is ?a=1&b=2
                // or ?b=2&a=1, depending on HashMap iteration order.
                HashMap hmParams = ctx.getGUIContext().getJSPForwardParams();
                int i=0;
                if (hmParams != null && hmParams.size() > 0) {
                    Set ks = hmParams.entrySet();
                    Iterator it = ks.iterator();
                    while (it.hasNext()) {
                        Map.Entry ent = (Map.Entry) it.next();
                        String key = (String) ent.getKey();
                        String val = (String) ent.getValue();
                        if (i == 0)
                            paramBuff.append("?" + key + "=" + val + "");
                        else
                            paramBuff.append("&" + key + "=" + val + "");
                        i++;
                    }
                }
                
                String url = ctx.getGUIContext().getJSPForwardURL();
                // The query string is turned into UTF-8 bytes, and each byte becomes one
                // ISO-8859-1 char, so é becomes two chars while plain ASCII is unchanged.
                String qs = new String(paramBuff.toString().getBytes("UTF-8"), "ISO8859-1");
                url += qs;
                ctx.getGUIContext().setJSPForwardURL(null);
                // The forward below needs an empty buffer. If more than the 8192-byte page buffer
                // was already auto-flushed, clear() throws IOException, which lands in the outer
                // catch instead of forwarding; the URL is reset first, so it is tried only once.
                out.clear();
                pageContext.forward(url);
                return;
            }

            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text1,_text1Bytes);
            writeText(response,out,_text3,_text3Bytes);
        } catch (Throwable _ex) {
            // SkipPageException ends the page silently; for anything else, body writers are popped
            // back to the page writer and the exception goes to the page context's handler.
            if (_ex instanceof javax.servlet.jsp.SkipPageException)
                return;
            while ((out != null) && (out != _originalOut))
                out = pageContext.popBody();
            releaseTags(__jsp_tag_starteval);

            pageContext.handlePageException(_ex);
        }
    }

}
