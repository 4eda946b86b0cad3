/*
 * Checks that a report-sourced record has every required field before save. doCheck inspects the
 * first entity and returns an empty string when all fields are set, or one generic localized
 * message otherwise. validate appends that result and raises an error only when it is non-empty.
 */
package kd.fi.aifs.opplugin.picknumber;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.util.StringUtils;

/**
 * 报表取数校验规则
 *
 */
public class ReportSaveValidator extends AbstractValidator {

	@Override
	public void validate() {
		StringBuilder msg = new StringBuilder();
		ExtendedDataEntity[] dataEntities = this.getDataEntities();
		// 校验必录项
		msg.append(doCheck());
		if (msg.length() > 0) {
			this.addErrorMessage(dataEntities[0], msg.toString());
		}
	}

	/**
	 * 校验规则
	 *
	 *
	 */
	private String doCheck() {
		ExtendedDataEntity[] dataEntities = this.getDataEntities();
		DynamicObject dot = dataEntities[0].getDataEntity();
		String targetnumber=dot.getString("number");
		String targetname=dot.getString("name");
		DynamicObject model = (DynamicObject)dot.get("model"); //套表模板
		boolean isfilled = false;  //是否填全
		// Model, code and name must all be set before the account, accrual field and broadcast
		// style are read; an empty code or name counts as missing.
		if(model != null && StringUtils.isNotEmpty(targetnumber) && StringUtils.isNotEmpty(targetname)) {
			DynamicObject account = (DynamicObject)dot.get("account"); //取数字段
			DynamicObject reportaccrual =(DynamicObject)dot.get("reportaccrual"); //发生额字段
			String broadcaststlye = (String)dot.get("broadcaststlye");//播报方式

			if(account != null && reportaccrual != null && broadcaststlye != null ) {
				isfilled = true;
			}
		}
		// The empty string, not null, signals success, because validate tests the length of the
		// appended text.
		if(isfilled)return "";
		return ResManager.loadKDString("存在必录项未填写","ReportSaveValidator_0","fi-aifs-opplugin",new Object[0]);
	}

}
