/*
 * Stand-in for the portal framework: the state of one request's rendering.
 */
package com.bea.netuix.nf;

import com.bea.netuix.nf.container.jsp.ServletOutputStreamImpl;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * One per request: the response that controls render into now, and attributes kept between the
 * two passes of a control.
 */
public class UIContext {
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private HttpServletResponse response;

    public UIContext(HttpServletResponse response) {
        this.response = response;
    }

    public HttpServletResponse getServletResponse() {
        return response;
    }

    public void overrideServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    /**
     * Keeps everything written through getOutputStream() or getWriter() in a buffer, in the
     * character encoding of the wrapped response.
     */
    public static class BufferedResponse extends HttpServletResponseWrapper {
        private final ServletOutputStreamImpl outputStream = new ServletOutputStreamImpl();
        private PrintWriter writer;

        public BufferedResponse(HttpServletResponse response) {
            super(response);
        }

        @Override
        public ServletOutputStreamImpl getOutputStream() {
            return outputStream;
        }

        @Override
        public PrintWriter getWriter() throws UnsupportedEncodingException {
            if (writer == null) {
                writer = new PrintWriter(new OutputStreamWriter(outputStream, getCharacterEncoding()));
            }
            return writer;
        }

        /**
         * Flushes the writer into the buffer.
         */
        @Override
        public void flushBuffer() {
            if (writer != null) {
                writer.flush();
            }
        }
    }
}
