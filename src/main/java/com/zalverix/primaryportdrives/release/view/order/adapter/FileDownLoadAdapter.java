/*
 * Binds each FileDownLoad in the list to a file_download_item row, showing only its file name.
 */
package com.zalverix.primaryportdrives.release.view.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.FileDownLoad;
import com.zalverix.primaryportdrives.release.tools.StringUtils;

import java.util.List;

public class FileDownLoadAdapter extends BaseQuickAdapter<FileDownLoad, BaseViewHolder> {

    public FileDownLoadAdapter(@Nullable List<FileDownLoad> data) {
        super(R.layout.file_download_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDownLoad item) {
        // This runs for every bound row and sets only tvFileName, passing the file name and a
        // fixed fallback text to StringUtils.getString.
        helper.setText(R.id.tvFileName, StringUtils.getString(item.getFileName(), "未知"));
    }

}
