/*
 * Inflates the header layout and fills its seven-column grid with date items that CreateDataUtils
 * builds from the current time. Every constructor goes through init, which reads the styled colors
 * before the adapter is made, because those colors decide which adapter constructor is used. The
 * dates are computed once, at inflation, from the creation-time clock.
 */
package com.alribex.dawn.view.bracelet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.adapter.BraceletDateAdapter;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletDateBean;
import com.alribex.dawn.utils.CreateDataUtils;

import java.util.Date;
import java.util.List;

/**
 * des 手环日期选择器
 */

public class CalendarHeaderView extends LinearLayout {

    /**
     * Works as a switch as well as a color: a value of zero means no styled colors, and then none
     * of the other color fields reach the adapter.
     */
    private int nomalColor;

    private int selectColor;

    private int selectBgColor;

    private int titleColor;

    private BraceletDateAdapter braceletDateAdapter;

    public CalendarHeaderView(Context context) {
        // No attributes are given, so the adapter's own colors apply.
        super(context, null);
        init(null);
    }

    public CalendarHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalendarHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs){
        LayoutInflater.from(getContext()).inflate(R.layout.view_calendar_header,this);
        RecyclerView rv_date = findViewById(R.id.rv_date);
        rv_date.setHasFixedSize(true);
        // Seven columns, so each grid row holds seven dates.
        rv_date.setLayoutManager(new GridLayoutManager(getContext(),7));
        parseStyle(attrs);
        List<BraceletDateBean> dateData=CreateDataUtils.getDateToWeek(new Date(System.currentTimeMillis()));
        // Zero is the getColor default in parseStyle, so this branch is taken whenever the normal
        // color attribute is absent.
        if(nomalColor==0){
            braceletDateAdapter = new BraceletDateAdapter(getContext(),dateData);
        }else {
            braceletDateAdapter=new BraceletDateAdapter(getContext(),dateData,nomalColor,selectColor,selectBgColor,titleColor);
        }
        rv_date.setAdapter(braceletDateAdapter);
    }

    private void parseStyle(AttributeSet attrs){
        TypedArray typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.CalendarHeaderView);
        // Indexes follow the CalendarHeaderView styleable: 0 normal color, 1 selected background,
        // 2 selected color, 3 title color. Each defaults to 0 when unset.
        nomalColor=typedArray.getColor(0,0);
        selectColor=typedArray.getColor(2,0);
        // Read as a resource id rather than a color, so the adapter receives a resource reference
        // for the selected background.
        selectBgColor=typedArray.getResourceId(1,0);
        titleColor=typedArray.getColor(3,0);
        // The TypedArray must be recycled after the last read, and no reads may follow it.
        typedArray.recycle();
    }
}
