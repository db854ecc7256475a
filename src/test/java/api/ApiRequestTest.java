package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.account.ContentLoadCallback;
import app.account.ContentViewModel;
import app.account.GroupContentLoadCallback;
import app.account.QqLoginObserver;
import app.account.RefreshUserInfoCallback;
import app.account.SecondContentLoadCallback;
import app.account.SendResultCallback;
import app.account.ThirdContentLoadCallback;
import app.account.UserInfoCallback;
import app.account.UserViewModel;
import app.model.ApiResponse;
import app.model.AppSettings;
import app.model.RequestParams;
import app.model.ShortVideoData;
import app.model.UserSession;
import app.video.ApiConstants;
import app.video.LoadState;

import backend.BackendServer;
import backend.TestBackend;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import util.SpUtils;

/**
 * Each call path of the network layer against the running stand-in server: ApiClient's service,
 * ApiRequest's delivery to the ResultCallback (success and error), and the account callbacks and
 * observers that fill the view models.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    private static BackendServer server;
    private Activity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestBackend.get();
    }

    @Before
    public void setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until done says so, waiting for the background calls (bounded). */
    private static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    private static class Captured<T> implements ResultCallback<T> {
        int id;
        ApiResponse<T> response;
        String error;

        @Override
        public void onResponse(int requestId, ApiResponse<T> response) {
            this.id = requestId;
            this.response = response;
        }

        @Override
        public void onError(int requestId, String errorMsg) {
            this.id = requestId;
            this.error = errorMsg;
        }

        boolean done() {
            return response != null || error != null;
        }
    }

    @Test
    public void appInfoReachesTheCallbackWithItsRequestId() throws Exception {
        Captured<AppSettings> callback = new Captured<>();
        ApiRequest.execute(activity, false, ApiClient.getService().getAppInfo(), callback, 7);
        await(callback::done);
        assertNull(callback.error);
        assertEquals(7, callback.id);
        assertEquals(ApiConstants.BASE_URL + "page/privacy_policy", callback.response.getData().getPrivacy_policy());
    }

    @Test
    public void serverErrorReachesTheCallbackAsItsMessage() throws Exception {
        RequestParams params = new RequestParams();
        params.addParams("mobile", "123");
        params.addParams("code", "5");
        Captured<Object> callback = new Captured<>();
        ApiRequest.execute(activity, false, ApiClient.getService().sendSms(params.getBody()), callback, 3);
        await(callback::done);
        assertEquals(3, callback.id);
        assertEquals("Invalid mobile number", callback.error);
    }

    @Test
    public void failedCallReachesTheCallbackWithAMessage() throws Exception {
        Captured<Object> callback = new Captured<>();
        ApiRequest.execute(activity, true, Observable.<ApiResponse<Object>>error(new IOException("connection reset")), callback, 1);
        await(callback::done);
        assertEquals("connection reset", callback.error);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phoneCodeLoginSendsTheSmsThenSignsIn() throws Exception {
        // The login screen loads the check image, keeping its cookie; the user reads the sum.
        HttpURLConnection conn = (HttpURLConnection) new URL(ApiConstants.VERIFY_URL).openConnection();
        String cookie = conn.getHeaderField("Set-Cookie").split(";")[0];
        conn.disconnect();
        SpUtils.put("SERVER_COOKIE", cookie);
        UserViewModel vm = new UserViewModel(RuntimeEnvironment.getApplication());

        RequestParams params = new RequestParams();
        params.addParams("mobile", "13812345678");
        params.addParams("code", server.getCheckAnswer(cookie));
        ApiRequest.execute(activity, true, ApiClient.getService().sendSms(params.getBody()), new SendResultCallback(vm, activity), 1);
        await(() -> vm.sendResult.getValue() != null);
        assertTrue(vm.sendResult.getValue());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        params = new RequestParams();
        params.addParams("mobile", "13812345678");
        params.addParams("sms_code", server.getSmsCode("13812345678"));
        ApiRequest.execute(activity, true, ApiClient.getService().login(params.getBody()), new RefreshUserInfoCallback(vm, activity), 1);
        await(() -> vm.userInfo.getValue() != null);
        assertEquals("13812345678", vm.userInfo.getValue().getMember_info().getMobile());
        assertNotNull(vm.userInfo.getValue().getToken());
    }

    @Test
    public void oneKeyLoginSignsInTheNumberOfTheToken() throws Exception {
        UserViewModel vm = new UserViewModel(RuntimeEnvironment.getApplication());
        RequestParams params = new RequestParams();
        params.addParams("loginToken", "aly-13900001111");
        ApiRequest.execute(activity, true, ApiClient.getService().loginByAly(params.getBody()), new UserInfoCallback(vm, activity), 1);
        await(() -> vm.userInfo.getValue() != null);
        assertEquals("13900001111", vm.userInfo.getValue().getMember_info().getMobile());
    }

    @Test
    public void wechatLoginChainEndsWithTheServerSession() throws Exception {
        // What the WeChat app hands back after the user agrees.
        String code = server.issueWechatCode();
        UserViewModel vm = new UserViewModel(RuntimeEnvironment.getApplication());
        RequestParams params = new RequestParams();
        params.addParams("appid", "YOUR_WECHAT_APP_ID");
        params.addParams("secret", "YOUR_WECHAT_APP_SECRET");
        params.addParams("code", code);
        params.addParams("grant_type", "authorization_code");
        ApiClient.getService().getWeixinAccessToken(params.getBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QqLoginObserver(vm, activity));
        await(() -> vm.userInfo.getValue() != null);
        UserSession session = vm.userInfo.getValue();
        assertEquals("WeChat user", session.getMember_info().getNick_name());
        assertNotNull(session.getToken());
    }

    @Test
    public void contentListsFillTheViewModel() throws Exception {
        ContentViewModel vm = new ContentViewModel(RuntimeEnvironment.getApplication());
        RequestParams params = new RequestParams();
        params.addParams("page", "1");
        params.addParams("limit", "9999");
        ApiService service = ApiClient.getService();
        ApiRequest.execute(activity, false, service.getColorList(params.getBody()), new ContentLoadCallback(vm, activity), 1);
        ApiRequest.execute(activity, false, service.getFontList(params.getBody()), new SecondContentLoadCallback(vm, activity), 1);
        ApiRequest.execute(activity, false, service.getStickerList(params.getBody()), new ThirdContentLoadCallback(vm, activity), 1);
        ApiRequest.execute(activity, false, service.getBgMusicList(params.getBody()), new GroupContentLoadCallback(vm, activity), 1);
        await(() -> vm.items.getValue() != null && vm.videoItems.getValue() != null
                && vm.audioItems.getValue() != null && vm.groupItems.getValue() != null);
        assertEquals(LoadState.STATE_CONTENT, vm.state.getValue());
        assertFalse(vm.items.getValue().get(0).getColor().isEmpty());
        assertTrue(vm.videoItems.getValue().get(0).getFile_src().endsWith(".ttf"));
        assertTrue(vm.audioItems.getValue().get(0).getFile_src().endsWith(".png"));
        assertTrue(vm.groupItems.getValue().get(0).getMusic_src().endsWith(".mp3"));
    }

    @Test
    public void shortVideoLinkGivesTheVideoAddress() throws Exception {
        RequestParams params = new RequestParams();
        params.addParams("url", "Look at this " + ApiConstants.BASE_URL + "data/share/demo.html !");
        Captured<ShortVideoData> callback = new Captured<>();
        ApiRequest.execute(activity, true, ApiClient.getService().getShortVideo(params.getBody()), callback, 1);
        await(callback::done);
        assertNull(callback.error);
        assertEquals(ApiConstants.BASE_URL + "data/share/demo.mp4", callback.response.getData().getUrl());
    }
}
