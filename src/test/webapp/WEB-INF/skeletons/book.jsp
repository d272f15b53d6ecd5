<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="bookpc">
<skeleton:control name="div" presentationContext="${bookpc}" presentationClass="book">
<skeleton:children/>
</skeleton:control>
</skeleton:context>
