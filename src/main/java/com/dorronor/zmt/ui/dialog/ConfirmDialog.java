/*
 * Shows a yes/no dialog that takes four fifths of the screen width. On yes, it asks the server for
 * a short video at a URL and then closes. The caller fills the text fields and sets the listener
 * before showing it, because onCreate copies the text into the views and onClick reads the
 * listener. ConfirmDialog_ViewBinding connects the two buttons to onClick.
 */
package com.dorronor.zmt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronor.zmt.R;
import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity;
import com.dorronor.zmt.ui.activity.video.VideoNoWatermarkDownloadActivity.DownloadConfirmListener;

import app.model.RequestParams;

import util.DisplayUtils;

import app.video.listeners.ShortVideoDownloadCallback;

import api.ApiClient;
import api.ApiRequest;

public class ConfirmDialog extends Dialog {
    @BindView(R.id.tv_message)
    public TextView tv_message;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_yes)
    public TextView tv_yes;
    @BindView(R.id.tv_no)
    public TextView tv_no;
    /**
     * message, yesText and title are copied into the views only in onCreate, so changes made after
     * the dialog is created do not appear.
     */
    public String message;
    public String cancelText = "取消";
    public String yesText;
    public String title;
    public final Context context;

    /**
     * When this is null, yes only dismisses the dialog. When it is set, onClick expects a
     * DownloadConfirmListener and reads its activity and url fields.
     */
    public ConfirmDialog.OnConfirmClickListener listener;

    public ConfirmDialog(Context context) {
        super(context, 2132017387);
        this.context = context;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558464);
        ButterKnife.bind(this, getWindow().getDecorView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080-pixel screen gives 1080 * 4
        // / 5 = 864.
        params.width = DisplayUtils.getScreenWidth(context) * 4 / 5;
        window.setAttributes(params);
       tv_message.setText(message);
        tv_title.setText(title);
        tv_yes.setText(yesText);
        tv_no.setText(cancelText);
    }

    public void setOnConfirmClick(ConfirmDialog.OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                if (listener != null) {
                    // request the watermark-free video for the url held by the listener
                    DownloadConfirmListener confirmListener = (DownloadConfirmListener) listener;
                    VideoNoWatermarkDownloadActivity activity = confirmListener.activity;
                    String url = confirmListener.url;
                    RequestParams params = new RequestParams();
                    params.addParams("url", url);
                    ShortVideoDownloadCallback callback = new ShortVideoDownloadCallback(activity, activity);
                    // The request runs with the activity as its context, and
                    // ShortVideoDownloadCallback handles the reply. The dialog is dismissed right
                    // after sending and does not wait for the response.
                    ApiRequest.execute(activity, true, ApiClient.getService().getShortVideo(params.getBody()), callback, 1);
                }
                dismiss();
                break;
        }
    }


    public interface OnConfirmClickListener {
    }
}
