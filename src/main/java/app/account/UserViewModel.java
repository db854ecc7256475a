/*
 * Holds the two values the account callbacks publish: sendResult from SendResultCallback, and
 * userInfo from the login, refresh and user-info callbacks.
 */
package app.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.UserSession;

public class UserViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> sendResult = new MutableLiveData<>();
    public MutableLiveData<UserSession> userInfo = new MutableLiveData<>();

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

}
