<#-- Plain result page of XOLProcessingAction (struts.xml): what the action holds after the call -->
<html><body>
<p id="user">${(apexContext.webOprId)!'not logged in'}</p>
<#if message??><p id="message">${message}</p></#if>
<#if xolReinstateResultTOList??><table id="claims"><#list xolReinstateResultTOList as c><tr><td>${c.claimNo}</td><td>${(c.claimPaid)!}</td><td>${c.reinstateStatus!}</td></tr></#list></table></#if>
<#if xolReinstateHeaderTO?? && xolReinstateHeaderTO.reinstateDetailList??><table id="detail"><#list xolReinstateHeaderTO.reinstateDetailList as d><tr><td>${d.cessionNo}</td><td>${d.bookingType}</td><td>${d.claimPaidAmount}</td><td>${d.reinstatePremAmount}</td><td>${d.netRecoveryAmount}</td></tr></#list></table></#if>
<#if batchHeaderVO?? && batchHeaderVO.batchId??><p id="batch">${batchHeaderVO.batchId}</p></#if>
<#if patternList??><table id="patterns"><#list patternList as p><tr><td>${p.batchId}</td><td>${p.patternCode}</td><td>${p.recoveryAmount}</td><td>${p.transactionStatus}</td></tr></#list></table></#if>
<#if treatyDtlList??><table id="treaties"><#list treatyDtlList as t><tr><td>${t.owCessionNo}</td><td>${t.recoveryAmount}</td><#list t.catXOLPartVOList as pt><td>${pt.partCode} ${pt.recoveryAmount}</td></#list></tr></#list></table></#if>
</body></html>
