<#-- User menu page. Model: doc = the menu JSON text, [ {root "Root" with nodes} ]. -->
<#macro tree nodes>
<ul class="menu">
<#list nodes as n>
<li><#if n.menuRef?has_content><a href="${n.menuRef?html}">${(n.title!n.menuDesc!"")?html}</a><#else><span>${(n.title!n.menuDesc!"")?html}</span></#if><#if n.nodes?has_content><@tree n.nodes/></#if></li>
</#list>
</ul>
</#macro>
<#list doc?eval_json as root><@tree root.nodes![]/></#list>
