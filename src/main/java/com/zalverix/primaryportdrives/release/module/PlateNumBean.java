package com.zalverix.primaryportdrives.release.module;

import android.support.annotation.Keep;

/**
 * Baidu OCR licence-plate result ({"words_result":{"number":"京A12345","color":…}}), parsed with
 * Gson from OcrResponseResult.getJsonRes().
 */
@Keep
public class PlateNumBean {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    @Keep
    public static class WordsResultBean {

        /**
         * The whole plate, province character first.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
