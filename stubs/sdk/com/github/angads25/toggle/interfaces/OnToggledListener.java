// Stand-in for the toggle library's switch listener (the library is not served by the registry):
// called with the switch and its new state when the user flips a LabeledSwitch.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.widget.LabeledSwitch;

public interface OnToggledListener {
    void onSwitched(LabeledSwitch toggleableView, boolean isOn);
}
