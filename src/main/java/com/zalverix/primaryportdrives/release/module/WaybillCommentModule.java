/*
 * Carries the evaluation of one waybill: three aspect fields, an overall level, remarks and an
 * availability flag. It also holds levelInfo, a tree of rating levels, each with a list of labels
 * that carry a chosen flag. Unlike WaybillListModule, no getter here fills in defaults. The lists
 * stay null until set, so callers must check for null before they iterate. The getters and setters
 * store and return fields directly.
 */
package com.zalverix.primaryportdrives.release.module;

import java.util.List;

public class WaybillCommentModule {

    /**
     * Identifies the waybill that this evaluation belongs to.
     */
    private String waybillUuid;
    private String goodsCoincidenceDegree;
    private String loadingEfficiency;
    private String serviceAttitude;
    /**
     * Overall level as an int. It defaults to 0 when no value is set, so 0 cannot be told apart
     * from a missing value.
     */
    private int level;
    private String remarks;
    /**
     * Int flag with no defined encoding here; it defaults to 0.
     */
    private int isAvailable;
    /**
     * Null until setLevelInfo is called; there is no lazy empty list.
     */
    private List<LevelInfoBean> levelInfo;

    public String getWaybillUuid() {
        return waybillUuid;
    }

    public void setWaybillUuid(String waybillUuid) {
        this.waybillUuid = waybillUuid;
    }

    public String getGoodsCoincidenceDegree() {
        return goodsCoincidenceDegree;
    }

    public void setGoodsCoincidenceDegree(String goodsCoincidenceDegree) {
        this.goodsCoincidenceDegree = goodsCoincidenceDegree;
    }

    public String getLoadingEfficiency() {
        return loadingEfficiency;
    }

    public void setLoadingEfficiency(String loadingEfficiency) {
        this.loadingEfficiency = loadingEfficiency;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Returns the stored list itself, so changes to it, such as toggling labels, show up on this
     * module.
     */
    public List<LevelInfoBean> getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(List<LevelInfoBean> levelInfo) {
        this.levelInfo = levelInfo;
    }

    /**
     * One rating level, with its numeric code, its descriptive text and the labels offered at that
     * level.
     */
    public static class LevelInfoBean {

        private int commentLevel;
        private String commentLevelDescribe;
        /**
         * Null until set, like levelInfo.
         */
        private List<CommentLabelListBean> commentLabelList;

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public String getCommentLevelDescribe() {
            return commentLevelDescribe;
        }

        public void setCommentLevelDescribe(String commentLevelDescribe) {
            this.commentLevelDescribe = commentLevelDescribe;
        }

        public List<CommentLabelListBean> getCommentLabelList() {
            return commentLabelList;
        }

        public void setCommentLabelList(List<CommentLabelListBean> commentLabelList) {
            this.commentLabelList = commentLabelList;
        }

        /**
         * A selectable label inside a level: a code, display text and an int choice flag that
         * defaults to 0.
         */
        public static class CommentLabelListBean {

            private int commentLabel;
            private String commentLabelText;
            private int isChoice;

            public int getCommentLabel() {
                return commentLabel;
            }

            public void setCommentLabel(int commentLabel) {
                this.commentLabel = commentLabel;
            }

            public String getCommentLabelText() {
                return commentLabelText;
            }

            public void setCommentLabelText(String commentLabelText) {
                this.commentLabelText = commentLabelText;
            }

            /**
             * Returns the raw flag with no conversion to boolean, so callers compare the int
             * themselves.
             */
            public int getIsChoice() {
                return isChoice;
            }

            public void setIsChoice(int isChoice) {
                this.isChoice = isChoice;
            }
        }
    }
}
