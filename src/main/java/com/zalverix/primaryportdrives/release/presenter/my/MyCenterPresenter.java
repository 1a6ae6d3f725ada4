/*
 * Drives the personal-centre screen's server calls: unbinding a login, binding QQ and WeChat,
 * loading the profile, changing the avatar, checking the password, logging out and toggling push.
 * Most methods build a RequestJson with CommonUtils.addCommonParams and an operation name, attach
 * a data body and post it through the shared UserApi. Each call composes
 * JDTransformer.switchSchedulers and passes the subscription to addSubscription. Results reach the
 * screen only through mView callbacks, and the fail and error paths of each call end in the same
 * failure callback. Changing the avatar takes two calls: uploadUserHeadImg sends the image file as
 * multipart to a separate path, and uploadUserHead sends a headPic string through the gateway.
 */
package com.zalverix.primaryportdrives.release.presenter.my;

import com.zalverix.primaryportdrives.release.api.UserApi;
import com.zalverix.primaryportdrives.release.base.presenter.JDPresenter;
import com.zalverix.primaryportdrives.release.http.JDHttp;
import com.zalverix.primaryportdrives.release.http.JDTransformer;
import com.zalverix.primaryportdrives.release.http.body.RLBody;
import com.zalverix.primaryportdrives.release.http.body.RequestJson;
import com.zalverix.primaryportdrives.release.http.consumer.ErrorConsumer;
import com.zalverix.primaryportdrives.release.http.consumer.NextConsumer;
import com.zalverix.primaryportdrives.release.module.request.BaseData;
import com.zalverix.primaryportdrives.release.module.request.PushSwitchBody;
import com.zalverix.primaryportdrives.release.module.user.UserPersonalInfo;
import com.zalverix.primaryportdrives.release.presenter.my.contract.MyCenterContract;
import com.zalverix.primaryportdrives.release.tools.CommonUtils;
import com.zalverix.primaryportdrives.release.tools.SPUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心 → 数据处理
 */
public class MyCenterPresenter extends JDPresenter<MyCenterContract.View>
        implements MyCenterContract.Presenter {

    /**
     * One UserApi per presenter instance, created at construction and used by every request in
     * this class.
     */
    private UserApi mUserApi = JDHttp.createApi(UserApi.class);

    @Override
    public void Unbind(int loginType) {
        // Of the requests built with addCommonParams here, this is the only one that also copies
        // the saved token from SPUtils onto the request. loginType goes into the body unchanged.
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("cancelBound");
        RLBody rlBody = new RLBody();
        requestJson.setToken(SPUtils.getToken());
        rlBody.setLoginType(loginType);
        requestJson.setDataBody(rlBody);
        // Every gateway call in this class passes the same path string; requests are told apart by
        // the operation name and the body.
        this.addSubscription(
                mUserApi.Unbind("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData baseData) {
                        // The BaseData payload is discarded; the view is only told that the call
                        // succeeded.
                        mView.unbindSuccess();
                    }

                    @Override
                    public void fail(String errMsg) {
                        // The fail and error paths both end in unbindFailure with just the message
                        // text, so the view handles one failure case.
                        mView.unbindFailure(errMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        mView.unbindFailure(errMsg);
                    }
                })
        );
    }

    @Override
    public void bindQQ(String code) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("boundQQ");
        RLBody rlBody = new RLBody();
        // The QQ code is carried in the same wxcode field that bindWx uses, and agreeCover is
        // always false from this method.
        rlBody.setWxcode(code);
        rlBody.setAgreeCover(false);
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mUserApi.qqBind("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        // As with unbinding, the response body is not passed on; only the outcome
                        // reaches the view.
                        mView.bindQQSuccess();
                    }

                    @Override
                    public void fail(String errMsg) {
                        mView.bindQQFailure(errMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        // Both failure routes call bindQQFailure directly, without a null check on
                        // mView.
                        mView.bindQQFailure(errMsg);
                    }
                })
        );
    }

    @Override
    public void getUserInfo() {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("getUserInformation");
        // An empty RLBody is still attached, unlike logout, which sets no data body at all.
        requestJson.setDataBody(new RLBody());
        this.addSubscription(
                mUserApi.getUserInfo("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<UserPersonalInfo>() {
                            @Override
                            public void success(UserPersonalInfo o) {
                                // The decoded UserPersonalInfo goes to the view unchanged.
                                mView.getUserInfoSuccess(o);
                            }

                            @Override
                            public void fail(String errMsg) {
                                mView.getUserInfoErr(errMsg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                // Only the error paths of getUserInfo, uploadUserHead and
                                // uploadUserHeadImg check mView for null; their success and fail
                                // paths call it directly.
                                if(mView != null){
                                    mView.getUserInfoErr(errMsg);
                                }
                            }
                        }));
    }

    @Override
    public void uploadUserHead(String headImg) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("updateUserInformation");
        RLBody rlBody = new RLBody();
        // headImg is sent as a plain string in headPic, not as a file; uploading the image itself
        // is done by uploadUserHeadImg.
        rlBody.setHeadPic(headImg);
        requestJson.setDataBody(rlBody);
        // Same gateway path as the other calls; the operation name updateUserInformation is what
        // selects the update.
        this.addSubscription(
                mUserApi.uploadUserHead("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<Object>() {
                            @Override
                            public void success(Object o) {
                                // Typed as NextConsumer<Object> because the payload is ignored.
                                mView.uploadUserHeadSuccess();
                            }

                            @Override
                            public void fail(String errMsg) {
                                mView.uploadUserHeadFail(errMsg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                if(mView != null){
                                    mView.uploadUserHeadFail(errMsg);
                                }
                            }
                        }));
    }

    @Override
    public void uploadUserHeadImg(String headImg) {
        // The path is used as given, with no existence or readability check here. Example:
        // "/storage/pics/head.jpg" gives file.getName() = "head.jpg", which becomes the multipart
        // filename.
        File file = new File(headImg);
        //构建body
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        //单独的文件
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // A second, plain-text form field named fileName with the fixed value userHead is sent
        // alongside the file.
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("fileName", "userHead");
        // This request goes to the image-service path, not the gateway, and carries no
        // RequestJson, so no operation name or common parameters are sent.
        this.addSubscription(
                mUserApi.uploadUserHeadImg("/imgproxy/zhys-img-service/avatar",part,part1)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<BaseData>() {
                            @Override
                            public void success(BaseData baseData) {
                                // Unlike the other successes in this class, the BaseData response
                                // is handed to the view.
                                mView.uploadUserHeadImgSuccess(baseData);
                            }

                            @Override
                            public void fail(String errMsg) {
                                mView.uploadUserHeadImgFail(errMsg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                if(mView != null){
                                    mView.uploadUserHeadImgFail(errMsg);
                                }
                            }
                        }));
    }

    /**
     * 验证密码
     */
    @Override
    public void checkPassword(String pwd) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("checkPassword");
        RLBody rlBody = new RLBody();
        // The password string is placed in the body exactly as received.
        rlBody.setPassword(pwd);
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mUserApi.checkPwd("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<Boolean>() {
                            @Override
                            public void success(Boolean baseData) {
                                mView.checkPasswordSuccess();
                            }

                            @Override
                            public void fail(String errMsg) {
                                // Fail and error both end in checkPasswordFailure with only the
                                // message.
                                mView.checkPasswordFailure(errMsg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                mView.checkPasswordFailure(errMsg);
                            }
                        }));
    }

    //绑定微信
    @Override
    public void bindWx(String wxCode) {
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("boundWechat");
        RLBody rlBody = new RLBody();
        // The body has the same shape as bindQQ (code in wxcode, agreeCover false); only the
        // operation name and the UserApi method differ.
        rlBody.setWxcode(wxCode);
        rlBody.setAgreeCover(false);
        requestJson.setDataBody(rlBody);
        this.addSubscription(
                mUserApi.wxBind("/gapi/commonGateway/api/",requestJson)
                .compose(JDTransformer.switchSchedulers())
                .subscribe(new NextConsumer<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        mView.bindWxSuccess();
                    }

                    @Override
                    public void fail(String errMsg) {
                        mView.bindWxFailure(errMsg);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void error(String errMsg) {
                        mView.bindWxFailure(errMsg);
                    }
                })
        );
    }

    @Override
    public void logout() {
        // No data body is set; the request carries only what addCommonParams fills in.
        RequestJson<RLBody> requestJson = CommonUtils.addCommonParams("logout");
        this.addSubscription(
                mUserApi.logout("/gapi/commonGateway/api/",requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<BaseData>() {
                            @Override
                            public void success(BaseData data) {
                                // The logout response is forwarded to the view as received.
                                mView.logoutSuccess(data);
                            }

                            @Override
                            public void fail(String errMsg) {
                                mView.logoutFail(errMsg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                mView.logoutFail(errMsg);
                            }
                        })
        );
    }

    @Override
    public void pushSwitch(int pushSwitch) {
        // Built directly rather than through addCommonParams; the token from SPUtils and the
        // method name are set here by hand, and the raw RequestJson type lets it take a
        // PushSwitchBody.
        RequestJson requestJson = new RequestJson();
        requestJson.setToken(SPUtils.getToken());
        requestJson.setMethod("changePushSwitch");
        PushSwitchBody body = new PushSwitchBody();
        // The int is sent as given, with no range check.
        body.setPushSwitch(pushSwitch);
        requestJson.setDataBody(body);
        // Loading is shown before the request starts, so each of the three callbacks below calls
        // disLoading before reporting to the view.
        mView.showLoading();
        this.addSubscription(
                mUserApi.switchPush("/gapi/commonGateway/api/", requestJson)
                        .compose(JDTransformer.switchSchedulers())
                        .subscribe(new NextConsumer<Boolean>() {
                            @Override
                            public void success(Boolean data) {
                                mView.disLoading();
                                // Success passes no data to the view; the returned Boolean stays
                                // here.
                                mView.pushSwitch();
                            }

                            @Override
                            public void fail(String errMsg) {
                                mView.disLoading();
                                mView.logoutFail(errMsg);
                            }
                        }, new ErrorConsumer() {
                            @Override
                            public void error(String errMsg) {
                                mView.disLoading();
                                mView.logoutFail(errMsg);
                            }
                        })
        );
    }
}
