/*
 * Dispatches a menu tap by item kind. An HTML item opens WebActivity with the item's data and
 * title. The "退出登录" item shows a confirm dialog, but only while a token is stored. The "分享好友" item
 * opens a ShareDialog with the item's data as its URL. Any other item does nothing.
 */
package ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorronor.zmt.ui.activity.WebActivity;
import com.dorronor.zmt.ui.dialog.ShareDialog;
import app.model.MenuItem;
import util.DisplayUtils;

public class MenuClickListener implements View.OnClickListener {

    public MenuClickListener(MenuAdapter menuAdapter, MenuItem item) {
        this.adapter = menuAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.isHtmlPage()) {
            WebActivity.start(adapter.context, item.getData(), item.getTitle());
        } else if (item.getTitle().equals("退出登录") && !TextUtils.isEmpty(DisplayUtils.getToken())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setNegativeButton("取消", LogoutCancelListener.INSTANCE)
                    .setPositiveButton("确定", LogoutConfirmListener.INSTANCE)
                    .setTitle("退出登录")
                    .setMessage("确定退出登录吗？").create().show();
        } else if (item.getTitle().equals("分享好友")) {
            ShareDialog shareDialog = new ShareDialog(adapter.context);
            shareDialog.shareUrl = item.getData();
            shareDialog.show();
        }
    }

    public final MenuAdapter adapter;

    public final MenuItem item;
}
