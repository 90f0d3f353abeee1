package com.alribex.dawn.ui.index.chat;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.shop_order.entity.PreConst;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.sellano.common_sdk.base.BaseActivity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.ArrayList;

/**
 * Shows one chat picture full screen; a tap closes it.
 */
public class SinglePicActivity extends BaseActivity {

    public static void startPreviewPic(Context context, String uri, String type, int chatNo, ArrayList<ChatMsg> messages) {
        context.startActivity(new Intent(context, SinglePicActivity.class)
                .putExtra(PreConst.pic, uri).putExtra(PreConst.chat_no, chatNo));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_pic;
    }

    @Override
    protected void createView() {
        ImageView image = findViewById(R.id.iv_pic);
        ImageLoader.loadImageError(this, "http://media.example/" + getIntent().getStringExtra(PreConst.pic), R.drawable.def_avatar, image);
        image.setOnClickListener(v -> finish());
    }
}
