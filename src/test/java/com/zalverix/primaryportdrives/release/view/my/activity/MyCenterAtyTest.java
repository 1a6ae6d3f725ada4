/*
 * Tests the driver's personal centre and the screens it opens: avatar upload, QQ and WeChat
 * binding, a password change and a phone number change. myCenter() signs in and waits until the
 * WeChat row shows its unbind label, and label() reads a row's left text. The password and phone
 * tests end on the login screen, and each test then checks the user row in the backend.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalverix.primaryportdrives.release.AppTestCase;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.listener.BaseUiListener;
import com.zalverix.primaryportdrives.release.tools.MD5Utils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.main.activity.NewMainActivty;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCenterAtyTest extends AppTestCase {

    /** The personal centre, opened from the driver's "me" tab, once its profile has loaded. */
    static MyCenterAty myCenter() {
        NewMainActivty main = signInDriver();
        meTab(main).findViewById(R.id.llMyCenter).performClick();
        MyCenterAty center = opened(MyCenterAty.class);
        // The seeded driver starts bound to WeChat, so the unbind label is the sign that the
        // profile has loaded.
        waitFor("profile", () -> "解除绑定微信".equals(label(center, R.id.itWX)));
        return center;
    }

    /**
     * Every row read here must be a JDTextImageView; otherwise the cast fails with a
     * ClassCastException.
     */
    static String label(Activity a, int id) {
        return ((JDTextImageView) a.findViewById(id)).getLeftValue();
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        // gallery() is called before the centre is opened and before pickPhoto answers the avatar
        // row.
        gallery();
        MyCenterAty center = myCenter();
        center.findViewById(R.id.itUserHead).performClick();
        pickPhoto(center);

        waitFor("avatar saved", () -> "头像上传成功".equals(latestToast()));
        String headPic = backend.state.find("users", "mobile", DRIVER).get("headPic").getAsString();
        // The new avatar must be stored as a URL under the backend's files/ path; the assertion
        // message shows the stored value on failure.
        assertTrue(headPic, headPic.startsWith(backend.baseUrl() + "files/"));
    }

    @Test
    public void qqAndWeChatAreBoundAndUnbound() throws Exception {
        MyCenterAty center = myCenter();
        // driver is fetched once and read after each step, so the assertions rely on it showing
        // the backend's later changes.
        JsonObject driver = backend.state.find("users", "mobile", DRIVER);
        assertEquals("点击绑定QQ", label(center, R.id.itQQ));

        center.findViewById(R.id.itQQ).performClick();
        waitFor("QQ refusal", () -> "QQ授权失败：QQ未安装".equals(latestToast()));
        // what the QQ app answers once the user allows the sign-in
        new BaseUiListener().onComplete(new JSONObject("{\"ret\":0,\"openid\":\"qq-1\",\"access_token\":\"qq-1\"}"));
        // The hand-built answer above binds QQ, storing its openid qq-1 on the driver.
        waitFor("QQ bound", () -> "解除绑定QQ".equals(label(center, R.id.itQQ)));
        assertEquals("qq-1", driver.get("qqOpenId").getAsString());

        center.findViewById(R.id.itQQ).performClick();
        waitFor("QQ unbound", () -> "点击绑定QQ".equals(label(center, R.id.itQQ)));
        center.findViewById(R.id.itWX).performClick();
        waitFor("WeChat unbound", () -> "点击绑定微信".equals(label(center, R.id.itWX)));
        // Unbinding removes both open id fields from the row rather than emptying them.
        assertFalse(driver.has("qqOpenId") || driver.has("wechatOpenId"));
        center.findViewById(R.id.itWX).performClick();
        assertEquals("您还未安装微信", latestToast());
        // what WeChat answers once the user allows the sign-in
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class)
                .putExtra("errCode", 0).putExtra("code", "wx-2")).setup();
        waitFor("WeChat bound", () -> "解除绑定微信".equals(label(center, R.id.itWX)));
        // The WeChat code wx-2 is expected to end up as the stored wechatOpenId.
        assertEquals("wx-2", driver.get("wechatOpenId").getAsString());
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
        // The wrong original password is refused by a toast that is read with no wait.
        assertEquals("您输入的密码与原始密码不一致，请重新输入", latestToast());

        type(form, R.id.etOrgiPwd, PASSWORD);
        click(modify.findViewById(R.id.btnModify));
        waitFor("changed", () -> "密码修改成功，请重新登录".equals(latestToast()));
        // A successful change sends the driver back to the login screen, and the stored hash is
        // the MD5 of the mobile followed by new12345.
        opened(LoginAty.class);
        assertEquals(MD5Utils.MD5Encode(DRIVER + "new12345"), backend.state.find("users", "mobile", DRIVER).get("password").getAsString());
    }

    @Test
    public void phoneNumberIsChangedWithThePasswordAndACode() {
        MyCenterAty center = myCenter();
        // The phone row first asks for the password; a wrong one is refused after a wait.
        checkPassword(center, "wrong999");
        waitFor("refusal", () -> "密码错误".equals(latestToast()));

        checkPassword(center, PASSWORD);
        ChangePhoneNumber change = opened(ChangePhoneNumber.class);
        View form = change.getWindow().getDecorView();
        type(form, R.id.et_Phone, "13800000066");
        change.findViewById(R.id.tv_sendCode).performClick();
        waitFor("code sent", () -> backend.state.find("smsCodes", "mobile", "13800000066") != null);
        // Whichever code was really issued, this picks the other of two fixed values, so the entry
        // is always wrong: 000000 unless that is the issued code, otherwise 999999.
        type(form, R.id.etCode, smsCode("13800000066").equals("000000") ? "999999" : "000000");
        change.findViewById(R.id.btnModify).performClick();
        waitFor("wrong code", () -> "验证码错误".equals(latestToast()));

        type(form, R.id.etCode, smsCode("13800000066"));
        change.findViewById(R.id.btnModify).performClick();
        waitFor("changed", () -> "修改成功".equals(latestToast()));
        assertNotNull(backend.state.find("users", "mobile", "13800000066"));
        // After the change, the new number has a user row and is the phone kept in SPUtils, and
        // the login screen opens.
        assertEquals("13800000066", SPUtils.getPhone());
        opened(LoginAty.class);
    }

    /** Answers the "敏感操作将被记录" password dialog that the phone-number row opens. */
    static void checkPassword(MyCenterAty center, String password) {
        center.findViewById(R.id.itPN).performClick();
        // The password dialog is found by its et_content field, then filled and confirmed with
        // tv_positive.
        Dialog check = dialogWith(R.id.et_content);
        ((TextView) check.findViewById(R.id.et_content)).setText(password);
        check.findViewById(R.id.tv_positive).performClick();
    }
}
