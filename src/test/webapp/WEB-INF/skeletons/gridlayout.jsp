<%@ page session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="skeleton" uri="urn:netuix:skeleton" %>
<skeleton:context type="gridlayoutpc">
<skeleton:control name="table" presentationContext="${gridlayoutpc}" presentationClass="layout">
<tr>
<td><skeleton:child presentationContext="${gridlayoutpc.children[0]}"/></td>
<td><skeleton:child presentationContext="${gridlayoutpc.children[1]}"/></td>
</tr>
</skeleton:control>
</skeleton:context>
