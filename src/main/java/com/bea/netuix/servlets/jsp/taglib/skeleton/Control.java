package com.bea.netuix.servlets.jsp.taglib.skeleton;

import com.bea.netuix.nf.UIContext;
import com.bea.netuix.nf.UIControl;
import com.bea.netuix.nf.container.jsp.ServletOutputStreamImpl;
import com.bea.netuix.servlets.controls.AttributeRenderer;
import com.bea.netuix.servlets.controls.ControlContextUtil;
import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.controls.PresentationContextAttributeRenderer;
import com.bea.netuix.servlets.controls.application.laf.FeatureRenderer;
import com.bea.netuix.servlets.controls.application.laf.RendererFactory;
import com.bea.netuix.servlets.controls.application.laf.features.DiscHookFeature;
import com.bea.netuix.servlets.controls.application.laf.features.HookedFeature;
import com.bea.netuix.servlets.controls.content.JavaPortletContent;
import com.bea.netuix.servlets.controls.window.Content;
import com.bea.netuix.servlets.controls.window.ContentAttributeRenderer;
import com.bea.netuix.servlets.controls.window.WindowPresentationContext;
import com.bea.wsrp.consumer.controls.ProxyPortletContent;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.DynamicAttributes;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This tag renders the open and close control tags.
 *
 * <pre>
 * &lt;netuix:window&gt;
 *   &lt;netuix:control name=&quot;html&quot;
 *                   presentationContext=&quot;&lt;%=ctx%&gt;&quot;
 *                   c:if=&quot;${href != null}&quot;
 *                   href=&quot;${href}&quot;
 *                   &lt;html&gt;
 * &lt;/netuix:window&gt;
 * </pre>
 */
public class Control extends TagSupport implements DynamicAttributes {

  /**
   * Element name written after '<' in the start tag and after '</' in the end tag; it is emitted
   * as given.
   */
  private String name;
  private boolean content;
  private PresentationContext presentationContext = null;
  private String presentationId = null;
  private String presentationClass = null;
  private String presentationStyle = null;
  /**
   * Keyed by attribute name, so setting the same dynamic attribute twice keeps only the last
   * value. The key order of a HashMap decides the order in the output.
   */
  private HashMap<String, Object> dynAttrs = new HashMap<String, Object>();

  public int doStartTag() throws JspException {
    // if presentationContext is not set, check scope
    Context.checkContext(this);
    // checkContext only checks for an enclosing Context tag; presentationContext must be set, or
    // this line throws NullPointerException.
    AttributeRenderer attributeRenderer = presentationContext.getAttributeRenderer();

    // set presentation id, class and style(s)
    if (!content) {
      // Chrome mode casts the context's own renderer, so the context must supply a
      // PresentationContextAttributeRenderer. The id default only applies here; content mode sets
      // class and style only.
      PresentationContextAttributeRenderer renderer = (PresentationContextAttributeRenderer) attributeRenderer;
      renderer.setDefaultPresentationId(presentationId);
      renderer.setDefaultPresentationClass(presentationClass);
      renderer.setDefaultPresentationStyle(presentationStyle);
    } else {
      // Content mode needs a WindowPresentationContext, and its content renderer replaces the
      // chrome renderer for the attribute output below.
      ContentAttributeRenderer renderer =
        ((WindowPresentationContext) presentationContext).getContentAttributeRenderer();
      attributeRenderer = renderer;
      renderer.setDefaultPresentationClass(presentationClass);
      renderer.setDefaultPresentationStyle(presentationStyle);
    }

    // render the tag's name, id, class, disc hook, style and dyn attributes
    try {
      JspWriter out = pageContext.getOut();
      // The control is looked up again in doEndTag, so both hook calls work on the control from
      // the same context.
      UIControl control = ControlContextUtil.getControlFromContext(presentationContext);

      // disc hook (start)
      renderDiscHook(control, content, 1, out);

      // name, id, class, style(s)
      CharArrayWriter attrWriter = new CharArrayWriter(256);
      attributeRenderer.render(attrWriter);

      // The result is '<' + name + rendered attributes + each dynamic attribute as ' key="value"'
      // + '>'. Values are appended without escaping.
      StringBuilder buff = new StringBuilder(256);
      buff.append('<');
      buff.append(name);
      buff.append(attrWriter.toString());

      // dynamic attributes
      for (String attrName : dynAttrs.keySet()) {
        buff.append(' ');
        buff.append(attrName);
        buff.append("=\"");
        buff.append(dynAttrs.get(attrName));
        buff.append("\"");
      }
      buff.append('>');

      // output data collected on this tag
      out.print(buff.toString());

    } catch (IOException e) {
      // The original IOException is kept as the cause so its stack trace is not lost.
      JspException newe = new JspException(e.getMessage());
      newe.initCause(e);
      throw newe;
    }

    // The body is written straight between the start and end tags.
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    // render close tag for the tag
    try {
      // output the </name>
      StringBuilder buff = new StringBuilder(64);
      buff.append("</");
      buff.append(name);
      buff.append('>');
      JspWriter out = pageContext.getOut();
      out.print(buff.toString());

      // disc hook (finish)
      UIControl control = ControlContextUtil.getControlFromContext(presentationContext);
      // Hook 8 is rendered after the close tag, mirroring hook 1, which comes before the open tag.
      renderDiscHook(control, content, 8, out);

      // A pooled handler is reused; the next use sets its own dynamic attributes.
      dynAttrs.clear();
    } catch (IOException e) {
      JspException newe = new JspException("Unable to render control.");
      newe.initCause(e);
      throw newe;
    }
    return EVAL_PAGE;
  }

  // Tag attributes

  /**
   * The name of the control.
   *
   * @param name name of the control
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Set to true if you are translating for the contents of the window.  Default is false.
   *
   * @param content true if translating for the contents of the window
   */
  public void setContent(boolean content) {
    this.content = content;
  }

  public void setPresentationContext(PresentationContext presentationContext) {
    this.presentationContext = presentationContext;
  }

  public void setPresentationId(String presentationId) {
    this.presentationId = presentationId;
  }

  public void setPresentationClass(String presentationClass) {
    this.presentationClass = presentationClass;
  }

  public void setPresentationStyle(String presentationStyle) {
    this.presentationStyle = presentationStyle;
  }

  /**
   * Implementation of {@link DynamicAttributes} method.
   *
   * Collect and store dynamic attributes for rendering when the start tag is
   * output.
   */
  public void setDynamicAttribute(String uri, String localName, Object value) {
    if (value != null) {
      // A namespaced attribute becomes "uri:localName". Null values are dropped and never
      // rendered.
      String fullName = uri != null ? uri + ":" + localName : localName;
      dynAttrs.put(fullName, value);
    }
  }

  /**
   * Find a disc hook and render it.
   * 
   * @param control control to check for disc hook
   * @param isContent true if this is translating content (not chrome)
   * @param hook hook hint to render (1 at the start tag, 8 at the end tag)
   * @param out JspWriter
   */
  private static void renderDiscHook(UIControl control, boolean isContent, int hook, JspWriter out)
      throws IOException {
    // get inner most control if this is translating the Content construct
    if (isContent) {
      // Uses the first child that is Content, JavaPortletContent or ProxyPortletContent. If there
      // is none, the window control itself is searched for the hook.
      Iterator children = control.getChildren();
      while (children.hasNext()) {
        final Object child = children.next();
        if (child instanceof Content || child instanceof JavaPortletContent
            || child instanceof ProxyPortletContent) {
          control = (UIControl) child;
          break;
        }
      }
    }

    // find the disc hook if registered on the control
    final List<HookedFeature> hookedFeatures = control.getHookedFeatures();
    DiscHookFeature discHook = null;
    // Only the first DiscHookFeature is used; any later ones are ignored.
    for (HookedFeature feature : hookedFeatures) {
      if (feature instanceof DiscHookFeature) {
        discHook = (DiscHookFeature) feature;
        break;
      }
    }

    // use the disc hook feature if found
    if (discHook != null) {
      // buffer the response while the disc hook renders, then copy it to the writer
      final UIContext uiCtx = control.getContext();
      HttpServletResponse originalResponse = uiCtx.getServletResponse();
      try {
        // The hook writes to the servlet response, not to the JspWriter. Capturing it in a buffer
        // lets its output appear at this point in the page instead of out of order.
        UIContext.BufferedResponse bufferedResponse = new UIContext.BufferedResponse(originalResponse);
        uiCtx.overrideServletResponse(bufferedResponse);

        // render the disc hook
        RendererFactory rendererFactory = RendererFactory.getCurrentRendererFactory(control.getContext());
        FeatureRenderer featureRenderer = rendererFactory.getFeatureRenderer();
        discHook.render(control, hook, featureRenderer);
        // Flushing before reading the bytes makes sure all of the hook's output is in the stream.
        bufferedResponse.flushBuffer();
        ServletOutputStreamImpl outputStream = bufferedResponse.getOutputStream();
        // Decodes with the buffered response's character encoding so the text round-trips through
        // the JspWriter.
        String content = new String(outputStream.toByteArray(), bufferedResponse.getCharacterEncoding());
        out.print(content);
      } finally {
        // Always restores the original response, even if rendering fails, so later output is not
        // captured.
        uiCtx.overrideServletResponse(originalResponse);
      }
    }
  }
}
