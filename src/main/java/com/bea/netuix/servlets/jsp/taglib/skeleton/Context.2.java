package com.bea.netuix.servlets.jsp.taglib.skeleton;

import com.bea.netuix.logging.NetUIxExceptionTextFormatterFactory;
import com.bea.netuix.nf.UIContext;
import com.bea.netuix.nf.UIControl;
import com.bea.netuix.servlets.controls.ControlContextUtil;
import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.controls.application.BodyPresentationContext;
import com.bea.netuix.servlets.controls.application.DesktopPresentationContext;
import com.bea.netuix.servlets.controls.application.FooterPresentationContext;
import com.bea.netuix.servlets.controls.application.HeadPresentationContext;
import com.bea.netuix.servlets.controls.application.HeaderPresentationContext;
import com.bea.netuix.servlets.controls.application.ShellPresentationContext;
import com.bea.netuix.servlets.controls.application.ThemePresentationContext;
import com.bea.netuix.servlets.controls.layout.BorderLayoutPresentationContext;
import com.bea.netuix.servlets.controls.layout.FlowLayoutPresentationContext;
import com.bea.netuix.servlets.controls.layout.GridLayoutPresentationContext;
import com.bea.netuix.servlets.controls.layout.LayoutPresentationContext;
import com.bea.netuix.servlets.controls.layout.PlaceholderPresentationContext;
import com.bea.netuix.servlets.controls.page.BookPresentationContext;
import com.bea.netuix.servlets.controls.page.MenuPresentationContext;
import com.bea.netuix.servlets.controls.page.PagePresentationContext;
import com.bea.netuix.servlets.controls.window.AbstractButtonPresentationContext;
import com.bea.netuix.servlets.controls.window.ButtonPresentationContext;
import com.bea.netuix.servlets.controls.window.TitlebarPresentationContext;
import com.bea.netuix.servlets.controls.window.ToggleButtonPresentationContext;
import com.bea.netuix.servlets.controls.window.WindowPresentationContext;
import com.bea.netuix.servlets.jsp.RenderPhase;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;
import javax.servlet.jsp.tagext.TagSupport;

public class Context extends BodyTagSupport {
   private ContextType contextType;

   public int doStartTag() throws JspException {
      HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
      PresentationContext presCtx = this.contextType.getPresentationContext(request);
      RenderPhase renderPhase = RenderPhase.getRenderPhase(request);
      int action;
      if (renderPhase.isBeginRenderPhase()) {
         this.pageContext.setAttribute(this.contextType.toString(), presCtx);
         action = 2;
      } else {
         action = 0;
      }

      return action;
   }

   public int doEndTag() throws JspException {
      HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
      PresentationContext presCtx = this.contextType.getPresentationContext(request);
      UIControl control = ControlContextUtil.getControlFromContext(presCtx);
      UIContext uiCtx = control.getContext();
      RenderPhase renderPhase = RenderPhase.getRenderPhase(request);
      String contentKey = System.identityHashCode(control) + ".content";
      String renderedContent = null;
      if (renderPhase.isBeginRenderPhase()) {
         BodyContent bodyContent = this.getBodyContent();
         String content = bodyContent.getString();
         int idx = content.indexOf("");
         if (idx != -1) {
            renderedContent = content.substring(0, idx);
            String endContent = content.substring(idx + "".length());
            uiCtx.setAttribute(contentKey, endContent);
         } else {
            renderedContent = content;
         }
      } else {
         renderedContent = (String)uiCtx.getAttribute(contentKey);
         uiCtx.removeAttribute(contentKey);
      }

      if (renderedContent != null) {
         try {
            this.pageContext.getOut().write(renderedContent);
         } catch (IOException e) {
            JspException newe = new JspException(e.getMessage());
            newe.initCause(e);
            throw newe;
         }
      }

      return 6;
   }

   public void setType(String type) {
      try {
         this.contextType = ContextType.valueOf(type.toUpperCase());
      } catch (IllegalArgumentException e) {
         String message = NetUIxExceptionTextFormatterFactory.getFormatter().invalidContextType(type, Arrays.toString(Context.ContextType.values()));
         IllegalArgumentException newe = new IllegalArgumentException(message);
         throw newe;
      }
   }

   static void checkContext(Tag tag) throws JspTagException {
      Tag context = TagSupport.findAncestorWithClass(tag, Context.class);
      if (context == null) {
         String tagName = tag.getClass().getSimpleName();
         if (tag instanceof TagAdapter) {
            tagName = ((TagAdapter)tag).getAdaptee().getClass().getSimpleName();
         }

         String message = "The " + tagName + " tag can only be used within the body of the Context tag.";
         throw new JspTagException(message);
      }
   }

   public static enum ContextType {
      ABSTRACTBUTTONPC, BODYPC, BOOKPC, BORDERLAYOUTPC, BUTTONPC, DESKTOPPC, FLOWLAYOUTPC, FOOTERPC, HEADPC, GRIDLAYOUTPC, HEADERPC, LAYOUTPC, MENUPC, PAGEPC, PLACEHOLDERPC, SHELLPC, THEMEPC, TITLEBARPC, TOGGLEBUTTONPC, WINDOWPC;

      public PresentationContext getPresentationContext(HttpServletRequest request) {
         PresentationContext ctx = null;
         switch(this) {
         case ABSTRACTBUTTONPC:
            ctx = AbstractButtonPresentationContext.getAbstractButtonPresentationContext(request);
            break;
         case BODYPC:
            ctx = BodyPresentationContext.getBodyPresentationContext(request);
            break;
         case BOOKPC:
            ctx = BookPresentationContext.getBookPresentationContext(request);
            break;
         case BORDERLAYOUTPC:
            ctx = BorderLayoutPresentationContext.getBorderLayoutPresentationContext(request);
            break;
         case BUTTONPC:
            ctx = ButtonPresentationContext.getButtonPresentationContext(request);
            break;
         case DESKTOPPC:
            ctx = DesktopPresentationContext.getDesktopPresentationContext(request);
            break;
         case FLOWLAYOUTPC:
            ctx = FlowLayoutPresentationContext.getFlowLayoutPresentationContext(request);
            break;
         case FOOTERPC:
            ctx = FooterPresentationContext.getFooterPresentationContext(request);
            break;
         case HEADPC:
            ctx = HeadPresentationContext.getHeadPresentationContext(request);
            break;
         case GRIDLAYOUTPC:
            ctx = GridLayoutPresentationContext.getGridLayoutPresentationContext(request);
            break;
         case HEADERPC:
            ctx = HeaderPresentationContext.getHeaderPresentationContext(request);
            break;
         case LAYOUTPC:
            ctx = LayoutPresentationContext.getLayoutPresentationContext(request);
            break;
         case MENUPC:
            ctx = MenuPresentationContext.getMenuPresentationContext(request);
            break;
         case PAGEPC:
            ctx = PagePresentationContext.getPagePresentationContext(request);
            break;
         case PLACEHOLDERPC:
            ctx = PlaceholderPresentationContext.getPlaceholderPresentationContext(request);
            break;
         case SHELLPC:
            ctx = ShellPresentationContext.getShellPresentationContext(request);
            break;
         case TITLEBARPC:
            ctx = TitlebarPresentationContext.getTitlebarPresentationContext(request);
            break;
         case THEMEPC:
            ctx = ThemePresentationContext.getThemePresentationContext(request);
            break;
         case TOGGLEBUTTONPC:
            ctx = ToggleButtonPresentationContext.getToggleButtonPresentationContext(request);
            break;
         case WINDOWPC:
            ctx = WindowPresentationContext.getWindowPresentationContext(request);
            break;
         default:
            throw new AssertionError("Unknown Control Type");
         }

         return ctx;
      }

      public String toString() {
         return this.name().toLowerCase();
      }
   }
}
