/*
 * Shows the user's invite code, a three-page poster banner, the invited friends list and the
 * invite rules. It also shares the selected poster as an image. loadData starts three presenter
 * requests; poster URLs arrive one at a time because each posterUser callback requests the next
 * tag, and the banner is built only after the third. Page changes record bannerPosition, which
 * shareWeb later uses to pick a path from imgPath. Sharing opens ShareInviteDialog, whose answer
 * selects chat or timeline. The image is then downloaded and sent on a background thread.
 */
package com.alribex.dawn.ui.mine.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.invite.InviteBuddyHandle;
import com.alribex.dawn.mvp.invite.InviteBuddyPresenter;
import com.alribex.dawn.mvp.invite.PosterUserHandle;
import com.alribex.dawn.mvp.invite.PosterUserPresenter;
import com.alribex.dawn.mvp.register_points.RegisterPointsPresenter;
import com.alribex.dawn.ui.mine.invite.adapter.InviteFriendAdapter;
import com.alribex.dawn.ui.mine.invite.adapter.InviteRuleAdapter;
import com.alribex.dawn.ui.mine.invite.dialog.ShareInviteDialog;
import com.alribex.dawn.ui.mine.invite.entity.InviteFriendsEntity;
import com.alribex.dawn.ui.mine.offline.entity.BannerBean;
import com.alribex.dawn.utils.DataUtil;
import com.alribex.dawn.utils.LogUtil;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseMvpActivity implements PosterUserHandle, InviteBuddyHandle, SucceedStringHandle {
    @InjectPresenter
    RegisterPointsPresenter mRegisterPointsPresenter;
    @InjectPresenter
    PosterUserPresenter mPosterUserPresenter;
    @InjectPresenter
    InviteBuddyPresenter mInviteBuddyPresenter;
    @BindView(R.id.banner_home)
    XBanner xBanner;
    @BindView(R.id.friend_rv)
    RecyclerView friendRv;
    @BindView(R.id.rule_rv)
    RecyclerView ruleRv;
    @BindView(R.id.txt_invite_code)
    TextView txtInviteCode;
    @BindView(R.id.txt_invite)
    TextView txtInvite;

    private InviteFriendAdapter inviteFriendAdapter;
    private InviteRuleAdapter inviteRuleAdapter;
    private List<BannerBean> beanList;
    /**
     * Poster paths in tag order, so index 0 holds the tag 1 poster; shareWeb indexes this list by
     * banner page.
     */
    private List<String> imgPath = new ArrayList<>();
    /**
     * Stays 0 until the banner reports its first page selection.
     */
    private int bannerPosition = 0;
    /**
     * Created lazily in share and reused afterwards.
     */
    ShareInviteDialog shareInviteDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    /**
     * Sets the code from the current user, starts the poster chain at tag 1, and requests friends
     * and register points at the same time; their callbacks fill the views.
     */
    @Override
    protected void loadData() {
        txtInviteCode.setText(UserManager.getInstance().getUser().getInviteCode());
        mPosterUserPresenter.posterUser(1);
        mInviteBuddyPresenter.inviteBuddy();
        mRegisterPointsPresenter.getRegisterPoints();
        initRv();
    }

    private void initRv() {
        friendRv.setLayoutManager(new LinearLayoutManager(this));
        friendRv.setHasFixedSize(true);
        inviteFriendAdapter = new InviteFriendAdapter();
        friendRv.setAdapter(inviteFriendAdapter);
        inviteRuleAdapter = new InviteRuleAdapter(DataUtil.getInviteFriendsRule());
        ruleRv.setLayoutManager(new LinearLayoutManager(this));
        ruleRv.setHasFixedSize(true);
        ruleRv.setAdapter(inviteRuleAdapter);
    }

    @Override
    protected void createView() {

    }

    /**
     * Trace: tag 1 clears the list and stores p1, then requests tag 2; tag 2 appends p2 and
     * requests tag 3; tag 3 appends p3 and builds the banner. The list is now [p1, p2, p3]. If the
     * chain stops part way, initBanner never runs. Any other tag is ignored.
     */
    @Override
    public void posterUser(String model, int tag) {
        if (tag == 1) {
            // Clearing on the first tag stops a repeated load from appending to old paths.
            imgPath.clear();
            imgPath.add(model);
            mPosterUserPresenter.posterUser(2);
        } else if (tag == 2) {
            imgPath.add(model);
            mPosterUserPresenter.posterUser(3);
        } else if (tag == 3) {
            imgPath.add(model);
            initBanner();
        }
    }

    @Override
    public void inviteBuddy(List<InviteFriendsEntity> model) {
        // Replaces the adapter's whole list with the server result.
        inviteFriendAdapter.setNewData(model);
    }

    @Override
    public void succeedStr(String model) {
        txtInvite.setText(model);
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both the poster and invite buttons open the same share dialog; copy places the trimmed
     * invite code on the clipboard with a null label.
     */
    @OnClick({R.id.tv_generate_poster, R.id.tv_copy, R.id.tv_invite_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_generate_poster:
            case R.id.tv_invite_friends:
                share();
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, txtInviteCode.getText().toString().trim());
                cm.setPrimaryClip(mClipData);
                HToastUtil.showShort("复制成功");
                break;
        }
    }

    /**
     * Runs on its own thread because the image download is network I/O, which Android rejects on
     * the main thread. Type "1" sends to a chat session, and any other value posts to the
     * timeline. Every exception is only logged, so a failed share gives the user no message.
     */
    private void shareWeb(final String type) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The poster is the one at the current banner page; with pages 0..2 this maps
                    // onto the three paths in imgPath.
                    String url = "http://media.example/" + imgPath.get(bannerPosition);
                    Bitmap btm = returnBitMap(url);
                    WXImageObject imageObject = new WXImageObject(btm);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;

                    //设置缩略图
                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(btm, 150, 150, true);
                    // The full-size bitmap is recycled only after both the image object and the
                    // 150x150 thumbnail have been built from it.
                    btm.recycle();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 is ignored by compress.
                    thumbBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    thumbBitmap.recycle();
                    byte[] data = baos.toByteArray();
                    try {
                        baos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    msg.thumbData = data;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Gives "img" followed by the current milliseconds, so each request gets a new
                    // transaction id.
                    req.transaction = buildTransaction("img");
                    req.message = msg;

                    if (type.equals("1")) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    DawnApp.mWxApi.sendReq(req);
                } catch (Exception e) {
                    LogUtil.d("error", e.getMessage());
                }
            }
        });
        thread.start();
    }

    /**
     * 获取网络图片资源
     */
    private Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * A null type yields only the millisecond timestamp; otherwise the type is the prefix.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The listener is set again on every call, so each click replaces the previous callback on the
     * shared dialog.
     */
    public void share() {
        if (shareInviteDialog == null) {
            shareInviteDialog = new ShareInviteDialog(InvitationActivity.this);
        }
        if (!shareInviteDialog.isShowing()) {
            shareInviteDialog.show();
        }
        shareInviteDialog.setDialogListener(new ShareInviteDialog.OnDialogListener() {
            @Override
            public void onConfirm(String json) {
                shareWeb(json);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The pages show three bundled drawables; the downloaded paths are used only when sharing, by
     * matching page index.
     */
    private void initBanner() {
        beanList = new ArrayList<>();
        BannerBean bean1 = new BannerBean();
        bean1.setBgRes(R.drawable.invitation_1);
        beanList.add(bean1);
        BannerBean bean2 = new BannerBean();
        bean2.setBgRes(R.drawable.invitation_2);
        beanList.add(bean2);
        BannerBean bean3 = new BannerBean();
        bean3.setBgRes(R.drawable.invitation_3);
        beanList.add(bean3);
        xBanner.setIsClipChildrenMode(true);
        xBanner.setBannerData(R.layout.invite_banner_item, beanList);
        // Starts on the second of the three pages.
        xBanner.setBannerCurrentItem(1);
        // Called for each page; it binds that page's drawable into iv_cover.
        xBanner.loadImage((XBanner.XBannerAdapter) (banner, model, view, position) -> {
            BannerBean bannerBean = (BannerBean) model;
            ImageView bgImageView = view.findViewById(R.id.iv_cover);
            bgImageView.setImageResource(bannerBean.getBgRes());
        });
        xBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page so that shareWeb sends the matching poster.
                bannerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Drops the banner reference after the base class has finished its teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xBanner != null) {
            xBanner = null;
        }
    }
}
