<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="windowpc">
<skeleton:control name="div" presentationContext="${windowpc}" presentationId="window"
    presentationClass="window" presentationStyle="margin: 4px" data-window="chrome">
<skeleton:control name="div" presentationContext="${windowpc}" content="true"
    presentationClass="content" presentationStyle="padding: 4px">
<skeleton:children/>
</skeleton:control>
</skeleton:control>
</skeleton:context>
