/*
 * Checks the skeleton JSP tags end to end: one embedded Tomcat is started before all tests and
 * stopped after them, with the example portal at "/" and TestPortalServlet at "/test", and each
 * test fetches a page over HTTP and checks its markup as text. The test servlet swaps the page for
 * a book whose skeleton is picked by the skeleton parameter and builds its render format from
 * request parameters. When rendering fails, it answers with the innermost exception's simple class
 * name and message, so tests can compare error text against the whole response body. The static
 * tomcat field is set by startTomcat and must be set before get can find the port.
 */
package com.bea.netuix.servlets.jsp.taglib.skeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.netuix.laf.RenderFormat;
import com.bea.netuix.logging.NetUIxExceptionTextFormatterFactory;
import com.bea.netuix.nf.UIControl;
import com.bea.netuix.servlets.controls.application.LookAndFeel;
import com.bea.netuix.servlets.controls.application.laf.RenderDependencies;
import com.bea.netuix.servlets.controls.application.laf.Tag;
import com.bea.netuix.servlets.controls.page.BookPresentationContext;
import com.bea.netuix.servlets.controls.window.Content;
import com.bea.netuix.servlets.jsp.taglib.skeleton.example.ExamplePortalServlet;
import com.bea.netuix.servlets.jsp.taglib.skeleton.example.ExampleServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the tags in embedded Tomcat: the example page at "/", and at "/test" the test JSPs, each
 * the skeleton of a book with one content child, rendered by the same portal.
 */
public class SkeletonTagsTest {
    /**
     * The servlet container decodes "%2B" to a plus and "%20" to a space, so the portal reads
     * contentType as "application/xhtml+xml; charset=UTF-8".
     */
    private static final String XHTML = "/?contentType=application/xhtml%2Bxml;%20charset=UTF-8";
    private static final String XML = "/?contentType=text/xml;%20charset=UTF-8";

    private static Tomcat tomcat;

    /**
     * The example portal with a book whose skeleton is the test JSP named by the parameter
     * skeleton, and a render format read from the request; it answers an exception that the
     * rendering throws with the innermost cause.
     */
    public static class TestPortalServlet extends ExamplePortalServlet {
        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response)
                throws ServletException, IOException {
            try {
                super.doGet(request, response);
            }
            catch (ServletException | RuntimeException e) {
                // Walks down to the root cause however deeply it is wrapped; this is the text that
                // contextRejectsAnUnknownType and tagsOutsideAContextAreRefused compare, such as
                // "JspTagException: ...".
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                // Drops whatever the partial render left in the response buffer, so the body holds
                // only the error line; on a response that is already committed, resetBuffer throws
                // IllegalStateException.
                response.resetBuffer();
                response.getWriter().print(cause.getClass().getSimpleName() + ": " + cause.getMessage());
            }
        }

        @Override
        protected LookAndFeel lookAndFeel(HttpServletRequest request) {
            // Only whether the parameter is present is checked, so the bare "&noTheme" used in
            // doctypeRendersTheRenderFormat gives a null look and feel, and the page then starts
            // straight at "<html>".
            if (request.getParameter("noTheme") != null) {
                return null;
            }
            // The public id is always null here, and each absent parameter is null; for example,
            // doctypeName=html&systemId=legacy.dtd yields the test's "<!DOCTYPE html SYSTEM"
            // start, while systemId without doctypeName yields no doctype.
            RenderFormat format = new RenderFormat(request.getParameter("doctypeName"), null,
                request.getParameter("systemId"), request.getParameter("namespaceUri"),
                request.getParameter("schemaSystemId"));
            // The only dependency is a style tag without an id, so XML output gets no
            // xml-stylesheet PI; the content type still comes from the parent's look and feel,
            // which is the contentType parameter or the default.
            return new LookAndFeel(format, new RenderDependencies(new Tag("style", "type", "text/css")),
                super.lookAndFeel(request).getContentType());
        }

        @Override
        protected UIControl buildPage(HttpServletRequest request) {
            // skeleton=reuse selects /WEB-INF/test/reuse.jsp; if the parameter is absent, string
            // concatenation makes the path "/WEB-INF/test/null.jsp".
            UIControl book = new UIControl("book", new BookPresentationContext(),
                "/WEB-INF/test/" + request.getParameter("skeleton") + ".jsp");
            // This is the book's only child; its title "child" is what renders as "The child
            // portlet" in the nochildren check.
            book.addChild(new Content("child", "/WEB-INF/portlets/portlet.jsp?title=child"));
            return book;
        }
    }

    @BeforeClass
    public static void startTomcat() throws Exception {
        // Port 0 lets the system choose a free port; get reads the actual port back from the
        // connector.
        tomcat = ExampleServer.start(0, new ExamplePortalServlet());
        // ExampleServer creates the context under the empty name, so the test servlet shares its
        // JSPs and the example portal.
        org.apache.catalina.Context context = (org.apache.catalina.Context)tomcat.getHost().findChild("");
        Tomcat.addServlet(context, "test", new TestPortalServlet());
        // An exact "/test" mapping takes precedence over the portal's default "/" mapping.
        context.addServletMappingDecoded("/test", "test");
    }

    @AfterClass
    public static void stopTomcat() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    /**
     * The URL is built from the live connector port, so this works only between startTomcat and
     * stopTomcat.
     */
    private static String get(String path) throws IOException {
        URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + path);
        try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // UTF-8 body as one token; an empty body has no token and gives "".
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    /**
     * Each part is searched from the end of the previous match, so the parts must appear in order
     * and must not overlap; for page "<a><b>" and parts "<a>", "<b>", the first is found at 0, the
     * search resumes at 3 and finds the second there.
     */
    private static void assertInOrder(String page, String... parts) {
        int from = 0;
        for (String part : parts) {
            int found = page.indexOf(part, from);
            assertTrue("[" + part + "] after " + from + " in\n" + page, found >= 0);
            from = found + part.length();
        }
    }

    @Test
    public void contextWritesItsMarkupAroundItsChildren() throws IOException {
        assertInOrder(get("/"), "<html>", "<head>", "</head>", "<body>", "<div class=\"book\">",
            "<div class=\"page\"", "The weather portlet", "The news portlet", "</div></div></body></html>");
        // without a children tag, the whole body is written in the begin pass
        assertInOrder(get("/test?skeleton=nochildren"),
            "<div class=\"book\">no children tag</div>", "The child portlet");
    }

    @Test
    public void childRendersTheNamedChildInPlaceOnce() throws IOException {
        String page = get("/");
        assertInOrder(page, "<td><div id=\"weather\"", "The weather portlet", "</div></div></td>",
            "<td><div id=\"news\"", "The news portlet", "</td>");
        // Once the portlet text is known to be present, equal first and last positions mean it
        // appears exactly once, so a child already rendered by a child tag is not rendered again
        // by the parent's children pass.
        assertEquals(page.indexOf("The weather portlet"), page.lastIndexOf("The weather portlet"));
        assertEquals(page.indexOf("The news portlet"), page.lastIndexOf("The news portlet"));
    }

    @Test
    public void controlRendersAttributesBodyAndDiscHooks() throws IOException {
        String page = get("/");
        assertTrue(page, page.contains("<div id=\"weather\" class=\"window\" style=\"margin: 4px\" "
            + "data-window=\"chrome\"><div class=\"content\" style=\"padding: 4px\">"
            + "<p>The weather portlet</p>\n</div></div>"));
        // The news window gets the class and content style set in buildPage, and the
        // DiscHookFeature on its content adds the script hooks before and after the content div.
        assertTrue(page, page.contains("<div id=\"news\" class=\"window news\" style=\"margin: 4px\" "
            + "data-window=\"chrome\"><script type=\"text/javascript\">/* disc hook 1: news-content */</script>"
            + "<div class=\"content\" style=\"background: #ffd\"><p>The news portlet</p>\n</div>"
            + "<script type=\"text/javascript\">/* disc hook 8: news-content */</script></div>"));
        // a pooled handler drops the dynamic attributes of its last use
        page = get("/test?skeleton=reuse");
        // Both positions are -1 when "data-v" is absent, so this check passes both for no
        // occurrence and for exactly one.
        assertEquals(page, page.indexOf("data-v"), page.lastIndexOf("data-v"));
    }

    @Test
    public void contentTypeMetaFollowsTheContentType() throws IOException {
        // The meta tag follows the content type: unclosed for text/html, self-closed for XHTML,
        // and left out entirely for text/xml.
        assertTrue(get("/").contains(
            "<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><title>"));
        assertTrue(get(XHTML).contains(
            "<head>\n<meta http-equiv=\"Content-Type\" content=\"application/xhtml+xml; charset=UTF-8\"/><title>"));
        assertTrue(get(XML).contains("<head>\n<title>"));
    }

    @Test
    public void doctypeRendersTheRenderFormat() throws IOException {
        // The default page uses the XHTML 1.0 Strict render format of ExamplePortalServlet, with
        // both public and system ids.
        assertTrue(get("/").startsWith("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" "
            + "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html>"));
        assertTrue(get("/test?skeleton=document&doctypeName=html&systemId=legacy.dtd")
            .startsWith("<!DOCTYPE html SYSTEM \"legacy.dtd\" [<!ENTITY copy \"&#169;\">]>\n<html>"));
        assertTrue(get("/test?skeleton=document&systemId=legacy.dtd").startsWith("<html>"));
        assertTrue(get("/test?skeleton=document&noTheme").startsWith("<html>"));
    }

    @Test
    public void openHtmlAddsTheNamespaceForXhtml() throws IOException {
        assertTrue(get("/").contains("\n<html><head>"));
        // Only with the XHTML content type do namespaceUri and schemaSystemId become xmlns and
        // xsi:schemaLocation on the html element.
        assertTrue(get("/test?skeleton=document&contentType=application/xhtml%2Bxml"
            + "&namespaceUri=urn:ns&schemaSystemId=urn:ns%20s.xsd").startsWith("<html xmlns=\"urn:ns\" "
            + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"urn:ns s.xsd\">"));
    }

    @Test
    public void xmlDeclaresXmlOnly() throws IOException {
        assertTrue(get(XML).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"));
        assertTrue(get(XHTML).startsWith("<!DOCTYPE"));
    }

    @Test
    public void xmlStylesheetsRendersLinksAndStylesWithAnId() throws IOException {
        // These come from ExamplePortalServlet's dependencies: each link becomes a PI, the
        // alternate one keeps its title and gets alternate="yes", and the style with id
        // portal-style is referenced as "#portal-style".
        assertTrue(get(XML).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<?xml-stylesheet href=\"/css/portal.css\" type=\"text/css\"?>\n"
            + "<?xml-stylesheet href=\"/css/large.css\" type=\"text/css\" title=\"Large print\" alternate=\"yes\"?>\n"
            + "<?xml-stylesheet href=\"#portal-style\" type=\"text/css\"?>\n<!DOCTYPE"));
        // a style without an id gets no PI
        assertTrue(get("/test?skeleton=document&contentType=text/xml;charset=UTF-8")
            .startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?><html>"));
        assertFalse(get("/").contains("<?xml-stylesheet"));
    }

    @Test
    public void contextRejectsAnUnknownType() throws IOException {
        // Context here is this package's tag class; startTomcat writes the Catalina Context fully
        // qualified because the simple name is taken. The expected text is built with the same
        // formatter and enum values, so the list of types is not hardcoded.
        String message = NetUIxExceptionTextFormatterFactory.getFormatter()
            .invalidContextType("nosuchpc", Arrays.toString(Context.ContextType.values()));
        assertEquals("IllegalArgumentException: " + message, get("/test?skeleton=badtype"));
    }

    @Test
    public void tagsOutsideAContextAreRefused() throws IOException {
        // Lowercasing each tag name selects the JSPs children-outside, child-outside and
        // control-outside.
        for (String tag : new String[] {"Children", "Child", "Control"}) {
            assertEquals("JspTagException: The " + tag + " tag can only be used within the body of the Context tag.",
                get("/test?skeleton=" + tag.toLowerCase() + "-outside"));
        }
    }
}
