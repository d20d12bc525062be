/*
 * Supplies fresh, empty value objects for the identity-management module; each getter builds a new
 * instance on every call, so no state is shared between callers. The two framework hooks required
 * by AbstractFactory return null instead of supplying SQL constants or a batch controller factory.
 */
package com.renriza.nic.idm.factory;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.idm.vo.AuthGroupVO;
import com.renriza.nic.idm.vo.IdMSessionVO;
import com.renriza.nic.idm.vo.MenuVO;
import com.renriza.nic.idm.vo.UserBranchLicenseVO;
import com.renriza.nic.idm.vo.UserExtnVO;
import com.renriza.nic.idm.vo.UserGroupVO;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.idm.vo.UserVO;

public class CommonIdMFactory implements AbstractFactory {

	@Override
	public SqlConstants getSqlConstants() {
		// Callers receive null, so any code that reads SQL constants through this factory must
		// handle a null result.
		return null;
	}

	@Override
	public BatchControllerFactory getBatchControllerFactory() {
		// Also null; this factory provides no batch controller factory.
		return null;
	}

	public UserVO getUserVO() {
		return new UserVO();
	}

	public UserGroupVO getUserGroupVO() {
		// A new object per call, like every other getter here, so a caller may fill it in without
		// affecting others.
		UserGroupVO usergroupVO = new UserGroupVO();
		return usergroupVO;
	}

	public MenuVO getMenuVO() {
		return new MenuVO();
	}

	public AuthGroupVO getAuthGroupVO() {
		return new AuthGroupVO();
	}

	public IdMSessionVO getIdMSessionVO() {
		return new IdMSessionVO();
	}

	public ErrorVO getErrorVO() {
		return new ErrorVO();
	}

	public UserLeaveVO getUserLeaveVO() {
		return new UserLeaveVO();
	}

	public UserExtnVO getUserExtnVO() {
		return new UserExtnVO();
	}

	public UserBranchLicenseVO getUserBranchLicenseVO() {
		return new UserBranchLicenseVO();
	}

}
