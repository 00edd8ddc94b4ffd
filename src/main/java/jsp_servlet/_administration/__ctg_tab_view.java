/*
 * Renders the administration page that lists the tabs of a catalog or hierarchy view, or of a
 * workflow step's view, and lets the user add, edit, delete and reorder them, each tab holding an
 * ordered list of attribute groups. _jspService writes the fixed HTML and JavaScript blocks
 * through _writeText and splices in values from the session-scoped AustinContext. It forwards to
 * the login page when the security context is not valid. Otherwise it acts on the "doit" request
 * parameter inside a database transaction, redraws the entry form and the tab table, and reports
 * server time. The context's DB transaction and perf log are closed in the outer finally, and a
 * forward URL left in the GUI context replaces the output at the very end.
 */
package jsp_servlet._administration;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.CatalogViewEnum;
import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.enums.gen.TabAttrOrderEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPane;
import com.ibm.ccd.common.gendb.GenCtgEtpEntryTabbedPaneTable;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttr;
import com.ibm.ccd.common.gendb.GenCtgTpaTabbedPaneAttrTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.AttrGroupCtrl;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.common.web.webobjects.controls.CheckboxInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.RadioInputCtrl;
import com.ibm.ccd.common.web.webobjects.controls.TextInputCtrl;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.content.common.CtgSubView;
import com.ibm.ccd.content.common.CtgTab;
import com.ibm.ccd.content.common.CtgViewUtils;
import com.ibm.ccd.content.common.ViewNodeHolder;
import com.ibm.ccd.content.interfaces.ICtgView;
import com.ibm.ccd.element.common.AttrGroupDataGatherer;
import com.ibm.ccd.element.interfaces.IContainer;
import com.ibm.ccd.element.interfaces.INode;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;
import com.ibm.ccd.workflow.interfaces.IWorkflow;
import com.ibm.ccd.workflow.interfaces.IWorkflowStep;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;

import javelin.jsp.JspFunctionMapper;

import weblogic.servlet.jsp.ByteWriter;
import weblogic.servlet.jsp.JspBase;
import weblogic.servlet.jsp.StaleChecker;
import weblogic.servlet.jsp.StaleIndicator;
import weblogic.utils.http.HttpParsing;

/**
 * Request state lives in locals and in the session's AustinContext; apart from the logger, every
 * field is static and set once when the class loads.
 */
public final class __ctg_tab_view extends JspBase implements StaleIndicator
{
  /**
   * Cleared by _getBytes if ISO-8859-1 cannot be encoded; once false, _writeText stops using the
   * pre-encoded byte arrays and prints the strings instead. It must be declared above the byte
   * arrays, because static initializers run in text order and an initializer placed after them
   * would reset it to true after a failure.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * The charset the byte copies of the blocks are encoded in; _hasEncodingChanged compares the
   * response's charset with it and with a few names treated as equivalent.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO-8859-1";

private static final String  _wl_block0 = "<!-- {COPYRIGHT-TOP} -\r\n- Licensed Materials - Property of Northwind\r\n- 5724-I68\r\n-\r\n- (C) Copyright Northwind Ltd. 2000, 2006\r\n-\r\n- US Government Users Restricted Rights - Use, duplication, or\r\n- disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\r\n- {COPYRIGHT-END} -->\r\n\r\n";
     /**
      * Every text block comes as a String plus its bytes encoded at class load, so _writeText can
      * send ready bytes while the response charset still matches and skip encoding on each
      * request.
      */
     private final static byte[]  _wl_block0Bytes = _getBytes( _wl_block0 );


private static final String  _wl_block1 ="\r\n";
     private final static byte[]  _wl_block1Bytes = _getBytes( _wl_block1 );


private static final String  _wl_block2 ="\r\n\r\n";
     private final static byte[]  _wl_block2Bytes = _getBytes( _wl_block2 );


private static final String  _wl_block3 ="\n";
     private final static byte[]  _wl_block3Bytes = _getBytes( _wl_block3 );


private static final String  _wl_block4 ="\n\n";
     private final static byte[]  _wl_block4Bytes = _getBytes( _wl_block4 );


private static final String  _wl_block5 ="\n\n\n";
     private final static byte[]  _wl_block5Bytes = _getBytes( _wl_block5 );


private static final String  _wl_block6 ="\n<html ";
     private final static byte[]  _wl_block6Bytes = _getBytes( _wl_block6 );


/**
 * Printed between "<html " and ">" only for bidi locales, so the tag becomes <html dir="RTL" >;
 * the second html tag, written after the header setup, follows the same pattern.
 */
private static final String  _wl_block7 =" dir=\"RTL\" ";
     private final static byte[]  _wl_block7Bytes = _getBytes( _wl_block7 );


private static final String  _wl_block8 =">\n";
     private final static byte[]  _wl_block8Bytes = _getBytes( _wl_block8 );


private static final String  _wl_block9 ="<!-- \n-- Northwind Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Northwind Ltd. 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Northwind Ltd.\n-->\n";
     private final static byte[]  _wl_block9Bytes = _getBytes( _wl_block9 );


private static final String  _wl_block10 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
     private final static byte[]  _wl_block10Bytes = _getBytes( _wl_block10 );


private static final String  _wl_block11 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n";
     private final static byte[]  _wl_block11Bytes = _getBytes( _wl_block11 );


/**
 * Starts the popup script: show(obj) draws the selected option's text in a window popup. The
 * string stops inside the td tag so _jspService can print popupFont, an optional style attribute,
 * before block 13 closes the attributes.
 */
private static final String  _wl_block12 ="\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
     private final static byte[]  _wl_block12Bytes = _getBytes( _wl_block12 );


/**
 * Finishes show(obj): the popup is first shown at zero width to measure scrollWidth, hidden, then
 * shown again at that width at the event's offsets; option text is added only when selectedIndex
 * is at least 0.
 */
private static final String  _wl_block13 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
     private final static byte[]  _wl_block13Bytes = _getBytes( _wl_block13 );


private static final String  _wl_block14 ="\n\n<html ";
     private final static byte[]  _wl_block14Bytes = _getBytes( _wl_block14 );


private static final String  _wl_block15 =">\n<head>\n<title>";
     private final static byte[]  _wl_block15Bytes = _getBytes( _wl_block15 );


private static final String  _wl_block16 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
     private final static byte[]  _wl_block16Bytes = _getBytes( _wl_block16 );


private static final String  _wl_block17 ="\">\n\n";
     private final static byte[]  _wl_block17Bytes = _getBytes( _wl_block17 );


private static final String  _wl_block18 ="\n<script src=\"/js/tools.js\"></script>\n\n";
     private final static byte[]  _wl_block18Bytes = _getBytes( _wl_block18 );


private static final String  _wl_block19 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n\n\nMenu.prototype.__original_destroy = Menu.prototype.destroy;\n\nMenu.prototype.destroy = function () {\n    try {\n      this.__original_destroy();\n    } catch(e) { // ignore any exception that might bethrown\n    }\n};\n\n\n</script>\n\n\n";
     private final static byte[]  _wl_block19Bytes = _getBytes( _wl_block19 );


/**
 * Blocks 20 to 30 form the session keep-alive script. Every block ending in ">= " or in a
 * setTimeout delay position is followed by the warning threshold in milliseconds printed by
 * _jspService, and each block starting with "-timeSinceLastPost" turns that printed number into
 * the time still left to wait.
 */
private static final String  _wl_block20 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    \n    if (parent){\n\t        parent.top.lastPostTime = (new Date()).valueOf();\n        }//This will take care of any child and parent frame timer issues.\n    if (opener){\n\t        opener.top.lastPostTime = (new Date()).valueOf();\n        }// This will take care of the scenario where current window is opened as a popup \n    \n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
     private final static byte[]  _wl_block20Bytes = _getBytes( _wl_block20 );


private static final String  _wl_block21 =")\n        {\n            if (window.confirm(\"";
     private final static byte[]  _wl_block21Bytes = _getBytes( _wl_block21 );


private static final String  _wl_block22 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
     private final static byte[]  _wl_block22Bytes = _getBytes( _wl_block22 );


private static final String  _wl_block23 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
     private final static byte[]  _wl_block23Bytes = _getBytes( _wl_block23 );


private static final String  _wl_block24 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
     private final static byte[]  _wl_block24Bytes = _getBytes( _wl_block24 );


/**
 * Non-IE path: once the threshold is reached, it writes a small popup holding its own
 * reset_session_form and confirm prompt, which submits the form and re-arms the opener's timer.
 */
private static final String  _wl_block25 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
     private final static byte[]  _wl_block25Bytes = _getBytes( _wl_block25 );


private static final String  _wl_block26 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
     private final static byte[]  _wl_block26Bytes = _getBytes( _wl_block26 );


private static final String  _wl_block27 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
     private final static byte[]  _wl_block27Bytes = _getBytes( _wl_block27 );


/**
 * Picks the mechanism at load time: IE4 gets a hidden iframe and a GET form targeting it, so the
 * keep-alive submit does not replace the page; other browsers use the popup version.
 */
private static final String  _wl_block28 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
     private final static byte[]  _wl_block28Bytes = _getBytes( _wl_block28 );


private static final String  _wl_block29 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
     private final static byte[]  _wl_block29Bytes = _getBytes( _wl_block29 );


private static final String  _wl_block30 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
     private final static byte[]  _wl_block30Bytes = _getBytes( _wl_block30 );


private static final String  _wl_block31 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
     private final static byte[]  _wl_block31Bytes = _getBytes( _wl_block31 );


private static final String  _wl_block32 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
     private final static byte[]  _wl_block32Bytes = _getBytes( _wl_block32 );


private static final String  _wl_block33 ="\n   page_bookmark_mylinks_submenu_id = '";
     private final static byte[]  _wl_block33Bytes = _getBytes( _wl_block33 );


/**
 * page_bookmark_mylinks_submenu_id receives the page id, then the script looks down the frames
 * (top, its first frame, that frame's first frame) for a frame with LastVisitedModule.instance
 * and, only if every step exists, calls addLink with the numeric page object id and the bookmark
 * anchor HTML.
 */
private static final String  _wl_block34 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
     private final static byte[]  _wl_block34Bytes = _getBytes( _wl_block34 );


private static final String  _wl_block35 ="', '";
     private final static byte[]  _wl_block35Bytes = _getBytes( _wl_block35 );


private static final String  _wl_block36 ="');\n           }\n        }\n    }\n";
     private final static byte[]  _wl_block36Bytes = _getBytes( _wl_block36 );


/**
 * Writes the breadcrumb table built in submenuList into the parent window's path_of_active_page
 * element, if the parent has one.
 */
private static final String  _wl_block37 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
     private final static byte[]  _wl_block37Bytes = _getBytes( _wl_block37 );


private static final String  _wl_block38 ="\";\n    }\n}\n\n</script>\n\n";
     private final static byte[]  _wl_block38Bytes = _getBytes( _wl_block38 );


/**
 * Defines SMARTRENDERER with two localized messages, then isBidiUser and ignoreLengthCheck; each
 * block ends where _jspService prints the value, so what is printed must be a valid JavaScript
 * literal at that spot.
 */
private static final String  _wl_block39 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
     private final static byte[]  _wl_block39Bytes = _getBytes( _wl_block39 );


private static final String  _wl_block40 ="\";\n  this.ITEM_MODIFIED_JS = \"";
     private final static byte[]  _wl_block40Bytes = _getBytes( _wl_block40 );


private static final String  _wl_block41 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
     private final static byte[]  _wl_block41Bytes = _getBytes( _wl_block41 );


private static final String  _wl_block42 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
     private final static byte[]  _wl_block42Bytes = _getBytes( _wl_block42 );


private static final String  _wl_block43 =";\n\n</script>\n";
     private final static byte[]  _wl_block43Bytes = _getBytes( _wl_block43 );


/**
 * prepareForSubmit joins the values of every option in selectedList with commas into
 * selected_attribs, which the save branch splits again on commas. It also records for each option
 * whether its text ends in "(T)". It stops the submit and shows the printed message when tab_name
 * is empty.
 */
private static final String  _wl_block44 ="\r\n\r\n<script src=\"/js/includefiles/js/perSelectListPlay_js_include.jsp\"></script>\r\n<script src=\"/js/includefiles/js/selectSearch_js_include.jsp\"></script>\r\n\r\n<script src=\"/js/perSelectListPlay.js\">\r\n</script>\r\n<script src=\"/js/selectSearch.js\"></script>\r\n\r\n<script>\r\n\r\n// goes through the selected list of attribues and flatten the list into a string to be submitted\r\nfunction prepareForSubmit()\r\n{\r\n    var formObj = document.submit_tab_form;\r\n    var attribs_array = new Array(formObj['selectedList'].length);\r\n    var tabular_flags_array = new Array(formObj['selectedList'].length);\r\n\r\n    // go through the selected list of attributes\r\n    for (i=0; i < formObj['selectedList'].length; i++)\r\n    {\r\n        var selected_text = formObj['selectedList'].options[i].text;\r\n\r\n        attribs_array[i] = formObj['selectedList'].options[i].value;\r\n\r\n        // check if the last three characters is (T) which signifies tabular flag\r\n        tabular_flags_array[i] = ('(T)' == selected_text.substring(selected_text.length-3, selected_text.length));\r\n    }\r\n\r\n    formObj['selected_attribs'].value = attribs_array.toString();\r\n    formObj['selected_tabular_flags'].value = tabular_flags_array.toString();\r\n\r\n    if (\"\" == formObj.tab_name.value)\r\n    {\r\n        showError('";
     private final static byte[]  _wl_block44Bytes = _getBytes( _wl_block44 );


/**
 * submitNew, submitEdit2, submitDelete and submitUpDown all post tab_panes_form. The doit value is
 * printed from _NEW, _EDIT or _DELETE, while submitUpDown passes "up" or "down", which must equal
 * _UP and _DOWN for the server branch to run.
 */
private static final String  _wl_block45 ="');\r\n        return false;\r\n    }\r\n\r\n    return true;\r\n    //return true;\r\n}\r\n\r\nfunction submitNew()\r\n{\r\n    var formObj = document.tab_panes_form;\r\n    formObj.doit.value = '";
     private final static byte[]  _wl_block45Bytes = _getBytes( _wl_block45 );


/**
 * submitEdit and submitDelete read the checked tab_pane_id radio through get_selected_radio and
 * show the printed error when none is checked; submitDelete also asks for confirmation before
 * posting.
 */
private static final String  _wl_block46 ="';\r\n    formObj.submit();\r\n\r\n    return true;\r\n}\r\n\r\nfunction submitEdit()\r\n{\r\n    var formObj = document.tab_panes_form;\r\n    var selected_radio = get_selected_radio(formObj.tab_pane_id);\r\n\r\n    if (null == selected_radio)\r\n    {\r\n        showError('";
     private final static byte[]  _wl_block46Bytes = _getBytes( _wl_block46 );


private static final String  _wl_block47 ="');\r\n        return false;\r\n    }\r\n\r\n    return submitEdit2(selected_radio.value);\r\n}\r\n\r\nfunction submitEdit2(tab_pane_id)\r\n{\r\n    var formObj = document.tab_panes_form;\r\n    formObj.doit.value = '";
     private final static byte[]  _wl_block47Bytes = _getBytes( _wl_block47 );


private static final String  _wl_block48 ="';\r\n    formObj.tab_id.value = tab_pane_id;\r\n    formObj.submit();\r\n\r\n    return true;\r\n}\r\n\r\nfunction submitDelete()\r\n{\r\n    var formObj = document.tab_panes_form;\r\n    formObj.doit.value = '";
     private final static byte[]  _wl_block48Bytes = _getBytes( _wl_block48 );


private static final String  _wl_block49 ="';\r\n\r\n    var selected_radio = get_selected_radio(formObj.tab_pane_id);\r\n\r\n    if (null == selected_radio)\r\n    {\r\n        showError('";
     private final static byte[]  _wl_block49Bytes = _getBytes( _wl_block49 );


private static final String  _wl_block50 ="');\r\n        return false;\r\n    }\r\n\r\n    formObj.tab_id.value = selected_radio.value;\r\n\r\n    if (!confirm('";
     private final static byte[]  _wl_block50Bytes = _getBytes( _wl_block50 );


private static final String  _wl_block51 ="'))\r\n        return false;\r\n\r\n    formObj.submit();\r\n    return true;\r\n}\r\n\r\nfunction submitUpDown(direction)\r\n{\r\n    var formObj = document.tab_panes_form;\r\n    formObj.doit.value = direction;\r\n    var selected_radio = get_selected_radio(formObj.tab_pane_id);\r\n\r\n    if (null == selected_radio)\r\n    {\r\n        showError('";
     private final static byte[]  _wl_block51Bytes = _getBytes( _wl_block51 );


private static final String  _wl_block52 ="');\r\n        return false;\r\n    }\r\n\r\n    formObj.tab_id.value = selected_radio.value;\r\n\r\n    formObj.submit();\r\n    return true;\r\n}\r\n\r\n</script>\r\n\r\n";
     private final static byte[]  _wl_block52Bytes = _getBytes( _wl_block52 );


/**
 * Opens the tab entry form, which posts back to this page. The doit written next is "save" for a
 * new tab and "editSave" for an existing one, matching the two cases of the save branch.
 */
private static final String  _wl_block53 ="\r\n            <p><p>\r\n\r\n            <form method='post' name='submit_tab_form' action='";
     private final static byte[]  _wl_block53Bytes = _getBytes( _wl_block53 );


private static final String  _wl_block54 ="' onsubmit='return prepareForSubmit();'>\r\n            ";
     private final static byte[]  _wl_block54Bytes = _getBytes( _wl_block54 );


private static final String  _wl_block55 ="\r\n                <input type=hidden name=doit value='save'>\r\n             ";
     private final static byte[]  _wl_block55Bytes = _getBytes( _wl_block55 );


private static final String  _wl_block56 ="\r\n                <input type=hidden name=doit value='editSave'>\r\n            ";
     private final static byte[]  _wl_block56Bytes = _getBytes( _wl_block56 );


/**
 * These hidden fields echo the request's context values so the posted form rebuilds the same
 * container, view, sub-view, location and workflow context. Blocks 59 to 68 are reused for the
 * list form.
 */
private static final String  _wl_block57 ="\r\n            <input type=hidden name='selected_attribs' value=''>\r\n            <input type=hidden name='selected_tabular_flags' value=''>\r\n            <input type=hidden name='tab_id' value='";
     private final static byte[]  _wl_block57Bytes = _getBytes( _wl_block57 );


private static final String  _wl_block58 ="'>\r\n            <input type=hidden name='container_id' value='";
     private final static byte[]  _wl_block58Bytes = _getBytes( _wl_block58 );


private static final String  _wl_block59 ="'>\r\n            <input type=hidden name='container_type' value='";
     private final static byte[]  _wl_block59Bytes = _getBytes( _wl_block59 );


private static final String  _wl_block60 ="'>\r\n            <input type=hidden name='ctg_view_id' value='";
     private final static byte[]  _wl_block60Bytes = _getBytes( _wl_block60 );


private static final String  _wl_block61 ="'>\r\n            <input type=hidden name='ctg_sub_view_id' value='";
     private final static byte[]  _wl_block61Bytes = _getBytes( _wl_block61 );


private static final String  _wl_block62 ="'>\r\n            <input type=hidden name='ctg_sub_view_id_value' value='";
     private final static byte[]  _wl_block62Bytes = _getBytes( _wl_block62 );


private static final String  _wl_block63 ="'>\r\n            <input type=hidden name=location_ids value='";
     private final static byte[]  _wl_block63Bytes = _getBytes( _wl_block63 );


private static final String  _wl_block64 ="'>\r\n            <input type=hidden name=location_names value='";
     private final static byte[]  _wl_block64Bytes = _getBytes( _wl_block64 );


private static final String  _wl_block65 ="'>\r\n            <input type=hidden name=wfl_id value='";
     private final static byte[]  _wl_block65Bytes = _getBytes( _wl_block65 );


private static final String  _wl_block66 ="'>\r\n            <input type=hidden name=wfl_name value='";
     private final static byte[]  _wl_block66Bytes = _getBytes( _wl_block66 );


private static final String  _wl_block67 ="'>\r\n            <input type=hidden name=wfl_step_name value='";
     private final static byte[]  _wl_block67Bytes = _getBytes( _wl_block67 );


private static final String  _wl_block68 ="'>\r\n            ";
     private final static byte[]  _wl_block68Bytes = _getBytes( _wl_block68 );


private static final String  _wl_block69 ="\r\n            ";
     private final static byte[]  _wl_block69Bytes = _getBytes( _wl_block69 );


private static final String  _wl_block70 ="\r\n\r\n            ";
     private final static byte[]  _wl_block70Bytes = _getBytes( _wl_block70 );


private static final String  _wl_block71 ="\r\n            </form>\r\n\r\n            ";
     private final static byte[]  _wl_block71Bytes = _getBytes( _wl_block71 );


private static final String  _wl_block72 ="\r\n\r\n            <form method='post' name='tab_panes_form' action='";
     private final static byte[]  _wl_block72Bytes = _getBytes( _wl_block72 );


/**
 * The list form starts with an empty doit and tab_id, and the submit functions fill both before
 * posting.
 */
private static final String  _wl_block73 ="'>\r\n            <input type=hidden name='doit'>\r\n            <input type=hidden name='tab_id'>\r\n            <input type=hidden name='container_id' value='";
     private final static byte[]  _wl_block73Bytes = _getBytes( _wl_block73 );


private static final String  _wl_block74 ="\r\n\r\n        ";
     private final static byte[]  _wl_block74Bytes = _getBytes( _wl_block74 );


private static final String  _wl_block75 ="\n\n\n<!-- start footer -->\n\n";
     private final static byte[]  _wl_block75Bytes = _getBytes( _wl_block75 );


/**
 * Client timing script: sPerformance starts with the time since initialTime was set in the page
 * head, and _jspService appends the server time after this block.
 */
private static final String  _wl_block76 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
     private final static byte[]  _wl_block76Bytes = _getBytes( _wl_block76 );


private static final String  _wl_block77 ="\n// alert(sPerformance);\n</script>\n\n";
     private final static byte[]  _wl_block77Bytes = _getBytes( _wl_block77 );


private static final String  _wl_block78 ="\n\n</body>\n</html>\n";
     private final static byte[]  _wl_block78Bytes = _getBytes( _wl_block78 );

/**
 * The page object id used for this page's URL, title, access check, menu, activity log and
 * performance records.
 */
static int subMenu = ResourceList.PAGE_OBJ_CTG_TAB_VIEW;
static String _SEP = "@@@";

// Each JSP file should define an instance of Logger that uses the JSP page's path.
Logger logger = Logger.getLogger("jsp.ctg_tab_view");

    /**
     * Values of the doit request parameter. _NOOP is the default when doit is missing and matches
     * no action branch, so the page only lists tabs. The entry form posts the literal "editSave",
     * which has no constant here.
     */
    static final String _NOOP = "noop";
    static final String _NEW = "new";
    static final String _EDIT = "edit";
    static final String _SAVE = "save";
    static final String _DELETE = "delete";
    static final String _UP = "up";
    static final String _DOWN = "down";

  private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();

  /**
   * Releases classic tags from the given tag up through its parents; a SimpleTag is only stepped
   * over to reach its parent. A failing release() is ignored so the rest of the chain is still
   * released, and a null tag does nothing.
   */
  private static void _releaseTags(JspTag tag)
  {
    for (Object o = tag; o != null; ) {
      if (o instanceof Tag) {
        Tag t = (Tag) o;
        o = t.getParent();
        try {
          t.release();
        }
        catch (Exception ex) {
        }
      }
      else {
        o = ((SimpleTag)o).getParent();
      }
    }
  }

  /**
   * Lets the container ask whether this page must be reloaded, passing the servlet context as the
   * StaleChecker.
   */
  public boolean _isStale() {
    return _staticIsStale(
        (StaleChecker) getServletConfig().getServletContext()
    );
  }

/**
 * Returns true as soon as the page or any of its five included fragments is reported stale against
 * the timestamp recorded for it, and false only when none is.
 */
public static boolean _staticIsStale(StaleChecker checker) 
  {
    if ( checker.isResourceStale("/administration/ctg_tab_view.jsp", 1216775258000L, "9.2.2.0", "America/Los_Angeles" ) )
return true;
if ( checker.isResourceStale("//utils/login_footer.jsp.include", 1216775280000L, "9.2.2.0", "America/Los_Angeles" ) )
return true;
if ( checker.isResourceStale("//utils/header.jsp.include", 1216775280000L, "9.2.2.0", "America/Los_Angeles" ) )
return true;
if ( checker.isResourceStale("//utils/footer.jsp.include", 1216775280000L, "9.2.2.0", "America/Los_Angeles" ) )
return true;
if ( checker.isResourceStale("//utils/menus.jsp.include", 1216775280000L, "9.2.2.0", "America/Los_Angeles" ) )
return true;
if ( checker.isResourceStale("//utils/login.jsp.include", 1216775280000L, "9.2.2.0", "America/Los_Angeles" ) )
return true;

    return false;
  }

  /**
   * Sends a block as pre-encoded bytes only when every block encoded at class load and the
   * response charset is still ISO-8859-1 compatible; otherwise it prints the String so the writer
   * encodes it. For example, a response in UTF-8 takes the print path.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException
  {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((ByteWriter)out).write(textBytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Returns false for the four charset names treated as matching ISO-8859-1 and true for anything
   * else, including a null charset, since equals(null) is false for each name.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    final String encoding = response.getCharacterEncoding();
    if (_WL_ORIGINAL_ENCODING.equals(encoding) || "Cp1252".equals(encoding)
        || "ISO8859_1".equals(encoding) || "ASCII".equals(encoding)) {
        return false;
    }
    return true;
  }

  /**
   * On an unsupported charset it returns null and clears _WL_ENCODED_BYTES_OK, which keeps
   * _writeText from using the null arrays.
   */
  private static byte[] _getBytes(String text) {
    try {
      return text.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  /**
   * Serves one request: writes the head, checks login and access, handles doit, writes the body
   * and footer, then releases the context and follows any pending forward. All output goes through
   * the page context's writer.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    JspFactory __jspxFactory = JspFactory.getDefaultFactory();
    JspTag __tag = null;
    // Requests a session and an 8192-character buffer with auto-flush. out.clear() throws once the
    // buffer has been flushed, so the login forward and the final forward need the page to have
    // written less than a buffer's worth by then.
    PageContext pageContext = __jspxFactory.getPageContext(this, request, response,
                null, true, 8192, true);
    // UTF-8 carries every language's text; _writeText then prints the blocks instead of sending
    // their ISO-8859-1 bytes.
    response.setHeader("Content-Type", "text/html; charset=UTF-8");
    JspWriter out = pageContext.getOut();
    JspWriter _originalOut = out;
    HttpSession session = request.getSession(true);
    
    try {
    _writeText(response,out,_wl_block0, _wl_block0Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block2, _wl_block2Bytes);
    _writeText(response,out,_wl_block2, _wl_block2Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block2, _wl_block2Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block4, _wl_block4Bytes);
    HTTPUtils.setHttpServletResponseHeadersForHTML(response);
    _writeText(response,out,_wl_block4, _wl_block4Bytes);
    _writeText(response,out,_wl_block5, _wl_block5Bytes);

AustinContext ctx = null;
synchronized(session) {
    // The lock makes the lookup and creation of the session's AustinContext one step for requests
    // holding this session object, so two requests do not each store a new context.
    ctx = (AustinContext)pageContext.getAttribute("ctx", PageContext.SESSION_SCOPE);
    if (ctx == null) {
        ctx = new AustinContext();
        pageContext.setAttribute("ctx",ctx, PageContext.SESSION_SCOPE);
    }
}
    _writeText(response,out,_wl_block6, _wl_block6Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
        _writeText(response,out,_wl_block7, _wl_block7Bytes);
    }
    _writeText(response,out,_wl_block8, _wl_block8Bytes);
    // Wraps the request; every later parameter read, including those for the bookmark link, goes
    // through the wrapper.
    request = new FuzaoRequest(request);

boolean showPerfProfile = true;
// A non-null trigo_login makes the context read login data from this request before the validity
// check below, so a single request can sign in and open the page.
String trigo_login = StringUtils.checkString(request.getParameter("trigo_login"), null);
if (null != trigo_login)
{
    ctx.initializeContextFromRequest(request);
}
// Without a valid security context the page forwards to the login page and stops. The forward URI,
// the request URI plus the query string, is kept only when this page is the secure invoker or the
// request carried trigo_login; otherwise null is stored, which clears any earlier value.
if (ctx.getSecurityContext().isValid() != true)
{
    String forwardURI = null;
    if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER || null != trigo_login)
        forwardURI = request.getRequestURI()+"?"+request.getQueryString();
    ctx.getGUIContext().setJSPForwardURL(forwardURI);
     
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    // Drops the HTML already buffered so the login page is sent alone; this works only while the
    // buffer has not been flushed.
    out.clear();

String __filename = Tools.getURL(ctx, ResourceList.PAGE_OBJ_ENTER_LOGIN);
String[][] __params = new String[0][];
String __encoding = request.getCharacterEncoding();
if (null == __encoding)
    __encoding = "ISO-8859-1";
    // __params is always empty here, so the plain forward is the branch that runs.
    if (__params.length == 0) {
    
pageContext.forward(__filename);

    } else {
    
    pageContext.forward(HttpParsing.makeURI(__filename,__params,__encoding));    

    }

  return;
}


try {
    // Registers this thread with the page URL. The outer finally unregisters it, so every path
    // after this point, including errors and the final forward, pairs the two calls.
    FuzaoThread.registerJSP(ctx.getPageURL(subMenu));
    // The perf log is reset for each request; the begin and end pairs for Page, Header and Body
    // close later and the log is dumped in the outer finally.
    ctx.getPerfLog().reset();
    ctx.getPerfLog().begin("Page::"+ctx.getPageURL(subMenu));

    boolean view = false;
    // The view right is looked up from the action named "<page id>__view". The enterprise page and
    // any page whose action name ends in PANE__view or SERVER__view count as viewable without it.
    int pageObjectId = ObjectActionInfo.getObjectActionId(
            ctx.getPageId(subMenu) + "__view");
    view = ctx.getSecurityContext().hasAccess(pageObjectId);
       if (ObjectActionInfo.getObjectActionName(pageObjectId).equals("PAGE_OBJ_TRIGO_ENTERPRISE__view") ||
         ObjectActionInfo.getObjectActionName(pageObjectId).endsWith("PANE__view") ||
         ObjectActionInfo.getObjectActionName(pageObjectId).endsWith("SERVER__view"))
            view = true;

    // A page is denied unless it has the view right or is one of the listed always-open pages; the
    // next statement also denies Austin-only pages when ctx.isAustin() is false.
    boolean denied =
        !(subMenu == ResourceList.PAGE_OBJ_NO_PRIVILEGE ||
          subMenu == ResourceList.PAGE_OBJ_SIGN_OUT ||
          view ||
          subMenu == ResourceList.PAGE_OBJ_ADM_EFF_COMPANY  ||
          subMenu == ResourceList.PAGE_OBJ_RENDERER ||
          subMenu == ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP ||
          subMenu == ResourceList.PAGE_OBJ_SIGN_OUT);
          
    denied =
        (denied || (ctx.getPageAustinOnlyFlag(subMenu) && !ctx.isAustin()));

    // Denial does not stop the request: it marks the context invalid, and the body then shows a
    // warning instead of the editor. Pages whose id starts with HELP_ are never marked.
    if (denied == true && ctx.getPageId(subMenu).indexOf("HELP_") != 0)
    {
        ctx.setValid(false);
    }
    ctx.getGUIContext().setCurrentSubMenu(subMenu);
    
  // Used below as the logged company when ctx.isAustin() is true.
  int companyId = ctx.getCompanyId();		

    _writeText(response,out,_wl_block4, _wl_block4Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block9, _wl_block9Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block10, _wl_block10Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);

String popupFont = "";
// popupFont stays empty unless GB18030_enabled is "on"; it is printed into the popup's td tag
// after block 12.
if (Configuration.getValue("GB18030_enabled", "off").equals("on"))
{
    // use unicode font.
    popupFont = "style=\"font-family:\u5b8b\u4f53-18030\"";
}

    _writeText(response,out,_wl_block11, _wl_block11Bytes);
    _writeText(response,out,_wl_block12, _wl_block12Bytes);
    out.print(popupFont);
    _writeText(response,out,_wl_block13, _wl_block13Bytes);

// Measures server time for this request; it is stopped in the footer, where the value goes to the
// client script and to AustinPerformance.
AustinTimer timer = new AustinTimer();

{
String locale = request.getParameter("locale");
// A locale parameter of the form language_country_variant overrides the context locale, while "",
// "null" and a missing value leave it alone. StringTokenizer skips empty tokens, so "fr_CA" gives
// language fr and country CA, but "_US" gives language US and no country.
if (null != locale && !locale.equals("") && !locale.equals("null"))
{
    String language = "";
    String country = "";
    String variant = "";
    StringTokenizer st = new StringTokenizer(locale, "_");
    if (st.hasMoreTokens()) // has language
    {
        language = st.nextToken();
        if (st.hasMoreTokens()) // has country
        {
            country = st.nextToken();
            if (st.hasMoreTokens()) // has variant
            {
                variant = st.nextToken();
            }
        }
    }
    Locale newLocale =
            LocaleUtils.getClosestMatchingLocaleForUserInterfaceDisplay(language, country, variant);
    // When no supported locale matches, null comes back and the current locale is kept.
    if (null != newLocale)
    {
        ctx.getLocaleContext().setLocale(newLocale);
    }
}

}

// record the page visit when user activity logging is on
if ((1 & ctx.getSecurityContext().getLogFlag()) == 1)
{
    // Only bit 0 of the log flag matters: a flag of 3 logs (3 & 1 = 1) and a flag of 2 does not.
    // The entry uses the context's company for Austin users and the user's own company otherwise,
    // with subMenu as the page and the current time.
    int userId = ctx.getSecurityContext().getUserId();
    int logCompanyId = ctx.isAustin() ? companyId : ctx.getSecurityContext().getCompanyId();
    GenSecLogUseractivityTable.insert(ctx, new GenSecLogUseractivity(userId, logCompanyId, subMenu, new Date()));
}
ctx.getLocalContext().setPage(subMenu);
ctx.getPerfLog().begin("Page::Header::"+ctx.getPageURL(subMenu));
// display_look, when present, rebuilds the GUI look before its style sheet is printed below.
if (null != request.getParameter("display_look"))
{
    ctx.getGUIContext().buildLook(request.getParameter("display_look"));
}

    _writeText(response,out,_wl_block14, _wl_block14Bytes);
    if (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale()))
    {
        _writeText(response,out,_wl_block7, _wl_block7Bytes);
    }
    _writeText(response,out,_wl_block15, _wl_block15Bytes);
    out.print(Tools.displayTitle(ctx, subMenu) );
    _writeText(response,out,_wl_block16, _wl_block16Bytes);
    out.print(Const.CHARSET_VALUE);
    _writeText(response,out,_wl_block17, _wl_block17Bytes);
    out.print(UtilBean.getHeadFont());
    _writeText(response,out,_wl_block18, _wl_block18Bytes);
    _writeText(response,out,_wl_block19, _wl_block19Bytes);
    _writeText(response,out,_wl_block4, _wl_block4Bytes);
    out.print(ctx.getGUIContext().getLook().getStyleSheet() );
    _writeText(response,out,_wl_block4, _wl_block4Bytes);
    out.print(UtilBean.getAppFont(ctx) );
    _writeText(response,out,_wl_block4, _wl_block4Bytes);

// The warning comes one sixth of the session lifetime before expiry. With the default of 1800
// seconds, javascriptTimeoutInSeconds is 300, the threshold printed into the script is (1800 -
// 300) * 1000 = 1500000 ms, and the message says 300 / 60 = 5 minutes. Integer division means 1000
// seconds gives 166 seconds and a message of 2 minutes.
int maxInactiveInterval = StringUtils.checkInt(Configuration.getValue("max_inactive_interval"), 1800);
int javascriptTimeoutInSeconds = maxInactiveInterval / 6;

_writeText(response,out,_wl_block20, _wl_block20Bytes);
// The same threshold is printed eight times: as the comparison value and as timer delays in both
// the IE4 and the popup variants.
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block21, _wl_block21Bytes);
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { javascriptTimeoutInSeconds / 60 + "" }) );
_writeText(response,out,_wl_block22, _wl_block22Bytes);
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block23, _wl_block23Bytes);
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block24, _wl_block24Bytes);
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block25, _wl_block25Bytes);
out.print( ctx.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT, new Object[] { javascriptTimeoutInSeconds / 60 + "" }) );
_writeText(response,out,_wl_block26, _wl_block26Bytes);
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block27, _wl_block27Bytes);
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block28, _wl_block28Bytes);
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block29, _wl_block29Bytes);
out.print( (maxInactiveInterval - javascriptTimeoutInSeconds) * 1000  );
_writeText(response,out,_wl_block30, _wl_block30Bytes);
    out.print( UtilBean.getToolbarPos(ctx));
    _writeText(response,out,_wl_block31, _wl_block31Bytes);

StringBuffer submenuList = new StringBuffer();
StringBuffer lastPageName = new StringBuffer();

// Builds the breadcrumb from right to left. It starts with the current menu's main page name in
// bold without a link, then prepends, for each parent, a link to that parent's main page and a
// separator image. For menus A (root) > B > C the row reads A, separator, B, separator, C; the
// root shows its menu name and the others their main page name.
TopMenu2 currentMenu = ctx.getMenu(subMenu);
IColorScheme colorScheme = ctx.getGUIContext().getColorScheme(currentMenu.getColorSchemeName());

submenuList.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");

lastPageName.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
lastPageName.append("<b><font color='#111111'>");
lastPageName.append(currentMenu.getMainPageName(ctx)); // TopMenu2.getMainPageName
lastPageName.append("</font></b></td>");

// generate the HTML code for the submenu list on top of the page
while (currentMenu.getParentMenu() != null)
{
    currentMenu = currentMenu.getParentMenu();
    String pageName = null == currentMenu.getParentMenu() ? currentMenu.getName() :
            currentMenu.getMainPageName(ctx); // TopMenu2.getMainPageName

    // Prepending works by starting a fresh buffer, writing the parent's cells into it, then
    // appending the old contents.
    StringBuffer sb = lastPageName;
    lastPageName = new StringBuffer();

    lastPageName.append("<td valign='middle' nowrap style='font-size:7pt'>");
    lastPageName.append("<a target=rightframe href='").append(ctx.getPageURL(
            currentMenu.getMainPageId()));
    lastPageName.append("'><b><font color='#111111'>").append(pageName).append(
            "</font></b></a></td>");
    lastPageName.append("<td valign='middle'>" + colorScheme.getSeparatorImgTag(ctx) + "</td>");
    lastPageName.append(sb);
}

submenuList.append(lastPageName);

submenuList.append("</tr></table>");

    _writeText(response,out,_wl_block32, _wl_block32Bytes);
// The bookmark link repeats the current request's parameters. Only the first value of each name is
// kept, names and values are HTML-escaped, and the parameters are joined with "&amp;".
if (ctx.getPageAddFlag(subMenu) || ctx.getPageBookmarkableFlag(subMenu))
{
    StringBuffer sb = new StringBuffer("<a class=popupMenu target=rightframe href=\"");
    sb.append(ctx.getPageURL(subMenu));
    Enumeration enumParam = request.getParameterNames();
    if (enumParam.hasMoreElements())
    {
        sb.append("?");
        String paramName = (String)enumParam.nextElement();
        sb.append(StringUtils.escapeForHTML(paramName));
        sb.append("=");
        sb.append(StringUtils.escapeForHTML(request.getParameter(paramName)));
        while (enumParam.hasMoreElements())
        {
            sb.append("&amp;");
            paramName = (String)enumParam.nextElement();
            sb.append(StringUtils.escapeForHTML(paramName));
            sb.append("=");
            sb.append(StringUtils.escapeForHTML(request.getParameter(paramName)));
        }
    }
    sb.append("\"><td onMouseOver=this.style.backgroundColor=\"e4e4e4\" onMouseOut=this.style.backgroundColor=\"\">");
    sb.append(ctx.getPageTitle(subMenu));
    sb.append("</td></a>");
    String actLink = sb.toString();

    // The bookmark anchor is escaped for JavaScript because it goes inside a single-quoted string
    // in the addLink call.
    _writeText(response,out,_wl_block33, _wl_block33Bytes);
    out.print( ctx.getPageId(subMenu) );
    _writeText(response,out,_wl_block34, _wl_block34Bytes);
    out.print( subMenu );
    _writeText(response,out,_wl_block35, _wl_block35Bytes);
    out.print( StringUtils.escapeForJS(actLink) );
    _writeText(response,out,_wl_block36, _wl_block36Bytes);
}
    _writeText(response,out,_wl_block37, _wl_block37Bytes);
    out.print( submenuList.toString() );
    _writeText(response,out,_wl_block38, _wl_block38Bytes);
out.println("<input type=hidden name=pageId value='" + subMenu + "'>");
out.println("<input type=hidden name=pageStr value='" + ctx.getPageId(subMenu) + "'>");

// Header timing ends here and body timing begins; body timing ends after both the warning branch
// and the editor branch.
ctx.getPerfLog().end("Page::Header::"+ctx.getPageURL(subMenu));
ctx.getPerfLog().begin("Page::Body::"+ctx.getPageURL(subMenu));

// An invalid context, set by the access check above, gets a warning paragraph in place of the page
// body. setValid(true) then restores the flag so the next page in the session does not start out
// invalid.
if (!ctx.isValid()) 
{
  out.println(ctx.getGUIContext().getLook().startParagraph(subMenu, 
    ctx.getMessage(ResourceList.ADMIN_INFO_WARNING).toString(), -1));
    
 	out.println(ctx.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString() + "<br>");
 	out.println(ctx.getGUIContext().getLook().endParagraph());
  
  ctx.setValid(true);
 	
} else {

    _writeText(response,out,_wl_block39, _wl_block39Bytes);

	out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()));	
	
	_writeText(response,out,_wl_block40, _wl_block40Bytes);

	out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()));

	_writeText(response,out,_wl_block41, _wl_block41Bytes);

	out.print( (LocaleUtils.isBidiRegion(ctx.getLocaleContext().getLocale())) ? "true" : "false");

	_writeText(response,out,_wl_block42, _wl_block42Bytes);

	// ignoreLengthCheck is true only when the default locale is exactly ja_JP.
	out.print( (Const.DEFAULT_LOCALE.equals("ja_JP")) ? "true" : "false");

	_writeText(response,out,_wl_block43, _wl_block43Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block2, _wl_block2Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block44, _wl_block44Bytes);
    out.print(StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_TAB_NAME_CANNOT_BE_EMPTY)));
    _writeText(response,out,_wl_block45, _wl_block45Bytes);
    out.print( _NEW );
    _writeText(response,out,_wl_block46, _wl_block46Bytes);
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_SELECT_TAB_TO_MODIFY)));
    _writeText(response,out,_wl_block47, _wl_block47Bytes);
    out.print( _EDIT );
    _writeText(response,out,_wl_block48, _wl_block48Bytes);
    out.print( _DELETE );
    _writeText(response,out,_wl_block49, _wl_block49Bytes);
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_SELECT_TAB_TO_DELETE)));
    _writeText(response,out,_wl_block50, _wl_block50Bytes);
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.GENERAL_INFO_SURE_WANNA_DEL_TAB)));
    _writeText(response,out,_wl_block51, _wl_block51Bytes);
    out.print( StringUtils.escapeForJS(ctx.getMessage(ResourceList.CATALOG_ERROR_SELECT_TAB_TO_REORDER)));
    _writeText(response,out,_wl_block52, _wl_block52Bytes);

		// declare variables to grab the values of all the parameters that are passed
		
        String container_type = StringUtils.checkString(request.getParameter("container_type"), ContainerTypeEnum.CATALOG_ENUM.db);
        // Every parameter has a default, so a first visit without parameters means a catalog, doit
        // noop, the default view id, the ITEM_EDIT sub-view, value 0, location "-1" and no
        // workflow.
        int container_id = StringUtils.checkInt(request.getParameter("container_id"), Checks.CATALOG_ID_DEFAULT_VALUE);
        String doit = StringUtils.checkString(request.getParameter("doit"), _NOOP);
        int ctg_view_id = StringUtils.checkInt(request.getParameter("ctg_view_id"), Checks.CTG_VIEW_ID_DEFAULT_VALUE);
        int ctg_sub_view_id = StringUtils.checkInt(request.getParameter("ctg_sub_view_id"), CatalogViewEnum.ITEM_EDIT_ENUM.num);
        int ctg_sub_view_id_value = StringUtils.checkInt(request.getParameter("ctg_sub_view_id_value"), 0);
        int wfl_id = StringUtils.checkInt(request.getParameter("wfl_id"), -1);
        String wfl_name = StringUtils.checkString(request.getParameter("wfl_name"), "");
        String wfl_step_name = StringUtils.checkString(request.getParameter("wfl_step_name"), "");
        String location_ids = StringUtils.checkString(request.getParameter("location_ids"), "-1");
        String location_names = StringUtils.checkString(request.getParameter("location_names"), "-1");
        IWorkflow wfl = null;
        IWorkflowStep wfl_step = null;
        Map wflViews = new HashMap();
        
        // A non-empty wfl_step_name switches to workflow context. The workflow is taken from the
        // session key "workflow" when present, so one cached by an earlier request is reused, and
        // its id and name then replace the wfl_id and wfl_name parameters. Only when the key is
        // empty is it loaded by wfl_id and cached.
        if (!wfl_step_name.equals("")) // in workflow context
        {
			wfl = (IWorkflow) ctx.getSessionContext().getFromSession("workflow");

			if (null == wfl) // workflow is not cached in the session yet, load it
			{
				wfl = ctx.getWorkflowMgr().getWorkflowById(wfl_id);
				ctx.getSessionContext().saveIntoSession("workflow", wfl);
			}

        	wfl_id = wfl.getId();   // take the wfl id and name from the db
            wfl_name = wfl.getName();
        

            if (wfl_step_name.length() > 0)
            {
                // A failing step lookup is logged and leaves wfl_step null and wflViews empty, so
                // the view is then looked up without step views.
                try
                {
                    wfl_step = wfl.getStep(wfl_step_name);
                    wflViews = wfl_step.getViews();
                }
                catch (Exception e)
                {
                	logger.error("Could not get workflow step",e);
                }
            }
        }

        // get the button list, and add the back button to it.
        ButtonList buttonList = new ButtonList();
        // The back link is built from the request and added to the button bar first; its hidden
        // fields are written into both forms through getIntoForm.
        BackLink backLink = new BackLink(request);
        buttonList.addButton(ctx, backLink);
                
        // The container type's db name from the request selects the enum used for the container
        // lookup and for the table title.
        ContainerTypeEnum container_type_enum = ContainerTypeEnum.getEnumFromDbName(container_type);
        IContainer container = null;
        int companyID = ctx.getCompanyId();

        // try to retrieve the container from the store, return null if not found
        try
        {
            // An AustinException is taken as not found and leaves container null; any other
            // exception goes to the page-level catch.
            container = ctx.getCatalogMgr().getContainerByIdType(container_id, container_type_enum);
        }
        catch (AustinException ae)
        {
            container = null;
        }

        // The checks run in order: an invalid view id, then a missing container, and each ends the
        // body with a message. A workflow context skips both, since its view can come from the
        // step.
        if (!Checks.isCtgViewIdValid(ctg_view_id) && null == wfl)
        {
        	out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_INVALID_VIEW_SPECIFIED)));
        }
        else if (null == container && null == wfl)
        {
            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_INVALID_CONTAINER_SPECIFIED)));
        }
        else
        {
            // The sub-view enum's db name builds the workflow view keys, and its num is used for
            // cache cleanup after a save.
            CatalogViewEnum ctg_sub_view_id_enum = CatalogViewEnum.getEnumFromIntValue(ctg_sub_view_id);            
            ICtgView container_view = null;
            
            if (null == wfl)
            {
                // Outside a workflow the view comes from the catalog view manager, with sub-view
                // value 0.
                container_view = ctx.getCtgViewMgr().getById(container, ctg_view_id, new CtgSubView(ctg_sub_view_id_enum, 0), false);
            }
            
            // Falls back to the step's views, keyed "<sub-view db name>:<value>". Only
            // ITEM_LOCATION sub-views use ctg_sub_view_id_value and the others use 0, so a
            // location sub-view with value 12 is looked up as its db name plus ":12". With no map
            // entry, the view manager is asked for the step's view. This also runs outside a
            // workflow when getById returns null, with wflViews then empty.
            if (null == container_view)
            {
            	if (!ctg_sub_view_id_enum.db.startsWith("ITEM_LOCATION"))
                	container_view = (ICtgView) wflViews.get(ctg_sub_view_id_enum.db+":"+0);
            	else
            		container_view = (ICtgView) wflViews.get(ctg_sub_view_id_enum.db+":"+ctg_sub_view_id_value);
        		
        		if (null == container_view)
        		{
					container_view = ctx.getCtgViewMgr().getWorkflowStepViewById(ctg_view_id, null, new CtgSubView(ctg_sub_view_id_enum, ctg_sub_view_id_value), wfl_step, false);
        		}
            }
            
                // save and editSave share this branch, and the tab name is checked before anything
                // is written.
                if (doit.equals(_SAVE) || doit.equals("editSave"))
                {
                    String selected_attribs = request.getParameter("selected_attribs");
                    int tab_id = StringUtils.checkInt(request.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);
                    String tab_name = StringUtils.checkString(request.getParameter("tab_name"));
                    // tab_attr_order comes from a checkbox, so an unchecked box sends nothing and
                    // the default ATTR_GROUP_ORDER applies, while a checked box sends SPEC_ORDER's
                    // db value.
                    String tab_attr_order_db = StringUtils.checkString(request.getParameter("tab_attr_order"), TabAttrOrderEnum.ATTR_GROUP_ORDER_ENUM.db);
                    TabAttrOrderEnum tab_attr_order = TabAttrOrderEnum.getEnumFromDbName(tab_attr_order_db);
                    CtgTab tab_for_name_check = container_view.getTabByName(tab_name);
                    // A name clash rejects a save outright, but rejects an editSave only when the
                    // tab with that name is a different one: editing tab 5 and keeping its name
                    // finds tab 5 itself and passes. On rejection doit becomes _NEW, so the entry
                    // form is shown again below.
                    if (tab_for_name_check != null && doit.equals(_SAVE) ||
                        tab_for_name_check != null && doit.equals("editSave") && tab_for_name_check.getTabId() != tab_id)
                    {
                        out.println(UtilBean.showError(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_ALREADY_EXISTS_BY_THIS_NAME)));
                        doit = _NEW;
                    }
                    else
                    {
                        // if we got here, all is good, prepare the write transaction
                        ctx.getDBContext().useTransaction();
                        CtgTab tab = null;
                        try
                        {
                            try
                            {
                                // A failed lookup is only logged. With tab still null, a new tab
                                // is created and added to the view, so an editSave whose tab_id is
                                // not found saves a new tab.
                                tab = container_view.getTabById(tab_id);
                            }
                            catch (Exception e)
                            {
                            	logger.error(e);
                            }
                            if (null == tab)
                            {
                                tab = new CtgTab(ctx, tab_name, container_view);
                                container_view.addCtgTab(tab);
                            }
                            else
                            {
                                tab.setTabName(tab_name);
                            }
                            tab.setTabAttrOrder(tab_attr_order);
                            // decompose the selected attributes into a list of attr_group_ids and save them in the tab
                            StringTokenizer st_attribs = new StringTokenizer(selected_attribs, ",");                        
                            // Splits the comma list posted by prepareForSubmit, keeping order and
                            // skipping empty tokens: "12,7,30" gives 12, 7, 30 and "12,,7" gives
                            // 12, 7. The ids stay strings.
                            ArrayList ordered_attr_groups_list = new ArrayList(st_attribs.countTokens());
                            while (st_attribs.hasMoreTokens())
                            {
                                ordered_attr_groups_list.add(st_attribs.nextToken());
                            }
                            tab.setOrderedAttrGroupList(ordered_attr_groups_list);

							// tabsToDB writes the view's tabs before the commit. The sub-view
							// cache is cleared only when a container was found, and only after the
							// commit has succeeded.
							container_view.tabsToDB();
                            ctx.getDBContext().commit();
                            
                            // clear out the cache for catalog view
                            if (null != container)
                            {
                                ctx.getCtgViewMgr().cleanCacheForSubView(container.getTypeEnum(), 
                                    container_id, ctg_view_id, ctg_sub_view_id_enum.num);
                            }

                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_SAVE_SUCCESS)));
                        }
                        catch (AustinException ae)
                        {
                            // An AustinException rolls back and shows an error. cleanUp in the
                            // finally runs on every path, including exceptions that go on to the
                            // page-level catch.
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_SAVING_TAB)));
                            ctx.getDBContext().rollback();
                        }
                        finally
                        {
                            ctx.getDBContext().cleanUp();
                        }
                    }
                }
                else if (doit.equals(_DELETE))
                {
                    // Delete commits only when the tab exists; for a missing tab a message is
                    // shown and the transaction is only cleaned up.
                    int tab_id = StringUtils.checkInt(request.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);
                    ctx.getDBContext().useTransaction();
                    try
                    {
                        CtgTab tab = container_view.getTabById(tab_id);
                        if (null != tab)
                        {
                            tab.deleteTab();
                            container_view.tabsToDB();
                            ctx.getDBContext().commit();
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_DEL_SUCCESS)));
                        }
                        else
                        {
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_DEL_TAB_NOT_FOUND)));
                        }
                    }
                    catch (AustinException ae)
                    {
                        logger.error(ae);
                        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_ERROR_WHILE_DEL_TAB)));
                        ctx.getDBContext().rollback();
                    }
                    finally
                    {
                        ctx.getDBContext().cleanUp();
                    }
                }
                else if (doit.equals(_UP) || doit.equals(_DOWN))
                {
                    int tab_id = StringUtils.checkInt(request.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);
                    ctx.getDBContext().useTransaction();
                    try
                    {
                        CtgTab tab = container_view.getTabById(tab_id);
                        if (null != tab)
                        {
                            // Moves the tab one place and rewrites all tabs of the view, so the
                            // new order is stored by the commit; a tab id that is not found shows
                            // a message and writes nothing.
                            if (doit.equals(_DOWN))
                                tab.moveTabDown();
                            else
                                tab.moveTabUp();
                            container_view.tabsToDB();
                            ctx.getDBContext().commit();
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_REORDER_SUCCESS)));
                        }
                        else
                        {
                            out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_ERROR_TAB_NOT_FOUND)));
                        }
                    }
                    catch (AustinException ae)
                    {
                        logger.error(ae);
                        out.println(UtilBean.showResult(ctx, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_ERROR_REORDER)));
                        ctx.getDBContext().rollback();
                    }
                    finally
                    {
                        ctx.getDBContext().cleanUp();
                    }
                }

                HashMap holderKeyToValue = container_view.getHmHolderToValue();
                // an arraylist of the ViewNodeHolder's
                ArrayList holderList = new ArrayList(holderKeyToValue.keySet());
                // an arraylist of the nodes corresponding to each ViewNodeHolder
                ArrayList nodeList = new ArrayList(holderList.size());
                // do the translation between the holderList and the nodeList, ignoring holders without a node
                for (Iterator itr = holderList.iterator(); itr.hasNext();)
                {
                    ViewNodeHolder holder = (ViewNodeHolder)itr.next();
                    INode node = holder.getNode(ctx);
                    if (null != node)
                    {
                        nodeList.add(node);
                    }
                }

                // split the view nodes and get a hashset that contains all the ids of the attribute groups
                ArrayList subNodeList = CtgViewUtils.splitNodes(nodeList);
                HashSet selectedEntrySet = new HashSet();
                for (int i = 0; i < subNodeList.size(); i++)
                {
                    INode subNode = (INode) subNodeList.get(i);
                    selectedEntrySet.add(subNode.getId() + "");
                }
                            
                // this array list will be filled in from the list of attributes related to the container
                ArrayList availableAttrList = new ArrayList();
                if (null != container)
                {
                    availableAttrList.addAll(container.getOrderedPrimaryAttributeAndGroupingNodes());
                    availableAttrList.addAll(container.getOrderedSecondaryAttributeAndGroupingNodes());
                }
                
                
                // After any action, doit new or edit, including a rejected save turned into _NEW,
                // shows the entry form above the list.
                if (doit.equals(_NEW) || doit.equals(_EDIT))
                {
					// get all the values to be transferred to the form
					int tab_id = StringUtils.checkInt(request.getParameter("tab_id"), Checks.TAB_VIEW_ID_DEFAULT_VALUE);

    _writeText(response,out,_wl_block53, _wl_block53Bytes);
    out.print(Tools.getURL(ctx, subMenu));
    _writeText(response,out,_wl_block54, _wl_block54Bytes);

    			// Picks the hidden doit value the form will post; doit is _NEW or _EDIT here, so
    			// one of the two is always written.
    			if (doit.equals(_NEW))
    			{
    _writeText(response,out,_wl_block55, _wl_block55Bytes);
				}
				else if (doit.equals(_EDIT))
				{
    _writeText(response,out,_wl_block56, _wl_block56Bytes);
				}
				
    // Numbers are printed as the parsed ints, while strings are HTML-escaped because they come
    // from the request and sit inside single-quoted attributes.
    _writeText(response,out,_wl_block57, _wl_block57Bytes);
    out.print(tab_id);
    _writeText(response,out,_wl_block58, _wl_block58Bytes);
    out.print(container_id);
    _writeText(response,out,_wl_block59, _wl_block59Bytes);
    out.print(StringUtils.escapeForHTML(container_type));
    _writeText(response,out,_wl_block60, _wl_block60Bytes);
    out.print(ctg_view_id);
    _writeText(response,out,_wl_block61, _wl_block61Bytes);
    out.print(ctg_sub_view_id);
    _writeText(response,out,_wl_block62, _wl_block62Bytes);
    out.print(ctg_sub_view_id_value);
    _writeText(response,out,_wl_block63, _wl_block63Bytes);
    out.print(StringUtils.escapeForHTML(location_ids));
    _writeText(response,out,_wl_block64, _wl_block64Bytes);
    out.print(StringUtils.escapeForHTML(location_names));
    _writeText(response,out,_wl_block65, _wl_block65Bytes);
    out.print(wfl_id);
    _writeText(response,out,_wl_block66, _wl_block66Bytes);
    out.print(StringUtils.escapeForHTML(wfl_name));
    _writeText(response,out,_wl_block67, _wl_block67Bytes);
    out.print(StringUtils.escapeForHTML(wfl_step_name));
    _writeText(response,out,_wl_block68, _wl_block68Bytes);
    out.print( backLink.getIntoForm());
    _writeText(response,out,_wl_block69, _wl_block69Bytes);

					// load the tab being edited
					CtgTab tab_edit = null;
					// With no tab loaded, for a new tab or an id that is not found, the form
					// defaults to spec order and an empty name, so the ordering checkbox starts
					// checked.
					TabAttrOrderEnum tab_order = TabAttrOrderEnum.SPEC_ORDER_ENUM;
					try
					{
						tab_edit = container_view.getTabById(tab_id);
					}
					catch (Exception e)
					{
						// A lookup failure prints a plain message into the page and continues with
						// the defaults above.
						out.println("Could not get ctg tab.");
						logger.error(e);
					}

					String ctg_tab_name = "";
					List selected_attr_groups_names = null;
					if (tab_edit != null)
					{
					    ctg_tab_name = tab_edit.getTabName();
						tab_order = tab_edit.getTabAttrOrder();
						// Names of the groups already in the tab; they fill the selected list of
						// the control below.
						selected_attr_groups_names = tab_edit.getSelectedAttrGroupsSet();
					}
					
					// now display the information in tabular form
					TableBean tabAttrTable = new TableBean(request, ctx, subMenu, ctx.getMessage(ResourceList.GENERAL_INFO_TAB_DETAIL), 2, null, null, "");
					
					// display the name of the ctg tab                    
					TextInputCtrl textCtrl = new TextInputCtrl (ctx, "tab_name", ctg_tab_name, 15);
					// The name field is filled from the tab being edited, or left empty for a new
					// tab.
					String[] data = { ctx.getMessage(ResourceList.CATALOG_LEXICON_TAB_NAME), textCtrl.toString()};
					tabAttrTable.addRow(data);
					
					CheckboxInputCtrl specOrderCheckbox = new CheckboxInputCtrl(ctx,"tab_attr_order", TabAttrOrderEnum.SPEC_ORDER_ENUM.db, (tab_order == TabAttrOrderEnum.SPEC_ORDER_ENUM));
					String msg = ctx.getMessage(ResourceList.CATALOG_LEXICON_USE_SPEC_ORDERING);
					tabAttrTable.addRow(new String[] {msg, specOrderCheckbox.toString()});

					// the ids of the attribute groups assigned to this view
					int[] ctg_view_group_ids_array = container_view.getListofAttrGroupIds();
					
					// Now loading the full names of these attribute groups
					ArrayList availableEntryList = 
					    (new AttrGroupDataGatherer(ctx)).getNamesByIds(ctg_view_group_ids_array);
					
					
					// Now creating the Set for fast find inside the display lists function
					HashSet availableEntrySet = new HashSet(availableEntryList);

					// The control is bound to submit_tab_form with the list names availableList
					// and selectedList; prepareForSubmit reads selectedList by that name, so the
					// two must stay in step.
					String selection_add_remove_ctrl = AttrGroupCtrl.getEntrySelectionCtrl(ctx, availableEntrySet, selected_attr_groups_names, "submit_tab_form", "availableList","selectedList",true,false);
					tabAttrTable.addRow(new String[] {selection_add_remove_ctrl}, new String[] {"colspan=2 align=center"});
					
					out.println(tabAttrTable.displayTable() + "<p>");
    _writeText(response,out,_wl_block70, _wl_block70Bytes);
					out.print( backLink.getIntoForm());
    _writeText(response,out,_wl_block71, _wl_block71Bytes);
					
					// The commit button submits submit_tab_form; it joins the button bar, which is
					// printed after the tab list.
					buttonList.addButton(UtilBean.getSubmitButton(ctx, 
							ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON), "submit_tab_form", true, null));
                }

                // display the tab names

    _writeText(response,out,_wl_block72, _wl_block72Bytes);
				out.print( Tools.getURL(ctx, subMenu));
    _writeText(response,out,_wl_block73, _wl_block73Bytes);
				out.print(container_id);
    _writeText(response,out,_wl_block59, _wl_block59Bytes);
				out.print(StringUtils.escapeForHTML(container_type));
    _writeText(response,out,_wl_block60, _wl_block60Bytes);
				out.print(ctg_view_id);
    _writeText(response,out,_wl_block61, _wl_block61Bytes);
				out.print(ctg_sub_view_id);
    _writeText(response,out,_wl_block62, _wl_block62Bytes);
				out.print(ctg_sub_view_id_value);
    _writeText(response,out,_wl_block63, _wl_block63Bytes);
				out.print(StringUtils.escapeForHTML(location_ids));
    _writeText(response,out,_wl_block64, _wl_block64Bytes);
				out.print(StringUtils.escapeForHTML(location_names));
    _writeText(response,out,_wl_block65, _wl_block65Bytes);
				out.print(wfl_id);
    _writeText(response,out,_wl_block66, _wl_block66Bytes);
				out.print(StringUtils.escapeForHTML(wfl_name));
    _writeText(response,out,_wl_block67, _wl_block67Bytes);
				out.print(StringUtils.escapeForHTML(wfl_step_name));
    _writeText(response,out,_wl_block68, _wl_block68Bytes);
				out.print( backLink.getIntoForm());
    _writeText(response,out,_wl_block74, _wl_block74Bytes);

                // Empty when there is no container, as in a workflow context; it is HTML-escaped
                // before going into the title message.
                String containerName = "";
                if (null != container)
                {
                    containerName = container.getName();
                }

            String containerType = "";
            if (null != container_type_enum)
            {
                containerType = container_type_enum.toString(ctx); // user friendly name
            }

            String title = "";
            String[] args = { StringUtils.escapeForHTML(containerName)};
            // Only catalogs and hierarchies get a title. Any other or unknown type
            // or sub-view leaves the table title as "".
            if (null != container_type_enum && ContainerTypeEnum.HIERARCHY_ENUM.num == container_type_enum.num)
            {
            	if (ctg_sub_view_id == CatalogViewEnum.CATEGORY_BULK_EDIT_ENUM.num)
            		title = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_HIERARCHY_MULTIPLE_EDIT, args);
            	else if (ctg_sub_view_id == CatalogViewEnum.CATEGORY_EDIT_ENUM.num)
            		title = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_HIERARCHY_SINGLE_EDIT, args);
            } else if (null != container_type_enum && ContainerTypeEnum.CATALOG_ENUM.num == container_type_enum.num)
            {
                if (ctg_sub_view_id == CatalogViewEnum.BULK_EDIT_ENUM.num)
                    title = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_CATALOG_MULTIPLE_EDIT, args);
                else if (ctg_sub_view_id == CatalogViewEnum.ITEM_LOCATION_ENUM.num)
                	title = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_CATALOG_LOCATION_EDIT, args);
                else if (ctg_sub_view_id == CatalogViewEnum.ITEM_EDIT_ENUM.num)
                    title = ctx.getMessage(ResourceList.CATALOG_LEXICON_TABS_FOR_CATALOG_SINGLE_EDIT, args);
            }
            
				// Three columns: the selection radio, the tab name as an edit link, and a nested
				// table of the tab's attribute groups. inside_col_data is refilled for each tab
				// row.
				String col_names[] = { "", ctx.getMessage(ResourceList.GENERAL_INFO_TAB_NAME), ctx.getMessage(ResourceList.GENERAL_INFO_ATTR_COLLECTIONS) };
				String inside_col_data[] = new String[col_names.length];
				int col_pos = 0;

				// The title stays empty unless set above, and a table with no rows shows the
				// no-tabs message.
				TableBean tb = new TableBean(request, ctx, subMenu, title, col_names.length, col_names, null, null);
				tb.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_TABS_DEFINED));
	
				GenCtgEtpEntryTabbedPane[] tabPanes = GenCtgEtpEntryTabbedPane.EMPTY_ARRAY;
				// Tabs are loaded only when ctg_view_id is not the default -1. Otherwise the array stays empty
				// and the table shows the "no tabs defined" message.
				if (Checks.CTG_VIEW_ID_DEFAULT_VALUE != ctg_view_id)
				{
				    // load tabs -- only if ctg_view_id is valid
				    tabPanes = GenCtgEtpEntryTabbedPaneTable.getByViewIdContainerTypeId(ctx, companyID, ctg_view_id, ctg_sub_view_id, container_type, container_id);
				}
				
				for (int k = 0; k < tabPanes.length; k++)
				{
				    col_pos = 0;
					GenCtgEtpEntryTabbedPane tabPane = tabPanes[k];
					int tab_pane_id = tabPane.getTabId();

					// now display them in a list
					RadioInputCtrl radioCtrl = new  RadioInputCtrl(ctx,"tab_pane_id", tab_pane_id+"", false);
					inside_col_data[col_pos++] = radioCtrl.toString();
					inside_col_data[col_pos++] = "<a href=# onclick='submitEdit2(" + tab_pane_id + "); return false'>" + StringUtils.escapeForHTML(tabPane.getTabName()) + "</a>";
					// now display the attributes contained within the above
					GenCtgTpaTabbedPaneAttr[] attr_collections = GenCtgTpaTabbedPaneAttrTable.getByTabId(ctx, companyID, tab_pane_id);
					TableBean attr_collection_inner_tb = new TableBean(request, ctx, subMenu, "", 0, null, null);
					attr_collection_inner_tb.setType(1);
					attr_collection_inner_tb.setMsgIfEmpty(ctx.getMessage(ResourceList.CATALOG_INFO_NO_ATTRIBUTES_SELECTED));
					
					String[] attr_collection_inner_col_data = new String[1];
					int inner_col_pos = 0;
					for (int l = 0; l < attr_collections.length; l++)
					{
					    inner_col_pos = 0;
						GenCtgTpaTabbedPaneAttr attr_collection_assoc = attr_collections[l];
						int attr_group_id = attr_collection_assoc.getAttrGroupId();
						String attr_collection_name = new AttrGroupDataGatherer(ctx).getNameById(attr_group_id);
						attr_collection_inner_col_data[inner_col_pos++] = StringUtils.escapeForHTML(attr_collection_name);
						attr_collection_inner_tb.addRow(attr_collection_inner_col_data);
					}
					
					String attr_collections_table = attr_collection_inner_tb.displayTable();

					inside_col_data[col_pos++] = attr_collections_table;
					tb.addRow(inside_col_data);
                }
                
            out.println(tb.displayTable());
        out.println("</form>");

						// New is always offered; Edit and Delete need at least one tab, and Up and
						// Down at least two. With one tab the bar holds Back, New, Edit and
						// Delete, plus the commit button when the entry form is shown.
						buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, 
                				ctx.getImage(ResourceList.COMMON_IMAGE_NEW_BUTTON), "onclick='submitNew(); return false'", true, null));
						
						if (tabPanes.length > 0)
						{
							buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, 
	                				ctx.getImage(ResourceList.COMMON_IMAGE_EDIT_BUTTON), "onclick='submitEdit(); return false'", true, null));
			
							buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, 
	                				ctx.getImage(ResourceList.COMMON_IMAGE_DELETE_BUTTON), "onclick='submitDelete(); return false'", true, null));
						}
						
						if (tabPanes.length > 1)
						{
							buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, 
	                				ctx.getImage(ResourceList.COMMON_IMAGE_UP_BUTTON), "onclick='submitUpDown(\"up\"); return false'", true, null));
	
							buttonList.addButton(UtilBean.getSubmitButtonJS(ctx, 
	                				ctx.getImage(ResourceList.COMMON_IMAGE_DOWN_BUTTON), "onclick='submitUpDown(\"down\"); return false'", true, null));
						}
        }

		// The bar is printed twice: through the look's scroller and as the button list's own HTML.
		out.println(ctx.getGUIContext().getLook().getScroller(subMenu, buttonList));

		out.println(buttonList.toString());
    _writeText(response,out,_wl_block2, _wl_block2Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block75, _wl_block75Bytes);
}

ctx.getPerfLog().end("Page::Body::"+ctx.getPageURL(subMenu));
_writeText(response,out,_wl_block76, _wl_block76Bytes);
try
{
    // Timing failures are caught and printed, so they cannot break the footer.
    timer.stop();
    // Appends the server time to the client's sPerformance string and records it for this page
    // object.
    out.println("sPerformance += \"[Server (ms): " + timer.getDiff() + "]\";");
    AustinPerformance.update(subMenu, timer.getDiff());
}
catch (Throwable th)
{
    th.printStackTrace();
}
_writeText(response,out,_wl_block77, _wl_block77Bytes);
out.println(ctx.getGUIContext().getLook().displayBottomRow(subMenu));
    _writeText(response,out,_wl_block78, _wl_block78Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block4, _wl_block4Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
} catch (Throwable t) {
    // redirect to the static error page, or show the stack trace when configured to
    String userLocale = StringUtils.checkString(ctx.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"), "");
    // Any error in the page body replaces the rest with a script that sends the top window to the
    // static error page, passing the user's locale setting. AustinExceptions are not logged here.
    // For Austin users with exception_visible set to "true" the stack trace is shown instead of
    // the redirect. Whichever script was built is printed in the finally, even if building the
    // trace failed.
    String errorScript = "<script language=\"JavaScript\">\ntop.document.location.href = \""
            + Tools.getURL(ctx, ResourceList.PAGE_OBJ_STATIC_ERROR) + "?locale=" + userLocale + "\"\n"
            + "</script>\n";
    try {
        if (!(t instanceof AustinException)) {
            Logger.getLogger("jsp.footer").error("Not an AustinException", t);
        }
        if ("true".equals(Configuration.getValue("exception_visible", "")) && ctx.isAustin()) {
            CharArrayWriter caw = new CharArrayWriter(1000);
            PrintWriter pw = new PrintWriter(caw);
            t.printStackTrace(pw);
            errorScript = UtilBean.showError(ctx, caw.toString());
            pw.close();
        }
    }
    catch (Throwable th) {
    }
    finally {
        out.println(errorScript);
    }
} finally {
  try {
    // Ends the page's DB work, then opens a new transaction only to store the perf log, whose id
    // feeds the optional profile link. That transaction is committed, or rolled back on any error,
    // and cleaned up either way.
    ctx.getDBContext().cleanUp();
    ctx.getPerfLog().end("Page::"+ctx.getPageURL(subMenu));
    ctx.getDBContext().useTransaction();
    int logOID = ctx.getPerfLog().dump();
    try {
        // The profile link appears only when the session holds PERF_POPUP; showPerfProfile is
        // always true in this page.
        if (ctx.getSessionContext().getFromSession("PERF_POPUP") != null && showPerfProfile) {
            String strProfileURL =
                    Tools.getURL(ctx, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS);
            strProfileURL = strProfileURL + "?profile_id=" + logOID;
            String popuphref =
                    UtilBean.getSubmitButtonJS(ctx, "<b><u> Page Profile </u></b>",
                                               "onClick=\"openTrigoPopupWin(\'" + strProfileURL +
                                               "\'); return false;\"", false, null);
            popuphref = "Profile info for " + logOID + " ready at " + popuphref;
            out.println(UtilBean.showResult(ctx, popuphref));
        }
        
    }
    catch (Throwable th) {
        Logger.getLogger("jsp.footer").error("Could not display popup" , th);
    }
    ctx.getDBContext().commit();
  }
  catch (Throwable th) {  
    ctx.getDBContext().rollback();
    th.printStackTrace();
    Logger.getLogger("jsp.footer").error("Performance: rollback", th);
  }
  finally {
    ctx.getDBContext().cleanUp();
  }
  
  // Runs on every path after registerJSP and undoes that call.
  FuzaoThread.unregisterThread();
}
// A forward URL left in the GUI context replaces the page output. Parameters are appended in the
// map's iteration order as "?a=1&b=2", without URL encoding.
if (null != ctx && null != ctx.getGUIContext() && ctx.getGUIContext().isJSPForwardSet()) {
    StringBuffer buffer = new StringBuffer("");
    HashMap params = ctx.getGUIContext().getJSPForwardParams();
    if (null != params && params.size() > 0) {
        Iterator it = params.entrySet().iterator(); // loop through all elements in the hashmap.
        int count = 0;
        while (it.hasNext()) {
            Map.Entry me = (Map.Entry) it.next();
            String name = (String) me.getKey();
            String value = (String) me.getValue();

            // first parameter gets "?", the others "&"
            if (count==0)
                buffer.append("?"+name+"="+value+"");
            else
                buffer.append("&"+name+"="+value+"");
            count++;
        }
    }

    // The query string's UTF-8 bytes are read back through ISO8859-1 as one char per byte, so a
    // character taking two bytes in UTF-8 becomes two chars in the URL.
    String url = ctx.getGUIContext().getJSPForwardURL() +
                    new String((buffer.toString()).getBytes("UTF-8"), "ISO8859-1");

    // The URL is cleared before forwarding so the next request does not forward again; out.clear()
    // then drops this page's buffered output.
    ctx.getGUIContext().setJSPForwardURL(null);

    out.clear();

pageContext.forward(url);

  return;
}
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block3, _wl_block3Bytes);
    _writeText(response,out,_wl_block1, _wl_block1Bytes);
    } catch (Throwable t) {
      // Last-resort handler: SkipPageException ends the page quietly, and anything else unwinds
      // nested body writers back to the page's writer, releases tags and hands the error to the
      // page context.
      if (!(t instanceof SkipPageException)) {
        while (out != null && out != _originalOut) {
          out = pageContext.popBody();
        }
        _releaseTags(__tag);
        pageContext.handlePageException(t);
      }
    }
  }

}
