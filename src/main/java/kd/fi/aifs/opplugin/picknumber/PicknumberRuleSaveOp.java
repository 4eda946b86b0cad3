/*
 * Registers save validators for picking rules: for each record, number source "1" adds the ledger
 * field validator and any other value adds the report field validator, with no code or name
 * uniqueness check.
 */
package kd.fi.aifs.opplugin.picknumber;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;

/**
 * 取数规则保存
 *
 */
public class PicknumberRuleSaveOp extends AbstractOperationServicePlugIn {
    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        super.onAddValidators(e);
        DynamicObject[] dataEntities =e.getDataEntities();
        for (DynamicObject dyn:dataEntities
        ) {
             String numbersource = (String) dyn.get("numbersource");
            if (numbersource.equals("1")){
                e.addValidator(new GlSaveValidator());
            }else {
                e.addValidator(new ReportSaveValidator());
            }
        }
    }
}
