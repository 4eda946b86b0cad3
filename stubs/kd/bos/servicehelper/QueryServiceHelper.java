// Stand-in for the host platform: queries over the saved rows, kept in memory per entity name.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    private static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

    /** The saved rows of an entity, which the host's save fills. */
    public static List<DynamicObject> rows(String entityName) {
        return ROWS.computeIfAbsent(entityName, name -> new ArrayList<>());
    }

    /**
     * algoKey and orderBys are ignored, so rows come in save order; the platform sorts by
     * orderBys.
     */
    public static DynamicObjectCollection query(String algoKey, String entityName, String selectFields,
            QFilter[] filters, String orderBys) {
        return query(entityName, selectFields, filters);
    }

    /** The rows every filter matches, with the comma-separated fields selected. */
    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (DynamicObject row : rows(entityName)) {
            if (!Arrays.stream(filters).allMatch(filter -> filter.matches(row))) {
                continue;
            }
            DynamicObject selected = new DynamicObject();
            for (String field : selectFields.split(",")) {
                selected.set(field.trim(), row.get(field.trim()));
            }
            result.add(selected);
        }
        return result;
    }
}
