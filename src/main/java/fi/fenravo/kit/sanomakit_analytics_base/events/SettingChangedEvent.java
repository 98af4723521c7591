/*
 * Records a setting's name and new value; oldValue starts null and is filled only by writing the
 * public field.
 */
package fi.fenravo.kit.sanomakit_analytics_base.events;

/**
 * To track events when settings are changed.
 *
 */

public class SettingChangedEvent extends Event {
    public String name;
    public String oldValue;
    public String newValue;

    public SettingChangedEvent(String settingName, String settingValue) {
        this.name = settingName;
        this.newValue = settingValue;
        this.oldValue = null;
    }
}
