package ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.LogoutEvent;

@RunWith(RobolectricTestRunner.class)
public class LogoutConfirmListenerTest {
    private LogoutEvent received;
    private Thread receivedOn;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSidOut(LogoutEvent event) {
        received = event;
        receivedOn = Thread.currentThread();
    }

    @Test
    public void logoutPostedOffTheMainThreadReachesTheSubscriberOnIt() throws InterruptedException {
        DialogInterface dialog = new DialogInterface() {
            @Override
            public void cancel() {
            }

            @Override
            public void dismiss() {
            }
        };
        EventBus.getDefault().register(this);
        try {
            Thread worker = new Thread(() -> LogoutConfirmListener.INSTANCE.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            worker.start();
            worker.join(5000);
            assertNull(received);

            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("LOGOUT", received.getCode());
            assertSame(Looper.getMainLooper().getThread(), receivedOn);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
