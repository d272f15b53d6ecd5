<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="headpc">
<head>
<skeleton:contentTypeMeta/>
<title>Skeleton example</title>
</head>
</skeleton:context>
