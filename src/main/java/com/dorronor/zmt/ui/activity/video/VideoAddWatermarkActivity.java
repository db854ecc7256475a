/*
 * Lets the user lay text, sticker images and freehand graffiti over a playing video, then burns
 * them into one overlay image for processing. onCreate binds the color, font and sticker adapters
 * to LiveData in the view model and starts three list requests whose callbacks feed those lists.
 * Clicks open one of three bottom panels, and closing the text panel adds the typed text as a
 * sticker item. A layout listener records the soft keyboard height, which sizes the text panel.
 * onVideoSizeReady must run before onDone, because onDone uses videoRect to move every item from
 * view coordinates into video coordinates.
 */
package com.dorronor.zmt.ui.activity.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.ColorAdapter;
import ui.adapter.StickerListAdapter;

import anim.AnimationFactory;

import api.ApiClient;
import api.ApiRequest;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronor.zmt.R;
import com.dorronor.zmt.widget.StickerItem;
import com.dorronor.zmt.widget.StickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.utils.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import listener.OnItemClickListener;

import app.model.AlbumItem;
import app.model.ApiResult;
import app.model.MaterialItem;
import app.model.MediaItem;
import app.model.RequestParams;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.ui.GlideImageEngine;
import app.ui.KeyboardVisibilityListener;

import util.DisplayUtils;

import app.account.ContentLoadCallback;
import app.account.ContentViewModel;
import app.account.FontContentLoadCallback;
import app.account.StickerContentLoadCallback;

import app.video.listeners.StickerImageListener;
import app.video.listeners.WatermarkCompleteListener;
import app.video.listeners.WatermarkDownloadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAddWatermarkActivity extends VideoProcessBaseActivity {
    /**
     * Public zero constant, used as the flags argument when hiding the keyboard and as the
     * starting keyboard height.
     */
    public static final int ZERO = 0;
    /**
     * Panel ids: showBottomPanel stores one in panelMode and shows the matching layout, and
     * PANEL_GRAFFITI also puts sticker_view into paint mode.
     */
    private static final int PANEL_TEXT = 0;
    private static final int PANEL_PICTURE = 1;
    private static final int PANEL_GRAFFITI = 2;
    /**
     * Text panel tabs: setTextTab shows the keyboard for TAB_KEYBOARD and hides it for the other
     * two, which show their lists instead.
     */
    private static final int TAB_KEYBOARD = 0;
    private static final int TAB_COLOR = 1;
    private static final int TAB_FONT = 2;
    // UI
    @BindView(R.id.sticker_view)
    public StickerView sticker_view;
    @BindView(R.id.rv_text_color)
    public RecyclerView rv_text_color;
    @BindView(R.id.rv_text_font)
    public RecyclerView rv_text_font;
    @BindView(R.id.rv_picture)
    public RecyclerView rv_picture;
    @BindView(R.id.rv_graffiti_color)
    public RecyclerView rv_graffiti_color;
    @BindView(R.id.layout_root)
    public LinearLayout layout_root;
    @BindView(R.id.layout_bottom_control)
    public LinearLayout layout_bottom_control;
    @BindView(R.id.layout_bottom_content)
    public ConstraintLayout layout_bottom_content;
    @BindView(R.id.layout_panel_text)
    public LinearLayout layout_panel_text;
    @BindView(R.id.layout_panel_picture)
    public LinearLayout layout_panel_picture;
    @BindView(R.id.layout_panel_graffiti)
    public LinearLayout layout_panel_graffiti;
    @BindView(R.id.layout_input_text)
    public LinearLayout layout_input_text;
    @BindView(R.id.iv_callback)
    public ImageView iv_callback;
    @BindView(R.id.tv_text_keyboard)
    public TextView tv_text_keyboard;
    @BindView(R.id.tv_text_color)
    public TextView tv_text_color;
    @BindView(R.id.tv_text_font)
    public TextView tv_text_font;
    @BindView(R.id.tv_close)
    public TextView tv_close;
    @BindView(R.id.ed_input_text)
    public EditText ed_input_text;
    @BindView(R.id.seekbar_graffiti_width)
    public IndicatorSeekBar seekbar_graffiti_width;
    /**
     * fontAdapter and stickerAdapter both list MaterialItem rows, and handleMaterialClick
     * refreshes both whenever a download starts.
     */
    public StickerListAdapter fontAdapter;
    public StickerListAdapter stickerAdapter;
    public ColorAdapter colorAdapter;
    public ColorAdapter graffitiColorAdapter;
    // Data
    public ContentViewModel viewModel;
    /**
     * tv_close adds a text item only while this equals PANEL_TEXT, and the starting value 0 is
     * PANEL_TEXT.
     */
    public int panelMode = 0;
    /**
     * Null until onVideoSizeReady fills it with the on-screen bounds of the video surface, and
     * onDone dereferences it.
     */
    public Rect videoRect = null;
    /**
     * Largest keyboard height seen so far, in pixels. The layout listener only ever raises it, and
     * the text panel uses it for its height.
     */
    public int softKeyHeight = ZERO;
    public int textTab = TAB_KEYBOARD;

    /**
     * Handles a tap on a font or sticker row in one of three ways: the -100 entry opens the
     * gallery, a file that is already local is applied at once, and any other file is downloaded
     * first.
     */
    public static void handleMaterialClick(VideoAddWatermarkActivity activity, MaterialItem item, String type) {
        // -100 marks the entry that opens the local gallery
        if (item.getId() == -100) {
            // Single-image picker with the camera entry hidden, and the picked image is passed to
            // StickerImageListener.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setMaxSelectNum(1).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false)
                    .forResult(new StickerImageListener(activity));
        } else if (activity.prepareLocalFile(item, type)) {
            if (!TextUtils.isEmpty(item.getLocalFilePath())) {
                if (type.equals("font")) {
                    // The same typeface is set on the sticker view and on the input box, so the
                    // text being typed looks like the item it will become.
                    Typeface typeface = Typeface.createFromFile(item.getLocalFilePath());
                    activity.sticker_view.setTypeface(typeface);
                    activity.ed_input_text.setTypeface(typeface);
                }
                if (type.equals("sticker")) {
                    // The decoded bitmap is added as a new sticker. What happens if decoding fails
                    // depends on addSticker.
                    activity.sticker_view.addSticker(BitmapFactory.decodeFile(item.getLocalFilePath()));
                }
            }
        } else if (!item.isDownloading() && !TextUtils.isEmpty(item.getLocalFilePath())) {
            // file is not available locally yet, download it
            item.setDownloading(true);
            // Both adapters are refreshed because this method serves fonts and stickers alike.
            // Setting the downloading flag first makes the branch condition false for repeated
            // taps, so only one download starts per item.
            activity.fontAdapter.notifyDataSetChanged();
            activity.stickerAdapter.notifyDataSetChanged();
            BaseDownloadTask task = FileDownloader.getImpl().create(item.getFile_src());
            // The task carries the material type as its tag and writes to the item's local path.
            // WatermarkDownloadCallback receives the activity and the item when the task finishes.
            task.setTag(type);
            task.setPath(item.getLocalFilePath());
            task.addFinishListener(new WatermarkDownloadCallback(activity, item));
            task.start();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_watermark;
    }

    @Override
    public void onPlayerReady() {

    }

    @Override
    public void onVideoSizeReady() {
        int imageW = uCropView.getWidth();
        int imageH = uCropView.getHeight();
        int screenH = DisplayUtils.getScreenHeight(this);
        Log.d("VideoAddWatermarkActivity", String.format("Image size 3 screen: [%d:%d:%d]", imageW, imageH, screenH));
        int videoW = surfaceView.getWidth();
        int videoH = surfaceView.getHeight();
        int left = (imageW - videoW) / 2;
        int top = (imageH - videoH) / 2;
        videoRect = new Rect(uCropView.getLeft() + left, uCropView.getTop() + top,
                uCropView.getLeft() + left + videoW, uCropView.getTop() + top + videoH);
    }

    @Override
    public void onDone() {
        Log.i("VideoAddWatermarkActivity", String.format("preProcess textureView: %d:%d"
                , surfaceView.getWidth(), surfaceView.getHeight()));
        Log.i("VideoAddWatermarkActivity", String.format("preProcess video: %d:%d  %f"
                , videoWidth, videoHeight, scaleRatio));

        // 生成覆盖图片
        Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The canvas origin is the top-left corner of videoRect, so every item below is shifted by
        // -videoRect.left and -videoRect.top.
        Canvas canvas = new Canvas(bitmap);
        // The bank is a LinkedHashMap, so items are drawn in insertion order and later items paint
        // over earlier ones, as on screen.
        final LinkedHashMap<Integer, StickerItem> sets = sticker_view.getBank();
        for (Integer i : sets.keySet()) {
            StickerItem item = sets.get(i);
            // item types: 1 text, 2 sticker image, 3 graffiti
            if (item.type == 2) {
                // The item's matrix is copied so that translating the copy does not move the
                // sticker shown on screen.
                float[] values = new float[9];
                item.matrix.getValues(values);
                Matrix matrix = new Matrix();
                matrix.setValues(values);
                // Example: a sticker whose matrix places it at y=800, with videoRect.top 696, is
                // drawn at y=104 in the overlay.
                matrix.postTranslate(-videoRect.left, -videoRect.top);
                canvas.drawBitmap(item.bitmap, matrix, null);
            } else if (item.type == 1) {
                // Text items keep their box size and only have their x and y origin shifted.
                item.drawText(canvas, item.x - videoRect.left, item.y - videoRect.top
                        , item.width, item.height);
            } else if (item.type == 3) {
                // 画笔
                item.drawGraffiti(canvas, -videoRect.left, -videoRect.top);
            }
        }

        // 生成图片文件后调用cmd
        Matrix scaleMx = new Matrix();
        // Dividing by scaleRatio turns surface-sized pixels into video-sized pixels. Example: with
        // scaleRatio 0.5, a 1080x608 overlay becomes 2160x1216. The filter flag smooths the
        // resampling.
        scaleMx.postScale(1 / scaleRatio, 1 / scaleRatio);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), scaleMx, true);
        // The millisecond timestamp gives each render its own file in the add_mark_temp folder
        // under the pictures directory.
        String tempFilePath = this.buildOutputPath(Environment.DIRECTORY_PICTURES, "add_mark_temp")
                + File.separator + System.currentTimeMillis() + ".png";
        File targetFile = new File(tempFilePath);
        if (targetFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            targetFile.delete();
        }
        // Stays true only if the stream opens and the PNG is written and closed. On failure no
        // processing starts and the error is only printed.
        boolean saveResult = true;
        try {
            FileOutputStream out = new FileOutputStream(targetFile);
            // PNG keeps the alpha channel, so areas with no item stay transparent over the video.
            // The quality argument does not change PNG output.
            result.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveResult = false;
        } catch (IOException e) {
            e.printStackTrace();
            saveResult = false;
        }
        if (saveResult) {
            // Passes the overlay path with the video's own width and height, not the surface size.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("imagePath", tempFilePath);
                jsonObject.put("imageWidth", videoWidth);
                jsonObject.put("imageHeight", videoHeight);
                startProcess(jsonObject, 0, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are used below without being bound here, so they must be bound by
        // the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        viewModel.state.observe(this, state -> {
        });
        // LiveData delivers to observers only once the activity is at least started, which is
        // after onCreate has created the adapters these lambdas use.
        viewModel.colorItems.observe(this, items -> {
            colorAdapter.setData(items);
            colorAdapter.notifyDataSetChanged();
            graffitiColorAdapter.setData(items);
            graffitiColorAdapter.notifyDataSetChanged();
        });
        // fontItems supplies the font list and stickerItems the sticker list.
        viewModel.fontItems.observe(this, items -> {
            // Each item is checked against local storage with its type before the list reaches the
            // adapter.
            for (MaterialItem item : items) {
                prepareLocalFile(item, "font");
            }
            fontAdapter.setData(items);
            fontAdapter.notifyDataSetChanged();
        });
        viewModel.stickerItems.observe(this, items -> {
            for (MaterialItem item : items) {
                prepareLocalFile(item, "sticker");
            }
            stickerAdapter.setData(items);
            stickerAdapter.notifyDataSetChanged();
        });

        colorAdapter = new ColorAdapter(this);
        // Column counts are 7 for text colors, 6 for fonts, 5 for stickers and 7 for graffiti
        // colors.
        rv_text_color.setLayoutManager(new GridLayoutManager(this, 7));
        rv_text_color.setAdapter(colorAdapter);
        fontAdapter = new StickerListAdapter(this);
        rv_text_font.setLayoutManager(new GridLayoutManager(this, 6));
        rv_text_font.setAdapter(fontAdapter);
        stickerAdapter = new StickerListAdapter(this, true);
        rv_picture.setLayoutManager(new GridLayoutManager(this, 5));
        rv_picture.setAdapter(stickerAdapter);
        graffitiColorAdapter = new ColorAdapter(this);
        rv_graffiti_color.setLayoutManager(new GridLayoutManager(this, 7));
        rv_graffiti_color.setAdapter(graffitiColorAdapter);
        // Sets the brush color from the item's hex string with '#' added, so "FF0000" gives red. A
        // failed cast or unparsable string falls back to white.
        graffitiColorAdapter.setOnListItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                try {
                    AlbumItem item = (AlbumItem) object;
                    int color = Color.parseColor("#" + item.getColor());
                    sticker_view.setPaintColor(color);
                } catch (Exception e) {
                    sticker_view.setPaintColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
        // Colors both the sticker text and the input box. Its fallback resets only the sticker
        // view, so the input box keeps its last color.
        colorAdapter.setOnListItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                try {
                    AlbumItem item = (AlbumItem) object;
                    int color = Color.parseColor("#" + item.getColor());
                    sticker_view.setTextColor(color);
                    ed_input_text.setTextColor(color);
                } catch (Exception e) {
                    sticker_view.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
        fontAdapter.setOnListItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                MaterialItem item = (MaterialItem) object;
                handleMaterialClick(VideoAddWatermarkActivity.this, item, "font");
            }
        });
        // Adds the -100 entry that handleMaterialClick routes to the gallery, before any sticker
        // list has arrived.
        stickerAdapter.items.add(new MaterialItem(-100, "本地\n图片"));
        stickerAdapter.notifyDataSetChanged();
        stickerAdapter.setOnListItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                MaterialItem item = (MaterialItem) object;
                handleMaterialClick(VideoAddWatermarkActivity.this, item, "sticker");
            }
        });
        // request content
        RequestParams colorParams = new RequestParams();
        // Page 1 with a limit of 9999 asks for the whole list in one request. Each callback gets
        // the view model whose LiveData the observers above watch.
        colorParams.addParams("page", "1");
        colorParams.addParams("limit", "9999");
        ContentLoadCallback colorCallback = new ContentLoadCallback(viewModel, this);
        ApiRequest.execute(this, false, ApiClient.getService().getColorList(colorParams.getBody()),
                colorCallback, 1);
        RequestParams fontParams = new RequestParams();
        fontParams.addParams("page", "1");
        fontParams.addParams("limit", "9999");
        FontContentLoadCallback fontCallback = new FontContentLoadCallback(viewModel, this);
        ApiRequest.execute(this, false, ApiClient.getService().getFontList(fontParams.getBody()),
                fontCallback, 1);
        RequestParams stickerParams = new RequestParams();
        stickerParams.addParams("page", "1");
        stickerParams.addParams("limit", "9999");
        StickerContentLoadCallback stickerCallback = new StickerContentLoadCallback(viewModel, this);
        ApiRequest.execute(this, false, ApiClient.getService().getStickerList(stickerParams.getBody()),
                stickerCallback, 1);

        sticker_view.setEditText(ed_input_text);
        // 设置笔刷的宽度
        seekbar_graffiti_width.setProgress(30);
        // The stroke width is half the seek bar's progress, so the starting value of 30 gives 15.
        // Progress at or below 0 gives 0.
        sticker_view.setPaintStrokeWidth(seekbar_graffiti_width.getProgress() <= 0 ? 0 : seekbar_graffiti_width.getProgress() / 2);
        // Only onStopTrackingTouch acts, so the width changes when the thumb is released, not
        // while dragging.
        seekbar_graffiti_width.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                sticker_view.setPaintStrokeWidth(seekBar.getProgress() <= 0 ? 0 : seekBar.getProgress() / 2);
            }
        });

        layout_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The keyboard height is the root height minus the bottom of the visible window
                // frame. Example: with a root of 2200 and a visible bottom of 1400, the height is
                // 800.
                Rect r = new Rect();
                layout_root.getWindowVisibleDisplayFrame(r);
                int bottom = r.bottom;
                int parentH = layout_root.getHeight();
                Log.v("VideoAddWatermarkActivity", "softKeyHeight parentHeight:" + (parentH - bottom));
                // Only a larger value is kept and posted, so a shrinking or hidden keyboard leaves
                // the text panel at its largest measured height.
                if (softKeyHeight < (parentH - bottom)) {
                    softKeyHeight = parentH - bottom;
                    Log.v("VideoAddWatermarkActivity", "softKeyHeight :" + bottom);
                    postContentHeight(softKeyHeight);
                }
            }
        });
        // Registers WatermarkCompleteListener for keyboard visibility changes on the root layout.
        new KeyboardVisibilityListener(layout_root).listeners.add(new WatermarkCompleteListener(this));
    }

    @OnClick
    public void onViewClick(View view) {
        // Dispatches on the clicked view's id. The numeric cases open the text, graffiti and
        // picture panels.
        switch (view.getId()) {
            case 2131362164:
                showBottomPanel(PANEL_TEXT);
                break;
            case R.id.tv_text_keyboard:
                setTextTab(TAB_KEYBOARD);
                break;
            case R.id.tv_text_color:
                setTextTab(TAB_COLOR);
                break;
            case R.id.tv_text_font:
                setTextTab(TAB_FONT);
                break;
            case R.id.iv_callback:
                // undo the last graffiti stroke
                if (!sticker_view.undoStack.isEmpty()) {
                    // Reads the top id and removes the first element equal to it, which is the top
                    // one when the ids in the stack are distinct. The matching item is then
                    // dropped from itemMap and the view is redrawn.
                    int lastId = sticker_view.undoStack.peek().intValue();
                    sticker_view.undoStack.removeElement(lastId);
                    sticker_view.itemMap.remove(Integer.valueOf(lastId));
                    sticker_view.invalidate();
                }
                break;
            case 2131362162:
                showBottomPanel(PANEL_GRAFFITI);
                break;
            case 2131362163:
                showBottomPanel(PANEL_PICTURE);
                break;
            case R.id.tv_close:
                // Text is added only in the text panel. Closing any panel hides the input row and
                // the bottom content.
                if (panelMode == PANEL_TEXT) {
                    String inputStr = ed_input_text.getText().toString().trim();
                    // add the entered text as a new text item (type 1)
                    StickerItem textItem = new StickerItem(sticker_view.getContext(), 1, sticker_view);
                    textItem.text = inputStr;
                    int color = textItem.textColor = sticker_view.textColor;
                    textItem.paint.setColor(color);
                    Typeface typeface = sticker_view.typeface;
                    if (typeface != null) {
                        textItem.typeface = typeface;
                        textItem.paint.setTypeface(typeface);
                    }
                    StickerItem current = sticker_view.currentItem;
                    if (current != null) {
                        // The current item is deselected so the new text item is not drawn next to
                        // a still-selected one.
                        current.selected = false;
                    }
                    // Pre-incrementing itemCount gives a new key, and insertion order also decides
                    // where onDone draws the item.
                    sticker_view.itemMap.put(++sticker_view.itemCount, textItem);
                    sticker_view.invalidate();
                }
                layout_input_text.setVisibility(View.GONE);
                hideInputPanel();
                break;
        }
    }

    /**
     * Swaps the control bar for the content area and shows only the chosen sub-panel. The undo
     * button and paint mode appear only for graffiti.
     */
    private void showBottomPanel(int panel) {
        layout_bottom_control.setVisibility(View.GONE);
        layout_bottom_content.setVisibility(View.VISIBLE);
        layout_bottom_content.setAnimation(AnimationFactory.getShowAnimation());
        panelMode = panel;
        sticker_view.setPaint(panel == PANEL_GRAFFITI);
        layout_panel_text.setVisibility(panelMode == PANEL_TEXT ? View.VISIBLE : View.GONE);
        layout_panel_picture.setVisibility(panelMode == PANEL_PICTURE ? View.VISIBLE : View.GONE);
        layout_panel_graffiti.setVisibility(panelMode == PANEL_GRAFFITI ? View.VISIBLE : View.GONE);
        iv_callback.setVisibility(panelMode == PANEL_GRAFFITI ? View.VISIBLE : View.GONE);
        if (panelMode == PANEL_TEXT) {
            setTextTab(TAB_KEYBOARD);
            // The text panel height follows the keyboard height, which is 0 until the layout
            // listener has measured one. In that case only the 48 dp that ContentHeightSetter adds
            // remains until a height is measured.
            postContentHeight(softKeyHeight);
        } else {
            // The other panels get a fixed 260 dp, which ContentHeightSetter raises by its 48 dp.
            postContentHeight(DisplayUtils.dip2px(this, 260));
        }
    }

    private void postContentHeight(int height) {
        // Posting puts the resize after any layout pass already queued on the view.
        layout_bottom_content.post(new ContentHeightSetter(this, height));
    }

    private void setTextTab(int tab) {
        // Marks the chosen tab as selected and shows only its list, while the input row stays
        // visible for every tab.
        textTab = tab;
        tv_text_keyboard.setSelected(tab == TAB_KEYBOARD);
        tv_text_color.setSelected(tab == TAB_COLOR);
        tv_text_font.setSelected(tab == TAB_FONT);
        rv_text_color.setVisibility(tab == TAB_COLOR ? View.VISIBLE : View.GONE);
        rv_text_font.setVisibility(tab == TAB_FONT ? View.VISIBLE : View.GONE);
        layout_input_text.setVisibility(View.VISIBLE);
        // The keyboard is shown or hidden only if the input box takes focus, otherwise it stays as
        // it is.
        if (ed_input_text.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (tab == TAB_KEYBOARD) {
                imm.showSoftInput(ed_input_text, InputMethodManager.SHOW_IMPLICIT);
            } else {
                imm.hideSoftInputFromWindow(ed_input_text.getWindowToken(), ZERO);
            }
        }
    }

    public void hideInputPanel() {
        // Undoes showBottomPanel: shows the control bar again, hides the content area with an
        // animation and dismisses the keyboard.
        layout_input_text.setVisibility(View.GONE);
        layout_bottom_control.setVisibility(View.VISIBLE);
        layout_bottom_content.setVisibility(View.GONE);
        layout_bottom_content.setAnimation(AnimationFactory.getHideAnimation());

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_input_text.getWindowToken(), ZERO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApiResult event) {
        MediaItem item = (MediaItem) event.data;
        // -3: download finished, -1: download failed
        if (event.code == -3) {
            item.setDownloading(false);
            item.setLocalFileExist(true);
        }
        if (event.code == -1) {
            item.setDownloading(false);
            ToastUtils.showToast(this, "下载失败");
        }
        // The message is compared with the same "font" and "sticker" strings used as material
        // types, and only the matching list is refreshed.
        if (event.message.equals("font")) {
            fontAdapter.notifyDataSetChanged();
        }
        if (event.message.equals("sticker")) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

}
