/*
 * A dialog themed with the BottomDialog style; it has only a constructor and sets no content of
 * its own.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alribex.dawn.R;

public class PhysicalMusicGroupDetailDialog extends Dialog {


    public PhysicalMusicGroupDetailDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }
}
