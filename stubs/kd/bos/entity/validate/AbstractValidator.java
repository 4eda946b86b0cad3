// Stand-in for the host platform: a check the host runs over the entities of a save.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;
import kd.bos.entity.ExtendedDataEntity;

public abstract class AbstractValidator {
    private ExtendedDataEntity[] dataEntities;
    private final List<String> messages = new ArrayList<>();

    public abstract void validate();

    public ExtendedDataEntity[] getDataEntities() {
        return dataEntities;
    }

    public void setDataEntities(ExtendedDataEntity[] dataEntities) {
        this.dataEntities = dataEntities;
    }

    /**
     * Drops the entity, which the platform ties each message to.
     */
    public void addErrorMessage(ExtendedDataEntity dataEntity, String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
