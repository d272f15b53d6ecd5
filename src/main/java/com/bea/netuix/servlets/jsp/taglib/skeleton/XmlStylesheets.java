/*
 * For a request with a look and feel whose content type maps to a renderable non-HTML type, builds
 * xml-stylesheet processing instructions from the link and style tags in that look and feel's
 * render dependencies. Links with rel "stylesheet" or "alternate stylesheet" become PIs carrying
 * href, type, an optional title and an alternate flag. Style tags with a non-blank id become PIs
 * pointing to "#id". All PIs are gathered in one buffer and printed in a single write.
 */
package com.bea.netuix.servlets.jsp.taglib.skeleton;

import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.laf.ContentType;
import com.bea.netuix.servlets.controls.application.laf.ContentTypeTools;
import com.bea.netuix.servlets.controls.application.laf.RenderDependencies;
import com.bea.netuix.servlets.controls.application.laf.RenderableContentType;
import com.bea.netuix.servlets.controls.application.laf.Tag;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <b>XmlStylesheets</b> renders xml-stylesheet PIs for every &lt;link&gt; element in the
 *    {@link LookAndFeel#getRenderDependencies() render dependencies} of the designated 
 *    {@link LookAndFeel look and feel}.  Only generates
 *    &lt;link&gt; elements with a rel attribute value of either "stylesheet" or 
 *    "alternate stylesheet".  &lt;style&gt; elements with an id get PIs as well.
 */
public class XmlStylesheets extends TagSupport {
  /**
   * Writes nothing when no look and feel is found, or when the content type is HTML or has no
   * renderable form; SKIP_BODY is returned on every path.
   */
  public int doStartTag() throws JspException {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
    LookAndFeel laf = LookAndFeel.getLookAndFeel(request);
    if (laf != null) {
      ContentType contentType = ContentTypeTools.getContentType(request);
      RenderableContentType renderableContentType = contentType.toRenderableContentType();
      
      // A null renderable type is treated like HTML, so no PIs are produced.
      if (renderableContentType != null && !renderableContentType.isHtmlContentType()) {
        RenderDependencies renderDependencies = laf.getRenderDependencies();
        
        // process <link> dependencies
        List<Tag> links = renderDependencies.getTagsByName("link");
        StringBuilder buff = new StringBuilder();
        if (links != null) {
          for (Tag link : links) {
            boolean stylesheet = false;
            boolean alternate = false;
            // The rel match is exact and case-sensitive, so "Stylesheet" produces no PI.
            String rel = link.getAttribute("rel", request);
            if ("stylesheet".equals(rel)) {
              stylesheet = true;
            } else if ("alternate stylesheet".equals(rel)) {
              stylesheet = true;
              alternate = true;
            }
            // Each appended piece first closes the previous value's quote, and the last append
            // closes the final one; for example, rel "alternate stylesheet" with href a.css, type
            // text/css and no title yields <?xml-stylesheet href="a.css" type="text/css"
            // alternate="yes"?>.
            if (stylesheet) {            
              buff.append("<?xml-stylesheet href=\"");
              buff.append(link.getAttribute("href", request));
              buff.append("\" type=\"");
              buff.append(link.getAttribute("type", request));
              String title = link.getAttribute("title", request);
              if (title != null) {
                buff.append("\" title=\"");
                buff.append(title);
              }        
              if (alternate) {
                buff.append("\" alternate=\"yes");
              }
              buff.append("\"?>\n");
            }
          }
        }
        
        // process <style> dependencies
        List<Tag> styles = renderDependencies.getTagsByName("style");
        if (styles != null) {
          for (Tag style : styles) {
            String id = style.getAttribute("id", request);
            // The id is trimmed before use, so " main " gives href="#main", while null or blank
            // ids are skipped.
            if (id != null && (id = id.trim()).length() > 0) {
              buff.append("<?xml-stylesheet href=\"#");
              buff.append(id);
              buff.append("\" type=\"");
              buff.append(style.getAttribute("type", request));
              buff.append("\"?>\n");
            }
          }
        }
        // An empty buffer is still printed, which writes nothing.
        try {
          JspWriter out = pageContext.getOut();
          out.print(buff.toString());
        } catch (IOException e) {
          throw new JspException(e);
        }
      }
    }
    return SKIP_BODY;
  }
}
