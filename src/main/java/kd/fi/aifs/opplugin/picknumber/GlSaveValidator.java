/*
 * Checks that a ledger-sourced record has its account table, account, currency and accrual set
 * before save. doCheck reads the first entity and returns the localized message for the first
 * missing field, which validate attaches as the error.
 */
package kd.fi.aifs.opplugin.picknumber;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;

/**
 * @desc: 总账取数校验
 */
public class GlSaveValidator extends AbstractValidator {
	@Override
	public void validate() {
		ExtendedDataEntity[] dataEntities = this.getDataEntities();
		String msg = doCheck();
		if (msg != null && msg.length() > 0) {
			this.addErrorMessage(dataEntities[0], msg);
		}
	}

	/**
	 * 校验规则
	 */
	public String doCheck(){
		ExtendedDataEntity[] dataEntities = this.getDataEntities();
		DynamicObject dyn = dataEntities[0].getDataEntity();
		// Reference fields are read through their _id values, and 0 is treated as not selected.
		long accounttable = (long)dyn.get("accounttable_id");
		long currencyfield =(long) dyn.get("currencyfield_id");
		long accountfield =(long) dyn.get("accountfield_id");
		String accrual = (String)dyn.get("accrual");
		// Order matters: an empty account table is reported even when the later fields are also
		// empty.
		if (accounttable==0)return ResManager.loadKDString("科目表不能为空！","GlSaveValidator_0","fi-aifs-opplugin",new Object[0]);
		if (accountfield==0)return ResManager.loadKDString("科目不能为空！","GlSaveValidator_1","fi-aifs-opplugin",new Object[0]);
		if (currencyfield==0)return ResManager.loadKDString("币别不能为空！","GlSaveValidator_2","fi-aifs-opplugin",new Object[0]);
		if (accrual==null|| accrual.trim().length()<1) return ResManager.loadKDString("发生额不能为空！","GlSaveValidator_3","fi-aifs-opplugin",new Object[0]);

		return null;
	}

    	
    	
}
