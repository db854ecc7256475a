package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.AppSettings;
import app.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    public void sessionStoredAtLoginIsReadBackAndLogoutClearsIt() {
        // As the login screens store the session and the settings request stores the settings.
        UserInfo user = new UserInfo();
        user.setNick_name("zmt");
        SpUtils.put("TOKEN_KEY", "token-1");
        SpUtils.put("USER_INFO_KEY", user);
        AppSettings settings = new AppSettings();
        settings.setUser_agreement("http://127.0.0.1/agreement");
        DisplayUtils.setConfig(settings);

        assertEquals("token-1", DisplayUtils.getToken());
        assertEquals("zmt", DisplayUtils.getUserInfo().getNick_name());
        assertEquals("http://127.0.0.1/agreement", DisplayUtils.getAppSettings().getUser_agreement());

        // As MineFragment clears it on LOGOUT: a null value deletes the key.
        SpUtils.put("TOKEN_KEY", "");
        SpUtils.put("USER_INFO_KEY", null);
        assertEquals("", DisplayUtils.getToken());
        assertNull(DisplayUtils.getUserInfo());
    }
}
