/*
 * Shows the about screen: the app version, skin-dependent styling for three row items, navigation
 * to the contract and company pages, and a manual update check. Tapping the update row shows a
 * loading indicator and asks MainPresenter for version info. The answer comes back through
 * updVersionSuccess or updVersionFail, which dismiss the indicator and then show UpdVersionDialog
 * or a toast. Long-pressing the image writes it as a JPEG to external storage, inserts it into the
 * media store and broadcasts a scan request. The other MainContract.View callbacks are empty.
 */
package com.zalverix.primaryportdrives.release.view.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.OnMorePopItemClickListener;
import com.zalverix.primaryportdrives.release.module.UpdVersion;
import com.zalverix.primaryportdrives.release.presenter.MainContract;
import com.zalverix.primaryportdrives.release.presenter.MainPresenter;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.widget.JDTextImageView;
import com.zalverix.primaryportdrives.release.widget.UpdVersionDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AboutUsActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.itUpdate)
    JDTextImageView itUpdate;
    @BindView(R.id.itContract)
    JDTextImageView itContract;
    @BindView(R.id.itAboutCompany)
    JDTextImageView itAboutCompany;

    @Override
    public int initLayout() {
        return R.layout.activity_about_us;
    }


    @Override
    protected void initData() {
        updateView();
        itUpdate.setMiddleTextValue("当前版本" + SystemUtils.getAppVersionName());
        // Returning true consumes the long press, so the view does no further long-click handling
        // after the save.
        ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                saveImage(ivImage);
                return true;
            }
        });
    }

    /**
     * Picks row colors and arrow icons by the stored skin: "1" gives color_7886B0 text and the
     * _night arrow on all three rows, and any other value gives text33/text66 and the plain arrow.
     * The skin value must be non-null because equals is called on it. Only itUpdate gets a middle
     * text color, since it is the only row whose middle text is set.
     */
    private void updateView(){
        if (SPUtils.getSkin().equals("1")) {
            itUpdate.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            itUpdate.setMiddleTextColor(getResources().getColor(R.color.color_7886B0));
            itUpdate.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2_night));
            itContract.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            itContract.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2_night));
            itAboutCompany.setmLeft_tv_color(getResources().getColor(R.color.color_7886B0));
            itAboutCompany.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2_night));
        } else {
            itUpdate.setmLeft_tv_color(getResources().getColor(R.color.text33));
            itUpdate.setMiddleTextColor(getResources().getColor(R.color.text66));
            itUpdate.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2));
            itContract.setmLeft_tv_color(getResources().getColor(R.color.text33));
            itContract.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2));
            itAboutCompany.setmLeft_tv_color(getResources().getColor(R.color.text33));
            itAboutCompany.setmRight_icon(getResources().getDrawable(R.drawable.ic_right_2));
        }
    }

    /**
     * 保存方法
     */
    private void saveImage(ImageView img) {
        // The drawing cache supplies a bitmap of what the ImageView currently shows, and it is
        // turned off again on each exit path, the two failures and success alike.
        img.setDrawingCacheEnabled(true);
        Bitmap bmp = img.getDrawingCache();
        // Files go into a JZX folder at the root of external storage; the result of mkdir is not
        // checked, so a missing folder surfaces as the FileNotFoundException handled below.
        File appDir = new File(Environment.getExternalStorageDirectory(), "JZX");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds plus .jpg, e.g. 1234567 ms gives
        // 1234567.jpg.
        String fileName =   System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Write failures are logged and reported, and the gallery insert and announcement are
        // skipped.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; the inner finally closes the stream even
            // when compress or flush throws, and that IOException then reaches the outer catch.
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            img.setDrawingCacheEnabled(false);
            Toast.makeText(AboutUsActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            img.setDrawingCacheEnabled(false);
            Toast.makeText(AboutUsActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // A failed insertImage is only logged, so the success toast and the scan broadcast
            // below still run.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Toast.makeText(AboutUsActivity.this,"已保存到相册",Toast.LENGTH_SHORT).show();

        img.setDrawingCacheEnabled(false);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter();
    }


    @Override
    public void error(String msg) {

    }


    @Override
    public void getUnreadMessageSuccess(int count) {

    }

    @Override
    public void updVersionSuccess(UpdVersion updVersion) {
        disLoading();
        // A null result only dismisses the indicator; upgrade == 1 opens the dialog and any other
        // value reports the app as already current.
        if (updVersion != null) {
            if (updVersion.getUpgrade() == 1) showUpdDialog(updVersion);
            else  ToastUtils.showShort("已是最新版本");
        }
    }

    @Override
    public void updVersionFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }

    private UpdVersionDialog updVersionDialog;

    private void showUpdDialog(UpdVersion updVersion) {
        // The dialog is created on the first update offer and reused on later checks.
        if (updVersionDialog == null) updVersionDialog = new UpdVersionDialog(this, R.style.DeleteDialog);
        // A missing version shows as just "V", a missing memo shows a placeholder description, and
        // forceUpdate == 1 is passed to the dialog as true.
        updVersionDialog.showDialog(AboutUsActivity.this, "V" + (null == updVersion.getLatestVersion() ? "" : updVersion.getLatestVersion()),
                null == updVersion.getMemo() ? "暂无描述" : updVersion.getMemo(),updVersion.getForceUpdate()==1).setOnUpdDialogClickListener(new OnMorePopItemClickListener() {
            @Override
            public void onPopupItemClick(View v) {
                int _id = v.getId();
                // Confirm opens the download URL with a VIEW intent, and an empty or missing URL
                // is parsed as an empty string. The skip and remind-later buttons do nothing here.
                if (_id == R.id.confirm) {//提交
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(StringUtils.isEmpty(updVersion.getDownloadUrl()) ? "" : updVersion.getDownloadUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (_id == R.id.alert) {//跳过该版本
                } else if (_id == R.id.more) {//下次提醒
                }
            }
        });
    }


    @Override
    public void downLoadApkFail(String msg) {

    }

    @Override
    public void downLoadApkSuccess(long contentLength, float read, boolean done, String path) {

    }

    @OnClick({R.id.itUpdate, R.id.itContract, R.id.itAboutCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itUpdate://app升级
                // showLoading must come before the request because updVersionSuccess and
                // updVersionFail both call disLoading.
                showLoading();
                mPresenter.updVersion();
                break;
            case R.id.itContract://用户协议
                startActivity(new Intent(AboutUsActivity.this,ContractActivity.class));
                break;
            case R.id.itAboutCompany://关于公司
                startActivity(new Intent(AboutUsActivity.this,AboutCompanyActivity.class));
                break;
        }
    }
}
