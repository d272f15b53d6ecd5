<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="shellpc">
<skeleton:xml/>
<skeleton:xmlStylesheets/>
<skeleton:doctype/>
<skeleton:openHtml/>
<skeleton:children/>
</html>
</skeleton:context>
