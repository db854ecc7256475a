package app.account;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.q_2;

import app.base.BaseViewModel;
import app.model.UserSession;

/**
 * Neither field gets an initial value, so observers hear nothing until a callback runs.
 */
public class UserViewModel extends BaseViewModel {
    public q_2<Boolean> sendResult = new q_2<>();
    public q_2<UserSession> userInfo = new q_2<>();

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

}
