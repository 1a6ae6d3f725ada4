/*
 * Maps an OCR JSON result onto nested beans. The top object holds one WordsResultBean, and each of
 * its fields maps one named key onto a WordsBean that holds the recognised text. Callers must
 * null-check at every level, because the result object, any field and its text can each be
 * missing. Fields are matched by their SerializedName keys, so the Java names can change freely,
 * but each annotation string must match the service's key exactly.
 */
package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Baidu OCR vehicle-licence (行驶证) result, parsed with Gson from OcrResponseResult.getJsonRes().
 * words_result holds one {"words": …} object per recognised field, keyed by the field's Chinese
 * name; a field the service could not read is absent (null here).
 */
@Keep
public class VehicleLicenseBean {

    /**
     * Stays null when the JSON has no words_result key.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * Keep stops shrinking tools from renaming or removing these fields, which reflection-based
     * parsing depends on.
     */
    @Keep
    public static class WordsResultBean {

        @SerializedName("号牌号码")
        private WordsBean plate;
        @SerializedName("车辆类型")
        private WordsBean carType;
        @SerializedName("所有人")
        private WordsBean personal;
        @SerializedName("品牌型号")
        private WordsBean brandModel;
        @SerializedName("车辆识别代号")
        private WordsBean vin;
        @SerializedName("发动机号码")
        private WordsBean engineNo;
        @SerializedName("注册日期")
        private WordsBean register;

        public WordsBean getPlate() {
            return plate;
        }

        public void setPlate(WordsBean plate) {
            this.plate = plate;
        }

        public WordsBean getCarType() {
            return carType;
        }

        public void setCarType(WordsBean carType) {
            this.carType = carType;
        }

        public WordsBean getPersonal() {
            return personal;
        }

        public void setPersonal(WordsBean personal) {
            this.personal = personal;
        }

        public WordsBean getBrandModel() {
            return brandModel;
        }

        public void setBrandModel(WordsBean brandModel) {
            this.brandModel = brandModel;
        }

        /**
         * Named getVIN rather than getVin; Gson reads the field itself, so this name does not
         * affect parsing.
         */
        public WordsBean getVIN() {
            return vin;
        }

        public void setVIN(WordsBean vin) {
            this.vin = vin;
        }

        public WordsBean getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(WordsBean engineNo) {
            this.engineNo = engineNo;
        }

        /**
         * Registration date as "yyyyMMdd".
         */
        public WordsBean getRegister() {
            return register;
        }

        public void setRegister(WordsBean register) {
            this.register = register;
        }
    }

    /**
     * The one holder type shared by every recognised field, so each field is read the same way.
     */
    @Keep
    public static class WordsBean {

        /**
         * Null if the object for a field has no words key.
         */
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
