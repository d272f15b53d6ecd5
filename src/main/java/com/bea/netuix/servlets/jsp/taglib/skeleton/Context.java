/*
 * Splits a skeleton JSP body into the markup before and after a children marker, so a container
 * can render its children in between. In the begin render phase, doStartTag looks up the
 * presentation context chosen by the type attribute, publishes it as a page attribute and buffers
 * the body. doEndTag then writes the part before Children.TOKEN and parks the rest in the
 * control's UIContext. In the other phase the body is skipped, and doEndTag writes the parked tail
 * and removes it. Child and Children call checkContext to require an enclosing Context.
 */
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

/**
 * A custom tag that allows jsp developers to render windowless presentation controls
 * without concerning themselves with the specifics of how that control is handled internally
 * by the netui framework.
 */
public class Context extends BodyTagSupport {
    /**
     * Set only by setType from the type attribute. It must be set before doStartTag, because both
     * tag methods dereference it.
     */
    private ContextType contextType;

    /**
     * Each constant selects which presentation context the tag works with. The constant names
     * double as the accepted attribute values, matched case-insensitively.
     */
    public enum ContextType {
        ABSTRACTBUTTONPC,
        BODYPC,
        BOOKPC,
        BORDERLAYOUTPC,
        BUTTONPC,
        DESKTOPPC,
        FLOWLAYOUTPC,
        FOOTERPC,
        HEADPC,
        GRIDLAYOUTPC,
        HEADERPC,
        LAYOUTPC,
        MENUPC,
        PAGEPC,
        PLACEHOLDERPC,
        SHELLPC,
        THEMEPC,
        TITLEBARPC,
        TOGGLEBUTTONPC,
        WINDOWPC;

        /**
         * Dispatches to the static lookup method of the matching presentation context class,
         * passing the request through, and returns the result as is.
         */
        public PresentationContext getPresentationContext(HttpServletRequest request) {
            PresentationContext presentationContextObject;
            switch (this) {
                case ABSTRACTBUTTONPC:
                    presentationContextObject = 
                        AbstractButtonPresentationContext.getAbstractButtonPresentationContext(request);
                    break;
                case BODYPC:
                    presentationContextObject = 
                        BodyPresentationContext.getBodyPresentationContext(request);
                    break;
                case BOOKPC:
                    presentationContextObject = 
                        BookPresentationContext.getBookPresentationContext(request);
                    break;
                case BORDERLAYOUTPC:
                    presentationContextObject = 
                        BorderLayoutPresentationContext.getBorderLayoutPresentationContext(request);
                    break;
                case BUTTONPC:
                    presentationContextObject = 
                        ButtonPresentationContext.getButtonPresentationContext(request);
                    break;
                case DESKTOPPC:
                    presentationContextObject = 
                        DesktopPresentationContext.getDesktopPresentationContext(request);
                    break;
                case FLOWLAYOUTPC:
                    presentationContextObject = 
                        FlowLayoutPresentationContext.getFlowLayoutPresentationContext(request);
                    break;
                case FOOTERPC:
                    presentationContextObject = 
                        FooterPresentationContext.getFooterPresentationContext(request);
                    break;
                case HEADPC:
                    presentationContextObject =
                        HeadPresentationContext.getHeadPresentationContext(request);
                    break;
                case GRIDLAYOUTPC:
                    presentationContextObject =
                            GridLayoutPresentationContext.getGridLayoutPresentationContext(request);
                    break;
                case HEADERPC:
                    presentationContextObject = 
                        HeaderPresentationContext.getHeaderPresentationContext(request);
                    break;
                case LAYOUTPC:
                    presentationContextObject =
                        LayoutPresentationContext.getLayoutPresentationContext(request);
                    break;
                case MENUPC:
                    presentationContextObject =
                        MenuPresentationContext.getMenuPresentationContext(request);
                    break;
                case PAGEPC:
                    presentationContextObject = 
                        PagePresentationContext.getPagePresentationContext(request);
                    break;
                case PLACEHOLDERPC:
                    presentationContextObject =
                        PlaceholderPresentationContext.getPlaceholderPresentationContext(request);
                    break;
                case SHELLPC:
                    presentationContextObject = 
                        ShellPresentationContext.getShellPresentationContext(request);
                    break;
                case TITLEBARPC:
                    presentationContextObject = 
                        TitlebarPresentationContext.getTitlebarPresentationContext(request);
                    break;
                case THEMEPC:
                    presentationContextObject = 
                        ThemePresentationContext.getThemePresentationContext(request);
                    break;
                case TOGGLEBUTTONPC:
                    presentationContextObject =
                        ToggleButtonPresentationContext.getToggleButtonPresentationContext(request);
                    break;
                case WINDOWPC:
                    presentationContextObject =
                        WindowPresentationContext.getWindowPresentationContext(request);
                    break;
                // Reachable only if a constant is added without a matching case here.
                default:
                    throw new AssertionError("Unknown Control Type");
            }

            return presentationContextObject;
        }

        /**
         * Returns the lowercased name, so WINDOWPC becomes "windowpc". doStartTag uses it as a
         * page attribute name, and setType accepts it back because it uppercases its input.
         */
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    @Override
    public int doStartTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

        // Looked up in every phase, but published only in the begin phase.
        PresentationContext presCtx = contextType.getPresentationContext(request);

        RenderPhase renderPhase = RenderPhase.getRenderPhase(request);
        int action;
        if(renderPhase.isBeginRenderPhase()) {
            // Makes the context available to the body as a page attribute named by the lowercased
            // type, such as bookpc.
            pageContext.setAttribute(contextType.toString(), presCtx);
            // Buffering lets doEndTag read the whole body and split it before any of it reaches
            // the page.
            action = BodyTagSupport.EVAL_BODY_BUFFERED;
        }
        else {
            // Outside the begin phase the body is not evaluated; doEndTag emits only the tail
            // saved earlier.
            action = BodyTagSupport.SKIP_BODY;
        }

        return action;
    }

    @Override
    public int doEndTag() throws JspException {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        
        PresentationContext presCtx = contextType.getPresentationContext(request);
        // The tail is stored on the control's UIContext rather than in this tag, and the later
        // phase reads it back from there.
        UIControl control = ControlContextUtil.getControlFromContext(presCtx);
        UIContext uiCtx = control.getContext();
        RenderPhase renderPhase = RenderPhase.getRenderPhase(request);
        
        // For example, an identity hash of 4711 gives the key "4711.content".
        String contentKey =
            Integer.toString(System.identityHashCode(control)) + ".content";
        
        String renderedContent = null;
        if(renderPhase.isBeginRenderPhase()) {
            BodyContent bodyContent = getBodyContent();
            String content = bodyContent.getString();
            // Only the first marker splits the body; any later markers stay inside the saved tail.
            int idx = content.indexOf(Children.TOKEN);
            
            if(idx != -1) {
                // For example, a body of "A<!--skeleton:children-->B" writes "A" now and stores
                // "B" for the later phase.
                renderedContent = content.substring(0, idx);
                String endContent = content.substring(idx +
                    Children.TOKEN.length());
                uiCtx.setAttribute(contentKey, endContent);
            }
            else {
                // With no marker the whole body is written now and nothing is stored, so the later
                // phase finds null and writes nothing.
                renderedContent = content;
            }
        }
        else {
            // The attribute is removed after reading, so each stored tail is consumed once.
            renderedContent = (String)uiCtx.getAttribute(contentKey);
            uiCtx.removeAttribute(contentKey);
        }
        
        // The value is null in the later phase when nothing was stored.
        if(renderedContent != null) {            
            try {
                pageContext.getOut().write(renderedContent);
            }
            catch(IOException e) {
                // Wraps the write failure, keeping the IOException as its cause.
                JspException newe = new JspException(e.getMessage());
                newe.initCause(e);
                throw newe;
            }
        }
        
        // Page evaluation continues in both phases.
        return Tag.EVAL_PAGE;
    }

    /**
     * Accepts any case, so "windowPC" maps to WINDOWPC. An unknown name is rethrown as an
     * IllegalArgumentException whose message lists every valid constant. A null type throws
     * NullPointerException from toUpperCase.
     */
    public void setType(String type) {
        try {
            contextType = ContextType.valueOf(type.toUpperCase());
        }
        catch (IllegalArgumentException e) {
            String message = NetUIxExceptionTextFormatterFactory.getFormatter().
                    invalidContextType(type, Arrays.toString(ContextType.values()));
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fails with JspTagException when the tag has no Context ancestor. SimpleTag callers pass a
     * TagAdapter, and the message then names the wrapped class, such as Child, instead of
     * TagAdapter.
     */
    static void checkContext(Tag tag) throws JspTagException {
        Tag context = TagSupport.findAncestorWithClass(tag, Context.class);
        if(context == null) {
            String tagName = tag.getClass().getSimpleName();
            if(tag instanceof TagAdapter) {
                tagName =
                    ((TagAdapter)tag).getAdaptee().getClass().getSimpleName();
            }

            String message =
                "The " + tagName +
                " tag can only be used within the body of the Context tag.";

            throw new JspTagException(message);
        }
    }
}
