/*
 * Validates a finance target before save and reports at most one error. validate passes the first
 * entity to doCheck. doCheck checks the required code, name and broadcast style, then queries
 * aifs_targetset for other records that share the code or the name.
 */
package kd.fi.aifs.opplugin.picknumber;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 财务指标保存校验
 *
 */
public class FinanceTargetSaveValidator extends AbstractValidator {

	@Override
	public void validate() {
		ExtendedDataEntity[] dataEntities = this.getDataEntities();
		DynamicObject dyn = dataEntities[0].getDataEntity();
		String errorMsg = doCheck(dyn);
		// A null or empty result means every rule passed.
		if (errorMsg != null && errorMsg.length() > 0) {
			this.addErrorMessage(dataEntities[0], errorMsg);
		}
	}

	/**
	 * 校验规则
	 *
	 */
	public String doCheck(DynamicObject dyn) {
		String broadcaststlye = (String) dyn.get("broadcaststlye");
		String targetnumber = dyn.get("number").toString();
		String name = dyn.get("name").toString();
		// Checks run in order and return on the first failure, so only one message is shown even
		// when several fields are wrong.
		if(targetnumber.trim().equals(""))return ResManager.loadKDString("指标编码不能为空！","FinanceTargetSaveValidator_0","fi-aifs-opplugin",new Object[0]);
		if (name==null|| name.trim().equals(""))return ResManager.loadKDString("指标名称不能为空！","FinanceTargetSaveValidator_1","fi-aifs-opplugin",new Object[0]);
		if (broadcaststlye==null){
			return ResManager.loadKDString("请选择播报方式","FinanceTargetSaveValidator_2","fi-aifs-opplugin",new Object[0]);
		}
		Long targetsetId=(Long)dyn.getPkValue();
		// Excluding the record's own id lets an existing target be saved again with its unchanged
		// code and name.
		QFilter idFilter=new  QFilter( "id", "!=",targetsetId );
		String number=(String)dyn.get("number");
		QFilter numberFilter=new  QFilter( "number", "=",number );
		// For example, saving id 100 with code A01 while id 200 already has A01 returns one row,
		// which gives the duplicate-code message.
		DynamicObjectCollection collection =QueryServiceHelper.query("","aifs_targetset","id",new QFilter[]{numberFilter,idFilter},"");
		if (collection!=null&&collection.size()!=0){
			return ResManager.loadKDString("指标编码不可以重复","FinanceTargetSaveValidator_3","fi-aifs-opplugin",new Object[0]);
		}
		QFilter nameFilter=new  QFilter( "name", "=",name);
		DynamicObjectCollection namecoll =QueryServiceHelper.query("aifs_targetset","number",new QFilter[]{idFilter,nameFilter});
		if (namecoll!=null&&namecoll.size()>0){
			return ResManager.loadKDString("名称不可以重复！","FinanceTargetSaveValidator_4","fi-aifs-opplugin",new Object[0]);
		}
		// Reaching here means the code and the name are both unique among other targets.
		return null;
	}

}
