/*
 * Checks the validators that the two save plug-ins add, through HostSave.run. That call turns one
 * line into an entity and returns either the joined messages or a saved result. Target saves run
 * the number-source check before the target check. Only target saves are stored, so the uniqueness
 * cases rely on rows saved earlier in the same test.
 */
package kd.fi.aifs.opplugin.picknumber;

import static kd.bos.host.HostSave.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Saves run as the start runs them; saved rows stay for the whole run, so each test has its own numbers and names. */
public class SaveOpTest {
    /**
     * A general-ledger source with every field its check needs: accounttable, accountfield and
     * currencyfield become references with those ids, and accrual stays text.
     */
    private static final String GL = " numbersource=1 accounttable=1 accountfield=2 currencyfield=3 accrual=debit";
    private static final String REPORT = " numbersource=2 model=1 account=2 reportaccrual=3";

    @Test
    public void targetSaveAddsSourceValidatorThenTargetValidator() {
        assertTrue(run("target number=A1 name=A1 broadcaststlye=1" + GL).startsWith("saved "));
        // The report check fails first, then the target check for the missing broadcaststlye,
        // joined with "; " in that order.
        assertEquals("存在必录项未填写; 请选择播报方式", run("target numbersource=2 number=A2 name=A2"));
        assertEquals("发生额不能为空！; 请选择播报方式", run("target numbersource=1 number=A3 name=A3 accounttable=1 accountfield=2 currencyfield=3"));
    }

    @Test
    public void ruleSaveChoosesByNumberSourceWithoutTargetChecks() {
        assertEquals("科目表不能为空！", run("rule numbersource=1"));
        assertEquals("存在必录项未填写", run("rule numbersource=2 number=B1 name=B1"));
        assertEquals("saved", run("rule" + GL));
    }

    @Test
    public void glValidatorReportsFirstMissingField() {
        assertEquals("科目表不能为空！", run("rule numbersource=1 accountfield=2 currencyfield=3 accrual=debit"));
        assertEquals("科目不能为空！", run("rule numbersource=1 accounttable=1 accrual=debit"));
        assertEquals("币别不能为空！", run("rule numbersource=1 accounttable=1 accountfield=2 accrual=debit"));
        assertEquals("发生额不能为空！", run("rule numbersource=1 accounttable=1 accountfield=2 currencyfield=3 accrual="));
    }

    @Test
    public void reportValidatorNeedsEveryField() {
        assertEquals("存在必录项未填写", run("rule number=C1 name=C1" + REPORT));
        // Rule saves are never stored, so reusing C1 raises no duplicate here.
        assertEquals("saved", run("rule number=C1 name=C1 broadcaststlye=1" + REPORT));
    }

    @Test
    public void targetValidatorNeedsNumberAndNameAndKeepsThemUnique() {
        assertEquals("指标编码不能为空！", run("target number= name=D0 broadcaststlye=1" + GL));
        assertEquals("指标名称不能为空！", run("target number=D0 name= broadcaststlye=1" + GL));
        String saved = run("target number=D1 name=D1 broadcaststlye=1" + GL);
        assertEquals("指标编码不可以重复", run("target number=D1 name=D2 broadcaststlye=1" + GL));
        assertEquals("名称不可以重复！", run("target number=D2 name=D1 broadcaststlye=1" + GL));
        String id = saved.substring("saved ".length());
        // Saving again under D1's own id replaces its row, so its own number and name are not
        // counted as duplicates and the id stays the same.
        assertEquals(saved, run("target id=" + id + " number=D1 name=D1 broadcaststlye=2" + GL));
    }
}
