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

public class Control extends TagSupport implements DynamicAttributes {
   private String name;
   private boolean content;
   private PresentationContext presentationContext = null;
   private String presentationId;
   private String presentationClass;
   private String presentationStyle;
   private HashMap<String, Object> dynAttrs = new HashMap();

   public int doStartTag() throws JspException {
      Context.checkContext(this);
      Object attributeRenderer = this.presentationContext.getAttributeRenderer();
      if (!this.content) {
         PresentationContextAttributeRenderer renderer = (PresentationContextAttributeRenderer)attributeRenderer;
         renderer.setDefaultPresentationId(this.presentationId);
         renderer.setDefaultPresentationClass(this.presentationClass);
         renderer.setDefaultPresentationStyle(this.presentationStyle);
      } else {
         ContentAttributeRenderer renderer = ((WindowPresentationContext)this.presentationContext).getContentAttributeRenderer();
         attributeRenderer = renderer;
         renderer.setDefaultPresentationClass(this.presentationClass);
         renderer.setDefaultPresentationStyle(this.presentationStyle);
      }

      try {
         JspWriter out = this.pageContext.getOut();
         UIControl control = ControlContextUtil.getControlFromContext(this.presentationContext);
         renderDiscHook(control, this.content, 1, out);
         CharArrayWriter attrWriter = new CharArrayWriter(256);
         ((AttributeRenderer)attributeRenderer).render(attrWriter);
         StringBuilder buff = new StringBuilder(256);
         buff.append('<');
         buff.append(this.name);
         buff.append(attrWriter.toString());
         Iterator attrNames = this.dynAttrs.keySet().iterator();

         while(attrNames.hasNext()) {
            String attrName = (String)attrNames.next();
            buff.append(' ');
            buff.append(attrName);
            buff.append("=\"");
            buff.append(this.dynAttrs.get(attrName));
            buff.append("\"");
         }

         buff.append('>');
         out.print(buff.toString());
      } catch (IOException e) {
         JspException newe = new JspException(e.getMessage());
         newe.initCause(e);
         throw newe;
      }

      return 1;
   }

   public int doEndTag() throws JspException {
      try {
         StringBuilder buff = new StringBuilder(64);
         buff.append("</");
         buff.append(this.name);
         buff.append('>');
         JspWriter out = this.pageContext.getOut();
         out.print(buff.toString());
         UIControl control = ControlContextUtil.getControlFromContext(this.presentationContext);
         renderDiscHook(control, this.content, 8, out);
         return 6;
      } catch (IOException e) {
         JspException newe = new JspException("Unable to render control.");
         newe.initCause(e);
         throw newe;
      }
   }

   public void setName(String name) {
      this.name = name;
   }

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

   public void setDynamicAttribute(String uri, String localName, Object value) {
      if (value != null) {
         String fullName = uri != null ? uri + ":" + localName : localName;
         this.dynAttrs.put(fullName, value);
      }

   }

   private static void renderDiscHook(UIControl control, boolean isContent, int hook, JspWriter out) throws IOException {
      if (isContent) {
         Iterator children = control.getChildren();

         while(children.hasNext()) {
            Object o = children.next();
            if (o instanceof Content || o instanceof JavaPortletContent || o instanceof ProxyPortletContent) {
               control = (UIControl)o;
               break;
            }
         }
      }

      List<HookedFeature> hookedFeatures = control.getHookedFeatures();
      DiscHookFeature discHook = null;
      Iterator features = hookedFeatures.iterator();

      while(features.hasNext()) {
         HookedFeature feature = (HookedFeature)features.next();
         if (feature instanceof DiscHookFeature) {
            discHook = (DiscHookFeature)feature;
            break;
         }
      }

      if (discHook != null) {
         UIContext uiCtx = control.getContext();
         HttpServletResponse originalResponse = uiCtx.getServletResponse();

         try {
            UIContext.BufferedResponse bufferedResponse = new UIContext.BufferedResponse(originalResponse);
            uiCtx.overrideServletResponse(bufferedResponse);
            RendererFactory rendererFactory = RendererFactory.getCurrentRendererFactory(control.getContext());
            FeatureRenderer featureRenderer = rendererFactory.getFeatureRenderer();
            discHook.render(control, hook, featureRenderer);
            bufferedResponse.flushBuffer();
            ServletOutputStreamImpl outputStream = bufferedResponse.getOutputStream();
            String content = new String(outputStream.toByteArray(), bufferedResponse.getCharacterEncoding());
            out.print(content);
         } finally {
            uiCtx.overrideServletResponse(originalResponse);
         }
      }

   }
}
