/*
 * Stand-in for the portal framework: a control of the page's control tree, rendered in two
 * passes through its skeleton JSP.
 */
package com.bea.netuix.nf;

import com.bea.netuix.servlets.controls.PresentationContext;
import com.bea.netuix.servlets.controls.application.laf.features.HookedFeature;
import com.bea.netuix.servlets.jsp.RenderPhase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * A node of the control tree: its parent, its children in order, its presentation context, the
 * path of its skeleton JSP and its hooked features. The request's UIContext is set on the root.
 */
public class UIControl {
    private final String id;
    private final PresentationContext presentationContext;
    private final String skeleton;
    private final List<UIControl> children = new ArrayList<UIControl>();
    private final List<HookedFeature> hookedFeatures = new ArrayList<HookedFeature>();
    private UIControl parent;
    private UIContext context;
    private boolean rendered;

    /**
     * @param id names the control
     * @param presentationContext its presentation context, or null
     * @param skeleton context-relative path of its skeleton JSP, or null to render the children only
     */
    public UIControl(String id, PresentationContext presentationContext, String skeleton) {
        this.id = id;
        this.presentationContext = presentationContext;
        this.skeleton = skeleton;
        if (presentationContext != null) {
            presentationContext.setControl(this);
        }
    }

    /**
     * Adds a child after the others and returns it.
     */
    public <T extends UIControl> T addChild(T child) {
        ((UIControl)child).parent = this;
        children.add(child);
        return child;
    }

    public String getId() {
        return id;
    }

    public UIControl getParent() {
        return parent;
    }

    public PresentationContext getPresentationContext() {
        return presentationContext;
    }

    public Iterator<UIControl> getChildren() {
        return children.iterator();
    }

    public List<HookedFeature> getHookedFeatures() {
        return hookedFeatures;
    }

    public UIContext getContext() {
        return parent != null ? parent.getContext() : context;
    }

    /**
     * Sets the request's context on the root control.
     */
    public void setContext(UIContext context) {
        this.context = context;
    }

    /**
     * Marks a control that a child tag has rendered, so that its parent's children pass skips it.
     */
    public void markRendered() {
        rendered = true;
    }

    /**
     * Renders the skeleton's begin pass, then each child that is not rendered yet, then the
     * skeleton's end pass, into the context's current response. The request attributes that it
     * replaces are put back afterwards.
     */
    public void render(HttpServletRequest request) throws ServletException, IOException {
        Object outerContext = request.getAttribute(PresentationContext.class.getName());
        Object outerPhase = request.getAttribute(RenderPhase.class.getName());
        try {
            include(request, RenderPhase.BEGIN);
            for (UIControl child : children) {
                if (!child.rendered) {
                    child.render(request);
                }
            }
            include(request, RenderPhase.END);
        }
        finally {
            request.setAttribute(PresentationContext.class.getName(), outerContext);
            request.setAttribute(RenderPhase.class.getName(), outerPhase);
        }
    }

    private void include(HttpServletRequest request, RenderPhase phase)
            throws ServletException, IOException {
        if (skeleton != null) {
            request.setAttribute(PresentationContext.class.getName(), presentationContext);
            request.setAttribute(RenderPhase.class.getName(), phase);
            request.getRequestDispatcher(skeleton).include(request, getContext().getServletResponse());
        }
    }
}
