package com.bea.netuix.servlets.jsp.taglib.skeleton;

import com.bea.netuix.laf.RenderFormat;
import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.laf.ContentType;
import com.bea.netuix.servlets.controls.application.laf.ContentTypeTools;
import com.bea.netuix.servlets.controls.application.laf.RenderableContentType;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <b>OpenHtml</b> renders the <code>&lt;html&gt;</code> start tag; sub-classes
 * may include body content.
 */
public class OpenHtml extends TagSupport {
  public int doStartTag() throws JspException {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
    // render open html tag
    // Without a look and feel there is no render format, and a plain <html> is written.
    LookAndFeel laf = LookAndFeel.getLookAndFeel(request);
    RenderFormat renderFormat = laf != null ? laf.getRenderFormat() : null;

    ContentType contentType = ContentTypeTools.getContentType(request);
    // May be null; that case is treated as non-XHTML and yields a plain <html>.
    RenderableContentType renderableContentType = contentType.toRenderableContentType();

    StringBuilder buff = new StringBuilder(128);
    buff.append("<html");
    // The html tag should have these attributes if rendering XHTML.
    if (renderFormat != null && renderableContentType != null
        && renderableContentType.isXhtmlContentType()) {
      // Namespace
      String namespaceUri = renderFormat.getNamespaceUri();
      // Each attribute is added independently; a null value just leaves it out.
      if (namespaceUri != null) {
        buff.append(" xmlns=\"");
        buff.append(namespaceUri);
        buff.append("\"");
      }
      String schemaSystemId = renderFormat.getSchemaSystemId();
      if (schemaSystemId != null) {
        buff.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"");
        buff.append(schemaSystemId);
        // The schema system id is written as the whole schemaLocation value, with no namespace
        // pair added.
        buff.append('\"');
      }
    }
    buff.append('>');

    try {
      JspWriter out = pageContext.getOut();
      out.print(buff.toString());
    } catch (IOException e) {
      JspException jspe = new JspException(e.getMessage());
      jspe.initCause(e);
      throw jspe;
    }
    // Subclasses that override hasBody to return true get their body evaluated after the start
    // tag.
    return hasBody() ? EVAL_BODY_INCLUDE : SKIP_BODY;
  }

  /**
   * This tag does not have a body natively.  Sub-classes can override this method
   * to indicate that they have a body to evaluate.
   *
   * @return false
   */
  protected boolean hasBody() {
    return false;
  }

}
