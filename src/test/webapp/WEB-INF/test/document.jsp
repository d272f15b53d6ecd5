<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:xml/>
<skeleton:xmlStylesheets/>
<skeleton:doctype><!ENTITY copy "&#169;"></skeleton:doctype>
<skeleton:openHtml/>
