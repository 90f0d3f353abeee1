/*
 * Lets the user pick one after-sales reason from the fixed TITLES list in a bottom popup. The
 * chosen text is kept in cause, which starts as the value passed in, changes on each row tap and
 * is read back through getCause(). The finish button only signals the caller, so the caller must
 * read getCause() itself.
 */
package com.alribex.dawn.mine.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.adapter.AfterSalesCauseAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;

//售后选择原因页面弹框
public class AfterSalesCauseDialog extends BottomPopupView {

    /**
     * Row positions index straight into this array because the adapter is built from Arrays.asList
     * of it; reordering or filtering the adapter's list alone would make TITLES[position] pick the
     * wrong reason.
     */
    public static final String[] TITLES = {"大小/尺寸不符", "颜色/图案/款式与商品不符", "材质与商品不符", "生产日期/保质期与商品描述不符",
            "做工粗糙/有瑕疵", "质量问题"};
    private RecyclerView recycler;
    private OnItemClickListener onItemClickListener;
    private String cause;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AfterSalesCauseDialog(Context context, String cause) {
        super(context);
        this.cause = cause;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycler = (RecyclerView) findViewById(R.id.recycler);
        AfterSalesCauseAdapter afterSalesAdapter = new AfterSalesCauseAdapter(cause, Arrays.asList(TITLES));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(afterSalesAdapter);
        afterSalesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cause changes on tap, before finish is pressed, so closing with iv_dismiss
                // still leaves the last tapped reason in getCause().
                cause = TITLES[position];
                afterSalesAdapter.refreshPosition(cause);
            }
        });
        findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // With null arguments and position -1, the listener can't tell from its
                    // parameters which row was chosen.
                    onItemClickListener.onItemClick(null, null, -1);
                }
                dismiss();
            }
        });
    }

    public String getCause() {
        return cause;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_after_sales_cause;
    }
}
