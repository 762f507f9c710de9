/*
 * Loads the privacy-policy text from the app's assets and fills in the company and app name. It
 * then shows that text in a full-screen dialog that cannot be cancelled. All state is static: the
 * User passed to setUser decides what getCompanyName and getEMail return. setUser must therefore
 * run before init, and init before showPrivacy, so that PrivacyText is filled. The single dialog
 * field blocks a second dialog until closePrivacy dismisses and clears it.
 */
package org.cocos2dx.javascript.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.kyapk.zmzmns.huawei.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UserSingleton {
    public static String TAG = "cocos日志";
    /**
     * Non-null while the privacy dialog is open; showPrivacy returns early in that state, and only
     * closePrivacy resets it.
     */
    private static Dialog dialog = null;
    private static UserSingleton instance;
    private static User user;
    public static String PrivacyText;
    public static Boolean isFirstToGame = true;

    public static void closePrivacy() {
        // Calling this with no dialog open does nothing; clearing the field afterwards lets the
        // next showPrivacy build a fresh dialog.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 获取公司名称
     */
    public static String getCompanyName() {
        String name = "";
        // Maps the user's company code to a display name, so user must already be set. Any
        // unmatched code falls to default and yields the empty string.
        switch (user.getCompanyName()) {
            case "ky":
                name = "Example Company A";
                break;
            case "kg":
                name = "Example Company B";
                break;
            case "dw":
                name = "Example Company C";
                break;
            case "kbk":
                name = "Example Company D";
                break;
            case "sh":
                name = "Example Company E";
                break;
            case "klwx":
                name = "Example Company F";
                break;
            case "lyp":
                name = "Example Company G";
                break;
            default:
                break;
        }
        return name;
    }
    /**
     * 获取反馈邮箱
     */
    public static String getEMail() {
        String name = "";
        // Uses the same company codes as getCompanyName to pick the feedback address; an unmatched
        // code returns "".
        switch (user.getCompanyName()) {
            case "ky":
                name = "feedback-a@mail.example";
                break;
            case "kg":
                name = "feedback-b@mail.example";
                break;
            case "dw":
                name = "feedback-c@mail.example";
                break;
            case "kbk":
                name = "feedback-d@mail.example";
                break;
            case "sh":
                name = "feedback-e@mail.example";
                break;
            case "klwx":
                name = "feedback-f@mail.example";
                break;
            case "lyp":
                name = "feedback-g@mail.example";
                break;

            default:
                break;
        }
        return name;
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls share one instance; every
     * other member is static and does not need it.
     */
    public static synchronized UserSingleton getInstance(){
        if(instance == null){
            instance=new UserSingleton();
        }
        return instance;
    }
    public static User getUser(){
        return user;
    }
    public static void setUser(User user){
        UserSingleton.user = user;
    }
    private UserSingleton(){
    }

    public  static void init(Activity activity){
        PrivacyText = initAssets(activity,"privacy.txt");
        // The company name comes from user, so setUser must be called before init; every
        // occurrence of each placeholder token in the text is then replaced.
        String companyName = getCompanyName();
        PrivacyText = PrivacyText.replaceAll("游戏主体",companyName);
        PrivacyText = PrivacyText.replaceAll("游戏名称1", activity.getResources().getString(R.string.app_name));

    }
    public static String getString(InputStream inputStream) {

        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            // readLine strips line terminators, so appending "\n" after each line gives uniform
            // endings plus a trailing newline: "a\r\nb" becomes "a\nb\n", and an empty stream
            // gives "".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    public static String initAssets(Activity activity,String filePath){
        String result = null;
        // The stream is closed automatically; if the asset cannot be opened, the error is logged
        // and null is returned.
        try (InputStream is = activity.getAssets().open(filePath)) {
            result = getString(is);
        } catch (IOException e) {
            Log.d(TAG,"try catch");
            Log.d(TAG,"err"+e);
            e.printStackTrace();
        }

        return result;
    }

    public static void showPrivacy(Activity activity, int type) {
        if (dialog != null) {
            return;
        }
        // Inflated with no parent, because the AlertDialog provides the window that hosts the
        // view.
        View view = LayoutInflater.from(activity).inflate(R.layout.yinsi, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("隐私政策");
        tvTitle.setTextColor(Color.WHITE);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(PrivacyText);
        tvContent.setTextColor(Color.WHITE);
        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .show();
        // The window size is set to the display's pixel size after show(), once the dialog's
        // window exists, so the dialog fills the screen.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;

        // Back presses and outside touches cannot dismiss the dialog, so only closePrivacy removes
        // it.
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Type 0 shows the agree and disagree buttons and hides confirm; type 1 does the reverse.
        // Any other value leaves visibility as the layout defines it, and no click listeners are
        // attached here.
        if (type == 0) {
            view.findViewById(R.id.btn_agree).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_disagree).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_Confirm).setVisibility(View.GONE);
        } else if(type == 1){
            view.findViewById(R.id.btn_agree).setVisibility(View.GONE);
            view.findViewById(R.id.btn_disagree).setVisibility(View.GONE);
            view.findViewById(R.id.btn_Confirm).setVisibility(View.VISIBLE);
        }

    }
}
