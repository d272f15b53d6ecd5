<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="pagepc">
<skeleton:control name="div" presentationContext="${pagepc}" presentationClass="page">
<skeleton:children/>
</skeleton:control>
</skeleton:context>
