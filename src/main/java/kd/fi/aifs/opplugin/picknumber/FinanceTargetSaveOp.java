/*
 * Registers save validators for finance targets: one ledger or report field validator per record,
 * chosen by its number source, then a validator for code, name, broadcast style and uniqueness.
 */
package kd.fi.aifs.opplugin.picknumber;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;

/**
 * 财务指标保存
 *
 */
public class FinanceTargetSaveOp extends AbstractOperationServicePlugIn {
    @Override
    public void onAddValidators(AddValidatorsEventArgs e) {
        super.onAddValidators(e);
        DynamicObject[] dataEntities =e.getDataEntities();
        for (DynamicObject dyn:dataEntities
        ) {
            String numbersource = (String) dyn.get("numbersource");
            // Value "1" selects the ledger checks; any other value selects the report checks.
            if (numbersource.equals("1")){
                e.addValidator(new GlSaveValidator());
            }else {
                e.addValidator(new ReportSaveValidator());
            }
        }
        e.addValidator(new FinanceTargetSaveValidator());
    }
}
