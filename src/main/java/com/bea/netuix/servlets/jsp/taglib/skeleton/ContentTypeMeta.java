/*
 * Writes an HTML meta element that declares the request's content type, derived through
 * ContentTypeTools. It writes nothing for non-HTML types or when the type has no renderable form.
 * The tag has no body.
 */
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
 * Outputs a meta tag with a content type. The content type tag is only
 * output for HTML content types to ensure validity of the rendered document.
 * The content type is derived in the manner specified in
 * {@link com.bea.netuix.servlets.controls.application.laf.ContentTypeTools}.
 */
public class ContentTypeMeta extends TagSupport {

    public static final String HTTP_EQUIV_ATTRIBUTE = "http-equiv";
    public static final String CONTENT_ATTRIBUTE = "content";

    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

        ContentType contentType = ContentTypeTools.getContentType(request);
        RenderableContentType renderableContentType = contentType.toRenderableContentType();

        // A null renderable type is treated as non-HTML, so the tag emits nothing rather than an
        // invalid element.
        if(renderableContentType != null && renderableContentType.isHtmlContentType())
        {
            StringBuilder buff = new StringBuilder();
            buff.append("<meta ");
            buff.append(HTTP_EQUIV_ATTRIBUTE);
            buff.append("=\"Content-Type\" ");
            buff.append(CONTENT_ATTRIBUTE);
            buff.append("=\"");
            // The output is <meta http-equiv="Content-Type" content="...">, with the value of
            // contentType.toString() between the quotes.
            buff.append(contentType.toString());
            buff.append("\"");
            
            // For XHTML the empty element is self-closed, ending in ...content="..."/> with no
            // space before the slash.
            if(renderableContentType.isXhtmlContentType())
            {
                buff.append('/');
            }

            buff.append(">");

            try {
                JspWriter out = pageContext.getOut();
                out.print(buff.toString());
            }
            catch(IOException e) {
                throw new JspException(e);
            }
        }

        // The body is skipped in every case, including when nothing was written.
        return SKIP_BODY;
    }
}
