// Stand-in for the host platform: its save, which runs an operation plug-in's validators and
// stores the saved targets; main is the start, one save a line of a UTF-8 file.
package kd.bos.host;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.plugin.AbstractOperationServicePlugIn;
import kd.bos.entity.plugin.AddValidatorsEventArgs;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.aifs.opplugin.picknumber.FinanceTargetSaveOp;
import kd.fi.aifs.opplugin.picknumber.PicknumberRuleSaveOp;

public class HostSave {
    private static final List<String> REFERENCES = Arrays.asList(
            "model", "account", "reportaccrual", "accounttable", "accountfield", "currencyfield");

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                System.out.println(run(line));
            }
        }
    }

    /** One save from a line, "target" or "rule" then field=value pairs: the saved id or the messages. */
    public static String run(String line) {
        String[] words = line.trim().split("\\s+");
        boolean target = words[0].equals("target");
        if (!target && !words[0].equals("rule")) {
            throw new IllegalArgumentException("A save starts with target or rule: " + line);
        }
        DynamicObject entity = new DynamicObject();
        for (int i = 1; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            entity.set(pair[0], value(pair[0], pair[1]));
        }
        List<String> messages = save(target ? new FinanceTargetSaveOp() : new PicknumberRuleSaveOp(), entity);
        if (!messages.isEmpty()) {
            return String.join("; ", messages);
        }
        return target ? "saved " + entity.getPkValue() : "saved";
    }

    private static Object value(String field, String text) {
        if (field.equals("id")) {
            return Long.valueOf(text);
        }
        if (REFERENCES.contains(field)) {
            DynamicObject item = new DynamicObject();
            item.set("id", Long.valueOf(text));
            return item;
        }
        return text;
    }

    /** Runs the plug-in's validators over the entities; with no messages, saved targets are stored. */
    public static List<String> save(AbstractOperationServicePlugIn op, DynamicObject... entities) {
        AddValidatorsEventArgs e = new AddValidatorsEventArgs(entities);
        op.onAddValidators(e);
        ExtendedDataEntity[] dataEntities = Arrays.stream(entities).map(ExtendedDataEntity::new)
                .toArray(ExtendedDataEntity[]::new);
        List<String> messages = new ArrayList<>();
        for (AbstractValidator validator : e.getValidators()) {
            validator.setDataEntities(dataEntities);
            validator.validate();
            messages.addAll(validator.getMessages());
        }
        if (messages.isEmpty() && op instanceof FinanceTargetSaveOp) {
            for (DynamicObject entity : entities) {
                store(QueryServiceHelper.rows("aifs_targetset"), entity);
            }
        }
        return messages;
    }

    /** A new entity gets the next id; one saved under its id replaces its row. */
    private static void store(List<DynamicObject> rows, DynamicObject entity) {
        if ((Long) entity.getPkValue() == 0) {
            entity.set("id", 1 + rows.stream().mapToLong(row -> (Long) row.getPkValue()).max().orElse(0));
        }
        Object id = entity.getPkValue();
        rows.removeIf(row -> row.getPkValue().equals(id));
        rows.add(entity);
    }
}
