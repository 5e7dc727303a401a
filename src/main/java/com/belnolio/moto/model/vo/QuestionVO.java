/*
 * Holds one page of question records. The page itself has getters only, so nothing in this class
 * changes pageNum, pageSize or records once they are filled. Each Question keeps both the correct
 * answer and the user's answer as option masks, plus the flags and media links a question screen
 * needs.
 */
package com.belnolio.moto.model.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of questions: the page number, its size and the questions on it.
 */
public class QuestionVO {

    private int pageNum;
    private int pageSize;
    private List<Question> records;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made by a caller show up here.
     */
    public List<Question> getRecords() {
        return records;
    }

    /**
     * A question; questionId 0 marks a placeholder not loaded yet. answer and answerYou are option
     * masks (0x10 A, 0x20 B, 0x40 C, 0x80 D); questionType 0 judge, 1 single, 2 multiple choice;
     * mediaType 0 none, 1 image, 2 gif.
     */
    public static class Question {
        /**
         * The exam room keys grid cells and error records to the question's list index, not to
         * this id.
         */
        private long questionId;
        private int questionType;
        private String questionText;
        private String option1;
        private String option2;
        private String option3;
        private String option4;
        /**
         * Bits combine for multiple choice: A and C together are 0x10 | 0x40 = 0x50.
         */
        private int answer;
        /**
         * 0 means nothing is chosen yet, and gradeAnswer leaves such a question ungraded.
         */
        private int answerYou;
        /**
         * In the exam room this is set once the answer is graded, and it locks the question
         * against further clicks.
         */
        private boolean selected;
        private boolean userCollectFlag;
        private int mediaType;
        private String questionImgUrl;
        private String questionAudioUrl;
        private String knackText;
        private String knackTextKeyword;
        private String knackAudioUrl;
        private String knackImgUrl;
        private String officialExpl;
        /**
         * Starts as an empty list rather than null, and has no setter.
         */
        private List<Integer> positionNo = new ArrayList<>();
        private int position;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionText() {
            return questionText;
        }

        public void setQuestionText(String questionText) {
            this.questionText = questionText;
        }

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public int getAnswer() {
            return answer;
        }

        public void setAnswer(int answer) {
            this.answer = answer;
        }

        public int getAnswerYou() {
            return answerYou;
        }

        public void setAnswerYou(int answerYou) {
            this.answerYou = answerYou;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The getter is named get rather than is, so from Kotlin it reads as userCollectFlag.
         */
        public boolean getUserCollectFlag() {
            return userCollectFlag;
        }

        public void setUserCollectFlag(boolean userCollectFlag) {
            this.userCollectFlag = userCollectFlag;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getQuestionImgUrl() {
            return questionImgUrl;
        }

        public String getQuestionAudioUrl() {
            return questionAudioUrl;
        }

        public String getKnackText() {
            return knackText;
        }

        public String getKnackTextKeyword() {
            return knackTextKeyword;
        }

        public String getKnackAudioUrl() {
            return knackAudioUrl;
        }

        public String getKnackImgUrl() {
            return knackImgUrl;
        }

        public String getOfficialExpl() {
            return officialExpl;
        }

        public List<Integer> getPositionNo() {
            return positionNo;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
