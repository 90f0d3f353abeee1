/*
 * Shows either a remote page or an HTML string supplied by the launching Intent in a web view, and
 * for news items adds a share icon and a collect toggle to the navigation bar. initData reads the
 * extras first. Then, only when the type extra equals NEWS_COLLECT, it fetches the item's details
 * to learn its collection state. A tap on the collect icon sends a request whose success flips the
 * locally held state and swaps the icon, so mNewsSee must have loaded for the icon to change.
 */
package com.alribex.dawn.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BaseWebView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.bean.NewsSee;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    BaseWebView web_view;

    /**
     * mUrl takes precedence over mData; both come from the Intent and may be null.
     */
    private String mTitle,mUrl,mData;
    /**
     * Defaults to -1 when the extra is absent, which matches no type here and so turns off the
     * news behaviour.
     */
    private int mType;
    private NewsSee mNewsSee;
    /**
     * Sent as the item id in both requests; 0 when the Intent carries none.
     */
    private int mId;

    public static final int NEWS_COLLECT = 0;

    @Override
    protected void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        getGoodsInfo();
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only news items handle this tap; for any other type the icon does nothing.
                if(mType == NEWS_COLLECT){//收藏
                    collectionAdd();
                }
            }
        });
    }

    public void getIntentExtras() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        mData = intent.getStringExtra("data");
        mType = intent.getIntExtra("type", -1);
        mId = intent.getIntExtra("id",0);
        mNavigationView.setTitle(mTitle);
        if(!TextUtils.isEmpty(mUrl)){
            web_view.loadUrl(mUrl);
        }else if(!TextUtils.isEmpty(mData)){
            // Used only when no URL was given: the HTML is loaded with no base URL and as UTF-8.
            // If both extras are empty, nothing is loaded.
            web_view.loadDataWithBaseURL(null, mData, "text/html", "utf-8", null);
        }

    }

    /**
     * 收藏类型时显示分享图标并加载资讯详情
     */
    private void getGoodsInfo(){
        if(mType == NEWS_COLLECT){//收藏
            mNavigationView.setNegativeSecondIcon(R.drawable.icon_navignation_share);
            newsSee();
        }
    }

    /**
     * 信息详情
     */
    private void newsSee(){
        Map<String,String> params = new HashMap<>();
        params.put("id",String.valueOf(mId));
        addDisposable(BaseRetrofit.dawn().newsSee1(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<NewsSee>(){
            @Override
            public void onSuccess(NewsSee data, String msg) {
                mNewsSee = data;
                // is_collection of 1 selects the collected icon; any other value shows the
                // uncollected one.
                mNavigationView.setNegativeIcon(mNewsSee.is_collection == 1 ? R.drawable.icon_navignation_collect :
                        R.drawable.icon_navignation_uncollect);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    /**
     *加入收藏夹
     */
    private void collectionAdd() {
        Map<String, String> params = new HashMap<>();
        params.put("style", "3");
        params.put("id", String.valueOf(mId));
        addDisposable(BaseRetrofit.dawn().collectionAdd(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onSuccess(String msg) {
                // The success callback carries no new state, so the local copy is flipped: 0
                // becomes 1, and any other value becomes 0. If the details never loaded, the icon
                // stays as it is.
                if(mNewsSee != null){
                    mNewsSee.is_collection = mNewsSee.is_collection == 0 ? 1 : 0;
                    mNavigationView.setNegativeIcon(mNewsSee.is_collection == 1 ? R.drawable.icon_navignation_collect :
                            R.drawable.icon_navignation_uncollect);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    protected int contentView() {
        return R.layout.activity_webview;
    }
}
