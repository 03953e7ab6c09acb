// Stand-in for Material's synthetic Chip accessor that the decompiled listener calls as Chip.a(chip, button, checked):
// it relays a chip's checked change to the chip's internal listener, which the public library does not expose.
package com.google.android.material.chip;

import android.widget.CompoundButton;

public final class ChipCheckedRelay {
    private ChipCheckedRelay() {
    }

    public static void a(Chip chip, CompoundButton button, boolean checked) {
        if (chip != button) {
            chip.setChecked(checked);
        }
    }
}
