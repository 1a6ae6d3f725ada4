package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Baidu OCR driving-licence (驾驶证) result, parsed with Gson from OcrResponseResult.getJsonRes().
 * words_result holds one {"words": …} object per recognised field, keyed by the field's Chinese
 * name; a field the service could not read is absent (null here).
 */
@Keep
public class DriverLisenseBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    @Keep
    public static class WordsResultBean {

        @SerializedName("准驾车型")
        private WordsBean carType;
        /**
         * End of validity ("至"), "yyyyMMdd".
         */
        @SerializedName("至")
        private WordsBean util;
        @SerializedName("住址")
        private WordsBean address;
        /**
         * Date of the first licence, "yyyyMMdd".
         */
        @SerializedName("初次领证日期")
        private WordsBean firstDate;

        public WordsBean getCarType() {
            return carType;
        }

        public void setCarType(WordsBean carType) {
            this.carType = carType;
        }

        public WordsBean getUtil() {
            return util;
        }

        public void setUtil(WordsBean util) {
            this.util = util;
        }

        public WordsBean getAddress() {
            return address;
        }

        public void setAddress(WordsBean address) {
            this.address = address;
        }

        public WordsBean getFirstDate() {
            return firstDate;
        }

        public void setFirstDate(WordsBean firstDate) {
            this.firstDate = firstDate;
        }
    }

    @Keep
    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
