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

public class OpenHtml extends TagSupport {
   public int doStartTag() throws JspException {
      HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
      RenderFormat renderFormat = LookAndFeel.getLookAndFeel(request).getRenderFormat();
      ContentType contentType = ContentTypeTools.getContentType(request);
      RenderableContentType renderableContentType = contentType.toRenderableContentType();
      StringBuilder buff = new StringBuilder(128);
      buff.append("<html");
      if (renderableContentType != null && renderableContentType.isXhtmlContentType()) {
         String namespaceUri = renderFormat.getNamespaceUri();
         if (namespaceUri != null) {
            buff.append("");
            buff.append(namespaceUri);
            buff.append("\"");
         }

         String schemaSystemId = renderFormat.getSchemaSystemId();
         if (schemaSystemId != null) {
            buff.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"");
            buff.append(schemaSystemId);
            buff.append('"');
         }
      }

      buff.append('>');

      try {
         JspWriter out = this.pageContext.getOut();
         out.print(buff.toString());
      } catch (IOException e) {
         JspException jspe = new JspException(e.getMessage());
         jspe.initCause(e);
         throw jspe;
      }

      return this.hasBody() ? 1 : 0;
   }

   protected boolean hasBody() {
      return false;
   }
}
