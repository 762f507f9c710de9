package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.javascript.config.User;
import org.cocos2dx.javascript.config.UserSingleton;

/**
 * The app's start: asks for the privacy consent on launch. The yinsi layout's buttons call
 * onAgree and onDisagree through android:onClick.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is set before showPrivacy so the consent text names its company. Type 0 shows
        // the agree and disagree buttons.
        UserSingleton.setUser(new User("ky"));
        UserSingleton.init(this);
        UserSingleton.showPrivacy(this, 0);
    }

    /** Agree and confirm. */
    public void onAgree(View view) {
        UserSingleton.closePrivacy();
    }

    /** The player declined: the app closes. */
    public void onDisagree(View view) {
        UserSingleton.closePrivacy();
        finish();
    }
}
