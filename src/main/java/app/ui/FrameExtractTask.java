/*
 * Scheduled task that samples frames from a video URI at evenly spaced times between startMs and
 * endMs, scales each to the ThumbnailSize cell and posts it to the main-thread handler in a
 * BitmapAddTask, handing it to the callback cast to ThumbnailConverter. doWork owns the
 * MediaMetadataRetriever and releases it in finally; any throwable, including a failed data source
 * or cast, goes to the default uncaught-exception handler instead of propagating.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.callback.ThumbnailCallback;
import app.task.MainThreadDispatcher;
import app.task.TaskScheduler;
import app.video.listeners.BitmapAddTask;
import app.video.listeners.ThumbnailConverter;

public class FrameExtractTask extends TaskScheduler.Task{
	  public final Uri uri;
	  public final long endMs;
	  public final long startMs;
	  public final int frameCount;
	  public final Context context;
	  public final ThumbnailCallback callback;
	  public FrameExtractTask(
				 String name,
				 long delay,
				 String key,
				 Context context,
				 Uri uri,
				 long endMs,
				 long startMs,
				 int frameCount,
				 ThumbnailCallback callback
	  ){
			super(name,delay,key);
			this.context=context;
			this.uri=uri;
			this.endMs=endMs;
			this.startMs=startMs;
			this.frameCount=frameCount;
			this.callback=callback;
	  }

	  @Override
	  public void doWork(){
			try{
				final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
				try{
					mediaMetadataRetriever.setDataSource(context,uri);
					// frameCount must be at least 2 for this divisor. With startMs 0, endMs 9000
					// and frameCount 10 the interval is 1000, so frames fall at 0, 1000 … 9000;
					// integer division truncates, so 0 to 1000 with 4 frames gives 333 and a last
					// frame at 999.
					final long interval = (endMs - startMs)/(frameCount - 1);
					// 设置要获取的缩略图的时间位置(单位为微秒)
					long currentTime;
					for(long i = 0;i < frameCount;i++){
						currentTime = interval*i+startMs;
						// OPTION_CLOSEST_SYNC returns the nearest sync frame, so neighbouring
						// samples can come back as the same image.
						Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(
								  currentTime*1000,
								  MediaMetadataRetriever.OPTION_CLOSEST_SYNC
						);
						if(null!=bitmap){
							try{
								//根据原始 bitmap 缩放到指定大小
								bitmap = Bitmap.createScaledBitmap(
										  bitmap,
										  ThumbnailSize.frameWidth,
										  ThumbnailSize.frameHeight,
										  false
								);
							}catch(Throwable e){
								// If scaling fails, bitmap is still the unscaled frame and is posted
								// anyway.
								e.printStackTrace();
							}
							ThumbnailConverter converter = (ThumbnailConverter)callback;
							if(null!=bitmap){
								// hand the frame to the converter on the main thread
								MainThreadDispatcher.handler.postDelayed(new BitmapAddTask(converter,bitmap),0L);
							}
						}
					}
				}finally{
					mediaMetadataRetriever.release();
				}
			}catch(Throwable e){
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
						  Thread.currentThread(),
						  e
				);
			}
	  }
}
