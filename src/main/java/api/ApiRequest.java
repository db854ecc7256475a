package api;

import android.content.Context;

import app.model.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import loading.LoadingDialog;

/**
 * Runs an ApiService call on a background thread and hands the reply to the callback on the main
 * thread, tagged with requestId: a successful ApiResponse to onResponse, anything else to onError
 * with a message. With showLoading, the loading dialog is shown until the call ends.
 */
public final class ApiRequest {

    public static <T> void execute(Context context, boolean showLoading, Observable<ApiResponse<T>> call,
                                   ResultCallback<T> callback, int requestId) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (showLoading) {
                            LoadingDialog.show(context, false);
                        }
                    }

                    @Override
                    public void onNext(ApiResponse<T> response) {
                        // The dialog closes before the callback, which may open its own.
                        dismiss();
                        if (response != null && response.isSuccess()) {
                            callback.onResponse(requestId, response);
                        } else {
                            callback.onError(requestId, response == null ? "Empty reply" : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss();
                        callback.onError(requestId, e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void dismiss() {
                        if (showLoading) {
                            LoadingDialog.dismiss();
                        }
                    }
                });
    }
}
