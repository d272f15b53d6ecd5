<%@ page session="false" trimDirectiveWhitespaces="true" %>
<p>The ${param.title} portlet</p>
