package com.bea.netuix.servlets.jsp.taglib.skeleton;

import com.bea.netuix.laf.RenderFormat;
import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.PrimaryTheme;

import java.io.IOException;
import java.io.StringWriter;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspFragment;
import javax.servlet.jsp.tagext.SimpleTagSupport;

/**
 * <b>Doctype</b> renders <code>&lt;!DOCTYPE&gt;</code>. The
 * values come from the render format of the Look and Feel of the
 * primary theme.
 * 
 * NOTE: This tag does not emit an <html> start tag.
 */
public class Doctype extends SimpleTagSupport {
  /**
   * Request attribute key under which the primary theme is looked up.
   */
  private static final String PRIMARY_THEME_KEY = PrimaryTheme.class.getName();

  public void doTag() throws JspException, IOException {
    final JspContext jspContext = getJspContext();
    // getLookAndFeel returns null when no primary theme is in request scope; then no doctype is
    // written.
    LookAndFeel laf = getLookAndFeel(jspContext);
    if (laf == null) {
      return;
    }
    RenderFormat renderFormat = laf.getRenderFormat();
    String doctypeName = renderFormat.getDoctypeName();
    // construct the buffer if doctypeName is set
    if (doctypeName != null) {
      StringBuilder buff = new StringBuilder();
      buff.append("<!DOCTYPE ");
      buff.append(doctypeName);
      String publicId = renderFormat.getDoctypePublicId();
      if (publicId != null) {
        buff.append(" PUBLIC \"");
        buff.append(publicId);
        buff.append("\"");
      }
      String systemId = renderFormat.getDoctypeSystemId();
      if (systemId != null) {
        // SYSTEM is only written when there is no public id. For example, name html with only
        // system id "x.dtd" gives <!DOCTYPE html SYSTEM "x.dtd">, while with public id "p" it
        // gives <!DOCTYPE html PUBLIC "p" "x.dtd">.
        if (publicId == null) {
          buff.append(" SYSTEM");
        }
        buff.append(" \"");
        buff.append(systemId);
        buff.append("\"");
      }
      // any body specified for the tag gets rendered into the DTD within an
      // internal subset
      JspFragment body = getJspBody();
      if (body != null) {
        buff.append(" [");
        // render the body to a StringWriter and then append
        StringWriter bodyBuff = new StringWriter();
        // The body is evaluated into a side buffer so it lands inside the brackets instead of
        // directly on the page.
        body.invoke(bodyBuff);
        buff.append(bodyBuff.toString());
        buff.append("]");
      }
      buff.append(">");
      try {
        JspWriter out = jspContext.getOut();
        out.println(buff.toString());
      } catch (IOException e) {
        throw new JspException(e);
      }
    }
  }
  
  /**
   * Returns null when the request has no primary theme.
   */
  static LookAndFeel getLookAndFeel(final JspContext jspContext) {
    final PrimaryTheme primaryTheme = (PrimaryTheme) 
      jspContext.getAttribute(PRIMARY_THEME_KEY, PageContext.REQUEST_SCOPE);
    LookAndFeel laf = null;
    if (primaryTheme != null) {
      laf = primaryTheme.getLookAndFeel();
    }
    return laf;
  }
}
