/*
 * Renders an HTML control page for a profiler attached to a chosen service, and carries out the
 * profiler command posted back from that page. Each request reads the service type, the service
 * name and the form fields. It takes its context, enable flag and profiler client from request
 * attributes, runs at most one of the Start, Stop, Save or CaptureMem actions through the client,
 * and then writes the page. The page text is held as constant string blocks, each paired with its
 * ISO-8859-1 bytes computed at class load, and _writeText sends those bytes directly when the
 * response encoding allows it. The page's buttons post back to the same action path with a command
 * value set by an inline script, so the command strings in the buttons and in the dispatch must
 * match.
 */
package jsp_servlet._ccd_profiler;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.profiler.ProfilerUtils;
import com.ibm.ccd.profiler.client.ProfilerClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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

public final class __jprofiler extends JspBase implements StaleIndicator{


  /**
   * Cleared by _getBytes if the charset is unsupported, after which _writeText never touches the
   * byte arrays. It must be declared before the block fields: static initializers run in textual
   * order, so an initializer placed after them would reset the flag to true after _getBytes had
   * cleared it.
   */
  private static boolean _WL_ENCODED_BYTES_OK = true;
  /**
   * Charset used to pre-encode every text block, and the reference name that _hasEncodingChanged
   * compares the response encoding against.
   */
  private static final String _WL_ORIGINAL_ENCODING = "ISO-8859-1";




	/**
	 * An HTML comment, so the browser receives it but does not display it; it is written first on
	 * every request.
	 */
	private static final String _wl_block0 ="<!--\n"
		+"/*********************************************** {COPYRIGHT-TOP} ***\n"
		+"* Example Company Confidential\n"
		+"* OCO Source Materials\n"
		+"* 5724-I68\n"
		+"*\n"
		+"* \u00A9 Copyright Example Company 2008 All Rights Reserved.\n"
		+"*\n"
		+"* The source code for this program is not published or otherwise\n"
		+"* divested of its trade secrets, irrespective of what has been\n"
		+"* deposited with the U.S. Copyright Office.\n"
		+"************************************************ {COPYRIGHT-END} **/\n"
		+"-->\n\n";
    /**
     * Each block's bytes are computed once, when the class is initialized, so requests only copy
     * prepared bytes instead of encoding the text again.
     */
    private static final byte[] _wl_block0Bytes = _getBytes(_wl_block0);




	private static final String _wl_block1 ="\n";
    private static final byte[] _wl_block1Bytes = _getBytes(_wl_block1);




	private static final String  _wl_block2 ="\n\n";
    private static final byte[]  _wl_block2Bytes = _getBytes(_wl_block2);




	private static final String  _wl_block3 ="\n\n\n";
    private static final byte[]  _wl_block3Bytes = _getBytes(_wl_block3);




	private static final String  _wl_block4 ="\n\n\t";
    private static final byte[]  _wl_block4Bytes = _getBytes(_wl_block4);




	private static final String  _wl_block5 ="<br/><br/>\n";
    private static final byte[]  _wl_block5Bytes = _getBytes(_wl_block5);




	private static final String  _wl_block6 ="\n    \t<b>";
    private static final byte[]  _wl_block6Bytes = _getBytes(_wl_block6);




	private static final String  _wl_block7 =" :</b> ";
    private static final byte[]  _wl_block7Bytes = _getBytes(_wl_block7);




	private static final String  _wl_block8 =" <br/><br/>\n    \n\t";
    private static final byte[]  _wl_block8Bytes = _getBytes(_wl_block8);




	private static final String  _wl_block9 ="\t\n\t    \n\t <b>";
    private static final byte[]  _wl_block9Bytes = _getBytes(_wl_block9);




	private static final String  _wl_block10 =":</b> ";
    private static final byte[]  _wl_block10Bytes = _getBytes(_wl_block10);




	private static final String  _wl_block11 =" <br/><br/>\n\t <b>";
    private static final byte[]  _wl_block11Bytes = _getBytes(_wl_block11);




	private static final String  _wl_block12 =" :</b> None <br/><br/>\n\t ";
    private static final byte[]  _wl_block12Bytes = _getBytes(_wl_block12);




	private static final String  _wl_block13 =" <br/>\n\t ";
    private static final byte[]  _wl_block13Bytes = _getBytes(_wl_block13);




	private static final String  _wl_block14 ="<br/><br/>\t\n\t ";
    private static final byte[]  _wl_block14Bytes = _getBytes(_wl_block14);




	private static final String  _wl_block15 ="\n\t<code>. $TOP/bin/wpcprof.sh --enable --serviceType=";
    private static final byte[]  _wl_block15Bytes = _getBytes(_wl_block15);




	private static final String  _wl_block16 =" --profilerName=&lt;profilerName&gt;</code><br/><br/>\n\t\n\n\t\n";
    private static final byte[]  _wl_block16Bytes = _getBytes(_wl_block16);




	private static final String  _wl_block17 ="\n<script>\n \n   function submitForm(command){\n   \tvar form = document.forms['profiler_form'];\n\tvar serviceNameForm = document.forms['service_name_form'];\n\n   \tform.elements['command'].value = command;\n\tform.elements['service_name'].value = serviceNameForm.elements['service_name'].value;\n\n   \tform.submit();\n   \treturn false;\n   }\n   \n   function enableProfileType(profileType){\n   \tvar form = document.forms['profiler_form'];\n   \tif(profileType=='cpu'){\n   \t\tvar rb = form.elements['rb_cpu_capture'];\n   \t\trb[0].checked = true;\n   \t}else if(profileType=='obj'){\n   \t\tform.elements['rb_alloc_mode'][0].checked = true;  \t\t\n   \t}\n   }\n   \n   function enableDisableCpuCaptureOptions(flag){\n\t   var form = document.forms['profiler_form'];\n\t   var rb = form.elements['rb_cpu_capture'];\n   \t\tfor(i=0;i<rb.length;++i){\n   \t\t\trb[i].disabled = !flag;\n   \t\t}\n   }\n   \n   function enableDisableObjAllocOptions(flag){\n\t   var form = document.forms['profiler_form'];\n\t   var rb = form.elements['rb_alloc_mode'];\n   \t   for(i=0;i<rb.length;++i){\n   \t\t\trb[i].disabled = !flag;\n   \t   }\n   }\n\n</script>\n<!-- Begin : Display service name selection drop down box -->\n\n\n<form name=\"service_name_form\" action=\"/ccd_profiler/wpc_profiler_main.jsp\">\n  <input type=\"hidden\" name=\"service_type\" value=\"";
    private static final byte[]  _wl_block17Bytes = _getBytes(_wl_block17);




	private static final String  _wl_block18 ="\"/>\n  <b>";
    private static final byte[]  _wl_block18Bytes = _getBytes(_wl_block18);




	private static final String  _wl_block19 =":</b>\n  <select name=\"service_name\">\n  ";
    private static final byte[]  _wl_block19Bytes = _getBytes(_wl_block19);




	private static final String  _wl_block20 ="\n  \t\t\t<option value=\"";
    private static final byte[]  _wl_block20Bytes = _getBytes(_wl_block20);




	private static final String  _wl_block21 ="\" selected>";
    private static final byte[]  _wl_block21Bytes = _getBytes(_wl_block21);




	private static final String  _wl_block22 ="</option>\n  ";
    private static final byte[]  _wl_block22Bytes = _getBytes(_wl_block22);




	private static final String  _wl_block23 ="\n  \t\t  \t<option value=\"";
    private static final byte[]  _wl_block23Bytes = _getBytes(_wl_block23);




	private static final String  _wl_block24 ="\">";
    private static final byte[]  _wl_block24Bytes = _getBytes(_wl_block24);




	private static final String  _wl_block25 ="  \n  </select>\n  <input type=\"hidden\" name=\"command\" value=\"";
    private static final byte[]  _wl_block25Bytes = _getBytes(_wl_block25);




	private static final String  _wl_block26 ="\"/>\n  <input type=\"submit\" value=\"";
    private static final byte[]  _wl_block26Bytes = _getBytes(_wl_block26);




	private static final String  _wl_block27 ="\"/>\n</form>\n\n<!-- End : Display service name selection drop down box -->\n\n\n<!-- Begin : Profiler form display -->\n<form name=\"profiler_form\" action=\"/ccd_profiler/wpc_profiler_main.jsp\">\n  <input type=\"hidden\" name=\"service_type\" value=\"";
    private static final byte[]  _wl_block27Bytes = _getBytes(_wl_block27);




	private static final String  _wl_block28 ="\"/>\n  <input type=\"hidden\" name=\"service_name\" value=\"";
    private static final byte[]  _wl_block28Bytes = _getBytes(_wl_block28);




	/**
	 * The empty hidden command field is filled only by submitForm, so a plain submit of
	 * profiler_form posts a blank command and runs no action.
	 */
	private static final String  _wl_block29 ="\"/>\n  <input type=\"hidden\" name=\"profiler_name\" value=\"jprofiler\"/>\n  <input type=\"hidden\" name=\"command\"/>\n\n";
    private static final byte[]  _wl_block29Bytes = _getBytes(_wl_block29);




	private static final String  _wl_block30 ="\n<b> ";
    private static final byte[]  _wl_block30Bytes = _getBytes(_wl_block30);




	private static final String  _wl_block31 =" <br/><br/>\n";
    private static final byte[]  _wl_block31Bytes = _getBytes(_wl_block31);




	private static final String  _wl_block32 ="  \n<b>";
    private static final byte[]  _wl_block32Bytes = _getBytes(_wl_block32);




	private static final String  _wl_block33 =" <br/> <br/>\n<b>";
    private static final byte[]  _wl_block33Bytes = _getBytes(_wl_block33);




	private static final String  _wl_block34 =":</b> JPROFILER<br/><br/><br/>\n\n\n  <table>\n  \n    <!-- Heading -->\n  \t<tr bgcolor=\"#b4b4b4\">\n  \t   <td align=\"center\" width=\"75%\" colspan=\"2\" class=\"tablebean_headereven\"> <b>";
    private static final byte[]  _wl_block34Bytes = _getBytes(_wl_block34);




	private static final String  _wl_block35 ="</b> </td>\n  \t   <td align=\"center\" class=\"tablebean_headereven\"> <b>";
    private static final byte[]  _wl_block35Bytes = _getBytes(_wl_block35);




	private static final String  _wl_block36 ="</b> </td>\n  \t\n  \t</tr>\n  \t<!-- CPU profiling row -->\n  \t<tr bgcolor=\"#e4e4e4\">\n  \t\t<td class=\"tablebean_even\">\n  \t\t  <input type=\"radio\" name=\"rb_prof_type\" value=\"cpu\"/>\n  \t\t</td>\n  \t\t<td class=\"tablebean_even\">";
    private static final byte[]  _wl_block36Bytes = _getBytes(_wl_block36);




	/**
	 * The status string printed after this block becomes the image file name: a status of
	 * "started" loads /images/profiler/started.gif.
	 */
	private static final String  _wl_block37 ="</td>\n  \t\t<td class=\"tablebean_even\" align=\"center\"><img src=\"/images/profiler/";
    private static final byte[]  _wl_block37Bytes = _getBytes(_wl_block37);




	private static final String  _wl_block38 =".gif\" alt=\"";
    private static final byte[]  _wl_block38Bytes = _getBytes(_wl_block38);




	private static final String  _wl_block39 ="\"/></td>\n  \t</tr>\n  \t\n \t\n  \t<!-- Object allocation row -->\n  \t<tr bgcolor=\"#b4b4b4\">\n\t    \n  \t\t<td class=\"tablebean_even\">\n  \t\t  <input type=\"radio\" name=\"rb_prof_type\" value=\"obj\"/>\n  \t\t</td>\n  \t\t<td class=\"tablebean_even\">";
    private static final byte[]  _wl_block39Bytes = _getBytes(_wl_block39);




	private static final String  _wl_block40 ="</td>\n  \t\t<td  align=\"center\" class=\"tablebean_even\"><b><img src=\"/images/profiler/";
    private static final byte[]  _wl_block40Bytes = _getBytes(_wl_block40);




	private static final String  _wl_block41 ="\"/></b></td>\n  \t\t\n  \t</tr>\n  \t\n \t  \t\n  \n  </table>\n  <br/><br/>\n  <!-- File parameters -->\n  <table>\n  \n    <tr>\n    \n      <td rowspan=\"2\">\n\t     <!-- Parameters table -->\n\t    <table>\n\t      \n\t      <tr  bgcolor=\"#b4b4b4\">\n\t         <td class=\"tablebean_headereven\" > <b>";
    private static final byte[]  _wl_block41Bytes = _getBytes(_wl_block41);




	/**
	 * The three checkboxes post "true" when ticked and nothing when unticked; the request handler
	 * turns the missing values into "false". Save-on-exit is ticked by default.
	 */
	private static final String  _wl_block42 =" </b></td>\n\t      </tr>\n\t      <tr bgcolor=\"#e4e4e4\">\n\t        <td class=\"tablebean_even\"> <input type=\"checkbox\" name=\"cb_capture_heap\" value=\"true\"/> ";
    private static final byte[]  _wl_block42Bytes = _getBytes(_wl_block42);




	private static final String  _wl_block43 =" </td>\n\t      </tr>\n\t      <tr bgcolor=\"#e4e4e4\">\n\t        <td class=\"tablebean_even\"> <input type=\"checkbox\" name=\"cb_save_on_exit\" value=\"true\" checked/> ";
    private static final byte[]  _wl_block43Bytes = _getBytes(_wl_block43);




	private static final String  _wl_block44 =" </td>\n\t      </tr>\n\t      <tr bgcolor=\"#e4e4e4\">\n\t        <td class=\"tablebean_even\"> <input type=\"checkbox\" name=\"cb_reset\" value=\"true\"/> ";
    private static final byte[]  _wl_block44Bytes = _getBytes(_wl_block44);




	private static final String  _wl_block45 =" </td>\n\t      </tr>\n\t      \t      \t      \t      \n\t      <tr> <td class=\"tablebean_odd_product\"> <u><b>";
    private static final byte[]  _wl_block45Bytes = _getBytes(_wl_block45);




	private static final String  _wl_block46 ="</b></u></td> </tr>\n\t      \n\t      <tr  bgcolor=\"#b4b4b4\"> <td class=\"tablebean_even\"> ";
    private static final byte[]  _wl_block46Bytes = _getBytes(_wl_block46);




	/**
	 * The file field is read as the "file" parameter and sent as FILE_NAME for every command
	 * except Save.
	 */
	private static final String  _wl_block47 =" <input class=\"form\" type=\"text\" name=\"file\" size=\"47\"/> </td> </tr>\n\t    </table>\n\t  </td>\n\t  \n\t  <td  valign=\"bottom\"> \n\t\t<table>\n\t    \t<!-- button table -->\n \t\t   <tr><td>\n \t\t   \n \t\t   ";
    private static final byte[]  _wl_block47Bytes = _getBytes(_wl_block47);




	private static final String  _wl_block48 ="\n \t\t   </td></tr>\n \t\t   \n \t   </table>\t  \n\t  </td>\n    </tr>\n    \n  </table>\n  \n  <br/>\n\n  <table> \n  <tr><td>\n  \t<table>\n  \t\t<tr>\n\t  \t\t<td><b><u>";
    private static final byte[]  _wl_block48Bytes = _getBytes(_wl_block48);




	private static final String  _wl_block49 =" </u></b> </td> \n  \t\t</tr>\n  \t\t<tr>\n\t\t\t<td> ";
    private static final byte[]  _wl_block49Bytes = _getBytes(_wl_block49);




	/**
	 * The save_file field supplies FILE_NAME only when the command is Save.
	 */
	private static final String  _wl_block50 =" <input class=\"form\" type=\"text\" size=\"47\" name=\"save_file\"/> </td>\n\t\t\t<td valign=\"top\" rowspan=\"2\">\n \t\t\t\t";
    private static final byte[]  _wl_block50Bytes = _getBytes(_wl_block50);




	private static final String  _wl_block51 ="\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\t</td>\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\t\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\n\t<td>\n\t\t<table>\n\t\t<tr> <td colspan=\"2\"><b><u>";
    private static final byte[]  _wl_block51Bytes = _getBytes(_wl_block51);




	private static final String  _wl_block52 ="</u></b></td> </tr>\n\t\t<tr>\n  \t\t\t<td><img src=\"/images/profiler/started.gif\"/></td>  <td> &nbsp;&nbsp;";
    private static final byte[]  _wl_block52Bytes = _getBytes(_wl_block52);




	private static final String  _wl_block53 ="</td>\n\t\t</tr>\n\t\t<tr>\n  \t\t\t<td><img src=\"/images/profiler/stopped.gif\"/></td>  <td> &nbsp;&nbsp;";
    private static final byte[]  _wl_block53Bytes = _getBytes(_wl_block53);




	private static final String  _wl_block54 ="</td>\n\t\t</tr>\n\t\t<tr>\n  \t\t\t<td><img src=\"/images/profiler/unknown.gif\"/></td>  <td> &nbsp;&nbsp;";
    private static final byte[]  _wl_block54Bytes = _getBytes(_wl_block54);




	private static final String  _wl_block55 ="</td>\n\t\t</tr>\n\n\t\t</table>\n\t  </td>\n\t</tr>\n  </table>\n\n  \n</form>\n\n";
    private static final byte[]  _wl_block55Bytes = _getBytes(_wl_block55);




	private static final String  _wl_block56 ="\t\n\n";
    private static final byte[]  _wl_block56Bytes = _getBytes(_wl_block56);


      static int  subMenu = ResourceList.PAGE_OBJ_JPROFILER;
 private static JspFunctionMapper _jspx_fnmap = JspFunctionMapper.getInstance();

  /**
   * Walks up the parent chain from the given tag and releases each classic Tag, ignoring any
   * exception from release. Simple tags are only stepped over. A null argument returns at once,
   * which is the case for this page's parentTag.
   */
  private static void _releaseTags(JspTag tag) {
    while(tag != null) {
      if(tag instanceof Tag) {
        Tag t = (Tag) tag;
        tag = t.getParent();
        try { t.release(); } catch (Exception e) {};
      } else {
        SimpleTag st = (SimpleTag) tag;
        tag = st.getParent();
      }
    }
  }

  /**
   * Casts the servlet context to StaleChecker, so it depends on the container's context
   * implementing that interface.
   */
  public boolean _isStale() {
    return _staticIsStale((StaleChecker) getServletConfig().getServletContext() );
  }

  /**
   * Reports whether the page resource at this path has changed since the timestamp recorded here,
   * telling the container that the class must be reloaded.
   */
  public static boolean _staticIsStale(StaleChecker checker) {
    if (checker.isResourceStale("/ccd_profiler/jprofiler.jsp", 1216775259000L, "9.2.2.0", "America/Los_Angeles")) return true;
    return false;
  }




  /**
   * Writes the precomputed bytes through the container's ByteWriter only when pre-encoding
   * succeeded and the response charset is one that gives the same bytes. Otherwise it prints the
   * text so the writer encodes it. The cast assumes the page writer is a ByteWriter whenever the
   * first branch is taken.
   */
  private static void _writeText(ServletResponse response, JspWriter out, String text, byte[] textBytes) throws IOException {
    if (_WL_ENCODED_BYTES_OK && !_hasEncodingChanged(response)) {
      ((ByteWriter) out).write(textBytes, text);
    } else {
      out.print(text);
    }
  }

  /**
   * Only the four listed names count as compatible. Any other name, including a null encoding,
   * returns true and sends the text down the print path.
   */
  private static boolean _hasEncodingChanged(ServletResponse response) {
    String responseEncoding = response.getCharacterEncoding();
    if (_WL_ORIGINAL_ENCODING.equals(responseEncoding)
    || "Cp1252".equals(responseEncoding)
    || "ISO8859_1".equals(responseEncoding)
    || "ASCII".equals(responseEncoding)) {
    return false; // Encodings are compatible
    } else {
      return true;
    }
  }



  /**
   * Returns null instead of throwing, so a missing charset cannot fail class initialization; the
   * cleared flag keeps the null arrays from being used.
   */
  private static byte[] _getBytes(String text) {
    try {
      return text.getBytes(_WL_ORIGINAL_ENCODING);
    } catch (UnsupportedEncodingException e) {
      _WL_ENCODED_BYTES_OK = false;
      return null;
    }
  }

  // Escapes request-supplied text before it is written into the HTML page
  private static String escapeHtml(String text) {
    // Ampersands are replaced first, so the ampersands in the entities added by later replacements
    // are not escaped again. For example "<a&b>" becomes "&lt;a&amp;b&gt;". Because of
    // String.valueOf, a null input yields the four letters "null".
    return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }



	/**
	 * Maps a status to its localized tooltip, ignoring case, so "STARTED" and "started" give the
	 * same text. Null or any value other than started or stopped, such as "unknown", gives the
	 * unavailable message.
	 */
	String getTooltip(AustinContext ctx, String status){
	  if ("started".equalsIgnoreCase(status)) {
	    return ctx.getMessage(ResourceList.PROFILER_INFO_STARTED).toString();
	  } else if ("stopped".equalsIgnoreCase(status)) {
	    return ctx.getMessage(ResourceList.PROFILER_INFO_STOPPED).toString();
      } else return ctx.getMessage(ResourceList.PROFILER_INFO_UNAVAILABLE).toString();
  	}



  /**
   * Handles every request to this page. It writes the opening blocks, reads parameters and request
   * attributes, and branches on the service type and the enable flag. In the enabled case it runs
   * the posted command before writing the form, so the status icons and message reflect the
   * command's outcome.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspTag parentTag = null;
     PageContext pageContext = null;
    // The page context is created with a session, an 8192-byte buffer and autoflush turned on.
    pageContext = JspFactory.getDefaultFactory().getPageContext(this, request, response,
                                 null, true, 8192, true);
// Declares ISO-8859-1, the same charset the text blocks were encoded in.
response.setHeader("Content-Type","text/html; charset=ISO-8859-1");
    JspWriter out = pageContext.getOut();
      // Kept so the outer catch can pop any nested body writers back to this one before handling
      // the exception.
      final JspWriter _wl_original_out = out;
    // Creates a session if the request has none.
    request.getSession(true);
    // The state of this request alone; the servlet instance is shared by all requests.
    String serviceType = "";
    String serviceName = "";
    String message = "";
    String cpuStatus = "";
    String objStatus = "";
    String  cpuStatusTooltip = "";
    String  objStatusTooltip = "";
    ProfilerClient profClient = null;
    AustinContext ctx = null;



try {


      _writeText(response, out,  _wl_block0 , _wl_block0Bytes);












      _writeText(response, out,  _wl_block1 , _wl_block1Bytes);






      _writeText(response, out,  _wl_block1 , _wl_block1Bytes);

      _writeText(response, out,  _wl_block1 , _wl_block1Bytes);

      _writeText(response, out,  _wl_block1 , _wl_block1Bytes);

      _writeText(response, out,  _wl_block1 , _wl_block1Bytes);

      _writeText(response, out,  _wl_block1 , _wl_block1Bytes);

      _writeText(response, out,  _wl_block1 , _wl_block1Bytes);

      _writeText(response, out,  _wl_block2 , _wl_block2Bytes);

      _writeText(response, out,  _wl_block3 , _wl_block3Bytes);

      _writeText(response, out,  _wl_block2 , _wl_block2Bytes);

      _writeText(response, out,  _wl_block2 , _wl_block2Bytes);


// Every error raised in this inner block, such as a missing request attribute, is printed and
// swallowed. The page then ends with block56 after whatever output was already written.
try {
    // The context, the profiler_enabled flag and the profiler_client are all expected as request
    // attributes set before this page runs. Nearly every branch dereferences ctx.
    ctx = (AustinContext)request.getAttribute("ctx");
    message = request.getParameter("message");
    // From here on, message is treated as HTML. The request value is escaped once, and the
    // replacements built later in this method may contain markup, such as the red font wrapper on
    // errors.
    if (message != null) message = escapeHtml(message);
    serviceType = request.getParameter("service_type");
    serviceName =  request.getParameter("service_name");
    // The list is fetched before the branches below, although only the enabled branch reads it, in
    // the selection loop.
    String[] serviceNames = ProfilerUtils.findProfilerEnabledSvcNamesByType(serviceType);
    String profilerEnabled = (String) request.getAttribute("profiler_enabled");

	// For the "none" type the page shows only a prompt and returns from inside the try block, so
	// block56 is not written.
	if ("none".equals(serviceType)) {
              _writeText(response, out,  _wl_block4 , _wl_block4Bytes);


             out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_SELECT_FROM_ABOVE).toString()));


            _writeText(response, out,  _wl_block5 , _wl_block5Bytes);
		
           // This return ends the whole method, skipping the rest of the page.
           return;
        }

	// Only a missing, blank or exactly "false" attribute counts as disabled. Any other value, for
	// example "true" or "yes", goes to the enabled branch.
	if(profilerEnabled == null || profilerEnabled.trim().length() == 0
	   || profilerEnabled.equals("false")){  //profiler is not enabled for this service type


		  _writeText(response, out,  _wl_block4 , _wl_block4Bytes);


	 // On the disabled page the message row appears only for a non-blank message.
	 if(message != null && message.trim().length() !=0){ 

		  _writeText(response, out,  _wl_block6 , _wl_block6Bytes);


 	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_MESSAGE).toString()));


              _writeText(response, out,  _wl_block7 , _wl_block7Bytes);

 	out.print(	String.valueOf(message));


              _writeText(response, out,  _wl_block8 , _wl_block8Bytes);

	}

		  _writeText(response, out,  _wl_block9 , _wl_block9Bytes);

 	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_SERVICE_TYPE).toString()));


              _writeText(response, out,  _wl_block10 , _wl_block10Bytes);

 	out.print(	escapeHtml(serviceType));


              _writeText(response, out,  _wl_block11 , _wl_block11Bytes);

 	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_PROFILING_ENABLED).toString()));


              _writeText(response, out,  _wl_block12 , _wl_block12Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_TO_ENABLE_PROFILING).toString()));


              _writeText(response, out,  _wl_block13 , _wl_block13Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_RESTART_SERVICE).toString()));


              _writeText(response, out,  _wl_block14 , _wl_block14Bytes);


		if("queuemanager".equals(serviceType)) serviceType="queuemgr";

              _writeText(response, out,  _wl_block15 , _wl_block15Bytes);

	out.print(	escapeHtml(serviceType));


              _writeText(response, out,  _wl_block16 , _wl_block16Bytes);




}else{ // profiler is enabled

	String command = request.getParameter("command");	
	String profType = request.getParameter("rb_prof_type");
	String cpuCapture = request.getParameter("rb_cpu_capture");
	String allocMode = request.getParameter("rb_alloc_mode");
	String captureHeap = request.getParameter("cb_capture_heap");
	// Unticked checkboxes are absent from the request. Missing, blank or anything other than
	// exactly "true" becomes "false", so "TRUE" is also "false".
	if(captureHeap == null || captureHeap.trim().length() == 0 ||
             !"true".equals(captureHeap)){
		captureHeap = "false";
	}	
	String file = request.getParameter("file");	
	String saveFile = request.getParameter("save_file");	
	String saveOnExit = request.getParameter("cb_save_on_exit");	
	if(saveOnExit == null || saveOnExit.trim().length() == 0 || 
	   !"true".equals(saveOnExit)){
		saveOnExit = "false";
	}	
	String reset = request.getParameter("cb_reset");	
	if(reset == null || reset.trim().length() == 0 ||
	   !"true".equals(reset)){
		reset = "false";
	}
	// The client comes from a request attribute. Both statuses are read before any command runs,
	// so the page shows the current state even when no command was posted.
	profClient = (ProfilerClient)
		request.getAttribute("profiler_client");	
	cpuStatus = profClient.getCpuStatus();	
	cpuStatusTooltip = getTooltip(ctx, cpuStatus);
	objStatus = profClient.getObjStatus();
	objStatusTooltip = getTooltip(ctx, objStatus);
		
	//prepare a table with all parameters
	Hashtable params = new Hashtable();

	// Hashtable does not accept null values, so the optional fields are defaulted to empty strings
	// before being stored.
	if(command != null && command.trim().length() != 0){
		serviceType = (serviceType == null) ? "" : serviceType;
		file = (file == null) ? "" : file;
		// For Save the file name comes from the save_file field instead of file: file "a.jps" and
		// save_file "b.jps" send FILE_NAME "b.jps".
		if("Save".equalsIgnoreCase(command))
			file = saveFile;
		cpuCapture = (cpuCapture == null) ? "" : cpuCapture;
		captureHeap = (captureHeap == null) ? "" : captureHeap;
		allocMode = (allocMode == null) ? "" : allocMode;

		params.put("SERVICE_TYPE", serviceType);
		params.put("SERVICE_NAME", serviceName);
		params.put("FILE_NAME", file);
		params.put("LEVEL_OF_DETAIL", cpuCapture);
		params.put("CAPTURE_HEAP", captureHeap);
		params.put("ALLOC_MODE", allocMode);
		params.put("SAVE_ON_EXIT", saveOnExit);
		params.put("RESET_CAPTURED_DATA", reset);
		// snapshotType is added only when a profile type radio button was chosen.
		if(profType != null && profType.trim().length() != 0)
		    params.put("snapshotType", profType);
	}

	// equalsIgnoreCase with a null command is false, so a request without a command skips every
	// action below. Start and Stop act only when the profile type is "cpu" or "obj"; otherwise
	// nothing runs and the message is unchanged.
	if("Start".equalsIgnoreCase(command)){
		if("cpu".equals(profType)){
			try{
				// A false result is reported as already started. On success or false the CPU
				// status is read again, so the icon reflects the new state.
				boolean started = profClient.startCPUProfiling(params);	
				if(started)
					message = ctx.getMessage(ResourceList.PROFILER_INFO_CPU_PROFILING_STARTED, new Object[]{serviceName}).toString();
				else
					message = ctx.getMessage(ResourceList.PROFILER_INFO_CPU_PROFILING_ALREADY_STARTED).toString();
				cpuStatus = profClient.getCpuStatus();	
				cpuStatusTooltip = getTooltip(ctx, cpuStatus);
			}catch(Throwable t){
				// A failed start builds a red error message from the service type and the
				// exception text and leaves the CPU status as it was read before the command.
				message = ctx.getMessage(ResourceList.PROFILER_ERROR_STARTING_CPU_PROFILING, new Object[]{serviceType}).toString() ; 
				message += " : " + t.getMessage();
				message = "<font color='red'>" + message + "</font>"; 
				t.printStackTrace();
			}
		}else if("obj".equals(profType)){
			try{
				boolean started = profClient.startObjectAllocationTracking(params);	
                                if(started)
                                        message = ctx.getMessage(ResourceList.PROFILER_INFO_OBJ_PROFILING_STARTED, new Object[]{serviceName}).toString();
                                else
                                        message = ctx.getMessage(ResourceList.PROFILER_INFO_OBJ_PROFILING_ALREADY_STARTED).toString();
				objStatus = profClient.getObjStatus();
				objStatusTooltip = getTooltip(ctx, objStatus);
			}catch(Throwable t){
				message = ctx.getMessage(ResourceList.PROFILER_ERROR_STARTING_OBJ_PROFILING, new Object[] {serviceType}).toString();
				message += " : " + t.getMessage();
			    	message = "<font color='red'>" + message + "</font>";
				t.printStackTrace();
			}
		}
	}else if("Stop".equalsIgnoreCase(command)){
		if("cpu".equals(profType)){
			try{
				// The stop message includes the file name the client reports through
				// getParameter("file").
				boolean stopped = profClient.stopCPUProfiling(params);	
				if(stopped)
					message = ctx.getMessage(ResourceList.PROFILER_INFO_CPU_PROFILING_STOPPED, new Object[]{serviceName, profClient.getParameter("file")}).toString();
				else 
					message = ctx.getMessage(ResourceList.PROFILER_INFO_CPU_PROFILING_ALREADY_STOPPED).toString();
				cpuStatus = profClient.getCpuStatus();	
				cpuStatusTooltip = getTooltip(ctx, cpuStatus);
			}catch(Throwable t){
				message = ctx.getMessage(ResourceList.PROFILER_ERROR_STOPPING_CPU_PROFILING, new Object[]{serviceType}).toString();
				message += " : " + t.getMessage();
                                message = "<font color='red'>" + message + "</font>";
				// After a failed stop the status is forced to "unknown", which selects unknown.gif
				// and the unavailable tooltip.
				cpuStatus = "unknown";
				cpuStatusTooltip = getTooltip(ctx, cpuStatus);
				t.printStackTrace();
			}
		}else if("obj".equals(profType)){
			try{
				boolean stopped = profClient.stopObjectAllocationTracking(params);	
				if(stopped)
					message = ctx.getMessage(ResourceList.PROFILER_INFO_OBJ_PROFILING_STOPPED, new Object[]{serviceName, profClient.getParameter("file")}).toString();
				else
					message = ctx.getMessage(ResourceList.PROFILER_INFO_OBJ_PROFILING_ALREADY_STOPPED).toString();
				objStatus = profClient.getObjStatus();	
				objStatusTooltip = getTooltip(ctx, objStatus);
			}catch(Throwable t){
				message = ctx.getMessage(ResourceList.PROFILER_ERROR_STOPPING_OBJ_PROFILING, new Object[]{serviceType}).toString() ;
				message += " : " + t.getMessage();
                                message = "<font color='red'>" + message + "</font>";
				objStatus = "unknown";
				objStatusTooltip = getTooltip(ctx, objStatus);
				t.printStackTrace();
			}
		}
	}else if ("Save".equalsIgnoreCase(command)){
		try{
			// Save and CaptureMem change neither status; only the message reflects their outcome.
			profClient.saveSnapshot(params);	
			message = ctx.getMessage(ResourceList.PROFILER_INFO_SAVE_SUCCESS).toString();
		}catch(Throwable t){
			message = ctx.getMessage(ResourceList.PROFILER_ERROR_SAVING_SNAPSHOT, new Object[]{serviceType}).toString() ;
			message += " : " + t.getMessage();
                        message = "<font color='red'>" + message + "</font>";
			t.printStackTrace();
		}		
	}else if("CaptureMem".equalsIgnoreCase(command)){
		try{
			profClient.captureMemorySnapshot(params);
			message = ctx.getMessage(ResourceList.PROFILER_INFO_MEM_CAPTURE_SUCCESS).toString();
		}catch(Throwable t){
			message = ctx.getMessage(ResourceList.PROFILER_ERROR_CAPTURING_MEM_SNAPSHOT, new Object[]{serviceType}).toString() ;
			message += " : " + t.getMessage();
                        message = "<font color='red'>" + message + "</font>";
			t.printStackTrace();
		}		
	}

      // From here the enabled page is written. The service type is escaped into the hidden field
      // of the selection form.
      _writeText(response, out,  _wl_block17 , _wl_block17Bytes);

	out.print(	escapeHtml(serviceType));


      _writeText(response, out,  _wl_block18 , _wl_block18Bytes);

out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_SELECT_SERVICE_NAME).toString()));


      _writeText(response, out,  _wl_block19 , _wl_block19Bytes);


      // Each service name becomes an option. It is selected when it equals the posted service
      // name. When no name was posted (String.valueOf gives "null"), it is also selected if it
      // contains the type followed by an underscore: with type "scheduler", the name
      // "scheduler_host1" is selected. A posted literal "null" takes the same path.
      int len = serviceNames.length;
          for(int i=0; i<len ; i++){
    		String s = serviceNames[i];
   		if(String.valueOf(serviceName).equals(s)){ 

	      _writeText(response, out,  _wl_block20 , _wl_block20Bytes);

	out.print(	String.valueOf(s));


              _writeText(response, out,  _wl_block21 , _wl_block21Bytes);

	out.print(	String.valueOf(s));


              _writeText(response, out,  _wl_block22 , _wl_block22Bytes);

		} else if(String.valueOf(serviceName).equals("null") && 
		    s.indexOf(serviceType+"_") >= 0){

      // Selected option for the case where no service name was posted.
      _writeText(response, out,  _wl_block23 , _wl_block23Bytes);

	out.print(	String.valueOf(s));


              _writeText(response, out,  _wl_block21 , _wl_block21Bytes);

	out.print(	String.valueOf(s));


              _writeText(response, out,  _wl_block22 , _wl_block22Bytes);

 		} else {

      // Plain option for every other name.
      _writeText(response, out,  _wl_block23 , _wl_block23Bytes);

	out.print(	String.valueOf(s));


              _writeText(response, out,  _wl_block24 , _wl_block24Bytes);

	out.print(	String.valueOf(s));


              _writeText(response, out,  _wl_block22 , _wl_block22Bytes);

		}  

	} 


      _writeText(response, out,  _wl_block25 , _wl_block25Bytes);

	// This command value matches none of the dispatch branches, so the Go button only reloads the
	// page with the chosen service name.
	out.print(	String.valueOf("SelectServiceName"));


              _writeText(response, out,  _wl_block26 , _wl_block26Bytes);

	
                             out.print(	String.valueOf(
                            ctx.getMessage(ResourceList.PROFILER_INFO_GO)));


              _writeText(response, out,  _wl_block27 , _wl_block27Bytes);

	out.print(	escapeHtml(serviceType));


              _writeText(response, out,  _wl_block28 , _wl_block28Bytes);

	// With no service name posted, escapeHtml writes the text "null" into this hidden field.
	out.print(	escapeHtml(serviceName));


              _writeText(response, out,  _wl_block29 , _wl_block29Bytes);


	   // Shows the message only when it is non-blank; it is printed without further escaping.
	   if(message != null && message.trim().length() != 0){

              _writeText(response, out,  _wl_block30 , _wl_block30Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_MESSAGE)));


              _writeText(response, out,  _wl_block7 , _wl_block7Bytes);

	out.print(	String.valueOf(message));


              _writeText(response, out,  _wl_block31 , _wl_block31Bytes);

	}

              _writeText(response, out,  _wl_block32 , _wl_block32Bytes);

 	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_SERVICE_TYPE).toString()));


              _writeText(response, out,  _wl_block10 , _wl_block10Bytes);

 	out.print(	escapeHtml(serviceType));


              _writeText(response, out,  _wl_block33 , _wl_block33Bytes);

out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_PROFILER_ENABLED)));


              _writeText(response, out,  _wl_block34 , _wl_block34Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_HEADER_PROFILE_TYPE).toString()));


              _writeText(response, out,  _wl_block35 , _wl_block35Bytes);

out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_HEADER_STATUS).toString()));


              _writeText(response, out,  _wl_block36 , _wl_block36Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_CPU_PROFILING).toString()));

              _writeText(response, out,  _wl_block37 , _wl_block37Bytes);

	// The status string is used as the image file name, and its tooltip as the alt text.
	out.print(	String.valueOf(cpuStatus));


              _writeText(response, out,  _wl_block38 , _wl_block38Bytes);

	out.print(	String.valueOf(cpuStatusTooltip));


              _writeText(response, out,  _wl_block39 , _wl_block39Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_OBJECT_ALLOCATION_RECORDING).toString()));

              _writeText(response, out,  _wl_block40 , _wl_block40Bytes);

	// Same pattern as the CPU row, using the object allocation status and tooltip.
	out.print(	String.valueOf(objStatus));


              _writeText(response, out,  _wl_block38 , _wl_block38Bytes);

	out.print(	String.valueOf(objStatusTooltip));


              _writeText(response, out,  _wl_block41 , _wl_block41Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_PARAMETERS).toString()));


              _writeText(response, out,  _wl_block42 , _wl_block42Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_CAPTURE_HEAP_DATA).toString()));


              _writeText(response, out,  _wl_block43 , _wl_block43Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_SAVE_ON_EXIT).toString()));


              _writeText(response, out,  _wl_block44 , _wl_block44Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_RESET_PREVIOUSLY_CAPTURED_DATA).toString()));


              _writeText(response, out,  _wl_block45 , _wl_block45Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_SAVE_ON_STOP).toString()));


              _writeText(response, out,  _wl_block46 , _wl_block46Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_FILE).toString()));


              _writeText(response, out,  _wl_block47 , _wl_block47Bytes);


		// Each button's onclick passes a command string to submitForm. These strings must match
		// the equalsIgnoreCase checks in the dispatch above, or the button runs no action.
		ButtonList blist = new ButtonList();
		blist.addButton(
		    UtilBean.getSubmitButtonJS(
			ctx,
		    	ctx.getImage(ResourceList.COMMON_IMAGE_GO_BUTTON),
			"onclick='return submitForm(\"Start\")'",
                	true,
                	ctx.getMessage(ResourceList.PROFILER_INFO_START).toString()));
		blist.addButton(
                    UtilBean.getSubmitButtonJS(
			ctx,
			ctx.getImage(ResourceList.ALERTS_IMAGE_ACTIONABLE_REJECT),
                	"onclick='return submitForm(\"Stop\")'",
                	true,
                	ctx.getMessage(ResourceList.PROFILER_INFO_STOP).toString()));
		blist.addButton(
                    UtilBean.getSubmitButtonJS(
			ctx,
			ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                	"onclick='return submitForm(\"CaptureMem\")'",
                	true,
                	ctx.getMessage(ResourceList.PROFILER_INFO_MEMORY_SNAPSHOT).toString()));
		// Prints the button list's string form into the button cell.
		out.println(blist);


              _writeText(response, out,  _wl_block48 , _wl_block48Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_SAVE_INTERMEDIATE).toString()));


              _writeText(response, out,  _wl_block49 , _wl_block49Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_FILE)));


              _writeText(response, out,  _wl_block50 , _wl_block50Bytes);

	// The Save button sits beside the save_file field, whose value becomes FILE_NAME for that
	// command.
	out.println(
                    UtilBean.getSubmitButtonJS(
			ctx,
			ctx.getImage(ResourceList.COMMON_IMAGE_COMMIT_BUTTON),
                	"onclick='return submitForm(\"Save\")'",
                	true,
                	ctx.getMessage(ResourceList.PROFILER_INFO_SAVE).toString()));


              _writeText(response, out,  _wl_block51 , _wl_block51Bytes);

	out.print(	String.valueOf(ctx.getMessage(ResourceList.PROFILER_INFO_LEGEND)));


              _writeText(response, out,  _wl_block52 , _wl_block52Bytes);

	// The legend lists fixed statuses through getTooltip; "unknown" falls through to the
	// unavailable message.
	out.print(	String.valueOf(getTooltip(ctx, "started")));


              _writeText(response, out,  _wl_block53 , _wl_block53Bytes);

	out.print(	String.valueOf(getTooltip(ctx, "stopped")));


              _writeText(response, out,  _wl_block54 , _wl_block54Bytes);

	out.print(	String.valueOf(getTooltip(ctx, "unknown")));


              _writeText(response, out,  _wl_block55 , _wl_block55Bytes);


	}

}catch (Throwable e){ e.printStackTrace(); Thread.dumpStack();} 


   // Reached after normal output or after the inner catch swallowed an error, but not after the
   // early return for the "none" type.
   _writeText(response, out,  _wl_block56 , _wl_block56Bytes);
   return;

  }catch(Throwable t){
    // A SkipPageException just ends the page. Any other throwable unwinds body writers back to the
    // original writer, releases tags and is handed to the page context's exception handling.
    if(!(t instanceof SkipPageException)){
      while (out != null && out != _wl_original_out) out = pageContext.popBody();
      _releaseTags(parentTag);
      pageContext.handlePageException(t);
    }
    return;
  }
}

}
