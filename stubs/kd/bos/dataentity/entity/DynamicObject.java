// Stand-in for the host platform: an entity's fields by name.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

public class DynamicObject {
    private final Map<String, Object> values = new HashMap<>();

    public void set(String name, Object value) {
        values.put(name, value);
    }

    /** An unset "x_id" reads the pk of reference field x, 0L when x is unset. */
    public Object get(String name) {
        if (values.containsKey(name) || !name.endsWith("_id")) {
            return values.get(name);
        }
        DynamicObject ref = (DynamicObject) values.get(name.substring(0, name.length() - 3));
        return ref == null ? 0L : ref.getPkValue();
    }

    public String getString(String name) {
        return (String) get(name);
    }

    /** The Long id, 0L while the entity is not saved. */
    public Object getPkValue() {
        Object id = values.get("id");
        return id == null ? 0L : id;
    }
}
