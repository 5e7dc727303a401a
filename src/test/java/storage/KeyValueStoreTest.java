package storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.android.baselib.util.user.UserTokenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyValueStoreTest {

    @Test
    public void savedTokenIsReadBackAfterStoreRestart() {
        KeyValueStore.init(RuntimeEnvironment.getApplication());
        assertEquals("", UserTokenHelper.getToken());

        String token = "h." + Base64.encodeToString("{\"user\":{\"phone\":\"13800000000\"}}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP) + ".s";
        UserTokenHelper.saveToken(token);
        KeyValueStore.getPrefs().putInt("course", 4);
        KeyValueStore.init(RuntimeEnvironment.getApplication());

        assertEquals(token, UserTokenHelper.getToken());
        assertEquals("13800000000", UserTokenHelper.getTokenUser().getUser().getPhone());
        assertEquals(4, KeyValueStore.mmkv().getInt("course", 1));
    }
}
