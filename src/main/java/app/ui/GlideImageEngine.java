/*
 * Implements ImageEngine with Glide: each load method first asks
 * ActivityCompatHelper.assertValidRequest whether the context is usable and does nothing
 * otherwise. Album covers and grid cells decode at fixed small sizes and are cropped, plain loads
 * go straight into the view, and the bounded loadImage delegates to loadImageBitmap, which
 * delivers the bitmap through a callback. pauseRequests and resumeRequests forward to Glide's
 * request manager for the context without that check.
 */
package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageEngine implements ImageEngine{

	public static GlideImageEngine instance;

	/**
	 * Lazily creates the shared engine; the second null check inside the lock keeps a thread that
	 * waited on the lock from replacing an instance another thread just built.
	 */
	public static GlideImageEngine getInstance(){
		if(null==instance)
			synchronized(GlideImageEngine.class){
				if(null==instance)
					instance=new GlideImageEngine();
			}
		return instance;
	}

	@Override
	public void loadAlbumCover(Context context,String url,ImageView imageView){
		if(ActivityCompatHelper.assertValidRequest(context)){
			Glide.with(context)
					  .asBitmap()
					  .load(url)
					  .override(180,180)
					  .sizeMultiplier(0.5f)
					  .transform(
							  new CenterCrop(),
							  new RoundedCorners(8))
					  // error placeholder drawable
					  .placeholder(2131230931)
					  .into(imageView);
		}
	}

	@Override
	public void loadGridImage(Context context,String url,ImageView imageView){
		if(ActivityCompatHelper.assertValidRequest(context))
			Glide.with(context)
					  .asDrawable()
					  .load(url)
					  .override(200,200)
					  .centerCrop()
					  .placeholder(2131230931)
					  .into(imageView);
	}

	@Override
	public void loadImage(Context context,String url,ImageView imageView){
		if(ActivityCompatHelper.assertValidRequest(context))
			Glide.with(context)
					  .asDrawable()
					  .load(url)
					  .into(imageView);
	}

	@Override
	public void loadImage(Context context,ImageView imageView,String url,int maxWidth,int maxHeight){
		// A failed load passes null to the callback, so setImageBitmap(null) clears the view.
		loadImageBitmap(context,url,maxWidth,maxHeight,imageView::setImageBitmap);
	}

	public void loadImageBitmap(
			  Context context,
			  String url,
			  int maxWidth,
			  int maxHeight,
			  OnCallbackListener<Bitmap> call
	){
		if(ActivityCompatHelper.assertValidRequest(context)){
			RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context)
					  .asBitmap()
					  .override(maxWidth,maxHeight)
					  .load(url);

			bitmapRequestBuilder.into(new CustomTarget<Bitmap>(){
				@Override
				public void onResourceReady(Bitmap resource,Transition<? super Bitmap> transition){
					if(call!=null)
						call.onCall(resource);
				}

				@Override
				public void onLoadCleared(Drawable placeholder){
				}

				@Override
				public void onLoadFailed(Drawable errorDrawable){
					if(call!=null)
						call.onCall(null);
				}
			});
		}
	}

	@Override
	public void pauseRequests(Context context){
		Glide.with(context).pauseRequests();
	}

	@Override
	public void resumeRequests(Context context){
		Glide.with(context).resumeRequests();
	}
}
