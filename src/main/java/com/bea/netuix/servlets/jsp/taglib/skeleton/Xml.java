package com.bea.netuix.servlets.jsp.taglib.skeleton;

import com.bea.netuix.servlets.controls.application.laf.ContentType;
import com.bea.netuix.servlets.controls.application.laf.ContentTypeTools;
import com.bea.netuix.servlets.controls.application.laf.RenderableContentType;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <b>XML</b> renders an XML declaration based on the content type of the current request.
 */
public class Xml extends TagSupport {

  /**
   * Version written into every emitted declaration.
   */
  public static final String DEFAULT_VERSION = "1.0";

  public int doStartTag() throws JspException {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();

    ContentType contentType = ContentTypeTools.getContentType(request);
    RenderableContentType renderableContentType = contentType.toRenderableContentType();

    // Check if is html. Don't emit XML declaration if rendering HTML.
    if (renderableContentType == null || renderableContentType.isHtmlContentType()) {
      return SKIP_BODY;
    }

    // output the content type now
    StringBuilder buff = new StringBuilder();
    // The charset is written as given; if it is null, the literal text "null" appears in the
    // declaration.
    String encoding = contentType.getCharset();
    buff.append("<?xml version=\"");
    buff.append(DEFAULT_VERSION);
    buff.append("\" encoding=\"");
    buff.append(encoding);
    buff.append("\"?>");
    try {
      JspWriter out = pageContext.getOut();
      out.print(buff.toString());
    } catch (IOException e) {
      throw new JspException(e);
    }
    return SKIP_BODY;
  }
}
