<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="bookpc"><% for (String v : new String[] {"first", null}) { pageContext.setAttribute("v", v); %>
<skeleton:control name="i" presentationContext="${bookpc}" data-v="${v}"/>
<% } %></skeleton:context>
