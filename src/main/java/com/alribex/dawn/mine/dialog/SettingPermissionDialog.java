/*
 * Offers a bottom menu to change the type of the post in circleList or to delete it. Each action
 * posts to the server with dynamic_id taken from circleList; on success it reports through
 * OnDynamicPermissionChangedListener and dismisses. Deletion goes through a CommonDialog
 * confirmation first. Every request subscriber is stored under the class's simple name, the same
 * key onDismiss passes to BaseRetrofit.clear.
 */
package com.alribex.dawn.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//动态设置弹窗
public class SettingPermissionDialog extends BottomPopupView {
    private CircleList circleList;
    private OnDynamicPermissionChangedListener onDynamicPermissionChangedListener;

    public SettingPermissionDialog(Context context, CircleList circleList, OnDynamicPermissionChangedListener onDynamicPermissionChangedListener) {
        super(context);
        this.circleList = circleList;
        this.onDynamicPermissionChangedListener = onDynamicPermissionChangedListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_public = (TextView) findViewById(R.id.tv_public);
        TextView tv_private = (TextView) findViewById(R.id.tv_private);
        // Only the button that leads to the other type is shown: type 2 shows tv_public, which
        // sends 1, and type 1 shows tv_private, which sends 2. With a null circleList or any other
        // type, both are hidden.
        tv_public.setVisibility(circleList != null&&circleList.type==2 ? View.VISIBLE : View.GONE);
        tv_private.setVisibility(circleList != null&&circleList.type==1 ? View.VISIBLE : View.GONE);

        tv_public.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                authDynamic(1);
            }
        });

        tv_private.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                authDynamic(2);
            }
        });

        findViewById(R.id.tv_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Uses getSimpleName, matching the key authDynamic and delDynamic pass to
        // BaseRetrofit.add; changing one side without the other would leave the keys apart.
        BaseRetrofit.clear(getClass().getSimpleName());
    }

    /**
     * type is final so the success callback can write it into circleList.
     */
    private void authDynamic(final int type) {
        if (circleList == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", String.valueOf(circleList.id));
        params.put("type", String.valueOf(type));
        BaseSubscriber<CircleList> subscriber = BaseRetrofit.dawn().authDynamic(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(CircleList circleList1, String msg) {
                        // The server's returned object is ignored. The caller's own circleList is
                        // updated in place and the same reference is handed to onChanged, so the
                        // caller sees the new type even before handling the callback.
                        circleList.type = type;
                        if (onDynamicPermissionChangedListener != null) {
                            onDynamicPermissionChangedListener.onChanged(circleList);
                        }
                        dismiss();

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    private void showDeleteDialog(){
        // Deletion only runs from the confirmation's left-click listener; this menu is not
        // dismissed here and closes only when delDynamic succeeds.
        CommonDialog commonDialog = new CommonDialog(getContext(),"是否确认删除","","取消","删除");
        commonDialog.setOnClickLeftListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delDynamic();
            }
        });
        new XPopup.Builder(getContext())
                .asCustom(commonDialog)
                .show();
    }

    private void delDynamic(){
        if (circleList == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", String.valueOf(circleList.id));
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().delDynamic(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        // The returned list is not used; success alone triggers onDelete with the
                        // same circleList object.
                        if (onDynamicPermissionChangedListener != null) {
                            onDynamicPermissionChangedListener.onDelete(circleList);
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_setting_permission;
    }

    /**
     * Both callbacks receive the dialog's circleList reference, already updated for onChanged.
     */
    public interface OnDynamicPermissionChangedListener{
        void onChanged(CircleList circleList);
        void onDelete(CircleList circleList);
    }
}
