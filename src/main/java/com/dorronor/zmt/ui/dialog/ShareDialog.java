/*
 * Shows a full-screen bottom sheet whose buttons share a web link to a WeChat chat or to Moments,
 * or just close it. onCreate registers a WeChat API in the shared WxApiHolder singleton and keeps
 * a reference to it. shareToWeChat then builds a webpage message with the app name, a fixed
 * description and a 150-pixel JPEG thumbnail made from a bundled image, and sends it through that
 * API. Callers set shareUrl before a share button is pressed.
 */
package com.dorronor.zmt.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.utils.ToastUtils;
import com.dorronor.zmt.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import app.ui.WxApiHolder;

/**
 * Full-screen bottom sheet that shares shareUrl to WeChat. wxApiHolder is set only in onCreate, so
 * shareToWeChat must not be called before the dialog has been created.
 */
public class ShareDialog extends BottomSheetDialog {
    public final Context context;
    /**
     * Starts empty. The value it holds when a share button is pressed becomes the webpage URL.
     */
    public String shareUrl = "";
    public WxApiHolder wxApiHolder;


    public ShareDialog(Context context) {
        super(context, 2132017387);
        this.context = context;
    }

    /**
     * type is the WeChat scene constant passed by onClick, either chat or Moments, and is copied
     * into req.scene.
     */
    public final void shareToWeChat(int type) {

        /* 判断微信版本是否支持分享功能 */
        if (!(wxApiHolder.api.getWXAppSupportAPI() >= 0x27000000) ) {
            ToastUtils.showToast(context, "手机上微信版本不支持分享功能");
            return;
        }


        String url = shareUrl;
        String title = context.getString(R.string.app_name) ;
        String description = "快来下载吧";
        Resources resources = context.getResources();
        int resId = 2131689507;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        WxApiHolder holder = wxApiHolder;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // The bundled image is scaled to 150 by 150 with filtering, and the original bitmap is
        // recycled once the scaled copy exists.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        if (title != null) {
            msg.title = title;
        }
        msg.description = description;
        if (thumb != null) {
            // crop the thumbnail to a square of its shorter side
            int cropWidth;
            int cropHeight;
            // Traced for the 150 by 150 thumbnail: the height equals the width, so the else branch
            // sets both sides to 150 and the copy keeps the whole image.
            if (thumb.getHeight() > thumb.getWidth()) {
                cropWidth = thumb.getWidth();
                cropHeight = thumb.getWidth();
            } else {
                cropWidth = thumb.getHeight();
                cropHeight = thumb.getHeight();
            }
            // RGB_565 has no alpha channel. The square is drawn into it, compressed as JPEG at
            // quality 100, and the resulting bytes become thumbData.
            Bitmap cropped = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(cropped);
            canvas.drawBitmap(thumb, new Rect(0, 0, cropWidth, cropHeight), new Rect(0, 0, cropWidth, cropHeight), null);
            thumb.recycle();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            cropped.recycle();
            byte[] bytes = stream.toByteArray();
            try {
                stream.close();
            } catch (Exception e) {
                // closing a ByteArrayOutputStream has no effect
            }
            msg.thumbData = bytes;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        holder.api.sendReq(req);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558466);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置宽度，高度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // register the shared WeChat API again with this context
        if (WxApiHolder.instance == null) {
            WxApiHolder.instance = new WxApiHolder();
        }
        IWXAPI oldApi = WxApiHolder.instance.api;
        if (oldApi != null) {
            oldApi.unregisterApp();
        }
        WxApiHolder holder = WxApiHolder.instance;
        holder.context = context;
        (holder.api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)).registerApp("YOUR_WECHAT_APP_ID");
        // wxApiHolder points at the shared holder, so a later dialog's onCreate replaces the api this
        // one uses.
        wxApiHolder = WxApiHolder.instance;
    }

    /**
     * Of the three ids, one shares to Moments, one shares to a chat and the third only dismisses.
     * shareToWeChat runs before dismiss in both share cases.
     */
    @OnClick({2131362495, 2131362499, 2131362547})
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362499: //朋友圈
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                dismiss();
                break;
            case 2131362547: //微信好友
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                dismiss();
                break;
            case 2131362495:
                dismiss();
                break;
            default:
                break;
        }
    }
}
