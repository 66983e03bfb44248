/*
 * Callbacks for the gear screen: save or delete the gear, and edit each of its seven fields, such
 * as weight, name, manufacturer and wheel.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment;

public interface GearEditActionHandler {

    public void saveGear();

    public void deleteGear();

    public void editWeight();

    public void editName();

    public void editManufacturer();

    public void editBrand();

    public void editModel();

    public void editUsing();

    public void editWheel();

}
