/*
 * Renders one child presentation control inside a skeleton Context body by capturing its output
 * and printing it into the page. While the child renders, the control's UIContext response is
 * swapped for a buffered one. The buffered bytes are then decoded and written to the JSP writer,
 * and the original response is restored in a finally block. Without a presentation context set
 * through setPresentationContext, the tag writes nothing.
 */
package com.bea.netuix.servlets.jsp.taglib.skeleton;

import com.bea.netuix.nf.UIContext;
import com.bea.netuix.nf.UIControl;
import com.bea.netuix.nf.UIControlException;
import com.bea.netuix.nf.container.jsp.ServletOutputStreamImpl;
import com.bea.netuix.servlets.controls.ControlContextUtil;
import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.util.RenderToolkit;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.TagAdapter;

/**
 * This tag must be used within the {@link Context} tag.
 * <p>
 * A custom container will use this tag to render
 * an arbitrary child presentation control in a skeletal template.
 */
public class Child extends SimpleTagSupport {

    /**
     * The child to render; while it is null, doTag does nothing beyond the ancestor check.
     */
    private PresentationContext presCtx = null;
    
    @Override
    public void doTag() throws JspException, IOException {
        // Throws JspTagException before any rendering when there is no enclosing Context tag.
        Context.checkContext(new TagAdapter(this));

        if(presCtx != null) {
            UIControl control = ControlContextUtil.getControlFromContext(presCtx);
            UIContext uiCtx = control.getContext();
            
            // Saved so the finally block can reinstate it after rendering, even if rendering
            // fails.
            HttpServletResponse originalResponse = uiCtx.getServletResponse();
            
            try {
                UIContext.BufferedResponse bufferedResponse =
                    new UIContext.BufferedResponse(originalResponse);
                // Redirects the child's rendering into memory so it can be emitted through the JSP
                // writer at this tag's position.
                uiCtx.overrideServletResponse(bufferedResponse);
                
                PageContext jspCtx = (PageContext)getJspContext();
                HttpServletRequest request = (HttpServletRequest)jspCtx.getRequest();
                
                RenderToolkit toolkit = RenderToolkit.htmlInstance();
                toolkit.renderChild(presCtx, request);
                
                // Pending data is flushed into the byte buffer before it is read. The bytes are
                // decoded with the buffered response's own character encoding, so the text matches
                // what the child wrote.
                bufferedResponse.flushBuffer();
                ServletOutputStreamImpl outputStream =
                    bufferedResponse.getOutputStream();
                String content = new String(outputStream.toByteArray(),
                    bufferedResponse.getCharacterEncoding());
                
                JspWriter out = jspCtx.getOut();
                out.print(content);
            }
            catch(UIControlException e) {
                JspException jspe = new JspException(e.getMessage());
                jspe.initCause(e);
                throw jspe;
            }
            finally {
                uiCtx.overrideServletResponse(originalResponse);
            }
        }
    }

    /**
     * Set a presentation context.
     */
    public void setPresentationContext(PresentationContext presentationContext) {
        this.presCtx = presentationContext;
    }
}
