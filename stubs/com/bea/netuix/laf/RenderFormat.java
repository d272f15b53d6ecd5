/*
 * Stand-in for the portal framework: the document format of a look and feel.
 */
package com.bea.netuix.laf;

/**
 * The document format of a look and feel; any of its values may be null.
 */
public class RenderFormat {
    private final String doctypeName;
    private final String doctypePublicId;
    private final String doctypeSystemId;
    private final String namespaceUri;
    private final String schemaSystemId;

    public RenderFormat(String doctypeName, String doctypePublicId, String doctypeSystemId,
            String namespaceUri, String schemaSystemId) {
        this.doctypeName = doctypeName;
        this.doctypePublicId = doctypePublicId;
        this.doctypeSystemId = doctypeSystemId;
        this.namespaceUri = namespaceUri;
        this.schemaSystemId = schemaSystemId;
    }

    public String getDoctypeName() {
        return doctypeName;
    }

    public String getDoctypePublicId() {
        return doctypePublicId;
    }

    public String getDoctypeSystemId() {
        return doctypeSystemId;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public String getSchemaSystemId() {
        return schemaSystemId;
    }
}
