/*
 * Binds each status record of a transport as one timeline row: node name, formatted update time, a
 * dot and connector line styled by the record's isDot flag and the current skin, a horizontal
 * strip of its pictures, and an add-picture button. Row state lives in mdatas, which setNewData
 * keeps pointing at the same list as the base adapter. refreshNote, refreItem, updateImage and
 * delImage edit that list in place by position and then redraw just that row. Taps on pictures or
 * on the add button go to the ItemListener with the row index, the record's status and whether
 * more uploads are allowed, which comes from the isDot flag of the row above, or of the row itself
 * at index 0.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ImageModule;
import com.zalverix.primaryportdrives.release.module.PictureInfoEntity;
import com.zalverix.primaryportdrives.release.module.TransportationDetailsModule;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are StatusRecordBean records, and rows use the inner ViewHolder, which caches its view
 * references.
 */
public class TransportNodeAdapter extends BaseQuickAdapter<TransportationDetailsModule.StatusRecordBean, TransportNodeAdapter.ViewHolder> {


    /**
     * Same list instance the base adapter displays; every method here indexes it by adapter
     * position, so it has to stay in step with the base adapter's data.
     */
    private List<TransportationDetailsModule.StatusRecordBean> mdatas;
    /**
     * Receives picture taps and add-picture taps; while it is null those clicks do nothing.
     */
    public ItemListener itemListener;
    /**
     * Holds only the picture adapter created by the most recent convert call; each bound row gets
     * its own new instance.
     */
    private ImageListAdapter imageListAdapter;
    private int nowStatus;
    /**
     * URL lists keyed by row position; updateImage and delImage edit the list for a position only
     * when one is present.
     */
    private Map<Integer, List<String>> mPhotoMap = new HashMap<>();


    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    public TransportNodeAdapter(@Nullable List<TransportationDetailsModule.StatusRecordBean> data) {
        super(R.layout.item_transport_node, data);
        // Keeps a direct reference so rows can be looked up by position without going through
        // getData().
        this.mdatas = data;
    }


    /**
     * Gives the new list to both this field and the base adapter, then redraws all rows.
     */
    public void addData(List<TransportationDetailsModule.StatusRecordBean> data) {
        setNewData(data);
    }

    public void setNowStatus(int status) {
        this.nowStatus = status;
    }


    @Override
    public void setNewData(@Nullable List<TransportationDetailsModule.StatusRecordBean> data) {
        // The superclass call comes first so the base adapter holds the list before the local
        // reference is switched; afterwards both refer to the same list.
        super.setNewData(data);
        this.mdatas = data;
    }

    @Override
    protected void convert(final ViewHolder helper, final TransportationDetailsModule.StatusRecordBean item) {
        // Both click listeners below capture this bind-time position, so they keep using this
        // index until the row is bound again.
        final int adapterPosition = helper.getAdapterPosition();
        helper.node_name_tv.setText(item.getStatusText());

        // Statuses 2 to 6 all get the same dot, line and voucher styling; any other status leaves
        // those views as they were set for the previous item bound to this holder.
        if (item.getStatus() == 6) {
            isShowPointAndXian(helper, item);

        } else if (item.getStatus() == 5) {
            isShowPointAndXian(helper, item);

        } else if (item.getStatus() == 4) {
            isShowPointAndXian(helper, item);

        } else if (item.getStatus() == 3) {
            isShowPointAndXian(helper, item);

        } else if (item.getStatus() == 2) {
            isShowPointAndXian(helper, item);

        }

        // The first row has no row above it, so its connector line is hidden even after
        // isShowPointAndXian has made it visible.
        if (adapterPosition == 0) {
            helper.xian_view.setVisibility(View.GONE);
        }

        //更新时间为0时，时间显示为空
        if (item.getStatusUpdateTime() == 0) {
            helper.setText(R.id.time_tv, "");
        } else {
            helper.setText(R.id.time_tv, MyDateUtils.formatDate(item.getStatusUpdateTime(), "yyyy.MM.dd HH:mm"));
        }


        // The picture strip is shown only when the record at this position has at least one
        // picture; a new layout manager and ImageListAdapter are created on every bind.
        if (mdatas != null && mdatas.size() > 0 && mdatas.get(adapterPosition).getPictureInfo() != null && mdatas.get(adapterPosition).getPictureInfo().size() > 0) {
            helper.image_recyclerview.setVisibility(View.VISIBLE);

            helper.image_recyclerview.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainApplication.Companion.getContext());
            //设置横向滑动
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            helper.image_recyclerview.setLayoutManager(linearLayoutManager);
            imageListAdapter = new ImageListAdapter(mdatas.get(adapterPosition).getPictureInfo());
            imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (itemListener != null) {
                        // Upload permission for row n comes from row n-1: if that row's isDot is
                        // not 1, isPhoto is true. Example: at position 2, with row 1 having isDot
                        // 1, the listener gets false.
                        if (adapterPosition > 0 && adapterPosition <= mdatas.size() - 1) {
                            if (mdatas.get(adapterPosition - 1).getIsDot() != 1) {
                                itemListener.seeBigImagePhoto(mdatas.get(adapterPosition).getPictureInfo(), position, adapterPosition, item.getStatus(), true);
                            } else {
                                itemListener.seeBigImagePhoto(mdatas.get(adapterPosition).getPictureInfo(), position, adapterPosition, item.getStatus(), false);
                            }
                        } else if (adapterPosition == 0) {
                            if (mdatas.get(adapterPosition).getIsDot() != 1) {
                                itemListener.seeBigImagePhoto(mdatas.get(adapterPosition).getPictureInfo(), position, adapterPosition, item.getStatus(), true);
                            } else {
                                itemListener.seeBigImagePhoto(mdatas.get(adapterPosition).getPictureInfo(), position, adapterPosition, item.getStatus(), false);
                            }
                        }
                    }
                }
            });
            helper.image_recyclerview.setAdapter(imageListAdapter);
        } else {
            helper.image_recyclerview.setVisibility(View.GONE);
        }


        // The add button hides once the record holds 5 or more pictures. With 4 pictures it stays
        // visible, and a tap passes 4 as the current count.
        if (mdatas != null && mdatas.get(adapterPosition) != null
                && mdatas.get(adapterPosition).getPictureInfo() != null &&
                mdatas.get(adapterPosition).getPictureInfo().size() >= 5) {
            helper.select_image.setVisibility(View.GONE);
        } else {
            helper.select_image.setVisibility(View.VISIBLE);
        }

        helper.select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemListener != null) {
                    // Uses the same rule as the picture taps. When uploads are allowed, the
                    // listener gets the status, the row index and the current picture count, which
                    // is 0 when the list is null. Otherwise a short toast is shown and no callback
                    // is made.
                    if (adapterPosition > 0 && adapterPosition <= mdatas.size() - 1) {
                        if (mdatas.get(adapterPosition - 1).getIsDot() != 1) {

                            itemListener.selectPhoto(item.getStatus(), adapterPosition, mdatas.get(adapterPosition).getPictureInfo() != null
                                    ? mdatas.get(adapterPosition).getPictureInfo().size() : 0);
                        } else {
                            ToastUtils.showShort("当前节点不可再上传凭证");
                        }

                    } else if (adapterPosition == 0) {
                        if (mdatas.get(adapterPosition).getIsDot() != 1) {
                            itemListener.selectPhoto(item.getStatus(), adapterPosition, mdatas.get(adapterPosition).getPictureInfo() != null
                                    ? mdatas.get(adapterPosition).getPictureInfo().size() : 0);
                        } else {
                            ToastUtils.showShort("当前节点不可再上传凭证");
                        }
                    }
                }
            }
        });

    }

    /**
     * Sets the node dot image and line colour from the record's isDot flag and the skin value,
     * choosing the _night drawables and their paired colours when getSkin() returns "1". It then
     * shows the voucher area only for statuses 2, 5 and 6.
     */
    private void isShowPointAndXian(ViewHolder helper, TransportationDetailsModule.StatusRecordBean item) {
        helper.xian_view.setVisibility(View.VISIBLE);
            if (item.getIsDot() == 1) {
                if(SPUtils.getSkin().equals("1")){
                    helper.circle_image.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.img_22_night));
                    helper.xian_view.setBackgroundColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_7886B0));

                }else {
                    helper.circle_image.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.img_22));
                    helper.xian_view.setBackgroundColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_57ADF8));

                }
            } else {
                if(SPUtils.getSkin().equals("1")){
                    helper.circle_image.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.img_11_night));
                    helper.xian_view.setBackgroundColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_4D5674));
                }else{
                    helper.circle_image.setImageDrawable(MainApplication.Companion.getContext().getResources().getDrawable(R.drawable.img_11));
                    helper.xian_view.setBackgroundColor(MainApplication.Companion.getContext().getResources().getColor(R.color.color_DCDCDC));
                }

            }

        if (item.getStatus() == 2 || item.getStatus() == 5 || item.getStatus() == 6) {
            helper.setVisible(R.id.voucher_picture_ll, true);
        } else {
            helper.setVisible(R.id.voucher_picture_ll, false);
        }

    }


    /**
     * 更新dot小点
     */
    public void refreshNote(int status) {
        // Marks the first record whose status matches with isDot 1 and redraws it. If none
        // matches, or the list is empty, position stays 0, so row 0 is redrawn with no data
        // change.
        int position = 0;
        for (int i = 0; i < mdatas.size(); i++) {
            if (mdatas.get(i).getStatus() == status) {
                position = i;
                mdatas.get(i).setIsDot(1);

                break;
            }
        }
        notifyItemChanged(position);

    }

    /**
     * Replaces one row's pictures with one PictureInfoBean per URL in imageListBeans, in that
     * order. Each bean takes its fileId from a pictureInfoBeans entry with the same fileUrl. The
     * inner loop does not stop at a match, so the last match wins, and a URL with no match gets no
     * fileId set. Example: URLs [u1, u2] with an entity only for u2 give two beans, and only the
     * second carries an id.
     */
    public void refreItem(List<PictureInfoEntity> pictureInfoBeans, List<String> imageListBeans, int position) {
        List<String> listbool = new ArrayList<>();
        // A working copy, so the caller's list is only read.
        listbool.addAll(imageListBeans);
        List<TransportationDetailsModule.StatusRecordBean.PictureInfoBean> list = new ArrayList<>();
        for (int i = 0; i < listbool.size(); i++) {
            TransportationDetailsModule.StatusRecordBean.PictureInfoBean pictureInfoBean = new TransportationDetailsModule.StatusRecordBean.PictureInfoBean();
            for (int j = 0; j < pictureInfoBeans.size(); j++) {
                if (listbool.get(i).equals(pictureInfoBeans.get(j).getFileUrl())) {
                    pictureInfoBean.setFileId(pictureInfoBeans.get(j).getFileId());
                }
            }
            pictureInfoBean.setFileUrl(listbool.get(i));
            list.add(pictureInfoBean);
        }
        this.mdatas.get(position).setPictureInfo(list);

        this.notifyItemChanged(position);
    }


    /**
     * Points every picture in the row whose fileId equals the module's id at the module's URL. If
     * the row has an mPhotoMap list, the URL is also written into slot id of that list, so id has
     * to be a valid index there. The row is then redrawn.
     */
    public void updateImage(ImageModule imageModules, int position, int id) {
        List<TransportationDetailsModule.StatusRecordBean.PictureInfoBean> imageListBeans = this.mdatas.get(position).getPictureInfo();
        for (int k = 0; k < imageListBeans.size(); k++) {
            if (imageListBeans.get(k).getFileId() == imageModules.getId()) {
                imageListBeans.get(k).setFileUrl(imageModules.getUrl());
            }
        }
        if (mPhotoMap != null && mPhotoMap.get(position) != null) {
            List<String> listbool = mPhotoMap.get(position);
            listbool.set(id, imageModules.getUrl());
        }
        notifyItemChanged(position);
    }


    /**
     * Removes every picture in the row that has the module's id, walking backwards so removals do
     * not shift entries not yet checked. In the mPhotoMap list, id is used as the index to remove,
     * and only when that list is non-empty.
     */
    public void delImage(ImageModule imageModules, int position, int id) {
        List<TransportationDetailsModule.StatusRecordBean.PictureInfoBean> imageListBeans = this.mdatas.get(position).getPictureInfo();
        for (int k = imageListBeans.size() - 1; k >= 0; k--) {
            if (imageListBeans.get(k).getFileId() == imageModules.getId()) {
                imageListBeans.remove(k);
            }
        }
        if (mPhotoMap != null && mPhotoMap.get(position) != null) {
            List<String> listbool = mPhotoMap.get(position);
            if (listbool.size() > 0) {
                listbool.remove(id);
            }

        }
        notifyItemChanged(position);
    }

    /**
     * Returns a new list without duplicates, keeping the first occurrence of each string in its
     * original order; e.g. [a, b, a] gives [a, b]. Cost grows quadratically because contains scans
     * the result on every step.
     */
    public static List<String> getNewList(List<String> list) {
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (!list1.contains(s)) {
                //list1 如果没有 s这个元素，则返回false，!false为true ，那么向list1中添加s这个元素
                list1.add(s);
            }
        }
        return list1;
    }

    /**
     * Looks up the row's views once when the holder is created, so convert can use the fields
     * directly.
     */
    public class ViewHolder extends BaseViewHolder {

        View xian_view;
        ImageView circle_image;
        LinearLayout voucher_picture_ll;
        TextView node_name_tv;
        RecyclerView image_recyclerview;
        ImageView select_image;

        public ViewHolder(View itemView) {
            super(itemView);
            xian_view = itemView.findViewById(R.id.xian_view);
            circle_image = (ImageView) itemView.findViewById(R.id.circle_image);
            voucher_picture_ll = (LinearLayout) itemView.findViewById(R.id.voucher_picture_ll);
            node_name_tv = (TextView) itemView.findViewById(R.id.node_name_tv);
            image_recyclerview = (RecyclerView) itemView.findViewById(R.id.image_recyclerview);
            select_image = (ImageView) itemView.findViewById(R.id.select_image);


        }
    }

    /**
     * Callbacks from convert. In seeBigImagePhoto, position is the tapped picture's index, id is
     * the row position, and isPhoto is true when uploads are allowed. In selectPhoto, position is
     * the row and id is the current picture count.
     */
    public interface ItemListener {

        /**
         * 查看大图
         *
         * @param list
         * @param position
         */
        void seeBigImagePhoto(List<TransportationDetailsModule.StatusRecordBean.PictureInfoBean> list, int position, int id, int status, boolean isPhoto);


        /**
         * 选择图片
         *
         * @param status
         */
        void selectPhoto(int status, int position, int id);
    }


}
