/*
 * Renders an HTML control page for profiling one service type and, when a command parameter
 * arrives, passes start, stop, save or memory-capture requests to a profiler client taken from a
 * request attribute before drawing the page. Each fixed piece of markup is kept both as a string
 * and as ISO-8859-1 bytes encoded once at class load, and writeText sends the bytes while the
 * response charset still matches, otherwise the string. _jspService reads request parameters and
 * attributes and picks one of three pages: a prompt to choose a service type, instructions for
 * enabling profiling, or the full control form. Status text and images come from the client after
 * any command has run.
 */
package jsp_servlet._ccd_profiler;

public final class __yourkit extends weblogic.servlet.jsp.JspBase implements weblogic.servlet.jsp.StaleIndicator {
 /**
  * Static initializers run in source order, so this is set to true before any getBytes call below
  * can clear it. Once it is false, writeText prints the string form of every block for the rest of
  * the class's life.
  */
 private static boolean encodedBytesOk=true;

        /**
         * Charset used to pre-encode every block. hasEncodingChanged treats the response as
         * unchanged when its charset is this name or one of three others.
         */
        private static final String originalEncoding="ISO-8859-1";

        /**
         * First fixed block, an HTML comment written at the top of every response before any
         * request data is read.
         */
        private static final String block0="<!--\n/*********************************************** {COPYRIGHT-TOP} ***\n* Example Confidential\n* OCO Source Materials\n* 5724-I68\n*\n* \u00A9 Copyright Example Corp. 2008 All Rights Reserved.\n*\n* The source code for this program is not published or otherwise\n* divested of its trade secrets, irrespective of what has been\n* deposited with the U.S. Copyright Office.\n************************************************ {COPYRIGHT-END} **/\n-->\n\n";
        /**
         * Every blockNBytes array below is built the same way, once, when the class loads. It is
         * null only if getBytes failed, and in that case encodedBytesOk is false so writeText
         * never reads it.
         */
        private static final byte block0Bytes[]= getBytes(block0);

        private static final String block1="\n";
        private static final byte block1Bytes[]= getBytes(block1);

        /**
         * Together with block16 and the escaped service type, this shows the user a command line
         * for enabling profiling on that type. The profiler name is left as a literal placeholder.
         */
        private static final String block2="\n\n";
        private static final byte block2Bytes[]= getBytes(block2);

        private static final String block3="\n\n\n";
        private static final byte block3Bytes[]= getBytes(block3);

        private static final String block4="\n\n\t";
        private static final byte block4Bytes[]= getBytes(block4);

        private static final String block5="<br/><br/>\n";
        private static final byte block5Bytes[]= getBytes(block5);

        /**
         * Opens profiler_form. Its hidden service_type and service_name fields are filled so that
         * every command targets the service picked in the first form.
         */
        private static final String block6="\n    \t<b>";
        private static final byte block6Bytes[]= getBytes(block6);

        private static final String block7=" :</b> ";
        private static final byte block7Bytes[]= getBytes(block7);

        private static final String block8=" <br/><br/>\n    \n\t";
        private static final byte block8Bytes[]= getBytes(block8);

        private static final String block9="\t\n\t    \n\t <b>";
        private static final byte block9Bytes[]= getBytes(block9);

        /**
         * The values sampling, tracing and j2ee of rb_cpu_capture reach the client as
         * LEVEL_OF_DETAIL when a command is sent.
         */
        private static final String block10=":</b> ";
        private static final byte block10Bytes[]= getBytes(block10);

        private static final String block11=" <br/><br/>\n\t <b>";
        private static final byte block11Bytes[]= getBytes(block11);

        private static final String block12=" :</b> None <br/><br/>\n\t ";
        private static final byte block12Bytes[]= getBytes(block12);

        private static final String block13=" <br/>\n\t ";
        private static final byte block13Bytes[]= getBytes(block13);

        /**
         * The text field named file becomes FILE_NAME for Start, Stop and CaptureMem. For Save the
         * save_file field below takes its place.
         */
        private static final String block14="<br/><br/>\t\n\t ";
        private static final byte block14Bytes[]= getBytes(block14);

        /**
         * save_file is read only when the command is Save, where it replaces the file parameter.
         */
        private static final String block15="\n\t<code>. $TOP/bin/wpcprof.sh --enable --serviceType=";
        private static final byte block15Bytes[]= getBytes(block15);

        private static final String block16=" --profilerName=&lt;profilerName&gt;</code><br/><br/>\n\t\n\n\t\n";
        private static final byte block16Bytes[]= getBytes(block16);

        private static final String block17="\n<script>\n \n   function submitForm(command){\n   \tvar form = document.forms['profiler_form'];\n        var serviceNameForm = document.forms['service_name_form'];\n\n   \tform.elements['command'].value = command;\n        form.elements['service_name'].value = serviceNameForm.elements['service_name'].value;\n\n   \tform.submit();\n   \treturn false;\n   }\n   \n   function enableProfileType(profileType){\n   \tvar form = document.forms['profiler_form'];\n   \tif(profileType=='cpu'){\n   \t\tenableDisableCpuCaptureOptions(true);\n   \t\tenableDisableObjAllocOptions(false);\n   \t\tvar rb = form.elements['rb_cpu_capture'];\n   \t\trb[0].checked = true;\n   \t}else if(profileType=='obj'){\n    \tenableDisableCpuCaptureOptions(false);\n   \t\tenableDisableObjAllocOptions(true);\n   \t\tform.elements['rb_alloc_mode'][0].checked = true;  \t\t\n   \t}\n   }\n   \n   function enableDisableCpuCaptureOptions(flag){\n\t   var form = document.forms['profiler_form'];\n\t   var rb = form.elements['rb_cpu_capture'];\n   \t\tfor(i=0;i<rb.length;++i){\n   \t\t\trb[i].disabled = !flag;\n   \t\t}\n   }\n   \n   function enableDisableObjAllocOptions(flag){\n\t   var form = document.forms['profiler_form'];\n\t   var rb = form.elements['rb_alloc_mode'];\n   \t   for(i=0;i<rb.length;++i){\n   \t\t\trb[i].disabled = !flag;\n   \t   }\n   }\n\n</script>\n\n<!-- Begin : Display service name selection drop down box -->\n\n\n<form name=\"service_name_form\" action=\"/ccd_profiler/wpc_profiler_main.jsp\">\n  <input type=\"hidden\" name=\"service_type\" value=\"";
        private static final byte block17Bytes[]= getBytes(block17);

        private static final String block18="\"/>\n  <b>";
        private static final byte block18Bytes[]= getBytes(block18);

        private static final String block19=":</b>\n  <select name=\"service_name\">\n  ";
        private static final byte block19Bytes[]= getBytes(block19);

        private static final String block20="\n  \t\t\t<option value=\"";
        private static final byte block20Bytes[]= getBytes(block20);

        private static final String block21="\" selected>";
        private static final byte block21Bytes[]= getBytes(block21);

        private static final String block22="</option>\n  ";
        private static final byte block22Bytes[]= getBytes(block22);

        private static final String block23="\n  \t\t  \t<option value=\"";
        private static final byte block23Bytes[]= getBytes(block23);

        private static final String block24="\">";
        private static final byte block24Bytes[]= getBytes(block24);

        private static final String block25="  \n  </select>\n  <input type=\"hidden\" name=\"command\" value=\"";
        private static final byte block25Bytes[]= getBytes(block25);

        private static final String block26="\"/>\n  <input type=\"submit\" value=\"";
        private static final byte block26Bytes[]= getBytes(block26);

        private static final String block27="\"/>\n</form>\n\n<!-- End : Display service name selection drop down box -->\n\n\n<!-- Begin : Profiler form display -->\n<form name=\"profiler_form\" action=\"/ccd_profiler/wpc_profiler_main.jsp\">\n  <input type=\"hidden\" name=\"service_type\" value=\"";
        private static final byte block27Bytes[]= getBytes(block27);

        private static final String block28="\"/>\n  <input type=\"hidden\" name=\"service_name\" value=\"";
        private static final byte block28Bytes[]= getBytes(block28);

        private static final String block29="\"/>\n  <input type=\"hidden\" name=\"profiler_name\" value=\"yourkit\"/>\n  <input type=\"hidden\" name=\"command\"/>\n\n";
        private static final byte block29Bytes[]= getBytes(block29);

        private static final String block30="\n<b> ";
        private static final byte block30Bytes[]= getBytes(block30);

        private static final String block31=" <br/><br/>\n";
        private static final byte block31Bytes[]= getBytes(block31);

        private static final String block32="  \n\n<b>";
        private static final byte block32Bytes[]= getBytes(block32);

        private static final String block33=" <br/> <br/>\n<b>";
        private static final byte block33Bytes[]= getBytes(block33);

        private static final String block34=" :</b> YOURKIT<br/><br/>\n\n  <table cellspacing=\"1\">\n  \n    <!-- Heading -->\n  \t<tr bgcolor=\"#b4b4b4\">\n  \t   <td align=\"center\" width=\"75%\" colspan=\"4\" class=\"tablebean_headereven\"> <b>";
        private static final byte block34Bytes[]= getBytes(block34);

        private static final String block35="</b> </td>\n  \t   <td align=\"center\" class=\"tablebean_headereven\"> <b>";
        private static final byte block35Bytes[]= getBytes(block35);

        private static final String block36="</b> </td>\n  \t\n  \t</tr>\n  \t<!-- CPU profiling row -->\n  \t<tr bgcolor=\"#e4e4e4\">\n  \t\t<td class=\"tablebean_even\">\n  \t\t  <input type=\"radio\" name=\"rb_prof_type\" value=\"cpu\" onClick=\"enableProfileType('cpu')\"/>\n  \t\t</td>\n  \t\t<td colspan=\"3\" class=\"tablebean_even\">";
        private static final byte block36Bytes[]= getBytes(block36);

        private static final String block37="</td>\n  \t\t<td class=\"tablebean_even\" align=\"center\"><img src=\"/images/profiler/";
        private static final byte block37Bytes[]= getBytes(block37);

        private static final String block38=".gif\" alt=\"";
        private static final byte block38Bytes[]= getBytes(block38);

        private static final String block39="\"/></td>\n  \t</tr>\n  \t\n  \t<!-- CPU profiling options row -->\n    <tr bgcolor=\"tablebean_odd_product\">\n        <td class=\"tablebean_odd_product\"> \n          <!-- skip first column -->\n        </td>\n  \t\t<td  class=\"tablebean_odd_product\">\n  \t\t  <input type=\"radio\" name=\"rb_cpu_capture\" value=\"sampling\"/>";
        private static final byte block39Bytes[]= getBytes(block39);

        private static final String block40="\n  \t\t</td>\n  \t\t<td  class=\"tablebean_odd_product\">\n  \t\t  <input type=\"radio\" name=\"rb_cpu_capture\" value=\"tracing\"/>";
        private static final byte block40Bytes[]= getBytes(block40);

        private static final String block41="\n  \t\t</td>\n  \t\t<td  class=\"tablebean_odd_product\">\n  \t\t  <input type=\"radio\" name=\"rb_cpu_capture\" value=\"j2ee\"/>";
        private static final byte block41Bytes[]= getBytes(block41);

        private static final String block42="\n  \t\t</td>  \t\t  \t\t\n\n  \t\t<td class=\"tablebean_odd_product\"> <!-- empty --> </td>\n  \t</tr>\t\n  \t\n  \t\n  \t<!-- Object allocation row -->\n  \t<tr bgcolor=\"#b4b4b4\">\n\t    \n  \t\t<td class=\"tablebean_even\">\n  \t\t  <input type=\"radio\" name=\"rb_prof_type\" value=\"obj\" onClick=\"enableProfileType('obj')\"/>\n  \t\t</td>\n  \t\t<td colspan=\"3\" class=\"tablebean_even\">";
        private static final byte block42Bytes[]= getBytes(block42);

        private static final String block43="</td>\n  \t\t<td  align=\"center\" class=\"tablebean_even\"><img src=\"/images/profiler/";
        private static final byte block43Bytes[]= getBytes(block43);

        private static final String block44="\"/></td>\n  \t\t\n  \t</tr>\n  \t\n  \t<!-- Object allocation profiling options row -->\n  \t<tr bgcolor=\"tablebean_odd_product\">\n  \t\t<td class=\"tablebean_odd_product\">\n  \t\t  <!-- skip first column -->\n  \t\t</td>\n  \t\t<td colspan=\"2\" class=\"tablebean_odd_product\"><input type=\"radio\" name=\"rb_alloc_mode\" value=\"adaptive\"/> ";
        private static final byte block44Bytes[]= getBytes(block44);

        private static final String block45="</td>\n  \t\t<td class=\"tablebean_odd_product\"><input type=\"radio\" name=\"rb_alloc_mode\" value=\"all\"/> ";
        private static final byte block45Bytes[]= getBytes(block45);

        private static final String block46="</td>\n  \t\t<td class=\"tablebean_odd_product\"><!-- empty --></td>\n  \t</tr>\n  </table>\n\n  <br/><br/>\n  <!-- File parameters -->\n  <table>\n  \n    <tr>\n    \n      <td rowspan=\"2\">\n\t     <!-- Parameters table -->\n\t    <table>\n\t      \n\t      <tr  bgcolor=\"#b4b4b4\">\n\t         <td class=\"tablebean_headereven\" > <b>";
        private static final byte block46Bytes[]= getBytes(block46);

        private static final String block47=" </b></td>\n\t      </tr>\n\t      <tr bgcolor=\"#e4e4e4\">\n\t        <td class=\"tablebean_even\"> <input type=\"checkbox\" name=\"cb_capture_heap\" value=\"true\"/> ";
        private static final byte block47Bytes[]= getBytes(block47);

        private static final String block48=" </td>\n\t      </tr>\n\t      <tr bgcolor=\"#e4e4e4\">\n\t        <td class=\"tablebean_even\"> <input type=\"checkbox\" name=\"cb_capture_hprof\" value=\"true\"/> ";
        private static final byte block48Bytes[]= getBytes(block48);

        private static final String block49=" </td>\n\t      </tr>\n\t      <tr> <td class=\"tablebean_odd_product\"> <u><b>";
        private static final byte block49Bytes[]= getBytes(block49);

        private static final String block50="</b></u></td> </tr>\n\t      \n\t      <tr  bgcolor=\"#b4b4b4\"> <td class=\"tablebean_even\"> ";
        private static final byte block50Bytes[]= getBytes(block50);

        private static final String block51=" <input class=\"form\" type=\"text\" name=\"file\" size=\"47\"/> </td> </tr>\n\t    </table>\n\t  </td>\n\t  \n\t  <td  valign=\"bottom\"> \n\t\t<table>\n\t    \t<!-- button table -->\n \t\t   <tr><td>\n \t\t   \n \t\t   ";
        private static final byte block51Bytes[]= getBytes(block51);

        private static final String block52="\n \t\t   </td></tr>\n \t\t   \n \t   </table>\t  \n\t  </td>\n    </tr>\n    \n  </table>\n  \n  <br/>\n\n  <table> \n  <tr><td>\n  \t<table>\n  \t\t<tr>\n\t  \t\t<td><b><u>";
        private static final byte block52Bytes[]= getBytes(block52);

        private static final String block53=" </u></b> </td> \n  \t\t</tr>\n  \t\t<tr>\n\t\t\t<td> ";
        private static final byte block53Bytes[]= getBytes(block53);

        private static final String block54=" <input class=\"form\" type=\"text\" size=\"47\" name=\"save_file\"/> </td>\n\t\t\t<td valign=\"top\" rowspan=\"2\">\n \t\t\t\t";
        private static final byte block54Bytes[]= getBytes(block54);

        private static final String block55="\n\t\t\t</td>\n\t\t</tr>\n\t</table>\n\t</td>\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\t\n\t<td> &nbsp;&nbsp;&nbsp;&nbsp;\t</td>\n\t<td>\n\t\t<table>\n\t\t<tr> <td colspan=\"2\"><b><u>";
        private static final byte block55Bytes[]= getBytes(block55);

        private static final String block56="</u></b></td> </tr>\n\t\t<tr>\n  \t\t\t<td><img src=\"/images/profiler/started.gif\"/></td>  <td> &nbsp;&nbsp;";
        private static final byte block56Bytes[]= getBytes(block56);

        private static final String block57="</td>\n\t\t</tr>\n\t\t<tr>\n  \t\t\t<td><img src=\"/images/profiler/stopped.gif\"/></td>  <td> &nbsp;&nbsp;";
        private static final byte block57Bytes[]= getBytes(block57);

        private static final String block58="</td>\n\t\t</tr>\n\t\t<tr>\n  \t\t\t<td><img src=\"/images/profiler/unknown.gif\"/></td>  <td> &nbsp;&nbsp;";
        private static final byte block58Bytes[]= getBytes(block58);

        private static final String block59="</td>\n\t\t</tr>\n\n\t\t</table>\n\t  </td>\n\t</tr>\n  </table>\n\n  \n</form>\n\n\n\n";
        private static final byte block59Bytes[]= getBytes(block59);

        private static final String block60="\t\n\n";
        private static final byte block60Bytes[]= getBytes(block60);

static int subMenu = com.ibm.ccd.common.locale.ResourceList.PAGE_OBJ_YOURKIT;
private static javelin.jsp.JspFunctionMapper _jspx_fnmap = javelin.jsp.JspFunctionMapper.getInstance();
         private static void releaseTags(javax.servlet.jsp.tagext.JspTag t){
           while(t != null){
             if(t instanceof javax.servlet.jsp.tagext.Tag){
               javax.servlet.jsp.tagext.Tag t_ = (javax.servlet.jsp.tagext.Tag)t;
               t = t_.getParent();
               try{
                 t_.release();
               }catch(Exception ex){}
             }else{
                    javax.servlet.jsp.tagext.SimpleTag t_ = (javax.servlet.jsp.tagext.SimpleTag)t;
                    t = t_.getParent();
              }
           }
         }
  public  boolean _isStale(){
    return _staticIsStale((weblogic.servlet.jsp.StaleChecker)getServletConfig().getServletContext());
  }
  public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc){
  // Reports the page as stale when the container's checker says this resource changed after the
  // recorded timestamp, so the container can recompile it.
  if(sc.isResourceStale("/ccd_profiler/yourkit.jsp",1216775259000L,"9.2.2.0","America/Los_Angeles"))return true;
    return false;
}
/**
 * Fast path: the pre-encoded bytes go straight to the writer, which must be a ByteWriter for the
 * cast to succeed. Slow path: the string is printed and the writer encodes it. For example, a
 * response charset of UTF-8 makes hasEncodingChanged return true, so the text is printed.
 */
private static void writeText(javax.servlet.ServletResponse res,javax.servlet.jsp.JspWriter out,String text,byte[] bytes) throws java.io.IOException{
  if(encodedBytesOk&& !hasEncodingChanged(res))((weblogic.servlet.jsp.ByteWriter)out).write(bytes,text);else out.print(text);
}
/**
 * Returns false only for the four listed names. A null charset matches none of them because
 * equals(null) is false, so it counts as changed and output falls back to printing strings.
 */
private static boolean hasEncodingChanged(javax.servlet.ServletResponse res){
                        String resEnc=res.getCharacterEncoding();
                        return !(originalEncoding.equals(resEnc) || "Cp1252".equals(resEnc)
                           || "ISO8859_1".equals(resEnc) || "ASCII".equals(resEnc));
                }
/**
 * Encodes with originalEncoding. On UnsupportedEncodingException it clears encodedBytesOk for the
 * whole class and returns null rather than failing class loading.
 */
private static byte[] getBytes(String text){
                try{return text.getBytes(originalEncoding);
                }
                catch(java.io.UnsupportedEncodingException uee){
                  encodedBytesOk=false;
                  return null;
                }
                }
	/**
	 * Maps a status to a localized tooltip, ignoring case. Any value other than started or
	 * stopped, including unknown and null, gives the unavailable message; equalsIgnoreCase(null)
	 * returns false, so null does not throw.
	 */
	String getTooltip(com.ibm.ccd.common.context.AustinContext ctx, String status) {
		if ("started".equalsIgnoreCase(status)){
			return ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_STARTED).toString();
		}else if("stopped".equalsIgnoreCase(status)){
			return ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_STOPPED).toString();
		}else{
		    return ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_UNAVAILABLE).toString();
		}
	}
	/* Escapes text for output in HTML content and attribute values. */
	private static String escapeHtml(String text) {
		// Replaces exactly five characters and copies the rest unchanged; the initial capacity
		// only sizes the builder, which grows as entities are added. For example, a<b & "c"
		// becomes a&lt;b &amp; &quot;c&quot;. A null argument throws at text.length(), so callers
		// either check for null first or pass String.valueOf results.
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
  public void _jspService(javax.servlet.http.HttpServletRequest request,javax.servlet.http.HttpServletResponse response)
    throws java.io.IOException, javax.servlet.ServletException{
    javax.servlet.jsp.tagext.JspTag parent = null;
    javax.servlet.jsp.PageContext pageContext = null;
     // Requests a page context with a session, an 8192-byte buffer and autoflush. Output stays
     // buffered, so the error handler below can still act while nothing has been flushed.
     pageContext = javax.servlet.jsp.JspFactory.getDefaultFactory().getPageContext(this,request, response,null,true,8192,true);
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    javax.servlet.jsp.JspWriter pageContextWriter = out;
     // Declares the same charset the blocks were encoded in, which normally keeps writeText on its
     // byte path.
     response.setHeader("Content-Type", "text/html; charset=ISO-8859-1");
     // Makes sure a session exists before output starts, since creating one later could need a
     // header after the buffer has flushed.
     request.getSession(true);
     // The state of this request alone; the servlet instance is shared by all requests.
     String serviceType = "";
     String serviceName = "";
     String message = "";
     String cpuStatus = "";
     String objStatus = "";
     String cpuStatusTooltip = "";
     String objStatusTooltip = "";
     com.ibm.ccd.profiler.client.ProfilerClient profClient = null;
     com.ibm.ccd.common.context.AustinContext ctx = null;
    try{
      // Fixed preamble, written before any request data is read. It appears in every response,
      // including the first branch that returns early.
      writeText(response,out,block0,block0Bytes);
      writeText(response,out,block1,block1Bytes);
      writeText(response,out,block1,block1Bytes);
      writeText(response,out,block1,block1Bytes);
      writeText(response,out,block1,block1Bytes);
      writeText(response,out,block1,block1Bytes);
      writeText(response,out,block1,block1Bytes);
      writeText(response,out,block1,block1Bytes);
      writeText(response,out,block2,block2Bytes);
      writeText(response,out,block3,block3Bytes);
      writeText(response,out,block2,block2Bytes);
      writeText(response,out,block2,block2Bytes);
 // Everything in this block is caught by the Throwable handler below. It is logged and the page
 // goes on to write block60, so a failure leaves partial markup instead of an error page.
 try{
 			// The request context must be set as a request attribute named ctx before this page
 			// runs. Every localized message below comes from it.
 			ctx = (com.ibm.ccd.common.context.AustinContext ) request.getAttribute("ctx") ;
			// The message parameter is echoed into the page, so it is HTML-escaped once here. A
			// null value stays null and is skipped by the non-blank checks later.
			message = request.getParameter("message");
			if (message != null) {
				message = escapeHtml(message);
			}
			serviceType = request.getParameter("service_type");
			serviceName = request.getParameter("service_name");
			// Service names with profiling enabled for the requested type. A null result selects
			// the instructions branch below.
			String[] services = com.ibm.ccd.profiler.ProfilerUtils.findProfilerEnabledSvcNamesByType(serviceType);
			String profilerEnabled = (String) request.getAttribute("profiler_enabled");
			// Branch 1: the service type is none, so only a prompt is shown. Branch 2: profiling
			// is off or no services were found, so enabling instructions are shown. Branch 3: the
			// full control form.
			if ("none".equals(serviceType)) {
      writeText(response,out,block4,block4Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SELECT_FROM_ABOVE).toString()));
      writeText(response,out,block5,block5Bytes);
      // Returns straight out of _jspService, so block60 at the end of the outer try is not written
      // for this branch.
      return;
			}else if (profilerEnabled == null || profilerEnabled.trim().length() == 0 || profilerEnabled.equals("false") || services == null) {
      writeText(response,out,block4,block4Bytes);
      
				 // The caller's message is shown only when it has non-whitespace text.
				 if (message != null && message.trim().length() !=0 ) {
      writeText(response,out,block6,block6Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_MESSAGE).toString()));
      writeText(response,out,block7,block7Bytes);
       out.print(String.valueOf(message));
      writeText(response,out,block8,block8Bytes);
      
				 }
      writeText(response,out,block9,block9Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SERVICE_TYPE).toString()));
      writeText(response,out,block10,block10Bytes);
       out.print(escapeHtml(String.valueOf(serviceType)));
      writeText(response,out,block11,block11Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_PROFILING_ENABLED).toString()));
      writeText(response,out,block12,block12Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_TO_ENABLE_PROFILING).toString()));
      writeText(response,out,block13,block13Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_RESTART_SERVICE).toString()));
      writeText(response,out,block14,block14Bytes);
      
								// Only the type shown in the command hint is renamed. For example,
								// queuemanager is shown as queuemgr, while the earlier
								// service-type line still shows the original name.
								if ("queuemanager".equals( serviceType )) {
									serviceType = "queuemgr";
								}
								
      writeText(response,out,block15,block15Bytes);
       out.print(escapeHtml(String.valueOf(serviceType)));
      writeText(response,out,block16,block16Bytes);
      
		}else{
			String command = request.getParameter("command");
			String profType = request.getParameter("rb_prof_type");
			String cpuCapture = request.getParameter("rb_cpu_capture");
			String allocMode = request.getParameter("rb_alloc_mode");
			String captureHeap = request.getParameter("cb_capture_heap");
			// Normalizes the checkbox to exactly true or false. For example, TRUE, yes or an empty
			// value all become false, so the later null check on captureHeap always finds a value.
			if(captureHeap==null || captureHeap.trim().length()==0){
				captureHeap = "false";
			}else if(!"true".equals(captureHeap)){
				captureHeap = "false";
			}
			
			String file = request.getParameter("file");
			String saveFile = request.getParameter("save_file");
			// The client must be present as a request attribute named profiler_client. Both
			// statuses are read before any command runs, so the page shows current state even when
			// no command was sent.
			profClient = (com.ibm.ccd.profiler.client.ProfilerClient) request.getAttribute("profiler_client");
			cpuStatus = profClient.getCpuStatus();
			cpuStatusTooltip = getTooltip(ctx, cpuStatus);
			objStatus = profClient.getObjStatus();
			objStatusTooltip = getTooltip(ctx, objStatus);
			// Stays empty unless a non-blank command arrives. Hashtable rejects null values, which
			// is why the optional fields are defaulted to empty strings before they are put.
			java.util.Hashtable parms = new java.util.Hashtable();
			if (command != null && command.trim().length() !=0 ) {
				serviceType = serviceType == null ? "" : serviceType;
				file = file == null ? "" : file;
				// For Save, the snapshot path comes from save_file instead of file.
				if("Save".equalsIgnoreCase(command)){
					file = saveFile;	
				}
				cpuCapture = cpuCapture == null ? "" : cpuCapture;
				captureHeap = captureHeap == null ? "" : captureHeap;
				allocMode = allocMode == null ? "" : allocMode;
		
				parms.put("SERVICE_TYPE", serviceType);
				parms.put("SERVICE_NAME", serviceName);
				parms.put("FILE_NAME", file);
				parms.put("LEVEL_OF_DETAIL", cpuCapture);
				parms.put("CAPTURE_HEAP", captureHeap);
				parms.put("ALLOC_MODE", allocMode);
				// snapshotType is sent only when a profile type radio was chosen.
				if (profType != null && profType.trim().length() != 0) {
					parms.put("snapshotType", profType);
				}
			}
			// Commands match without regard to case. profType must be exactly cpu or obj,
			// otherwise Start and Stop do nothing and leave message unchanged.
			if ("Start".equalsIgnoreCase(command)) {
				if ("cpu".equals(profType)) {
					try {
						// A true result means profiling began, false means it was already running.
						// Either way the status is read again from the client afterwards.
						if (profClient.startCPUProfiling(parms)) {
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_CPU_PROFILING_STARTED,new Object[]{serviceName}).toString();
						}else{
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_CPU_PROFILING_ALREADY_STARTED).toString();
						}
						cpuStatus = profClient.getCpuStatus();
						cpuStatusTooltip = getTooltip(ctx, cpuStatus);
					}catch(Throwable t){
						message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_ERROR_STARTING_CPU_PROFILING,new Object[]{serviceType}).toString() + " : " + t.getMessage();
						message = "<font color='red'>" + message + "</font>";
						// The test runs on the whole composed text, which includes the exception's
						// message, so an exception whose message contains Already started is shown
						// as started. The font tag added just before does not affect the match.
						if(message.indexOf("Already started")>=0){ /*consider this as success*/
							cpuStatus = "started";
							cpuStatusTooltip = getTooltip(ctx, cpuStatus);	
						}else{
							cpuStatus = "stopped";
							cpuStatusTooltip = getTooltip(ctx, cpuStatus);
						}
						// The error is written to standard error, while the red message goes to
						// the page.
						t.printStackTrace();
					}
				}else if("obj".equals(profType)){
					try {
						if (profClient.startObjectAllocationTracking(parms)) {
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_OBJ_PROFILING_STARTED,new Object[]{serviceName}).toString();
						}else{
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_OBJ_PROFILING_ALREADY_STARTED).toString();
						}
						objStatus = profClient.getObjStatus();
						objStatusTooltip = getTooltip(ctx, objStatus);
					}catch(Throwable t){
						message  = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_ERROR_STARTING_OBJ_PROFILING,new Object[]{serviceType}).toString() + " : " + t.getMessage();
						message = "<font color='red'>" + message + "</font>";
						if(message.indexOf("Already started")>=0){ /*consider this as success*/
							objStatus = "started";
							objStatusTooltip = getTooltip(ctx, objStatus);	
						}else{
							objStatus = "stopped";
							objStatusTooltip = getTooltip(ctx, objStatus);
						}
						t.printStackTrace();
					}
				}
			}else if ("Stop".equalsIgnoreCase(command)) {
				if ("cpu".equals(profType)) {
					try {
						if (profClient.stopCPUProfiling(parms)) {
							// The success message includes the client's file parameter, the file
							// the stopped session was saved to.
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_CPU_PROFILING_STOPPED,new Object[]{serviceName,profClient.getParameter("file")}).toString();
						}else{
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_CPU_PROFILING_ALREADY_STOPPED).toString();
						}
						cpuStatus = profClient.getCpuStatus();
						cpuStatusTooltip = getTooltip(ctx, cpuStatus);
					}catch(Throwable t){
						message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_ERROR_STOPPING_CPU_PROFILING,new Object[]{serviceType}).toString() + " : " + t.getMessage();
						message = "<font color='red'>" + message + "</font>";
						// A failed stop leaves the real state unclear, so unknown is shown instead
						// of stopped or started. It maps to the unavailable tooltip and the
						// unknown image.
						cpuStatus = "unknown";
						cpuStatusTooltip = getTooltip(ctx, cpuStatus);
						t.printStackTrace();
					}
				}else if ("obj".equals(profType)) {
					try {
						if(profClient.stopObjectAllocationTracking(parms)){
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_OBJ_PROFILING_STOPPED,new Object[]{serviceName,profClient.getParameter("file")}).toString();
						}else{
							message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_OBJ_PROFILING_ALREADY_STOPPED).toString();
						}
						objStatus = profClient.getObjStatus();
						
						objStatusTooltip = getTooltip(ctx, objStatus);
					}catch(Throwable t){
						message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_ERROR_STOPPING_OBJ_PROFILING,new Object[]{serviceType}).toString() + " : " + t.getMessage();
						message = "<font color='red'>" + message + "</font>";
						objStatus = "unknown";
						objStatusTooltip = getTooltip(ctx, objStatus);
						t.printStackTrace();
					}
				}
			}else if("Save".equalsIgnoreCase(command)){
				
				try{
					// Save and CaptureMem do not read the statuses again, so the page shows the
					// values read before the command.
					profClient.saveSnapshot(parms);
					message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SAVE_SUCCESS).toString();
				}catch(Throwable t){
					message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_ERROR_SAVING_SNAPSHOT,new Object[]{serviceType}).toString() + " : " + t.getMessage();
					message = "<font color='red'>" + message + "</font>";
					t.printStackTrace();
				}
				
			}else if("CaptureMem".equalsIgnoreCase(command)){
			
				try{
					profClient.captureMemorySnapshot(parms);
					message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_MEM_CAPTURE_SUCCESS).toString();
				}catch(Throwable t){
					message = ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_ERROR_CAPTURING_MEM_SNAPSHOT,new Object[]{serviceType}).toString() + " : " + t.getMessage();
					message = "<font color='red'>" + message + "</font>";
					t.printStackTrace();
				}
			}
	
			
      // From here the full control page is written, with both forms using the statuses and message
      // set above.
      writeText(response,out,block17,block17Bytes);
       out.print(escapeHtml(String.valueOf(serviceType)));
      writeText(response,out,block18,block18Bytes);
       out.print(String.valueOf(
								ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SELECT_SERVICE_NAME).toString()));
      writeText(response,out,block19,block19Bytes);
      
								// Each service becomes an option. An exact name match is marked
								// selected. If no service_name was sent, String.valueOf gives the
								// text null, and every name containing the type plus an underscore
								// is marked selected. For example, type t with services t_1 and
								// t_2 marks both. Any other name is a plain option.
								for (int k = 0; k < services.length; k++) {
									String s = services[k];
									if (String.valueOf(serviceName).equals(s)) {
										
      writeText(response,out,block20,block20Bytes);
       out.print(String.valueOf(s));
      writeText(response,out,block21,block21Bytes);
       out.print(String.valueOf(s));
      writeText(response,out,block22,block22Bytes);
      
											
									}else if (String.valueOf(serviceName).equals("null") && s.indexOf(serviceType+"_") >= 0) {
										
      writeText(response,out,block23,block23Bytes);
       out.print(String.valueOf(s));
      writeText(response,out,block21,block21Bytes);
       out.print(String.valueOf(s));
      writeText(response,out,block22,block22Bytes);
      
									}else{
										
      writeText(response,out,block23,block23Bytes);
       out.print(String.valueOf(s));
      writeText(response,out,block24,block24Bytes);
       out.print(String.valueOf(s));
      writeText(response,out,block22,block22Bytes);
      
									}
								}
								
      writeText(response,out,block25,block25Bytes);
       // SelectServiceName matches none of the handled commands, so submitting the first form only
       // builds parameters and redraws the page for the chosen service.
       out.print(String.valueOf("SelectServiceName"));
      writeText(response,out,block26,block26Bytes);
       out.print(String.valueOf(
								ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_GO)));
      writeText(response,out,block27,block27Bytes);
       out.print(escapeHtml(String.valueOf(serviceType)));
      writeText(response,out,block28,block28Bytes);
       out.print(escapeHtml(String.valueOf(serviceName)));
      writeText(response,out,block29,block29Bytes);
      
		     				// Shows either the escaped request message or the text set by the
		     				// command handling above. Error texts carry their own font markup.
		     				if (message != null && message.trim().length() !=0 ) {
				
      writeText(response,out,block30,block30Bytes);
       out.print(String.valueOf(
								ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_MESSAGE)));
      writeText(response,out,block7,block7Bytes);
       out.print(String.valueOf(message));
      writeText(response,out,block31,block31Bytes);
      
		     				}
		     				
      writeText(response,out,block32,block32Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SERVICE_TYPE).toString()));
      writeText(response,out,block10,block10Bytes);
       out.print(escapeHtml(String.valueOf(serviceType)));
      writeText(response,out,block33,block33Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_PROFILER_ENABLED)));
      writeText(response,out,block34,block34Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_HEADER_PROFILE_TYPE).toString()));
      writeText(response,out,block35,block35Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_HEADER_STATUS).toString()));
      writeText(response,out,block36,block36Bytes);
       out.print(String.valueOf(ctx.getMessage(
									com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_CPU_PROFILING).toString()));
      writeText(response,out,block37,block37Bytes);
       // The status string is used as the image file name, for example started.gif. The tooltip
       // from getTooltip becomes the image's alt text.
       out.print(String.valueOf(cpuStatus));
      writeText(response,out,block38,block38Bytes);
       out.print(String.valueOf(cpuStatusTooltip));
      writeText(response,out,block39,block39Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SAMPLING).toString()));
      writeText(response,out,block40,block40Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_TRACING).toString()));
      writeText(response,out,block41,block41Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_J2EE).toString()));
      writeText(response,out,block42,block42Bytes);
       out.print(String.valueOf(ctx.getMessage(
									com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_OBJECT_ALLOCATION_RECORDING).toString()));
      writeText(response,out,block43,block43Bytes);
       out.print(String.valueOf(objStatus));
      writeText(response,out,block38,block38Bytes);
       out.print(String.valueOf(objStatusTooltip));
      writeText(response,out,block44,block44Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_ADAPTIVE).toString()));
      writeText(response,out,block45,block45Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_ALL).toString()));
      writeText(response,out,block46,block46Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_PARAMETERS).toString()));
      writeText(response,out,block47,block47Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_CAPTURE_HEAP_DATA).toString()));
      writeText(response,out,block48,block48Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_CAPTURE_HPROF_DATA).toString()));
      writeText(response,out,block49,block49Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SAVE_ON_STOP).toString()));
      writeText(response,out,block50,block50Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_FILE).toString()));
      writeText(response,out,block51,block51Bytes);
      
							// The Start, Stop and memory-snapshot buttons each call submitForm
							// with the command name that the branches above compare against.
							// println writes the list's string form.
							com.ibm.ccd.common.util.ButtonList list = new com.ibm.ccd.common.util.ButtonList();
 							list.addButton(com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx,ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_GO_BUTTON),"onclick='return submitForm(\"Start\")'",true,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_START).toString()));
 							list.addButton(com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx,ctx.getImage(com.ibm.ccd.common.locale.ResourceList.ALERTS_IMAGE_ACTIONABLE_REJECT),"onclick='return submitForm(\"Stop\")'",true,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_STOP).toString()));
 							list.addButton(com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx,ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_COMMIT_BUTTON),"onclick='return submitForm(\"CaptureMem\")'",true,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_MEMORY_SNAPSHOT).toString()));
							out.println(list);
 
      writeText(response,out,block52,block52Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SAVE_INTERMEDIATE).toString()));
      writeText(response,out,block53,block53Bytes);
       out.print(String.valueOf(ctx.getMessage(
							com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_FILE)));
      writeText(response,out,block54,block54Bytes);
      
 							 // The Save button sits beside the save_file field and sends the Save
 							 // command through the same submitForm script.
 							 out.println(com.ibm.ccd.common.jspTools.UtilBean.getSubmitButtonJS(ctx,ctx.getImage(com.ibm.ccd.common.locale.ResourceList.COMMON_IMAGE_COMMIT_BUTTON),"onclick='return submitForm(\"Save\")'",true,ctx.getMessage(com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_SAVE).toString()));
 		
      writeText(response,out,block55,block55Bytes);
       out.print(String.valueOf(ctx.getMessage(
								com.ibm.ccd.common.locale.ResourceList.PROFILER_INFO_LEGEND)));
      writeText(response,out,block56,block56Bytes);
       // The legend passes fixed status names to getTooltip. unknown falls through to the
       // unavailable message.
       out.print(String.valueOf(getTooltip(ctx, "started")));
      writeText(response,out,block57,block57Bytes);
       out.print(String.valueOf(getTooltip(ctx, "stopped")));
      writeText(response,out,block58,block58Bytes);
       out.print(String.valueOf(getTooltip(ctx, "unknown")));
      writeText(response,out,block59,block59Bytes);
      
		}
	}catch(Throwable t){
		// Failures are only logged, with a second trace of the current thread, and the response is
		// not changed here.
		t.printStackTrace();
		Thread.dumpStack();
	}

      // Closing text. The early return in the first branch skips it.
      writeText(response,out,block60,block60Bytes);
    }catch(Throwable _jspx_ee){
      // SkipPageException ends the page quietly. Any other error first pops nested body writers
      // back to the page writer, then releases tags from parent upward, then hands the error to
      // the container's page error handling.
      if(!(_jspx_ee instanceof javax.servlet.jsp.SkipPageException)){
        while(out!=null && out!=pageContextWriter)out=pageContext.popBody();
        releaseTags(parent);
        pageContext.handlePageException(_jspx_ee);
      }
    }
  }
}
