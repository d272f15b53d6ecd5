/*
 * Stand-in for the portal framework: a servlet output stream over a byte buffer.
 */
package com.bea.netuix.nf.container.jsp;

import java.io.ByteArrayOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

/**
 * A blocking servlet output stream that keeps what is written in memory.
 */
public class ServletOutputStreamImpl extends ServletOutputStream {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    @Override
    public void write(int b) {
        bytes.write(b);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setWriteListener(WriteListener writeListener) {
        throw new IllegalStateException("Not an asynchronous request");
    }
}
