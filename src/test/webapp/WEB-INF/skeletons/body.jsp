<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="bodypc">
<skeleton:control name="body" presentationContext="${bodypc}">
<skeleton:children/>
</skeleton:control>
</skeleton:context>
