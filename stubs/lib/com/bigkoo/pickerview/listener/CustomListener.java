// Stand-in for Android-PickerView (com.bigkoo.pickerview): handed the picker's custom layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
