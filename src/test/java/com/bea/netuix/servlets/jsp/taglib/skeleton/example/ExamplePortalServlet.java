/*
 * Renders a fixed example page. doGet first puts a PrimaryTheme built from lookAndFeel into the
 * request under PrimaryTheme's class name, then sets the response content type, builds the control
 * tree with buildPage, sets a UIContext over the response on the root and renders it. The context
 * has to be on the root before render, because every control's getContext walks up to its root.
 * lookAndFeel and buildPage are protected hooks, and the test servlet overrides both.
 */
package com.bea.netuix.servlets.jsp.taglib.skeleton.example;

import com.bea.netuix.laf.RenderFormat;
import com.bea.netuix.nf.UIContext;
import com.bea.netuix.nf.UIControl;
import com.bea.netuix.servlets.controls.application.BodyPresentationContext;
import com.bea.netuix.servlets.controls.application.HeadPresentationContext;
import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.PrimaryTheme;
import com.bea.netuix.servlets.controls.application.ShellPresentationContext;
import com.bea.netuix.servlets.controls.application.laf.ContentTypeTools;
import com.bea.netuix.servlets.controls.application.laf.RenderDependencies;
import com.bea.netuix.servlets.controls.application.laf.Tag;
import com.bea.netuix.servlets.controls.application.laf.features.DiscHookFeature;
import com.bea.netuix.servlets.controls.layout.GridLayoutPresentationContext;
import com.bea.netuix.servlets.controls.layout.PlaceholderPresentationContext;
import com.bea.netuix.servlets.controls.page.BookPresentationContext;
import com.bea.netuix.servlets.controls.page.PagePresentationContext;
import com.bea.netuix.servlets.controls.window.Content;
import com.bea.netuix.servlets.controls.window.WindowPresentationContext;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Plays the portal: builds a small page as a control tree, puts its primary theme into the
 * request and renders the page through the skeleton JSPs, two passes a control. The request
 * parameter contentType sets the look and feel's content type.
 */
public class ExamplePortalServlet extends HttpServlet {
    /**
     * This folder is context-relative and inside WEB-INF, which the container never serves
     * directly, so the skeletons are reached only through includes.
     */
    private static final String SKELETONS = "/WEB-INF/skeletons/";

    /**
     * Holds the doctype name, public id, system id and the XHTML namespace, with no schema
     * location; its doctype opens the default page.
     */
    private static final RenderFormat XHTML_1_0 = new RenderFormat("html",
        "-//W3C//DTD XHTML 1.0 Strict//EN", "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd",
        "http://www.w3.org/1999/xhtml", null);

    /**
     * Two links and a style with an id; in XML output each becomes an xml-stylesheet PI, the
     * alternate link keeps its title, and the style is referenced as "#portal-style".
     */
    private static final RenderDependencies DEPENDENCIES = new RenderDependencies(
        new Tag("link", "rel", "stylesheet", "href", "/css/portal.css", "type", "text/css"),
        new Tag("link", "rel", "alternate stylesheet", "title", "Large print",
            "href", "/css/large.css", "type", "text/css"),
        new Tag("style", "id", "portal-style", "type", "text/css"));

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        request.setAttribute(PrimaryTheme.class.getName(), new PrimaryTheme(lookAndFeel(request)));
        // The header is set before any skeleton writes, since setContentType has no effect once
        // the response is committed.
        response.setContentType(ContentTypeTools.getContentType(request).toString());
        UIControl page = buildPage(request);
        // Without this, getContext would return null for every control, and each include would
        // fail when it asks for the servlet response.
        page.setContext(new UIContext(response));
        page.render(request);
    }

    protected LookAndFeel lookAndFeel(HttpServletRequest request) {
        // Falls back to ContentTypeTools.DEFAULT_CONTENT_TYPE when no contentType parameter is
        // given.
        String contentType = request.getParameter("contentType");
        return new LookAndFeel(XHTML_1_0, DEPENDENCIES,
            contentType != null ? contentType : ContentTypeTools.DEFAULT_CONTENT_TYPE);
    }

    /**
     * A shell with a head and a body; in the body a book with a page, whose grid layout holds two
     * windows, one in each placeholder.
     */
    protected UIControl buildPage(HttpServletRequest request) {
        UIControl shell = new UIControl("shell", new ShellPresentationContext(), SKELETONS + "shell.jsp");
        shell.addChild(new UIControl("head", new HeadPresentationContext(), SKELETONS + "head.jsp"));
        UIControl body = shell.addChild(
            new UIControl("body", new BodyPresentationContext(), SKELETONS + "body.jsp"));
        UIControl book = body.addChild(
            new UIControl("book", new BookPresentationContext(), SKELETONS + "book.jsp"));
        PagePresentationContext pagePc = new PagePresentationContext();
        // The attribute renderer prefers a control's own value over the default that the skeleton
        // gives, so this padding wins over any page default.
        pagePc.getAttributeRenderer().setPresentationStyle("padding: 8px");
        UIControl page = book.addChild(new UIControl("page", pagePc, SKELETONS + "page.jsp"));
        UIControl layout = page.addChild(
            new UIControl("layout", new GridLayoutPresentationContext(), SKELETONS + "gridlayout.jsp"));

        addWindow(layout, "weather", new WindowPresentationContext());
        WindowPresentationContext news = new WindowPresentationContext();
        news.getAttributeRenderer().setPresentationClass("window news");
        news.getContentAttributeRenderer().setPresentationStyle("background: #ffd");
        // The news content gets a DiscHookFeature, which produces the disc hook scripts that
        // controlRendersAttributesBodyAndDiscHooks expects around the content div.
        addWindow(layout, "news", news).getHookedFeatures().add(new DiscHookFeature());
        return shell;
    }

    /**
     * Adds a placeholder to the layout with a window in it, and returns the window's content.
     */
    private static Content addWindow(UIControl layout, String id, WindowPresentationContext windowPc) {
        // The placeholder has no skeleton, so rendering it writes only its children; for id "news"
        // it is named "news-placeholder".
        UIControl placeholder = layout.addChild(
            new UIControl(id + "-placeholder", new PlaceholderPresentationContext(), null));
        // The window's element id is the control id, for example id="weather".
        windowPc.getAttributeRenderer().setPresentationId(id);
        UIControl window = placeholder.addChild(new UIControl(id, windowPc, SKELETONS + "window.jsp"));
        // Gives the content an id such as "weather-content" and the portlet a matching title; the
        // content is returned so the caller can add hooked features to it.
        return window.addChild(new Content(id + "-content", "/WEB-INF/portlets/portlet.jsp?title=" + id));
    }
}
