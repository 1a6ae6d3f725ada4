/*
 * Binds the waybill detail screen, where each item is one section whose type picks one of six
 * layouts, and convert reads that section's data from the item's detail map under the type number
 * as a string key. Expanded items wrap their content and collapsed ones get zero height, so
 * sections toggle without leaving the list. Sections 2 to 5 hold nested RecyclerViews whose
 * adapters are created on first bind, kept in fields and refreshed with setNewData on later binds.
 * Clicks from the nested accessories and abnormal-record adapters and from this class's own views
 * all go out through the one BtnClickListener the host sets.
 */
package com.zalverix.primaryportdrives.release.view.home.adapter;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.module.ListWaybillDetailEntity;
import com.zalverix.primaryportdrives.release.module.MattersNeedingAttentionEntity;
import com.zalverix.primaryportdrives.release.module.SuitcaseInformationEntity;
import com.zalverix.primaryportdrives.release.module.WayBillEnclosureInfoAppEntity;
import com.zalverix.primaryportdrives.release.module.WayBillExceptionInfoAppEntity;
import com.zalverix.primaryportdrives.release.module.WaybillAccessoriesEntity;
import com.zalverix.primaryportdrives.release.tools.DensityUtil;
import com.zalverix.primaryportdrives.release.tools.MyDateUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;

import java.util.List;

public class WaybillDetailAdapter extends BaseMultiItemQuickAdapter<ListWaybillDetailEntity,WaybillDetailAdapter.ViewHolder> implements NewWaybillAccessoriesAdapter.ImageClickListener, NewAbnormalRecordAdapter.RevokeBtnClickListener{

	private BtnClickListener btnClickListener;
	private List<ListWaybillDetailEntity> mdatas;
	private NewWaybillGoodsInfoAdapter goodsInfoAdapter=null;
	private NewWaybillAccessoriesAdapter waybillAccessoriesAdapter=null;
	private NewAbnormalRecordAdapter abnormalRecordAdapter=null;
	private NewReconsiderationOfReconciliationAdapter reconsiderationOfReconciliationAdapter=null;
	/**
	 * Read only by section 3: the value 3 hides the evidence name and protocol link, and any other
	 * value shows them; set only through the two-argument setNewData, so it stays 0 until then.
	 */
	private int waybillSource;
	
	public WaybillDetailAdapter(@Nullable List<ListWaybillDetailEntity> data) {
		super(data);
		mdatas=data;
		// Each type number here must equal the detail map key convert reads for it, for example
		// type 3 reads the WaybillAccessoriesEntity stored under "3".
		addItemType(0, R.layout.new_item_suitcase_information);
		addItemType(1, R.layout.new_item_matters_needing_attention);
		addItemType(2, R.layout.group_item_transaction_order_information);
		addItemType(3, R.layout.new_item_waybill_accessories);
		addItemType(4, R.layout.item_waybill_reconsideration_of_reconciliation);
		addItemType(5, R.layout.item_waybill_abnormal_record);
	}

	public BtnClickListener getBtnClickListener() {
		return btnClickListener;
	}

	public void setBtnClickListener(BtnClickListener btnClickListener) {
		this.btnClickListener = btnClickListener;
	}

	/**
	 * These relays from the nested adapters do nothing while no BtnClickListener is set, so clicks
	 * before the host registers one are dropped.
	 */
	@Override
	public void seeBigImage(String imgUrl) {
		if (btnClickListener!=null){
			btnClickListener.seeBigImage(imgUrl);
		}
	}

	@Override
	public void downloadFile(String filePath) {
		if (btnClickListener!=null){
			btnClickListener.downloadFile(filePath);
		}
	}

	@Override
	public void delCost(int position, int group) {
		if (btnClickListener!=null){
			btnClickListener.delCost(position,group);
		}
	}

	@Override
	public void updateCostDetail(WayBillEnclosureInfoAppEntity enclosureInfoAppEntity) {
		if (btnClickListener!=null){
			btnClickListener.updateCostDetail(enclosureInfoAppEntity);
		}
	}

	@Override
	public void revokeBtnClick(int appealId) {
		if (btnClickListener!=null){
			btnClickListener.revokeBtnClick(appealId);
		}
	}

	/**
	 * callPhone is raised only from the section 1 phone icons in this class; the other methods are
	 * relayed from nested adapters.
	 */
	public interface BtnClickListener{
		void seeBigImage(String imgUrl);
		void downloadFile(String filePath);
		void delCost(int position, int group);
		void updateCostDetail(WayBillEnclosureInfoAppEntity enclosureInfoAppEntity);
		void revokeBtnClick(int appealId);
		void callPhone(String mobile);
	}

	/**
	 * The inherited one-argument setNewData still works but leaves the previous waybillSource in
	 * place.
	 */
	public void setNewData(@Nullable List<ListWaybillDetailEntity> data, int waybillSource) {
		super.setNewData(data);
		this.waybillSource=waybillSource;
	}

	/**
	 * Until section 3 has been bound there is no nested adapter to notify; the section shows the
	 * entity's list when it is bound.
	 */
	public void refreshWaybillAccessoriesItem(int position){
		if (waybillAccessoriesAdapter!=null) waybillAccessoriesAdapter.refreshItem(position);
	}

	/**
	 * Like the refresh above, this is a no-op until section 3 has been bound and its nested
	 * adapter exists.
	 */
	public void addWaybillAccessoriesItem(WayBillEnclosureInfoAppEntity infoAppEntity){
		if (waybillAccessoriesAdapter!=null) waybillAccessoriesAdapter.addData(infoAppEntity);
	}

	/**
	 * Unlike add and refresh, this calls the nested adapter directly, so it needs section 3 to
	 * have been bound first.
	 */
	public void delWaybillAccessoriesItem(int position){
		waybillAccessoriesAdapter.removeData(position);
	}

	/**
	 * Expects the last item to be the abnormal-record section; its "5" entry is replaced, and the
	 * full redraw rebinds type 5, which passes the new list to the nested adapter through
	 * setNewData.
	 */
	public void refreshAbnormalRecord(List<WayBillExceptionInfoAppEntity> wayBillExceptionInfoAppEntities){
		getData().get(getData().size()-1).getDetailMap().put("5",wayBillExceptionInfoAppEntities);
		notifyDataSetChanged();
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void convert(ViewHolder viewHolder, ListWaybillDetailEntity item) {
		viewHolder.getAdapterPosition();
		if(item.isExpanded()) {//展开
			// A recycled holder may have been collapsed to zero height earlier, so the height has
			// to be set back to wrap content on every expanded bind.
			ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewHolder.itemView.setLayoutParams(layoutParams);

			switch(viewHolder.getItemViewType()) {
				case 0:
					final SuitcaseInformationEntity suitcaseInformationEntity= (SuitcaseInformationEntity) item.getDetailMap().get("0");
					viewHolder.setText(R.id.ladingNo_tv, suitcaseInformationEntity.getLadingNo());

					// Direction 1 gets the 进口 label and shows the station rows; any other value
					// gets 出口 and hides them, so a station name is only ever visible for direction
					// 1.
					if (suitcaseInformationEntity.getTransportDirection()==1){
						viewHolder.setText(R.id.transportDirection_tv, "进口");
						viewHolder.getView(R.id.station_text).setVisibility(View.VISIBLE);
						viewHolder.getView(R.id.station_name_tv).setVisibility(View.VISIBLE);
					}else{
						viewHolder.setText(R.id.transportDirection_tv, "出口");
						viewHolder.getView(R.id.station_text).setVisibility(View.GONE);
						viewHolder.getView(R.id.station_name_tv).setVisibility(View.GONE);
					}


					// Two fields share one text view joined by a slash, so a vessel A on voyage 12
					// shows as A/12.
					viewHolder.setText(R.id.vesselName_and_voyageNum_tv,suitcaseInformationEntity.getVesselName()+"/"+suitcaseInformationEntity.getVoyageNum());
					viewHolder.setText(R.id.vesselTime_tv, MyDateUtils.formatTimeInMillis(suitcaseInformationEntity.getVesselTime()));
					viewHolder.setText(R.id.cutOffDate_tv, MyDateUtils.formatTimeInMillis(suitcaseInformationEntity.getCutOffDate()));
					viewHolder.setText(R.id.documentaryOffDate_tv, MyDateUtils.formatTimeInMillis(suitcaseInformationEntity.getDocumentaryOffDate()));
					viewHolder.setText(R.id.portArea_and_wharf_tv,suitcaseInformationEntity.getPortArea()+"/"+suitcaseInformationEntity.getWharf());
					viewHolder.setText(R.id.station_name_tv, suitcaseInformationEntity.getSiteName());
					// The listener captures this bind's entity, and a rebind replaces it, so the
					// copied lading number always matches the row on screen.
					viewHolder.getView(R.id.copy_tv).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
							clipboardManager.setText(suitcaseInformationEntity.getLadingNo());
							ToastUtils.showShort("复制成功");
						}
					});
					break;
				case 1:
					final MattersNeedingAttentionEntity mattersNeedingAttentionEntity= (MattersNeedingAttentionEntity) item.getDetailMap().get("1");
					viewHolder.setText(R.id.requirement_tv, mattersNeedingAttentionEntity.getRequirement());
					viewHolder.setText(R.id.contactsName_tv, mattersNeedingAttentionEntity.getContactsName());
					viewHolder.setText(R.id.contactsMobile_tv, mattersNeedingAttentionEntity.getContactsMobile());
					viewHolder.setText(R.id.qq_tv, mattersNeedingAttentionEntity.getContactsQQ());
					viewHolder.setText(R.id.contactsTel_tv, mattersNeedingAttentionEntity.getContactsTel());
					viewHolder.getView(R.id.phone_image).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Dialing is skipped when the number is empty or is "-", which the
							// data uses as its no-value placeholder.
							if (btnClickListener!=null && !"-".equals(mattersNeedingAttentionEntity.getContactsMobile())
									&& !TextUtils.isEmpty(mattersNeedingAttentionEntity.getContactsMobile())){
								btnClickListener.callPhone(mattersNeedingAttentionEntity.getContactsMobile());
							}
						}
					});
					viewHolder.getView(R.id.fixed_telephone_image).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (btnClickListener!=null && !"-".equals(mattersNeedingAttentionEntity.getContactsTel())
									&& !TextUtils.isEmpty(mattersNeedingAttentionEntity.getContactsTel())){
								btnClickListener.callPhone(mattersNeedingAttentionEntity.getContactsTel());
							}
						}
					});
					break;
				case 2:
					List goodsInfoEntityList= (List) item.getDetailMap().get("2");

					viewHolder.getView(R.id.tradingSheet_text).setVisibility(View.GONE);
					RecyclerView tradingSheetRc= (RecyclerView) viewHolder.getView(R.id.tradingSheetRc);
					tradingSheetRc.setLayoutManager(new LinearLayoutManager(MainApplication.Companion.getContext(), LinearLayoutManager.VERTICAL,false));
					// The nested adapter is created once, on the first bind of this section, and
					// set on that RecyclerView; later binds only swap its data list.
					if (goodsInfoAdapter==null){
						goodsInfoAdapter=new NewWaybillGoodsInfoAdapter(goodsInfoEntityList);
						tradingSheetRc.setAdapter(goodsInfoAdapter);
					}else{
						goodsInfoAdapter.setNewData(goodsInfoEntityList);
					}
					break;
				case 3:
					final WaybillAccessoriesEntity waybillAccessoriesEntity= (WaybillAccessoriesEntity) item.getDetailMap().get("3");
					// In this library setGone(id, false) hides the view, so source 3 hides the
					// evidence name and protocol link and every other source shows them.
					if (waybillSource==3){
						viewHolder.setGone(R.id.evidenceName_tv,false);
						viewHolder.setGone(R.id.view_protocol_tv,false);
					}else{
						viewHolder.setGone(R.id.evidenceName_tv,true);
						viewHolder.setGone(R.id.view_protocol_tv,true);
					}
					RecyclerView waybillAccessoriesRecycler= (RecyclerView) viewHolder.getView(R.id.waybill_accessories_recyclerview);
					waybillAccessoriesRecycler.setLayoutManager(new LinearLayoutManager(MainApplication.Companion.getContext(), LinearLayoutManager.VERTICAL,false));
					if (waybillAccessoriesAdapter==null){
						waybillAccessoriesAdapter=new NewWaybillAccessoriesAdapter(waybillAccessoriesEntity.getEnclosureInfoApp());
						waybillAccessoriesRecycler.setAdapter(waybillAccessoriesAdapter);
					}else{
						waybillAccessoriesAdapter.setNewData(waybillAccessoriesEntity.getEnclosureInfoApp());
					}
					// Set on every bind so that image, file and cost events from the rows reach
					// this class and are relayed to the host.
					waybillAccessoriesAdapter.setImageClickListener(this);
					viewHolder.getView(R.id.view_protocol_tv).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (btnClickListener!=null){
								// The protocol link reuses the download callback, passing the
								// contract URL as the file path.
								btnClickListener.downloadFile(waybillAccessoriesEntity.getContractUrl());
							}
						}
					});
					break;
				case 4:
					List reconciliationEntityList = (List) item.getDetailMap().get("4");
					RecyclerView reconciliationRecycler= (RecyclerView) viewHolder.getView(R.id.reconciliation_recyclerview);
					reconciliationRecycler.setLayoutManager(new LinearLayoutManager(MainApplication.Companion.getContext(), LinearLayoutManager.VERTICAL,false));
					if (reconsiderationOfReconciliationAdapter==null){
						reconsiderationOfReconciliationAdapter=new NewReconsiderationOfReconciliationAdapter(reconciliationEntityList);
						reconciliationRecycler.setAdapter(reconsiderationOfReconciliationAdapter);
					}else{
						reconsiderationOfReconciliationAdapter.setNewData(reconciliationEntityList);
					}
					break;
				case 5:
					List abnormalRecordEntities= (List) item.getDetailMap().get("5");
					RecyclerView abnormalRecordRecycler= (RecyclerView) viewHolder.getView(R.id.error_recyclerview);
					abnormalRecordRecycler.setLayoutManager(new LinearLayoutManager(MainApplication.Companion.getContext(), LinearLayoutManager.VERTICAL,false));
					if (abnormalRecordAdapter==null){
						abnormalRecordAdapter=new NewAbnormalRecordAdapter(abnormalRecordEntities);
						abnormalRecordRecycler.setAdapter(abnormalRecordAdapter);
					}else{
						abnormalRecordAdapter.setNewData(abnormalRecordEntities);
					}
					// Revoke clicks in the abnormal records come back through revokeBtnClick,
					// which passes the appeal id to the host.
					abnormalRecordAdapter.setRevokeBtnClickListener(this);
					break;
			}
		}else {//折叠
			// dip2px of 0 yields 0 pixels, which hides the section while it stays in the list, so
			// expanding it later needs only a rebind.
			ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
			layoutParams.height = DensityUtil.dip2px(mContext, 0);
			viewHolder.itemView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Gives the adapter a named holder type; it adds nothing to BaseViewHolder.
	 */
	public class ViewHolder extends BaseViewHolder {
		public ViewHolder(View view) {
			super(view);
		}
	}
}
