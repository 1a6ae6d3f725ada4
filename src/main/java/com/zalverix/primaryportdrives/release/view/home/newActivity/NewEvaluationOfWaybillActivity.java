/*
 * Lets the user rate a waybill from one to five stars, tick comment labels for that level and add
 * a remark, either as a first submission or as a change to an editable earlier one. initData reads
 * waybillUuid and typeCode from the intent, sets up views and listeners, then asks the presenter
 * for the saved evaluation; the answer arrives in seeEvaluateSuccess, which stores
 * waybillCommentModule and fills the stars, description, labels and remark. The rating listener,
 * submit handler and label handler all read that module, indexing its levelInfo by rating-1.
 * Confirming the dialog calls the presenter again, and success, updateEvaluateSuccess or error
 * report the result.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zalverix.baselib.util.NoEmojiEditText;
import com.zalverix.primaryportdrives.release.R;
import com.zalverix.primaryportdrives.release.base.activity.BaseMVPActivity;
import com.zalverix.primaryportdrives.release.listener.NameLengthFilter;
import com.zalverix.primaryportdrives.release.module.WaybillCommentModule;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.tools.ToastUtils;
import com.zalverix.primaryportdrives.release.view.home.adapter.EvaluateWaybillAdapter;
import com.zalverix.primaryportdrives.release.view.home.contract.EvaluationOfWaybillContract;
import com.zalverix.primaryportdrives.release.view.home.presenter.EvaluationOfWaybillPresenter;

import io.techery.properratingbar.ProperRatingBar;
import io.techery.properratingbar.RatingListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class NewEvaluationOfWaybillActivity extends BaseMVPActivity<EvaluationOfWaybillPresenter> implements EvaluationOfWaybillContract.View {

    /**
     * Not bound by ButterKnife; initData assigns one of two rating bars in the layout depending on
     * whether the skin setting is 1, and makes that one visible.
     */
    ProperRatingBar rating_bar;
    @BindView(R.id.remake_et)
    NoEmojiEditText remake_et;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.evaluation_content_tv)
    TextView evaluation_content_tv;
    /**
     * Label list for the current rating level; replaced by reference from waybillCommentModule
     * whenever the level changes and then handed to the adapter with setNewData.
     */
    private List<WaybillCommentModule.LevelInfoBean.CommentLabelListBean> evaluateWaybillBeanList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private EvaluateWaybillAdapter evaluateWaybillAdapter;


    private String waybillUuid;
    private String typeCode;
    /**
     * Star count from 1 to 5, used as levelInfo index rating-1; starts at 5 to match the default
     * shown when no evaluation exists yet.
     */
    private int rating = 5;


    @Override
    protected void initPresenter() {
        mPresenter = new EvaluationOfWaybillPresenter();
    }


    @Override
    protected void initData() {

        waybillUuid = getIntent().getStringExtra("waybillUuid");
        typeCode = getIntent().getStringExtra("typeCode");
        if (SPUtils.getSkin().equals("1")) {
            rating_bar = (ProperRatingBar) findViewById(R.id.rating_bar2);
        } else {
            rating_bar = (ProperRatingBar) findViewById(R.id.rating_bar);
        }
        rating_bar.setVisibility(View.VISIBLE);
        // initRecyclerView must come before initListener, which attaches a click listener to the
        // adapter created there; the presenter request goes last, after every listener is in
        // place.
        initRecyclerView();
        initListener();
        mPresenter.seeEvaluate(waybillUuid);

        if (SPUtils.getSkin().equals("1")) {
            remake_et.setBackground(getResources().getDrawable(R.drawable.shape_fillet_bg_line_dcdcdc_night));
            remake_et.setTextColor(getResources().getColor(R.color.text33_night));
            remake_et.setHintTextColor(getResources().getColor(R.color.text99_night));
        } else {
            remake_et.setBackground(getResources().getDrawable(R.drawable.shape_fillet_bg_line_dcdcdc));
            remake_et.setTextColor(getResources().getColor(R.color.text33));
            remake_et.setHintTextColor(getResources().getColor(R.color.text99));
        }

        // Limits the remark input through NameLengthFilter with a limit of 150.
        remake_et.setFilters(new InputFilter[]{new NameLengthFilter(150)});
    }

    private void initRecyclerView() {

        // Two columns, filled top to bottom.
        GridLayoutManager mLayoutManager = new GridLayoutManager(NewEvaluationOfWaybillActivity.this, 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter starts with the empty list and is filled by setNewData once
        // seeEvaluateSuccess or a rating pick supplies a level.
        evaluateWaybillAdapter = new EvaluateWaybillAdapter(evaluateWaybillBeanList);
        recyclerView.setAdapter(evaluateWaybillAdapter);
    }


    private void initListener() {
        rating_bar.setListener(new RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar properRatingBar) {
                // Ratings map to levelInfo by rating-1, so picking 3 stars shows entry 2's
                // description and labels; before the presenter answers, only rating changes.
                rating = properRatingBar.getRating();
                if (waybillCommentModule!=null){
                    evaluation_content_tv.setText(waybillCommentModule.getLevelInfo().get(rating-1).getCommentLevelDescribe());
                    evaluateWaybillBeanList = waybillCommentModule.getLevelInfo().get(rating-1).getCommentLabelList();
                    evaluateWaybillAdapter.setNewData(evaluateWaybillBeanList);
                }
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message;
                List<Integer> label = new ArrayList<>();
                if (waybillCommentModule == null) {
                    return;
                }
                // Selected labels come from the module's list for the current rating, keeping only
                // those whose isChoice is 1, each converted with Integer.valueOf.
                List<WaybillCommentModule.LevelInfoBean.CommentLabelListBean> commentLabelList = waybillCommentModule.getLevelInfo().get(rating-1).getCommentLabelList();
                for (int i =0;i<commentLabelList.size();i++){
                    if (commentLabelList.get(i).getIsChoice()==1){
                        label.add(Integer.valueOf(commentLabelList.get(i).getCommentLabel()));
                    }
                }

                // An existing evaluation (level not 0) that is still editable (isAvailable 1) is
                // changed with updateEvaluate; anything else is a first submission through
                // evaluationOfWaybill. The same test is made again when the user confirms.
                if (waybillCommentModule.getLevel() != 0&&waybillCommentModule.getIsAvailable()==1) {
                    message = "是否确认修改?";

                } else {
                    message = "是否确认提交?";

                }
                AlertDialog.Builder builder = new AlertDialog.Builder(NewEvaluationOfWaybillActivity.this);
                builder.setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (waybillCommentModule.getLevel() != 0&&waybillCommentModule.getIsAvailable()==1) {
                            // rating and the remark are read at confirmation time, while label
                            // holds the choices collected when submit was tapped.
                            mPresenter.updateEvaluate(waybillUuid, rating, label, remake_et.getText().toString());

                        } else {
                            mPresenter.evaluationOfWaybill(waybillUuid, rating, label, remake_et.getText().toString());
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                if (SPUtils.getSkin().equals("1")){
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_night);
                }else {
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
                }
                // Neither back nor an outside touch closes the dialog, so it ends only through one
                // of its two buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // 通过反射取得消息TextView，夜间模式下修改文字颜色
                try {
                    // Runs after show(), when the dialog has built its content; reads the private
                    // mAlert controller and its mMessageView by reflection to recolor the message
                    // for the night skin, and a missing field is only printed.
                    Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                    mAlert.setAccessible(true);
                    Object mAlertController = mAlert.get(dialog);
                    Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
                    mMessage.setAccessible(true);
                    TextView mMessageView = (TextView) mMessage.get(mAlertController);
                    if (SPUtils.getSkin().equals("1")) {
                        mMessageView.setTextColor(getResources().getColor(R.color.color_7886B0));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        });

        evaluateWaybillAdapter.setOnItemClickListener(new EvaluateWaybillAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, WaybillCommentModule.LevelInfoBean.CommentLabelListBean evaluateWaybillBean, int position) {
                int isChoice = 0;

                // Labels toggle only while the evaluation is editable: a selected label (isChoice
                // 1) becomes 0 and anything else becomes 1, applied through updateItem at the
                // tapped position.
                if (waybillCommentModule.getIsAvailable()==1){
                    List<WaybillCommentModule.LevelInfoBean.CommentLabelListBean> data = evaluateWaybillAdapter.getData();
                    if (data.get(position).getIsChoice()==1){
                        isChoice = 0;
                    }else {
                        isChoice = 1;
                    }
                    evaluateWaybillAdapter.updateItem(position, isChoice);
                }

            }
        });
    }


    @Override
    public void error(String msg) {
        ToastUtils.showShort(msg);

    }

    @Override
    public void success(String msg) {
        // Posts "2" with typeCode from the intent as the EventBus tag, so only subscribers
        // registered for that tag receive it; a missing typeCode becomes the tag null.
        EventBus.getDefault().post("2",typeCode+"");
        finish();
    }

    @Override
    public void seeEvaluateSuccess(WaybillCommentModule commentModuleList) {
        waybillCommentModule = commentModuleList;
        // Level 0 is treated as no evaluation yet: five stars and the fifth levelInfo entry are
        // shown, and the rating field keeps its current value.
        if (commentModuleList.getLevel() == 0) {
            rating_bar.setRating(5);
            evaluation_content_tv.setText(commentModuleList.getLevelInfo().get(4).getCommentLevelDescribe());
            evaluateWaybillBeanList = commentModuleList.getLevelInfo().get(4).getCommentLabelList();
        } else {
            // The level is turned into text, trimmed by subZeroAndDot and parsed, so a level whose
            // text is 4.0 becomes 4 and then the int 4.
            rating_bar.setRating(Integer.parseInt(subZeroAndDot(commentModuleList.getLevel() + "")));
            rating = Integer.parseInt(subZeroAndDot(commentModuleList.getLevel() + ""));
            evaluateWaybillBeanList = commentModuleList.getLevelInfo().get(rating-1).getCommentLabelList();
            // Each case reads levelInfo at rating-1, the same entry used for the labels above.
            switch (rating){
                case 1:
                    evaluation_content_tv.setText(commentModuleList.getLevelInfo().get(0).getCommentLevelDescribe());
                    break;
                case 2:
                    evaluation_content_tv.setText(commentModuleList.getLevelInfo().get(1).getCommentLevelDescribe());
                    break;
                case 3:
                    evaluation_content_tv.setText(commentModuleList.getLevelInfo().get(2).getCommentLevelDescribe());
                    break;
                case 4:
                    evaluation_content_tv.setText(commentModuleList.getLevelInfo().get(3).getCommentLevelDescribe());
                    break;
                case 5:
                    evaluation_content_tv.setText(commentModuleList.getLevelInfo().get(4).getCommentLevelDescribe());
                    break;
            }
            remake_et.setText(commentModuleList.getRemarks());

            // With saved remarks the cursor moves to their end; without them the hint is cleared.
            if (!TextUtils.isEmpty(commentModuleList.getRemarks()))
                remake_et.setSelection(commentModuleList.getRemarks().length());
            else
                remake_et.setHint("");
            // isAvailable 1 keeps the form editable and relabels the button for a change;
            // otherwise the rating bar and remark are made non-clickable, the remark unfocusable
            // and submit hidden.
            if (commentModuleList.getIsAvailable() == 1) {
                submit_btn.setVisibility(View.VISIBLE);
                submit_btn.setText("修改");
            } else {
                rating_bar.setClickable(false);
                remake_et.setClickable(false);
                remake_et.setFocusable(false);
                submit_btn.setVisibility(View.GONE);
            }
        }
        evaluateWaybillAdapter.setNewData(evaluateWaybillBeanList);
    }

    @Override
    public void updateEvaluateSuccess(String msg) {
        ToastUtils.showShort(msg);
        finish();
    }

    /**
     * Null until seeEvaluateSuccess runs. The submit handler ignores taps while it is null; the
     * label handler reads it without a null check.
     */
    WaybillCommentModule waybillCommentModule = null;

    @Override
    protected int initLayout() {
        return R.layout.activity_evaluation_of_waybill;
    }

    /**
     * Only when a dot appears after the first character, strips trailing zeros and then a trailing
     * dot: 4.50 becomes 4.5 and 4.00 becomes 4, 10.0 becomes 10 since only zeros at the very end
     * go, and 40 has no dot and stays 40.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


}
