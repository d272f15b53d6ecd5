<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="nosuchpc"><skeleton:children/></skeleton:context>
