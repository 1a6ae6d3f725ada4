/*
 * Shows the progress of the current waybill in transit: a circular wave gauge for the status step,
 * a disabled seek bar for distance driven, the next status label, and the start and end addresses.
 * A presenter request, started by refreshHome or by updateView, returns through
 * transportWaybillOrderPercentageSuccess. That method stores the module, rebuilds the wave view
 * with createView and then calls updateView to draw the bar. The waveview and module fields are
 * shared state: updateView draws nothing until createView has run, and it fetches instead of
 * drawing while module is null.
 */
package com.zalverix.primaryportdrives.release.view.home.frgament;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.warkiz.widget.SizeUtils;
import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.fragment.BaseMVPFragment;
import com.zalverix.primaryportdrives.release.module.TransportWaybillOrderPercentageModule;
import com.zalverix.primaryportdrives.release.tools.DensityUtil;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.contract.InTransitContract;
import com.zalverix.primaryportdrives.release.view.home.newActivity.NewWaybillDetailActivity;
import com.zalverix.primaryportdrives.release.view.home.newActivity.SupplyHallActivity;
import com.zalverix.primaryportdrives.release.view.home.presenter.InTransitPresenter;
import com.zalverix.primaryportdrives.release.widget.WaveView;

import java.math.BigDecimal;

import org.simple.eventbus.Subscriber;

public class InTransitFragment extends BaseMVPFragment<InTransitPresenter> implements InTransitContract.View {

  @BindView(R.id.waveView_ll)
  LinearLayout waveView_ll;
  @BindView(R.id.java_build)
  LinearLayout java_build;
  @BindView(R.id.nextStatus_tv)
  TextView nextStatus_tv;
  @BindView(R.id.start_tv)
  TextView start_tv;
  @BindView(R.id.end_tv)
  TextView end_tv;
  @BindView(R.id.have_data_ll)
  LinearLayout have_data_ll;
  @BindView(R.id.no_data_ll)
  LinearLayout no_data_ll;
  @BindView(R.id.go_receipt_btn)
  Button go_receipt_btn;
  @BindView(R.id.see_detail_tv)
  TextView see_detail_tv;
  /**
   * Created fresh by createView on each successful load and dropped in onDestroy. While it is
   * null, updateView has nothing to draw into.
   */
  private WaveView waveview = null;
  /**
   * Last successful response. While it is null, updateView requests data instead of drawing.
   */
  private TransportWaybillOrderPercentageModule module = null;

  @Override
  protected int initLayout() {
    return R.layout.fragment_instransit;
  }

  @Override
  protected void initPresenter() {
    mPresenter = new InTransitPresenter();
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  protected void init() {
    initListener();
  }

  private void initListener() {
    go_receipt_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), SupplyHallActivity.class));
      }
    });

    see_detail_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), NewWaybillDetailActivity.class));
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stopping the animation and nulling the field also turns any later updateView call into a
    // no-op.
    if (waveview != null) {
      waveview.stop();
      waveview = null;
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  public void updateView() {
    // Both views must exist. Before the first createView, or after onDestroy or unbinding, nothing
    // is drawn.
    if (waveview != null && java_build != null) {
      // With no module yet, a fetch is started and drawing waits for
      // transportWaybillOrderPercentageSuccess, which calls back into this method.
      if (module == null && mPresenter != null) {
        mPresenter.transportWaybillOrderPercentage();
        return;
      }
      BigDecimal totalDistance = new BigDecimal(module.getTotalDistance());
      // Percentage of distance driven, truncated at each step; a zero total gives 0 instead of
      // dividing by zero. Example: 1234 of 5000 gives 0.2468, cut to 0.24, times 100 gives 24.00,
      // so the bar sits at 24.
      float floatValue = totalDistance.signum() == 0 ? 0f : new BigDecimal(module.getDrivingDistance()).divide(totalDistance, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).floatValue();

      // Clearing first keeps repeated calls from stacking several bars.
      java_build.removeAllViews();
      View view = View.inflate(MainApplication.Companion.getContext(), R.layout.custom_top_content_view, null);
      TextView kilometres_tv = view.findViewById(R.id.kilometres_tv);
      // Driven distance is divided by 1000 and truncated to two decimals, so 1234 shows as 1.23.
      kilometres_tv.setText("已行驶" + new BigDecimal(module.getDrivingDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN) + "公里");
      IndicatorSeekBar seekBar;
      // A skin value of "1" picks the resources whose names carry the night suffix, for both the
      // wave and the bar; any other value uses the default palette.
      if (SPUtils.getSkin().equals("1")) {
        waveview.setBorderColor(getResources().getColor(R.color.color_B32F60A3));
        waveview.setTextColor(getResources().getColor(R.color.color_7481A9));
        waveview.setTextColor2(getResources().getColor(R.color.color_7481A9));
        waveview.setWaveColor1(getResources().getColor(R.color.color_802F60A3));
        waveview.setWaveColor2(getResources().getColor(R.color.color_802F60A3));
        seekBar = IndicatorSeekBar
                .with(getContext())
                .progress(floatValue)
                .indicatorColor(getResources().getColor(R.color.color_2F60A3, null))
                .indicatorTopContentView(view)
                .showIndicatorType(2)
                .thumbDrawable(getResources().getDrawable(R.drawable.img_jin_night, null))
                .thumbSize(18)
                .trackProgressColor(getResources().getColor(R.color.color_2F60A3, null))
                .trackProgressSize(5)
                .trackBackgroundColor(getResources().getColor(R.color.color_7481A9, null))
                .trackBackgroundSize(5)
                .trackRoundedCorners(true)
                .build();
      } else {
        waveview.setBorderColor(getResources().getColor(R.color.color_B357ADF8));
        waveview.setTextColor(getResources().getColor(R.color.text33));
        waveview.setTextColor2(getResources().getColor(R.color.text66));
        waveview.setWaveColor1(getResources().getColor(R.color.color_8057ADF8));
        waveview.setWaveColor2(getResources().getColor(R.color.color_8057ADF8));
        seekBar = IndicatorSeekBar
                .with(getContext())
                .progress(floatValue)
                .indicatorColor(getResources().getColor(R.color.color_58ADF8, null))
                .indicatorTopContentView(view)
                .showIndicatorType(2)
                .thumbDrawable(getResources().getDrawable(R.drawable.img_jin, null))
                .thumbSize(18)
                .trackProgressColor(getResources().getColor(R.color.color_58ADF8, null))
                .trackProgressSize(5)
                .trackBackgroundColor(getResources().getColor(R.color.color_ECF0F4, null))
                .trackBackgroundSize(5)
                .trackRoundedCorners(true)
                .build();
      }
      // Disabled so the bar only displays progress and cannot be dragged.
      seekBar.setEnabled(false);
      // The IndicatorStayLayout keeps the indicator holding the distance text visible above the
      // bar, not only while it is touched.
      IndicatorStayLayout indicatorStayLayout = new IndicatorStayLayout(getContext());
      indicatorStayLayout.attachTo(seekBar);
      java_build.addView(indicatorStayLayout);
    }
  }

  @Override
  public void error(String message) {
    // For this one code string, the data layout is hidden and the empty layout is shown. Any other
    // message is shown as a toast.
    if (message.equals("10090006")) {
      have_data_ll.setVisibility(View.GONE);
      no_data_ll.setVisibility(View.VISIBLE);
    } else {
      ToastUtils.showShort(message);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  public void transportWaybillOrderPercentageSuccess(TransportWaybillOrderPercentageModule module) {
    have_data_ll.setVisibility(View.VISIBLE);
    no_data_ll.setVisibility(View.GONE);
    // The module must be stored before updateView runs; otherwise updateView would start another
    // fetch instead of drawing.
    this.module = module;
    // The wave fill rises by 0.2 for each status past the first. For example, a realStatus of 4
    // gives (4 - 1) * 20 / 100 = 0.6.
    float floatValue = new BigDecimal(module.getRealStatus()).subtract(new BigDecimal(1)).multiply(new BigDecimal(20)).divide(new BigDecimal(100)).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
    // createView must come first so that updateView finds a non-null waveview and applies the skin
    // colors to the new instance.
    createView();
    updateView();
    waveview.setPrecent(floatValue);
    waveview.start();
    // Next statuses 9, 10 and 11 appear in the highlight color as a bare label. Every other status
    // gets the prefix and the skin's normal text color.
    if (module.getNextStatus() == 9 || module.getNextStatus() == 10 || module.getNextStatus() == 11) {
      nextStatus_tv.setTextColor(getResources().getColor(R.color.color_F16432));
      nextStatus_tv.setText(returnStatusText(module.getNextStatus()));
    } else {
      if (SPUtils.getSkin().equals("1")) {
        nextStatus_tv.setTextColor(getResources().getColor(R.color.text33_night));
      } else {
        nextStatus_tv.setTextColor(getResources().getColor(R.color.text33));
      }
      nextStatus_tv.setText("下一节点：" + returnStatusText(module.getNextStatus()));
    }

    // Addresses are expected as three dash-separated parts, and only the second and third are
    // shown, on two lines: "A-B-C" becomes B above C. Any other number of parts leaves the
    // previous text unchanged.
    String[] pcds = module.getStartAddress().split("-");
    if (pcds != null && pcds.length == 3) {
      start_tv.setText(pcds[1] + "\n" + pcds[2]);
    }

    String[] pcds2 = module.getEndAddress().split("-");
    if (pcds2 != null && pcds2.length == 3) {
      end_tv.setText(pcds2[1] + "\n" + pcds2[2]);
    }
  }

  private void createView() {
    // Any earlier wave view is removed and a new one built, so each success starts from a fresh
    // instance with 10dp border and 23sp and 11sp text converted to pixels.
    waveView_ll.removeAllViews();
    waveview = new WaveView(MainApplication.Companion.getContext());
    waveview.setBorderWidth(DensityUtil.dip2px(MainApplication.Companion.getContext(), 10));
    waveview.setTime(3);
    waveview.setShape(WaveView.ShowShape.CIRCLE);
    waveview.setTextSize(SizeUtils.sp2px(MainApplication.Companion.getContext(), 23));
    waveview.setmTextSize2(SizeUtils.sp2px(MainApplication.Companion.getContext(), 11));
    waveView_ll.addView(waveview);
  }

  /**
   * Event-bus handler for the refresh_home tag. Only the message "0" triggers a new fetch; other
   * messages are ignored.
   */
  @Subscriber(tag = "refresh_home")
  public void refreshHome(String mesage) {
    if (mesage.equals("0")) {
      mPresenter.transportWaybillOrderPercentage();
    }
  }

  /**
   * 返回状态值
   */
  private String returnStatusText(int status) {
    // Maps status codes 1 to 12 to display labels. Any other value gives an empty string, so the
    // next-status line then shows only its prefix.
    if (status == 1) {
      //接单
      return "接单";
    } else if (status == 2) {
      //提箱
      return "提箱";
    } else if (status == 3) {
      //到厂
      return "到厂";
    } else if (status == 4) {
      //装卸开始
      return "装卸开始";
    } else if (status == 5) {
      //装卸货完成
      return "装卸货完成";
    } else if (status == 6) {
      return "卸箱";
    } else if (status == 7) {
      return "运输完成待申请";
    } else if (status == 8) {
      return "运输完成";
    } else if (status == 9) {
      return "仲裁中";
    } else if (status == 10) {
      return "异常";
    } else if (status == 11) {
      return "异常终止";
    } else if (status == 12) {
      return "运输完成申请中";
    } else {
      return "";
    }
  }
}
