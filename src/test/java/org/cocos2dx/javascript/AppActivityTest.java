/*
 * Robolectric tests drive AppActivity's consent dialog through UserSingleton. JUnit builds a new
 * test instance per test, so each test starts with an activity whose onCreate has already set user
 * "ky" and opened the type 0 dialog. The tests find the dialog as the most recently shown one,
 * read its views and click its buttons. The @After hook closes whatever dialog is open, so the
 * shared dialog state in UserSingleton does not carry over into the next test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.kyapk.zmzmns.huawei.R;
import org.cocos2dx.javascript.config.UserSingleton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * setupActivity runs the lifecycle up to a resumed state, so the dialog is already showing
     * when a test body begins.
     */
    private final AppActivity activity = Robolectric.setupActivity(AppActivity.class);

    @After
    public void close() {
        // Without this, a dialog left open would make the next test's showPrivacy call return
        // early.
        UserSingleton.closePrivacy();
    }

    private static Dialog dialog() {
        // Always the latest shown dialog, so after a close and reopen this points at the new one.
        return ShadowDialog.getLatestDialog();
    }

    private static int visibility(int id) {
        return dialog().findViewById(id).getVisibility();
    }

    @Test
    public void launchShowsConsentAndAgreeClosesIt() {
        assertTrue(dialog().isShowing());
        assertEquals("隐私政策", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        String content = ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString();
        // With user "ky", the body text carries company A and game A.
        assertTrue(content, content.contains("Example Company A") && content.contains("Example Game A"));
        assertFalse(content.contains("游戏主体") || content.contains("游戏名称1"));
        assertEquals(View.VISIBLE, visibility(R.id.btn_agree));
        assertEquals(View.VISIBLE, visibility(R.id.btn_disagree));
        assertEquals(View.GONE, visibility(R.id.btn_Confirm));
        dialog().findViewById(R.id.btn_agree).performClick();
        // Agree only closes the dialog; unlike disagree, it leaves the activity running.
        assertFalse(dialog().isShowing() || activity.isFinishing());
    }

    @Test
    public void dialogOpensOnceAtATimeAndTypeOneOnlyConfirms() {
        Dialog first = dialog();
        // A show while a dialog is open is ignored, so the same dialog stays latest.
        UserSingleton.showPrivacy(activity, 1);
        assertSame(first, dialog());
        UserSingleton.closePrivacy();
        // Type 1 builds a fresh dialog with only the confirm button visible.
        UserSingleton.showPrivacy(activity, 1);
        assertNotSame(first, dialog());
        assertEquals(View.GONE, visibility(R.id.btn_agree));
        assertEquals(View.GONE, visibility(R.id.btn_disagree));
        assertEquals(View.VISIBLE, visibility(R.id.btn_Confirm));
        dialog().findViewById(R.id.btn_Confirm).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void disagreeClosesAndFinishes() {
        dialog().findViewById(R.id.btn_disagree).performClick();
        assertFalse(dialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingAssetGivesNull() {
        // A missing asset yields null rather than an exception.
        assertNull(UserSingleton.initAssets(activity, "missing.txt"));
    }
}
