// Stand-in for the host platform: a query condition, "=" or "!=".
package kd.bos.orm.query;

import java.util.Objects;
import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final String operator;
    private final Object value;

    public QFilter(String property, String operator, Object value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    public boolean matches(DynamicObject row) {
        // Any operator but "=" acts as "!=" in this stub, while the platform's QFilter also takes
        // others such as ">".
        return Objects.equals(row.get(property), value) == operator.equals("=");
    }
}
