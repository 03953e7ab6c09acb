/*
 * Saves a settings switch's checked state through CommonUtils.putBoolean, using the key that
 * switchId selects and the target returned by i_2.n().
 */
package app.settings;

import android.widget.CompoundButton;

import app.util3.CommonUtils;

import com.google.common.reflect.i_2;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int switchId;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        int switchId = this.switchId;
        // Ids 0, 1 and 2 select fixed keys, and any other id, such as 7, falls to the default and
        // writes auto_translate.
        switch (switchId) {
            case 0: {
                CommonUtils.putBoolean(i_2.n(), "visible_internet_button", b);
                break;
            }
            case 1: {
                CommonUtils.putBoolean(i_2.n(), "visible_theme_button", b);
                break;
            }
            case 2: {
                CommonUtils.putBoolean(i_2.n(), "most_visited", b);
                break;
            }
            default: {
                CommonUtils.putBoolean(i_2.n(), "auto_translate", b);
                break;
            }
        }

    }

    public SettingsSwitchListener(final int switchId) {
        this.switchId = switchId;
    }


}
