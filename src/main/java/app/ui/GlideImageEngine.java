package app.ui;

import a2.k_2;
import a2.x_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import r1.m_2;

/**
 * Every load goes through Glide and is skipped when assertValidRequest rejects the context.
 */
public class GlideImageEngine implements ImageEngine{

	public static GlideImageEngine instance;

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an engine.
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
			com.bumptech.glide.b_2.d(context)
					  .m()
					  .F(url)
					  .g(180,180)
					  .m(0.5f)
					  .q(
								 new r1.g_2<>(new m_2[]{
										 new a2.h_2(),
										 new x_2(8)}),true)
					  // error placeholder drawable
					  .h(2131230931)
					  .E(imageView);
		}
	}

	@Override
	public void loadGridImage(Context context,String url,ImageView imageView){
		if(ActivityCompatHelper.assertValidRequest(context))
			com.bumptech.glide.b_2.d(context)
					  .n()
					  .F(url)
					  .g(200,200)
					  .o(k_2.c,new a2.h_2())
					  .h(2131230931)
					  .E(imageView);
	}

	@Override
	public void loadImage(Context context,String url,ImageView imageView){
		if(ActivityCompatHelper.assertValidRequest(context))
			com.bumptech.glide.b_2.d(context)
					  .n()
					  .F(url)
					  .E(imageView);
	}

	@Override
	public void loadImageBitmap(
			  Context context,
			  String url,
			  int maxWidth,
			  int maxHeight,
			  OnCallbackListener<Bitmap> call
	){
		// The caller gets the bitmap on success and null on failure, so it must accept a null
		// bitmap.
		if(ActivityCompatHelper.assertValidRequest(context)){
			com.bumptech.glide.h_2<Bitmap> bitmapRequestBuilder = com.bumptech.glide.b_2.d(context)
					  .m()
					  .g(maxWidth,maxHeight)
					  .F(url);

			bitmapRequestBuilder.D(new k2.c_2<Bitmap>(){
				@Override
				public void g(Bitmap resource,l2.b_2<? super Bitmap> transition){
					// With a null listener the loaded bitmap is dropped.
					if(call!=null)
						call.onCall(resource);
				}

				@Override
				public void h(Drawable placeholder){
				}

				@Override
				public void a(Drawable errorDrawable){
					// Failure is reported as null rather than left silent.
					if(call!=null)
						call.onCall(null);
				}
			},null,bitmapRequestBuilder,n2.e_2.a);
		}
	}

	/**
	 * Unlike the load methods, pause and resume do not check assertValidRequest first.
	 */
	@Override
	public void pauseRequests(Context context){
		com.bumptech.glide.b_2.d(context).r();
	}

	@Override
	public void resumeRequests(Context context){
		com.bumptech.glide.b_2.d(context).s();
	}
}
