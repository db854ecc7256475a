/*
 * Resizes the activity's content view when a soft keyboard opens: a global-layout listener
 * compares the visible window frame with the root view height and sets the content's layout height
 * either to fit the visible area or back to the height recorded at the first layout. The listener
 * reads contentParams, which the constructor assigns only after registering it.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightAdjuster{
	public View contentView;
	public int statusBarHeight;
	public FrameLayout.LayoutParams contentParams;
	public boolean firstLayout=true;
	public int fullHeight;
	public int lastVisibleHeight;

	public KeyboardHeightAdjuster(Activity activity){
		final int statusBarResId = activity.getResources()
				  .getIdentifier("status_bar_height","dimen","android");
		statusBarHeight = activity.getResources()
				  .getDimensionPixelSize(statusBarResId);

		FrameLayout content = activity.findViewById(android.R.id.content);
		contentView = content.getChildAt(0);
		contentView.getViewTreeObserver()
				  .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

					  @Override
					  public void onGlobalLayout(){
						  if(firstLayout){
							  fullHeight=contentView.getHeight();
							  firstLayout=false;
						  }

						  //确定键盘高度
						  Rect rect = new Rect();
						  contentView.getWindowVisibleDisplayFrame(rect);
						  int visibleHeight =rect.bottom - rect.top;
						  if(visibleHeight != lastVisibleHeight){
							  int rootViewHeight = contentView.getRootView()
									    .getHeight();//获取屏幕高度
							  int keyboardHeight = rootViewHeight - visibleHeight;//获取键盘高度
							  // Because rootViewHeight - keyboardHeight equals visibleHeight, the
							  // new height is visibleHeight plus the status bar: root 2000 and
							  // visible 1200 give a keyboard of 800, above 500, so height becomes
							  // 1200 + statusBarHeight.
							  if(keyboardHeight > rootViewHeight / 4){//这里认为键盘高度大于 rootViewHeight 的四分之一时则为弹出键盘
								  //设置高度
								  contentParams.height=rootViewHeight - keyboardHeight + statusBarHeight;
							  }else{
								  contentParams.height=fullHeight;
							  }
								  //重新计算布局
							  contentView.requestLayout();
							  lastVisibleHeight = visibleHeight;
						  }
					  }

				  });
		contentParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();
	}

}
