// Stand-in for the host platform: the base of an operation plug-in.
package kd.bos.entity.plugin;

public abstract class AbstractOperationServicePlugIn {
    public void onAddValidators(AddValidatorsEventArgs e) {
    }
}
