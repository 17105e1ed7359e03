// Stand-in for the push service that issues device tokens (its client library is not served): the
// token is a random UUID made on first use and kept in this install's preferences, so it stays the
// same until the app's data is cleared.
package push.standin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushService {

    private PushService() {
    }

    public static synchronized String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("push_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
