/*
 * Hosts the music-group screens inside a full-height bottom sheet. onViewCreated puts a
 * MusicGroupFragment into fl_content through the child fragment manager, and that fragment later
 * replaces itself in the same container with the song screen. onStart then sets up the window:
 * bottom gravity, the BottomAnimation style, half dim, and a transparent bottom-sheet container
 * stretched to the parent's height. After layout, a posted task sets the sheet's peek height to
 * the content's measured height, so the sheet opens fully expanded rather than part way.
 */
package com.alribex.dawn.ui.mine.bracelet.physical.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.fragment.MusicGroupFragment;

public class PhysicalMusicGroupDialog extends BaseBottomSheetDialogFragment {


    @Override
    protected int setLayoutId() {
        // The layout must contain the fl_content container that onViewCreated fills.
        return R.layout.dialog_music_group_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace drops whatever fragment already sits in fl_content, so only one list is shown.
        transaction.replace(R.id.fl_content, new MusicGroupFragment());
        transaction.commit();
    }

    //设置dialog窗口属性
    @Override
    public void onStart() {
        super.onStart();
        //改变窗口属性泳衣设置显示位置，大小等
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        //弹窗背景透明度，0完全透明，1完全黑
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The Material bottom-sheet container wraps this fragment's view. Setting it to
            // MATCH_PARENT lets the sheet reach the full height, and the transparent color leaves
            // the layout's own background visible.
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        // 监听它的onStart方法，在这里做了默认全展开以及其他控制效果
        final View view = getView();
        // The task is posted so it runs after layout, once the view has been measured. The sheet's
        // behavior is read from the CoordinatorLayout params of the view's parent.
        view.post(new Runnable() {
            @Override
            public void run() {

                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) layoutParams.getBehavior();

                // A peek height equal to the whole content height means the collapsed state
                // already shows everything. For example, content measured at 1200 px also peeks at
                // 1200 px.
                behavior.setPeekHeight(view.getMeasuredHeight());

            }
        });
    }


}
