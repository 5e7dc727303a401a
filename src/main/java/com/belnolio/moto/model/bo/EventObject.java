/*
 * Groups small event payload classes under one holder, each carrying only the data its event
 * needs, set in the constructor and read through getters. ExamPreActivity subscribes to
 * WxPayResult and RefreshUserView through the default EventBus, and it also posts RefreshUserView
 * itself after a successful payment. RefreshUserView and RefreshFreeKnackView have no fields, so
 * their type alone is the signal.
 */
package com.belnolio.moto.model.bo;

import com.belnolio.moto.model.vo.QuestionVO;

import vip.OpenVipSource;

public class EventObject {

    /**
     * All three values are boxed Integers and may be null, so a reader that unboxes them into int
     * must check for null first.
     */
    public static class BottomAnswerStatus {
        private Integer state;
        private Integer rightCount;
        private Integer errorCount;

        public BottomAnswerStatus(Integer state, Integer rightCount, Integer errorCount) {
            this.state = state;
            this.rightCount = rightCount;
            this.errorCount = errorCount;
        }

        public Integer getErrorCount() {
            return errorCount;
        }

        public Integer getRightCount() {
            return rightCount;
        }

        public Integer getState() {
            return state;
        }
    }

    /**
     * Wraps a single Boolean that may be null, since the constructor accepts any Boolean.
     */
    public static class Kandaan {
        private Boolean flag;

        public Kandaan(Boolean flag) {
            this.flag = flag;
        }

        public Boolean getFlag() {
            return flag;
        }
    }

    public static class UpdateQuestion {

        /**
         * Neither field has a setter, so the question and its position are both fixed once the
         * event is built.
         */
        private final int position;
        private QuestionVO.Question question;

        public UpdateQuestion(QuestionVO.Question question, int position) {
            this.question = question;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public QuestionVO.Question getQuestion() {
            return question;
        }
    }

    public static class RefreshUserView {
    }

    /**
     * ExamPreActivity treats code 0 as success and unboxes the value for that comparison, so the
     * code must not be null.
     */
    public static class WxPayResult {
        private final Integer resultCode;

        public WxPayResult(Integer resultCode) {
            this.resultCode = resultCode;
        }

        public Integer getResultCode() {
            return resultCode;
        }
    }

    /**
     * Carries a city code and a city name together; both are final.
     */
    public static class RefreshLocateView {
        private final String cityCode;
        private final String cityName;

        public RefreshLocateView(String cityCode, String cityName) {
            this.cityCode = cityCode;
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public static class LearnSettingResult {
        private final LearnSetting learnSetting;

        public LearnSettingResult(LearnSetting learnSetting) {
            this.learnSetting = learnSetting;
        }

        public LearnSetting getLearnSetting() {
            return learnSetting;
        }
    }

    public static class ShowKnackDialog {
        private final QuestionVO.Question question;

        public ShowKnackDialog(QuestionVO.Question question) {
            this.question = question;
        }

        public QuestionVO.Question getQuestion() {
            return question;
        }
    }

    /**
     * ExamPreActivity compares OpenVipSource codes against the source string that a purchase
     * reports back.
     */
    public static class LearnOpenVipDialog {
        private final OpenVipSource openVipSourceEnum;

        public LearnOpenVipDialog(OpenVipSource openVipSourceEnum) {
            this.openVipSourceEnum = openVipSourceEnum;
        }

        public OpenVipSource getOpenVipSourceEnum() {
            return openVipSourceEnum;
        }
    }

    public static class RefreshFreeKnackView {
    }

    /**
     * The position is a boxed Integer and may be null.
     */
    public static class RemoveErrorCollect {
        private final Integer position;

        public RemoveErrorCollect(Integer position) {
            this.position = position;
        }

        public Integer getPosition() {
            return position;
        }
    }
}
