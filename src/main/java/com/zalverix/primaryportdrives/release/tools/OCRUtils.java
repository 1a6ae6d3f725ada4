/*
 * Wraps Baidu OCR SDK recognition of ID cards, bank cards, vehicle licenses, driving licenses,
 * business licenses and license plates. Each method builds a parameter object for the image file
 * at ocrPath and sends it through the OCR instance for the given Context. It then relays the SDK
 * listener's outcome to the app's OCRCallback as success(result) or error(message). Results come
 * only through the listener, since the methods return nothing. resId is the only method that skips
 * the callback on a null result; the others substitute an empty result object.
 */
package com.zalverix.primaryportdrives.release.tools;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.zalverix.primaryportdrives.release.listener.OCRCallback;

import java.io.File;

public class OCRUtils {
    //身份证
    public static void resId(Context context, String id, String ocrPath, final OCRCallback<IDCardResult> callback) {
        // id is passed through as the card side. Direction detection lets rotated photos be read,
        // and quality 20 sets how much the image is compressed before sending.
        IDCardParams idCardParams = new IDCardParams();
        idCardParams.setImageFile(new File(ocrPath));
        // 设置身份证正反面
        idCardParams.setIdCardSide(id);
        // 设置方向检测
        idCardParams.setDetectDirection(true);
        // 设置图像压缩质量
        idCardParams.setImageQuality(20);
        OCR.getInstance(context).recognizeIDCard(idCardParams, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // 结果为空时不回调
                if (result != null) {
                    // A null result calls neither success nor error, so the caller gets no signal
                    // for that request.
                    LogUtils.i("result: " + result.toString());
                    callback.success(result);
                }
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e("result: " + error.getMessage());

                // Only the message text reaches the caller; the OCRError object itself is dropped.
                callback.error(error.getMessage());
            }
        });
    }

    //银行卡
    public static void recBankCard(Context context, String ocrPath, final OCRCallback<BankCardResult> callback) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(ocrPath));
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // A null result is replaced by an empty BankCardResult so that success always
                // receives an object.
                if (result != null) {
                } else {
                    result = new BankCardResult();
                }
                callback.success(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.error(error.getMessage());
            }
        });
    }

    //行驶证
    public static void recVehicleLicense(Context context, String ocrPath, final OCRCallback<OcrResponseResult> callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(ocrPath));
        OCR.getInstance(context).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // Same null substitution as the bank card method, using an empty
                // OcrResponseResult.
                if (result != null) {
                } else {
                    result = new OcrResponseResult();
                }
                callback.success(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.error(error.getMessage());
            }
        });
    }


    //驾驶证
    public static void recDrivingLicense(Context context, String ocrPath, final OCRCallback<OcrResponseResult> callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(ocrPath));
        OCR.getInstance(context).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // Null results again become an empty OcrResponseResult before success is called.
                if (result != null) {
                } else {
                    result = new OcrResponseResult();
                }
                callback.success(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.error(error.getMessage());
            }
        });
    }

    //营业执照
    public static void recBusinessLicense(Context context, String ocrPath, final OCRCallback<OcrResponseResult> callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(ocrPath));
        OCR.getInstance(context).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                if (result != null) {
                } else {
                    result = new OcrResponseResult();
                }
                callback.success(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.error(error.getMessage());
            }
        });
    }


    //车牌
    public static void recLicensePlate(Context context, String ocrPath, final OCRCallback<OcrResponseResult> callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(ocrPath));
        OCR.getInstance(context).recognizeLicensePlate(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // Same handling here: the caller never sees a null result, only an empty one.
                if (result != null) {
                } else {
                    result = new OcrResponseResult();
                }
                callback.success(result);
            }

            @Override
            public void onError(OCRError error) {
                callback.error(error.getMessage());
            }
        });
    }
}
