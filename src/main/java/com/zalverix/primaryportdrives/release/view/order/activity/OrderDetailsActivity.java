/*
 * Shows one waybill's details and moves it through its operation statuses. initData reads the
 * "status" and "uuId" extras, sets up the attachment list and asks the presenter for details.
 * getWBDetailsSuccess stores the result, and initUI fills the views and builds the navigation
 * address kept in location. Tapping the status view sends the next status. For operation status 2
 * it first fetches container numbers through ModifyCaseNumDialog, either continuing directly or
 * saving edited numbers and then asking whether to continue. A successful update reloads the
 * details, and the map view opens a picker whose choice launches a navigation app toward location.
 */
package com.zalverix.primaryportdrives.release.view.order.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumBean;
import com.zalverix.primaryportdrives.release.helper.module.CaseNumResponse;
import com.zalverix.primaryportdrives.release.module.FileDownLoad;
import com.zalverix.primaryportdrives.release.module.GoodsInfo;
import com.zalverix.primaryportdrives.release.module.WayBillDetails;
import com.zalverix.primaryportdrives.release.presenter.order.OrderDetailsPresenter;
import com.zalverix.primaryportdrives.release.presenter.order.contract.OrderDetailsContract;
import com.zalverix.primaryportdrives.release.tools.DateUtils;
import com.zalverix.primaryportdrives.release.tools.PickerUtils;
import com.zalverix.primaryportdrives.release.tools.StringUtils;
import com.zalverix.primaryportdrives.release.tools.SystemUtils;
import com.zalverix.primaryportdrives.release.tools.TextUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.tools.UIKitUtils;
import com.zalverix.primaryportdrives.release.view.order.adapter.FileDownLoadAdapter;
import com.zalverix.primaryportdrives.release.widget.ModifyCaseNumDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback target and as the map picker's selection listener, so
 * picker choices arrive in onOptionsSelect on this same instance.
 */
public class OrderDetailsActivity extends BaseMVPActivity<OrderDetailsPresenter> implements OrderDetailsContract.View, OptionsPickerView.OnOptionsSelectListener {

    @BindView(R.id.uuid)
    TextView uuid;
    @BindView(R.id.tvSCity)
    TextView tvSCity;
    @BindView(R.id.tvSdistrict)
    TextView tvSdistrict;
    @BindView(R.id.tvECity)
    TextView tvECity;
    @BindView(R.id.tvEDistrict)
    TextView tvEDistrict;
    @BindView(R.id.importOrExportEnum)
    TextView importOrExportEnum;
    @BindView(R.id.isHeavyLoad)
    TextView isHeavyLoad;
    @BindView(R.id.isTimePriority)
    TextView isTimePriority;
    @BindView(R.id.ladingNo)
    TextView ladingNo;
    @BindView(R.id.wharfName)
    TextView wharfName;
    @BindView(R.id.portName)
    TextView portName;
    @BindView(R.id.containerDepot)
    TextView containerDepot;
    @BindView(R.id.cutOffTime)
    TextView cutOffTime;
    @BindView(R.id.cutPortTime)
    TextView cutPortTime;
    @BindView(R.id.shipTime)
    TextView shipTime;
    @BindView(R.id.sendTime)
    TextView sendTime;
    @BindView(R.id.factoryName)
    TextView factoryName;
    @BindView(R.id.factoryContactName)
    TextView factoryContactName;
    @BindView(R.id.phoneFactory)
    TextView phoneFactory;
    @BindView(R.id.factoryAdress)
    TextView factoryAdress;
    @BindView(R.id.appointArriveTime)
    TextView appointArriveTime;
    @BindView(R.id.factoryRemark)
    TextView factoryRemark;
    @BindView(R.id.saleName)
    TextView saleName;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.forwarderUserNameUnit)
    TextView forwarderUserNameUnit;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.costMaintenance)
    TextView costMaintenance;
    @BindView(R.id.rlView)
    RecyclerView rlView;
    @BindView(R.id.tvContainerNo)
    TextView tvContainerNo;
    @BindView(R.id.tvRF)
    TextView tvRF;
    @BindView(R.id.totalCountLL)
    LinearLayout totalCountLL;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.goodsInfo)
    TextView goodsInfo;

    /**
     * Start-side region parts parsed from the factory address region in initUI. They are only
     * assigned in the matching split branch, so a later reload with fewer parts keeps the earlier
     * province or district text.
     */
    String sAddrProvice = "";
    String sAddrCity = "";
    String sAddrdistrict = "";
    /**
     * End-side region parts parsed from the site address region, following the same rules as the
     * start-side fields above.
     */
    String eAddrProvice = "";
    String eAddrCity = "";
    String eAddrdistrict = "";
    private GoodsInfo goodsInfos;

    /**
     * True when the import/export enum is 1; initUI uses it to swap which parsed region appears as
     * the start and which as the end.
     */
    private boolean isImportOrExport;
    /**
     * Latest details from the presenter. It is null until the first callback, and getWBDetailsFail
     * replaces it with an empty object.
     */
    private WayBillDetails wayBillDetails;

    /**
     * Taken from the "status" extra, staying 0 when the extra is absent. Only the value 1 lets
     * initUI show the status action.
     */
    private int wbStatus;

    private FileDownLoadAdapter fileDownLoadAdapter;

    private OptionsPickerView.Builder mMapBuilder;
    private OptionsPickerView mMapPicker;

    /**
     * Labels for the map picker, built on first use. onOptionsSelect indexes this list with the
     * picked position and dispatches on the label text.
     */
    private List<String> mMapList;

    /**
     * Navigation destination built at the end of initUI from the factory address. It is
     * URL-encoded when the map intent is built.
     */
    private String location;

    /**
     * Container numbers sent with a status update. Continuing without edits clears it, and
     * onModify replaces it with the dialog's edited list.
     */
    private List<String> containNoList = new ArrayList<>();

    /**
     * Set from the waybill only when the operation status is 2, then handed to ModifyCaseNumDialog
     * with the candidate numbers.
     */
    private int containNum; //集装箱数量

    /**
     * Rebuilt on every successful case-number search, so the dialog never shows entries from an
     * earlier search.
     */
    private List<CaseNumBean> caseBeanList = new ArrayList<>();

    /**
     * Created on first use and reused, so later taps refresh its data instead of building a new
     * dialog.
     */
    private ModifyCaseNumDialog mModifyDialog;

    private AlertDialog alertDialog;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderDetailsPresenter();
    }

    @Override
    protected void initData() {
        // Without the extra, wbStatus keeps its default 0, which hides the status action in
        // initUI.
        if (getIntent().hasExtra("status")) {
            wbStatus = getIntent().getIntExtra("status", 0);
        }
        rlView.setLayoutManager(new LinearLayoutManager(this));
        rlView.setHasFixedSize(true);
        fileDownLoadAdapter = new FileDownLoadAdapter(new ArrayList<>());
        // Inflated against the list's parent only for layout parameters and not attached (false).
        // The adapter shows it while the file list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no, (ViewGroup) rlView.getParent(), false);
        fileDownLoadAdapter.setEmptyView(emptyView);
        rlView.setAdapter(fileDownLoadAdapter);
        // Tapping an attachment sends a VIEW intent with its file URL, using an empty string when
        // the URL is empty. ActivityNotFoundException is caught, so a missing handler only prints
        // a stack trace.
        rlView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(StringUtils.isEmpty(((FileDownLoad) adapter.getData().get(position)).getFileUrl()) ? "" : ((FileDownLoad) adapter.getData().get(position)).getFileUrl());
                intent.setData(contentUrl);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Loading is shown before the request. The success, failure and not-found callbacks each
        // call disLoading to end it.
        showLoading();
        mPresenter.getWBDetails(getIntent().getStringExtra("uuId"));
    }

    @OnClick({R.id.map})
    public void onClick(View view) {
        showMapPicker();
    }


    /**
     * 打开地图选择框
     */
    private void showMapPicker() {
        // The two labels are added once; later calls reuse the same list.
        if (mMapList == null) {
            mMapList = new ArrayList<>();
            mMapList.add("高德地图");
            mMapList.add("百度地图");
        }
        // The builder and picker are created together once, with this activity as the selection
        // listener.
        if (mMapBuilder == null) {
            mMapBuilder = new OptionsPickerView.Builder(this, this);
            mMapPicker = PickerUtils.showMapPicker(mMapBuilder);
        }
        if (mMapPicker != null) {
            mMapPicker.setPicker(mMapList);
        }
        // Skipping show while the picker is already visible keeps repeated taps from reopening it.
        if (!mMapPicker.isShowing()) {
            mMapPicker.show();
        }
    }

    @OnClick({R.id.tvPhoneNum})
    public void callPhone(View view) {
        String phone = "";
        // The placeholder text is excluded so it is never dialed. Otherwise the displayed text is
        // passed on, including the parentheses that initUI wraps around the number.
        if (view.getId() == R.id.tvPhoneNum && !tvPhoneNum.getText().toString().equals("暂无")) {
            phone = tvPhoneNum.getText().toString();
        }
        if (!StringUtils.isEmpty(phone)) {
            SystemUtils.callPhone(this, phone);
        }
    }

    @OnClick(R.id.costMaintenance)
    public void costEvent(View view) {
        // Opens FMTActivity with the waybill uuid and its current operation status as extras.
        if (view.getId() == R.id.costMaintenance) {
            Intent intent = new Intent(this, FMTActivity.class);
            intent.putExtra("uuId", wayBillDetails.getUuid());
            intent.putExtra("orderStatus", wayBillDetails.getWaybillOptStatus());
            startActivity(intent);
        }
    }


    @Override
    public void wbNoExit() {
        disLoading();
        // The dialog cannot be cancelled by back or by an outside touch. Only its button closes
        // it, and that also finishes the activity, so the screen never stays open for a missing
        // waybill.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("此运单已不存在").setPositiveButton("返回", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
        });
        android.support.v7.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void getWBDetailsSuccess(WayBillDetails wayBillDetails) {
        disLoading();
        // The details are stored before initUI runs because initUI reads only the field.
        this.wayBillDetails = wayBillDetails;
        initUI();
    }


    private void initUI() {

        // Returns without touching any view while no details have been received.
        if (wayBillDetails == null) {
            return;
        }

        // Replaces the attachment list with the files of this waybill.
        fileDownLoadAdapter.setNewData(wayBillDetails.getFiles());

        isImportOrExport = wayBillDetails.getImportOrExportEnum() == 1;

        // The region is split on "-": "A-B-C" gives province A, city B, district C; "A-B" gives
        // province A and city B; a single part becomes the city. Four or more parts match no
        // branch and leave the fields unchanged.
        if (wayBillDetails.getFactoryAddressRegion() != null) {
            String[] split = wayBillDetails.getFactoryAddressRegion().split("-");
            if (split.length == 1) {
                sAddrCity = StringUtils.isEmpty(wayBillDetails.getFactoryAddressRegion()) ? "暂无" : wayBillDetails.getFactoryAddressRegion();
            } else if (split.length == 2) {
                sAddrProvice = split[0];
                sAddrCity = split[1];
            } else if (split.length == 3) {
                sAddrProvice = split[0];
                sAddrCity = split[1];
                sAddrdistrict = split[2];
            }
            // An empty region splits into one empty element, so the city has already been set to
            // the placeholder at this point; this check keeps the same result.
            if (wayBillDetails.getFactoryAddressRegion().equals("")) {
                sAddrCity = "暂无";
            }
        } else {
            sAddrCity = "暂无";
        }

        if (wayBillDetails.getSiteAdressRegion() != null) {
            String[] split = wayBillDetails.getSiteAdressRegion().split("-");
            if (split.length == 1) {
                eAddrCity = StringUtils.isEmpty(wayBillDetails.getSiteAdressRegion()) ? "暂无" : wayBillDetails.getSiteAdressRegion();
            } else if (split.length == 2) {
                eAddrProvice = split[0];
                eAddrCity = split[1];
            } else if (split.length == 3) {
                eAddrProvice = split[0];
                eAddrCity = split[1];
                eAddrdistrict = split[2];
            }
            if (wayBillDetails.getSiteAdressRegion().equals("")) {
                eAddrCity = "暂无";
            }
        } else {
            eAddrCity = "暂无";
        }

        // For an import the start shows the factory region and the end the site region; for an
        // export the two are swapped.
        tvSCity.setText(isImportOrExport ? sAddrCity : eAddrCity);
        tvSdistrict.setText(isImportOrExport ? sAddrdistrict : eAddrdistrict);
        tvECity.setText(isImportOrExport ? eAddrCity : sAddrCity);
        tvEDistrict.setText(isImportOrExport ? eAddrdistrict : sAddrdistrict);

        uuid.setText(StringUtils.isEmpty(wayBillDetails.getUuid()) ? "" : wayBillDetails.getUuid());
        importOrExportEnum.setText(wayBillDetails.getImportOrExportEnum() == 1 ? "进口" : "出口");

        // Waybill type 1 hides the total row. Other types show the amount prefixed with ￥, or
        // ￥0.00 when it is empty.
        if (wayBillDetails.getWaybillType() == 1) {
            totalCountLL.setVisibility(View.GONE);
        } else {
            totalCountLL.setVisibility(View.VISIBLE);
            totalCount.setText(StringUtils.isEmpty(wayBillDetails.getTotalAmount()) ? "￥0.00" : "￥"+wayBillDetails.getTotalAmount());
        }

        ladingNo.setText(StringUtils.isEmpty(wayBillDetails.getLadingNo()) ? "暂无" : wayBillDetails.getLadingNo());
        portName.setText(StringUtils.isEmpty(wayBillDetails.getPortName()) ? "暂无" : wayBillDetails.getPortName());
        containerDepot.setText(StringUtils.isEmpty(wayBillDetails.getSiteName()) ? "暂无" : wayBillDetails.getSiteName());
        wharfName.setText(StringUtils.isEmpty(wayBillDetails.getWharfName()) ? "暂无" : wayBillDetails.getWharfName());
        // A flag of 0 hides the tag; any other value labels it. The same rule applies to time
        // priority and the temperature tag below.
        if (wayBillDetails.getIsHeavyLoad() == 0) {
            isHeavyLoad.setVisibility(View.GONE);
        } else {
            isHeavyLoad.setText("重载");
        }
        if (wayBillDetails.getIsTimePriority() == 0) {
            isTimePriority.setVisibility(View.GONE);
        } else {
            isTimePriority.setText("时效优先");
        }
        if (wayBillDetails.getTemptureRequest() == 0) {
            tvRF.setVisibility(View.GONE);
        }else {
            tvRF.setText("冻柜");
        }
        saleName.setText(StringUtils.isEmpty(wayBillDetails.getOperator()) ? "暂无" : wayBillDetails.getOperator());
        // The mobile is wrapped as "(m)", and the span range 1..length-1 covers only the number
        // between the parentheses. For example, "(123)" spans indices 1 to 4.
        if (!StringUtils.isEmpty(wayBillDetails.getOperatorMobile())) {
            String phone = "(" + wayBillDetails.getOperatorMobile() + ")";
            tvPhoneNum.setText(TextUtils.setTextSpannable(phone, UIKitUtils.getColor(this, R.color.color_statusBar), 1, phone.length() - 1));
        } else {
            tvPhoneNum.setText("暂无");
        }


        // Container numbers from all goods entries are joined with no separator, so entries "A1"
        // and "B2" display as "A1B2". An empty result falls back to the placeholder.
        if (wayBillDetails.getGoodsInfo() != null) {

            if (wayBillDetails.getGoodsInfo().size() > 0) {
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < wayBillDetails.getGoodsInfo().size(); i++) {

                    for (int j = 0; j < wayBillDetails.getGoodsInfo().get(i).getGoodsContainerNoList().size(); j++) {
                        builder.append(wayBillDetails.getGoodsInfo().get(i).getGoodsContainerNoList().get(j).getContainerNo());
                    }
                }
                if (StringUtils.isEmpty(builder.toString())) {
                    tvContainerNo.setText("暂无");
                } else {
                    tvContainerNo.setText(builder.toString());
                }

                // Only the first goods entry drives the container and weight summary.
                if (wayBillDetails.getGoodsInfo().get(0) != null) {
                    goodsInfos = wayBillDetails.getGoodsInfo().get(0);
                    // This local variable shadows the containNum field, so initUI leaves the field
                    // unchanged; handleEvent sets the field separately.
                    int containNum = goodsInfos.getContainNum();
                    String containSizeText = StringUtils.isEmpty(goodsInfos.getContainSizeText()) ? "" : goodsInfos.getContainSizeText();
                    String containTypeText = StringUtils.isEmpty(goodsInfos.getContainTypeText()) ? "" : goodsInfos.getContainTypeText();
                    // The weight string is parsed as a float and truncated, so "12.7" becomes 12.
                    // A container count of 0 forces the weight to 0 whatever the string holds.
                    int weight = containNum == 0 ? 0 : (int) (StringUtils.isEmpty(goodsInfos.getWeight()) ? 0 : Float.valueOf(goodsInfos.getWeight()));

                    String wei = weight+"吨";

                    // Count, size and type appear only when size and type are both present, with
                    // the weight appended when it is non-zero. Otherwise only the weight appears,
                    // or the placeholder when the weight is 0. For example, 2, "40", "HC" and 25.5
                    // give "2*40HC    约25吨".
                    if (StringUtils.isEmpty(containSizeText)) {
                        if (weight == 0) {
                            goodsInfo.setText("暂无");
                        } else {
                            goodsInfo.setText("约" + wei);
                        }
                    } else {
                        if (StringUtils.isEmpty(containTypeText)) {
                            if (weight == 0) {
                                goodsInfo.setText("暂无");
                            } else {
                                goodsInfo.setText("约" + wei);
                            }
                        } else {
                            if (weight == 0) {
                                goodsInfo.setText(containNum + "*" + containSizeText + containTypeText);
                            } else {
                                goodsInfo.setText(containNum + "*" + containSizeText + containTypeText + "    约" + wei);
                            }
                        }
                    }
                }

            } else {
                tvContainerNo.setText("暂无");
            }
        } else {
            tvContainerNo.setText("暂无");
        }

        // A timestamp of 0 or less counts as unset and shows the placeholder; the same rule
        // applies to the other date fields here.
        if (wayBillDetails.getOrderOffDate() <= 0) {
            cutOffTime.setText("暂无");
        } else {
            cutOffTime.setText(DateUtils.longToNYRHM(wayBillDetails.getOrderOffDate()));
        }
        if (wayBillDetails.getPortOffDate() <= 0) {
            cutPortTime.setText("暂无");
        } else {
            cutPortTime.setText(DateUtils.longToNYRHM(wayBillDetails.getPortOffDate()));
        }

        // Builds "vessel / voyage", putting the placeholder on whichever side is missing. When
        // both are missing, only a single placeholder is shown.
        String vesselName = "";
        if (StringUtils.isEmpty(wayBillDetails.getVesselNameCh())) {
            if (!StringUtils.isEmpty(wayBillDetails.getVoyageNum())) {
                vesselName = "暂无 / " + wayBillDetails.getVoyageNum();
            } else {
                vesselName = "暂无";
            }
        }
        if (!StringUtils.isEmpty(wayBillDetails.getVesselNameCh())) {
            if (StringUtils.isEmpty(wayBillDetails.getVoyageNum())) {
                vesselName = wayBillDetails.getVesselNameCh() + " / 暂无";
            } else {
                vesselName = wayBillDetails.getVesselNameCh() + " / " + wayBillDetails.getVoyageNum();
            }
        }
        shipTime.setText(vesselName);

        if (wayBillDetails.getFactoryInfo() != null) {

            factoryName.setText(StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getFactoryName()) ? "暂无" : wayBillDetails.getFactoryInfo().getFactoryName());
            factoryContactName.setText(StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getFactoryContactName()) ? "暂无" : wayBillDetails.getFactoryInfo().getFactoryContactName());
            if (!StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getMobile())) {
                String phone = "(" + wayBillDetails.getFactoryInfo().getMobile() + ")";
                // Several numbers separated by a full-width comma each get their own ClickableSpan
                // that dials just that number. The result reads "(n1，n2)" with the comma kept
                // between numbers.
                if (wayBillDetails.getFactoryInfo().getMobile().contains("，")) {
                    String[] split = wayBillDetails.getFactoryInfo().getMobile().split("，");

                    for (int i = 0; i < split.length; i++) {

                        // Setting the text on the first number replaces any earlier content, so
                        // running initUI again does not append to old text.
                        if (i == 0) {
                            phoneFactory.setText("(");
                        }

                        String phoneNum = split[i];
                        SpannableString spannableString = new SpannableString(phoneNum);
                        spannableString.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(View widget) {
                                SystemUtils.callPhone(OrderDetailsActivity.this, phoneNum);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Colors each clickable number; the link styling from the parent
                                // draw state is kept.
                                ds.setColor(Color.parseColor("#0082d7"));
                            }
                        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        phoneFactory.append(spannableString);

                        if (i == split.length - 1) {
                            phoneFactory.append(")");
                        } else {
                            phoneFactory.append("，");
                        }
                    }
                    // The movement method is what lets the ClickableSpans receive taps.
                    phoneFactory.setMovementMethod(LinkMovementMethod.getInstance());

                } else {
                    // With one number, the whole view dials its displayed text, which includes the
                    // surrounding parentheses.
                    phoneFactory.setText(TextUtils.setTextSpannable(phone, UIKitUtils.getColor(this, R.color.color_statusBar), 1, phone.length() - 1));
                    phoneFactory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SystemUtils.callPhone(OrderDetailsActivity.this, phoneFactory.getText().toString());
                        }
                    });
                }
            } else {
                phoneFactory.setText("暂无");
            }

            // The remark view and the factory remark view both show the factory info remark.
            remark.setText(StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getRemark()) ? "暂无" : wayBillDetails.getFactoryInfo().getRemark());

            // Joins region and detail with a space. Either part is used alone when the other is
            // empty, and the placeholder is used when both are empty.
            String address = StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getAddressRegion())
                    ? StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getAddressDetail()) ? "暂无" : wayBillDetails.getFactoryInfo().getAddressDetail()
                    : StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getAddressDetail()) ? wayBillDetails.getFactoryInfo().getAddressRegion() : wayBillDetails.getFactoryInfo().getAddressRegion() + " " + wayBillDetails.getFactoryInfo().getAddressDetail();
            factoryAdress.setText(address);
            if (wayBillDetails.getFactoryInfo().getPlanArriveTime() <= 0) {
                appointArriveTime.setText("暂无");
            } else {
                appointArriveTime.setText(DateUtils.longToNYRHM(wayBillDetails.getFactoryInfo().getPlanArriveTime()));
            }
            factoryRemark.setText(StringUtils.isEmpty(wayBillDetails.getFactoryInfo().getRemark()) ? "暂无" : wayBillDetails.getFactoryInfo().getRemark());
        }
        if (wayBillDetails.getActualDispatchTime() <= 0) {
            sendTime.setText("暂无");
        } else {
            sendTime.setText(DateUtils.longToNYRHM(wayBillDetails.getActualDispatchTime()));
        }
        forwarderUserNameUnit.setText(StringUtils.isEmpty(wayBillDetails.getForwarderUserName()) ? "暂无" : wayBillDetails.getForwarderUserName());

        orderStatus.setText(StringUtils.isEmpty(wayBillDetails.getWaybillOptStatusText()) ? "" : wayBillDetails.getWaybillOptStatusText());
        // Outside status 1, the status action is hidden and the cost view is hidden unless the
        // waybill type is 1. Both waybill-status branches give this same result.
        if (wbStatus != 1) {

            orderStatus.setVisibility(View.GONE);
            if (wayBillDetails.getWaybillStatus() >= 8) {
                if (1 != wayBillDetails.getWaybillType()) {
                    costMaintenance.setVisibility(View.GONE);
                }
            } else {
                if (1 != wayBillDetails.getWaybillType()) {
                    costMaintenance.setVisibility(View.GONE);
                }
            }
        } else {
            // In status 1, a waybill status of 8 or more hides the status action and shows the
            // cost view. A lower status does the reverse.
            orderStatus.setVisibility(View.VISIBLE);
            if (wayBillDetails.getWaybillStatus() >= 8) {
                orderStatus.setVisibility(View.GONE);
                costMaintenance.setVisibility(View.VISIBLE);
                if (1 != wayBillDetails.getWaybillType()) {

                }
            } else {
                orderStatus.setVisibility(View.VISIBLE);
                costMaintenance.setVisibility(View.GONE);
            }
        }

        // Region and detail are joined with no separator for the navigation destination; a null
        // part is treated as empty.
        location = wayBillDetails.getFactoryInfo() != null ? (wayBillDetails.getFactoryInfo().getAddressRegion() == null ? "" : wayBillDetails.getFactoryInfo().getAddressRegion()) + (wayBillDetails.getFactoryInfo().getAddressDetail() == null ? "" : wayBillDetails.getFactoryInfo().getAddressDetail()) : "";
    }


    @Override
    public void getWBDetailsFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
        // An empty details object lets initUI fill the placeholders and keeps later handlers from
        // reading a null field.
        wayBillDetails = new WayBillDetails();
        initUI();
    }

    @Override
    public void updateOrderStatusSuccess() {
        // Reloads the details after the update. The loading shown by updOrderStatus is ended by
        // the details callback.
        mPresenter.getWBDetails(wayBillDetails.getUuid());
    }

    @Override
    public void updateOrderStatusFail(String msg) {
        disLoading();
        ToastUtils.showShort(msg);
    }


    @Override
    public void searchCaseNumSuccess(CaseNumResponse response) {

        // A null response or a null list is ignored and no dialog opens. Otherwise each bean's id
        // is its list position and every bean starts unchecked.
        if (response != null && response.getList() != null) {
            if (caseBeanList.size() > 0) {
                caseBeanList.clear();
            }
            for (int i = 0; i < response.getList().size(); i++) {
                CaseNumBean bean = new CaseNumBean();
                bean.setId(i);
                bean.setIsCheck(0);
                bean.setCaseNumName(response.getList().get(i));
                caseBeanList.add(bean);
            }

            showModifyDialog();
        }
    }

    private void showModifyDialog() {
        // setData refreshes the reused dialog with the current list and the containNum set in
        // handleEvent.
        if (mModifyDialog == null)
            mModifyDialog = new ModifyCaseNumDialog(this, R.style.DeleteDialog);
        mModifyDialog.setData(caseBeanList, containNum)
                .setOnDialogClickListener(new ModifyCaseNumDialog.OnDialogClickListener() {
                    @Override
                    public void onContinue() {
                        // Continuing without edits sends the update with no container numbers.
                        containNoList.clear();
                        updOrderStatus();
                    }

                    @Override
                    public void onModify(ArrayList<String> containers) {
                        // The edited numbers are kept for the later update. The actual
                        // continuation happens only after modifyCaseNumSuccess asks the user.
                        containNoList = containers;
                        mPresenter.modifyCaseNum(wayBillDetails.getUuid(), containers);
                    }
                }).showDialog(this);
    }

    @Override
    public void searchCaseNumFail(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Requests the next operation status, current plus one (for example, 2 becomes 3), with the
     * current containNoList.
     */
    private void updOrderStatus() {
        showLoading();
        mPresenter.updateOrderStatus(wayBillDetails.getUuid(), wayBillDetails.getWaybillOptStatus() + 1, containNoList);
    }


    @Override
    public void modifyCaseNumSuccess() {
        ToastUtils.showShort("箱号修改成功");
        showContinueDialog();
    }

    /**
     * Choosing yes sends the update with the edited numbers kept in containNoList. Choosing no
     * only closes the dialog and leaves the waybill status unchanged.
     */
    private void showContinueDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否继续提箱")
                .setPositiveButton("是", (dialogInterface, i) -> updOrderStatus())
                .setNegativeButton("否", null);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void modifyCaseNumFail(String msg) {
        ToastUtils.showShort(msg);
    }


    @OnClick(R.id.orderStatus)
    public void handleEvent(View view) {
        // An operation status of 0 does nothing. Status 2 needs the container-number step first,
        // and any other status is advanced directly with no numbers.
        if (view.getId() == R.id.orderStatus) {
            if (wayBillDetails != null && wayBillDetails.getWaybillOptStatus() != 0) {

                if (wayBillDetails.getWaybillOptStatus() == 2) {
                    containNum = wayBillDetails.getContainNum();
                    mPresenter.searchCaseNum(wayBillDetails.getUuid());
                } else {
                    containNoList.clear();
                    updOrderStatus();
                }
            }
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Dispatches on the label at the picked index; each branch URL-encodes location into that
        // app's route URI.
        switch (mMapList.get(options1)) {

            case "高德地图":
                nav(0, "androidamap://route?sourceApplication=softname&sname=&dname=" +
                        Uri.encode(location) + "&dev=0&m=0&t=1");
                break;
            case "百度地图":
                nav(1, "intent://map/direction?origin=&destination=" + Uri.encode(location) + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                break;
        }

    }

    /**
     * The id selects which package to check: 0 for the first option, 1 for the second. A
     * URISyntaxException from parsing the URI is only printed.
     */
    private void nav(int id, String uri) {
        try {
            Intent intent = Intent.getIntent(uri);
            String packageName = "";
            if (id == 0) {
                packageName = "com.autonavi.minimap";
            } else if (id == 1) {
                packageName = "com.baidu.BaiduMap";
            }

            // The intent starts only when the package is installed; otherwise a toast matching the
            // chosen option is shown.
            boolean isInstall = SystemUtils.isInstallByread(packageName);
            if (isInstall) {
                startActivity(intent); //启动调用
            } else {
                if (id == 0) {
                    ToastUtils.showShort("没有安装高德地图客户端");
                } else {
                    ToastUtils.showShort("没有安装百度地图客户端");
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.layout_order_details;
    }



    /**
     * These contract callbacks are implemented with no body, so these results cause no change on
     * this screen.
     */
    @Override
    public void refuseOrderSuccess(String msg) {

    }

    @Override
    public void refuseOrderFail(String msg) {

    }

    @Override
    public void updDelistStatusSuccess() {

    }

    @Override
    public void updDelistStatusFail(String msg) {

    }

}
