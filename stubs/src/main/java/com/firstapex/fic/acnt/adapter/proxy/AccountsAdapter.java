/* Stand-in for the accounts module class com.firstapex.fic.acnt.adapter.proxy.AccountsAdapter: posts debit/credit notes, one ACNT_DRCR_NOTE
   row per coverage line (note reference, account, source, module, claim/policy, endorsement type, coverage code, currency, prime and
   base amount, operator). A note without coverage lines or without an account code gives FABusinessException. */
package com.firstapex.fic.acnt.adapter.proxy;

import java.util.HashMap;
import java.util.List;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FABusinessException;
import com.firstapex.fic.acnt.dto.vo.AccountsCoverageVO;
import com.firstapex.fic.acnt.dto.vo.DrCrVO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;

public class AccountsAdapter extends ApexBaseDAOImpl {
	private final String moduleId;
	private final APXCTXT ctx;

	public AccountsAdapter(String moduleId, APXCTXT ctx) {
		this.moduleId = moduleId;
		this.ctx = ctx;
	}

	public void createDebitCreditNoteForList(List notes) {
		for (Object note : notes) {
			createDebitCreditNote((DrCrVO) note);
		}
	}

	public void createDebitCreditNote(DrCrVO note) {
		if (note.getAccountCode() == null || note.getCoverages() == null || note.getCoverages().isEmpty()) {
			throw new FABusinessException("E_ACNT_001", "Debit/credit note " + note.getReference() + " has no account or no coverage");
		}
		for (Object c : note.getCoverages()) {
			HashMap<String, Object> row = new HashMap<>();
			row.put("note", note);
			row.put("cov", (AccountsCoverageVO) c);
			row.put("moduleId", note.getModuleId() != null ? note.getModuleId() : moduleId);
			row.put("operator", ctx == null ? note.getEntryOperator() : ctx.getWebOprId());
			insert("XOLStubs.insertDrCrNote", row);
		}
	}
}
