/*
 * Stand-in for the portal framework: the presentation context of a control.
 */
package com.bea.netuix.servlets.controls;

import com.bea.netuix.nf.UIControl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * What a skeleton sees of the control that it renders: the attribute renderer and the
 * presentation contexts of the control's children.
 */
public class PresentationContext {
    private final PresentationContextAttributeRenderer attributeRenderer =
        new PresentationContextAttributeRenderer();
    private UIControl control;

    public PresentationContextAttributeRenderer getAttributeRenderer() {
        return attributeRenderer;
    }

    /**
     * The presentation contexts of the control's children, in order; children without one are
     * left out.
     */
    public List<PresentationContext> getChildren() {
        List<PresentationContext> children = new ArrayList<PresentationContext>();
        for (Iterator<UIControl> it = control.getChildren(); it.hasNext();) {
            PresentationContext child = it.next().getPresentationContext();
            if (child != null) {
                children.add(child);
            }
        }
        return children;
    }

    UIControl getControl() {
        return control;
    }

    /**
     * Called by the control that this context belongs to.
     */
    public void setControl(UIControl control) {
        this.control = control;
    }

    /**
     * Returns the presentation context of the given class that belongs to the control being
     * rendered or to its nearest ancestor, or null where there is none.
     */
    protected static <T extends PresentationContext> T find(HttpServletRequest request, Class<T> type) {
        PresentationContext current =
            (PresentationContext)request.getAttribute(PresentationContext.class.getName());
        for (UIControl control = current == null ? null : current.control; control != null;
                control = control.getParent()) {
            if (type.isInstance(control.getPresentationContext())) {
                return type.cast(control.getPresentationContext());
            }
        }
        return null;
    }
}
