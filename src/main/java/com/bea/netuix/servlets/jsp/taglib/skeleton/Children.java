package com.bea.netuix.servlets.jsp.taglib.skeleton;

import java.io.IOException;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.TagAdapter;

/**
 * This tag must be used within the {@link Context} tag.
 * <p>
 * A custom container will use this tag to render its children in a skeletal template.
 */
public class Children extends SimpleTagSupport {
    public static final String TOKEN = "<!--skeleton:children-->";

    @Override
    public void doTag() throws JspException, IOException {
        Context.checkContext(new TagAdapter(this));
        
        JspContext jspCtx = getJspContext();
        JspWriter out = jspCtx.getOut();
        out.print(TOKEN);
    }
}
