package com.zalverix.primaryportdrives.release.view.my.activity;

import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.click;
import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.dialogWith;
import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.meTab;
import static com.zalverix.primaryportdrives.release.view.my.fragment.MyFragmentKotlinTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.BaseUiListener;
import com.zalverix.primaryportdrives.release.tools.MD5Utils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MyCenterAtyTest extends AppTestCase {

    /** The personal centre, opened from the driver's "me" tab, once its profile has loaded. */
    static MyCenterAty myCenter() {
        NewMainActivty main = signInDriver();
        meTab(main).findViewById(R.id.llMyCenter).performClick();
        MyCenterAty center = opened(MyCenterAty.class);
        waitFor("profile", () -> "解除绑定微信".equals(label(center, R.id.itWX)));
        return center;
    }

    static String label(Activity a, int id) {
        return ((JDTextImageView) a.findViewById(id)).getLeftValue();
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        File image = new File(app().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.image = image;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        MyCenterAty center = myCenter();
        center.findViewById(R.id.itUserHead).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(picker.getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        shadowOf(center).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitFor("avatar saved", () -> "头像上传成功".equals(latestToast()));
        String headPic = backend.state.find("users", "mobile", DRIVER).get("headPic").getAsString();
        assertTrue(headPic, headPic.startsWith(backend.baseUrl() + "files/"));
    }

    @Test
    public void qqAndWeChatAreBoundAndUnbound() throws Exception {
        MyCenterAty center = myCenter();
        JsonObject driver = backend.state.find("users", "mobile", DRIVER);
        assertEquals("点击绑定QQ", label(center, R.id.itQQ));

        center.findViewById(R.id.itQQ).performClick();
        waitFor("QQ refusal", () -> "QQ授权失败：QQ未安装".equals(latestToast()));
        // what the QQ app answers once the user allows the sign-in
        new BaseUiListener().onComplete(new JSONObject("{\"ret\":0,\"openid\":\"qq-1\",\"access_token\":\"qq-1\"}"));
        waitFor("QQ bound", () -> "解除绑定QQ".equals(label(center, R.id.itQQ)));
        assertEquals("qq-1", driver.get("qqOpenId").getAsString());

        center.findViewById(R.id.itQQ).performClick();
        waitFor("QQ unbound", () -> "点击绑定QQ".equals(label(center, R.id.itQQ)));
        center.findViewById(R.id.itWX).performClick();
        waitFor("WeChat unbound", () -> "点击绑定微信".equals(label(center, R.id.itWX)));
        assertFalse(driver.has("qqOpenId") || driver.has("wechatOpenId"));
        center.findViewById(R.id.itWX).performClick();
        assertEquals("您还未安装微信", latestToast());
    }

    @Test
    public void loginPasswordIsChangedAfterTheOldOneIsChecked() {
        MyCenterAty center = myCenter();
        center.findViewById(R.id.itPd).performClick();
        ModifyPwdActivity modify = opened(ModifyPwdActivity.class);
        View form = modify.getWindow().getDecorView();
        type(form, R.id.etOrgiPwd, "abc99999");
        type(form, R.id.etPW, "new12345");
        type(form, R.id.etPWConfirm, "new12345");
        modify.findViewById(R.id.btnModify).performClick();
        assertEquals("您输入的密码与原始密码不一致，请重新输入", latestToast());

        type(form, R.id.etOrgiPwd, PASSWORD);
        click(modify.findViewById(R.id.btnModify));
        waitFor("changed", () -> "密码修改成功，请重新登录".equals(latestToast()));
        opened(LoginAty.class);
        assertEquals(MD5Utils.MD5Encode(DRIVER + "new12345"), backend.state.find("users", "mobile", DRIVER).get("password").getAsString());
    }

    @Test
    public void phoneNumberIsChangedWithThePasswordAndACode() {
        MyCenterAty center = myCenter();
        checkPassword(center, "wrong999");
        waitFor("refusal", () -> "密码错误".equals(latestToast()));

        checkPassword(center, PASSWORD);
        ChangePhoneNumber change = opened(ChangePhoneNumber.class);
        View form = change.getWindow().getDecorView();
        type(form, R.id.et_Phone, "13800000066");
        change.findViewById(R.id.tv_sendCode).performClick();
        waitFor("code sent", () -> backend.state.find("smsCodes", "mobile", "13800000066") != null);
        type(form, R.id.etCode, code("13800000066").equals("000000") ? "999999" : "000000");
        change.findViewById(R.id.btnModify).performClick();
        waitFor("wrong code", () -> "验证码错误".equals(latestToast()));

        type(form, R.id.etCode, code("13800000066"));
        change.findViewById(R.id.btnModify).performClick();
        waitFor("changed", () -> "修改成功".equals(latestToast()));
        assertNotNull(backend.state.find("users", "mobile", "13800000066"));
        assertEquals("13800000066", SPUtils.getPhone());
        opened(LoginAty.class);
    }

    /** Answers the "敏感操作将被记录" password dialog that the phone-number row opens. */
    static void checkPassword(MyCenterAty center, String password) {
        center.findViewById(R.id.itPN).performClick();
        Dialog check = dialogWith(R.id.et_content);
        ((TextView) check.findViewById(R.id.et_content)).setText(password);
        check.findViewById(R.id.tv_positive).performClick();
    }

    static String code(String mobile) {
        return backend.state.find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The device's pictures: one image file, as the media provider lists it for the picker. */
    public static class Gallery extends ContentProvider {
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1L, image.getPath(), image.getName(), image.length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
