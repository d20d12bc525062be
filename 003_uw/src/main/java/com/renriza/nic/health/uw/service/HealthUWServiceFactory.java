/*
 * Factory that hands out new, empty health underwriting value objects, a product setup reader and
 * a batch header, one fresh instance per call. The three AbstractFactory hooks return null, so
 * this factory supplies no batch controller factory, error VO or SQL constants.
 */
package com.renriza.nic.health.uw.service;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProductSetupReader;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;
import com.renriza.nic.health.uw.service.vo.MemberUploadErrorVO;

public class HealthUWServiceFactory implements AbstractFactory {
	/**
	 * The overridden AbstractFactory hooks all return null. Code that asks this factory for them
	 * must handle a null result.
	 */
	@Override
	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}

	@Override
	public ErrorVO getErrorVO() {
		return null;
	}

	@Override
	public SqlConstants getSqlConstants() {
		return null;
	}

	/**
	 * Each getter from here on builds a new instance on every call. Two calls never return the
	 * same object, so nothing is shared between callers.
	 */
	public HealthFilterVO getHealthFilterVO() {
		return new HealthFilterVO();
	}

	public HealthPolicyVO getHealthPolicyVO() {
		return new HealthPolicyVO();
	}

	public HealthPlanVO getHealthPlanVO() {
		return new HealthPlanVO();
	}

	public HealthBenefitClassVO getHealthBenefitClassVO() {
		return new HealthBenefitClassVO();
	}

	public HealthBenefitVO getHealthBenefitVO() {
		return new HealthBenefitVO();
	}

	public HealthMemberBenefitVO getHealthMemberBenefitVO() {
		return new HealthMemberBenefitVO();
	}

	public HealthProrationVO getHealthProrationVO() {
		return new HealthProrationVO();
	}

	public MemberUploadErrorVO getMemberUploadErrorVO() {
		return new MemberUploadErrorVO();
	}

	public HealthPolicyHistoryVO getHealthPolicyHistoryVO() {
		return new HealthPolicyHistoryVO();
	}

	public HealthPlanHistoryVO getHealthPlanHistoryVO() {
		return new HealthPlanHistoryVO();
	}

	public HealthBenefitClassHistoryVO getHealthBenefitClassHistoryVO() {
		return new HealthBenefitClassHistoryVO();
	}

	public HealthBenefitHistoryVO getHealthBenefitHistoryVO() {
		return new HealthBenefitHistoryVO();
	}

	public HealthMemberHistoryVO getHealthMemberHistoryVO() {
		return new HealthMemberHistoryVO();
	}

	/**
	 * Named getHealthProductReader, but it returns a new HealthProductSetupReader.
	 */
	public HealthProductSetupReader getHealthProductReader() {
		return new HealthProductSetupReader();
	}

	/**
	 * Builds a new, empty BatchHeaderVO. Any batch fields must be filled in by the caller before
	 * use.
	 */
	public BatchHeaderVO getBatchHeaderVO() {
		return new BatchHeaderVO();
	}
}
